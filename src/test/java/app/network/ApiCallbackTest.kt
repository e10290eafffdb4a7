/*
 * Exercises both ApiCallback classes: V3Callback, from app.network.data, and PaydayCallback, from
 * app.network.callback. Two tests start real screens with a stale token and follow the server's
 * rejection through several steps: the expired-session dialog, its OK button, the cleared token
 * and auth type, and a restart at MainActivity. Two tests call onResponse and onFailure directly
 * with hand-built Retrofit responses. They then compare, in order, the messages that a stub
 * BaseView records.
 */
package app.network

import android.content.DialogInterface
import android.widget.TextView
import app.base.BaseView
import app.exception.NetworkException
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.MainActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.notice.NoticeActivity
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.Response
import testsupport.AppTest
import testsupport.jsWrites
import app.network.callback.ApiCallback as PaydayCallback
import app.network.data.ApiCallback as V3Callback

class ApiCallbackTest : AppTest() {

    /**
     * Messages given to the stub's showDialog, in call order; titles are dropped and callbacks are
     * never run.
     */
    private val shown = ArrayList<String>()
    /**
     * A BaseView without a presenter whose showDialog only records, so the callbacks' choices can
     * be checked without a screen.
     */
    private val view = object : BaseView<Any?> {
        override var mPresenter: Any? = null
        override fun showDialog(title: String?, message: String, callback: (() -> Unit)?) { shown.add(message) }
    }
    /**
     * Lazy, so ServiceProvider is only used inside a test. The notice request is cast to Call<Any>
     * and serves only as the call argument the callbacks receive.
     */
    private val call: Call<Any> by lazy {
        @Suppress("UNCHECKED_CAST")
        network.ServiceProvider().getNoticeApi().loadPostings(HashMap(), "{}".toRequestBody()) as Call<Any>
    }

    /**
     * An HTTP error response with the given code whose error body is the given JSON text.
     */
    private fun error(code: Int, json: String) = Response.error<Any>(code, json.toResponseBody())

    @Test
    fun aTokenTheServerRejectsEndsInTheExpiredSessionDialogWhoseOkLogsOut() {
        // A token the server does not know, so NoticeActivity's loading on start is rejected.
        AppPreferences.saveToken(app, "stale")
        AppPreferences.saveAuthType(app, "email")
        jsWrites("storeId" to "1")
        val notice = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        // The reply arrives asynchronously, so the test polls until a dialog is showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(app.getString(R.string.invalid_token), dialog.findViewById<TextView>(android.R.id.message).text)
        // The positive button is the dialog's OK, and pressing it must log out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        // Both the token and the auth type saved above must be gone.
        assertEquals(listOf(null, null), listOf(AppPreferences.getAccessToken(app), AppPreferences.getAuthType(app)))
        // The logout restarts the app at MainActivity, started from the notice screen.
        assertEquals(MainActivity::class.java.name, shadowOf(notice).nextStartedActivity.component!!.className)
    }

    @Test
    fun theExpiredSessionDialogsOkLogsOutOnTheScreensThatShowIt() {
        // Four screens run in one loop. A stale token is saved again before each one, since the
        // previous screen's logout cleared it.
        for (cls in listOf(com.bradarex.albamowner.presentation.accountsetting.AccountSettingActivity::class.java,
                com.bradarex.albamowner.presentation.prineto.PrineToActivity::class.java,
                com.bradarex.albamowner.presentation.stafflist.StaffListActivity::class.java,
                com.bradarex.albamowner.presentation.transfer.TransferMainActivity::class.java)) {
            AppPreferences.saveToken(app, "stale")
            jsWrites("storeId" to "1", "payrollStoreId" to "1")
            val screen = Robolectric.buildActivity(cls).setup().get()
            // Earlier screens may still answer; the dialog is the expired-session one this screen shows.
            fun ownDialog() = ShadowDialog.getShownDialogs().lastOrNull { d ->
                var c = d.context
                // A dialog's context may be a ContextThemeWrapper around the activity, so
                // baseContext is followed until this screen or a non-wrapper is reached.
                while (c is android.content.ContextWrapper && c !== screen) c = c.baseContext
                c === screen && d.isShowing &&
                    d.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.invalid_token)
            }
            // Polls for this screen's own dialog, not merely the latest one shown.
            waitUntil { ownDialog() != null }
            // The platform and AppCompat AlertDialog share no supertype with getButton, so each
            // needs its own branch; any other dialog type is left unclicked.
            when (val dialog = ownDialog()) {
                is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Waits for the token to be cleared before reading which activity was started.
            waitUntil { AppPreferences.getAccessToken(app) == null }
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theV3CallbackShowsTheServersMessageButNotForCode1302OrAnUnlistedUrl() {
        // Bound to the notice path. The anonymous subclass overrides nothing, so the base class's
        // handling is what runs.
        val cb = object : V3Callback<Any>(view, app, ApiEndpoint.NOTICE.path) {}
        // Code 1302 carries a message, yet nothing may be shown for it.
        cb.onResponse(call, Response.success(mapOf("return_code" to 1302, "return_message" to "silent")))
        // An HTTP success can still carry an error code, and its message is shown.
        cb.onResponse(call, Response.success(mapOf("return_code" to 500, "return_message" to "from a plain body")))
        // For an HTTP error, the message comes from the JSON error body.
        cb.onResponse(call, error(404, """{"return_code":404,"return_message":"no such store"}"""))
        // A network failure on a listed path shows the generic network error text.
        cb.onFailure(call, NetworkException())
        // The same failure on a path outside ApiEndpoint shows nothing, so the list below holds
        // only one network entry.
        object : V3Callback<Any>(view, app, "api/v3/user/getProfile") {}.onFailure(call, NetworkException())
        // The list must match the call order above exactly, with no entry for the first and last
        // calls.
        assertEquals(listOf("from a plain body", "no such store", app.getString(R.string.error_network)), shown)
    }

    @Test
    fun thePayrollCallbackShowsTheCodesTextOrTheDataOrTheMessage() {
        // The payroll callback is built without a path argument.
        val cb = object : PaydayCallback<Any>(view, app) {}
        // A body holding only code 1831: the callback supplies its own fixed text for it.
        cb.onResponse(call, Response.success(mapOf("return_code" to 1831)))
        // When the error body has data, data is shown instead of return_message.
        cb.onResponse(call, error(400, """{"return_code":400,"return_message":"m","data":"the data text"}"""))
        // Without data, return_message is what is shown.
        cb.onResponse(call, error(404, """{"return_code":404,"return_message":"not found"}"""))
        assertEquals(listOf("인사 사업자 생성 프로세스 진행중 에러가 발생했습니다. 고객센터로 연락주세요",
            "the data text", "not found"), shown)
    }
}
