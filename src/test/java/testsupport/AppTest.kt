package testsupport

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.bradarex.albamowner.MainActivity
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * Base of the tests that run the app: one stub server for the whole run (the app's clients are
 * pointed at it before the application starts), and helpers to start the launcher, wait for the
 * app's asynchronous work and follow the screens it opens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubServer by lazy {
            StubServer.start(0).also { s ->
                for (client in listOf("tellavex", "payday", "expense", "transfer")) {
                    System.setProperty("albamowner.$client.url", s.baseUrl())
                }
                System.setProperty("albamowner.support.url", s.baseUrl() + "support")
            }
        }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Retrofit delivers callbacks on the main thread only on Android, which it tells by this name.
            System.setProperty("java.vm.name", "Dalvik")
            server
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until [done] holds; the app's calls answer on OkHttp's threads. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /**
     * Switches every animation scale off. The transfer import then asks for one number and has no
     * ten-minute ring, whose refresh loop would otherwise run the clock on in later tests.
     */
    fun animationsOff() {
        for (scale in listOf(Settings.Global.ANIMATOR_DURATION_SCALE, Settings.Global.TRANSITION_ANIMATION_SCALE, Settings.Global.WINDOW_ANIMATION_SCALE)) {
            Settings.Global.putFloat(app.contentResolver, scale, 0f)
        }
    }

    /** Starts the manifest's launcher activity with the notification permission granted. */
    fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Waits for [from] to start an activity and starts that one, as the system would. */
    fun <T : Activity> follow(from: Activity, expected: Class<T>, timeoutMs: Long = 10_000): T =
        followController(from, expected, timeoutMs).get()

    /** As [follow], handing back the controller that can rebuild the screen as a rotation does. */
    fun <T : Activity> followController(from: Activity, expected: Class<T>, timeoutMs: Long = 10_000): ActivityController<T> {
        var next: Intent? = null
        waitUntil(timeoutMs) { next = shadowOf(from).nextStartedActivity; next != null }
        val intent = next!!
        check(intent.component?.className == expected.name) { "opened ${intent.component?.className}" }
        return Robolectric.buildActivity(expected, intent).setup()
    }

    /** Whether [activity] shows a dialog fragment (a bottom sheet). */
    fun showsSheet(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment && it.isAdded }

    /** The dialog on screen, once one shows. */
    fun dialog(timeoutMs: Long = 10_000): AlertDialog {
        waitUntil(timeoutMs) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The texts a person sees on [activity], top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws [activity] into a PNG (needs the native graphics mode). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
