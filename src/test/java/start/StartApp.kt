/*
 * Runs the app as a manual start command. It starts the named screen or the launcher, then follows
 * each activity the current one starts until none starts within three seconds. Last, it prints
 * that screen's texts and saves it as a PNG, relying on AppTest for the shared server, looper
 * waits, text reading and the screenshot.
 */
package start

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTest
import java.io.File

/**
 * The start command (not a test: its name keeps it out of the test run):
 *   mvn -B -ntp test -Dtest=StartApp [-Dscreen=ActivityClass] [-Dpng=target/screen.png]
 * Starts the stub server and the app's launcher activity (or the named screen), follows the screens
 * the app opens, prints the texts of the last one and saves a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun run() {
        val screen = System.getProperty("screen")
        var current: Activity = if (screen.isNullOrEmpty()) launch() else {
            // A name with a dot is taken as a full class name; otherwise the manifest's first
            // activity ending in ".Name" is used, and no match throws NoSuchElementException.
            val cls = Class.forName(if (screen.contains('.')) screen else findActivity(screen))
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(cls as Class<Activity>, Intent(app, cls)).setup().get()
        }
        while (true) {
            var next: Intent? = null
            try {
                // Each pass consumes one started intent; when nothing starts within 3 s,
                // waitUntil's IllegalStateException ends the loop and the current screen is the
                // last one.
                waitUntil(3_000) { next = shadowOf(current).nextStartedActivity; next != null }
            } catch (e: IllegalStateException) {
                break
            }
            // Only explicit intents can be followed; one without a component stops the run with an
            // exception.
            val cls = Class.forName(next!!.component!!.className)
            println("-> ${cls.name}")
            @Suppress("UNCHECKED_CAST")
            current = Robolectric.buildActivity(cls as Class<Activity>, next).setup().get()
        }
        // Runs the main looper once more so pending main-thread work settles before the texts are
        // read.
        waitUntil { true }
        println("screen: ${current.javaClass.name}")
        texts(current).forEach { println("  $it") }
        val png = File(System.getProperty("png") ?: "target/screen.png")
        screenshot(current, png)
        println("png: ${png.absolutePath}")
    }

    private fun findActivity(simpleName: String): String =
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.first { it.endsWith(".$simpleName") }
}
