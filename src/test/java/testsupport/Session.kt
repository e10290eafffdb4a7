/*
 * Builds server-side fixtures the way the app and its React Native side would. Accounts, stores
 * and staff are made by posting to the stub server directly, then logIn drives the real login
 * screen. Store ids come from the owner store list read with a token from tokenOf. selectStore,
 * jsWrites and openFromHost write the preferences file the app reads. All HTTP calls run
 * synchronously on the test thread through one shared OkHttp client, and a reply that is not JSON,
 * or lacks a field read, throws.
 */
package testsupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.presentation.login.LoginActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import java.util.concurrent.atomic.AtomicInteger

/** An account on the stub server, made the way the sign-up screen makes one. */
data class Account(val email: String, val password: String, val phone: String, val userId: Int, val storeId: Int = 0)

/**
 * Starts at 0 to 65535, taken from the clock; every account or staff member takes the next value,
 * so e-mails, phones and business numbers differ between calls in one run.
 */
private val serial = AtomicInteger(System.nanoTime().toInt() and 0xffff)
private val http = OkHttpClient()

/** Posts JSON to the stub server as a client outside the app (test fixtures only). */
fun AppTest.post(path: String, body: JSONObject, headers: Map<String, String> = emptyMap()): JSONObject {
    val request = Request.Builder().url(AppTest.server.baseUrl() + "/" + path)
        .post(body.toString().toRequestBody("application/json".toMediaType()))
    /**
     * header() replaces any earlier value of the same name.
     */
    headers.forEach { (k, v) -> request.header(k, v) }
    http.newCall(request.build()).execute().use { return JSONObject(it.body!!.string()) }
}

/** A new owner account (e-mail and phone, country KR), optionally with one store of its own. */
fun AppTest.newAccount(withStore: Boolean = true): Account {
    val n = serial.incrementAndGet()
    // Built with user id 0 and filled in below; with n = 5 the phone is 01010000005.
    val account = Account("owner$n@example.com", "Passw0rd!$n", "010" + (10_000_000 + n), 0)
    val reply = post("api/v3/user/signUp", JSONObject()
        .put("email", account.email).put("phone", account.phone).put("password", account.password)
        .put("first_name", "Min").put("last_name", "Kim$n").put("country_code", "KR"))
    // The server answers the id as text, so it is parsed; a non-numeric id throws
    // NumberFormatException.
    val userId = reply.getString("user_id").toInt()
    var storeId = 0
    if (withStore) {
        storeId = newStore(userId, "Store $n", businessNumber(n))
    }
    // storeId stays 0 when no store is made.
    return account.copy(userId = userId, storeId = storeId)
}

/** A store (with its payroll store) made for the user [userId], as the walkthrough makes it; answers its id. */
fun AppTest.newStore(userId: Int, name: String, regNum: String): Int =
    post("payroll/api/v1/tellavex/companys/stores", JSONObject().put("companyName", name).put("storeName", name)
        .put("companyRegNum", regNum).put("tellavexStoreId", 1), mapOf("x-tellavex-user-id" to userId.toString()))
        .getJSONObject("data").getInt("tellavexStoreId")

/** A 10-digit business registration number whose last digit is its check digit. */
fun businessNumber(n: Int): String {
    // n % 800_000_000 plus 100_000_000 keeps the head at nine digits for n >= 0; n = 1 gives
    // 100000001.
    val head = "%09d".format(100_000_000 + n % 800_000_000)
    val weights = intArrayOf(1, 3, 7, 1, 3, 7, 1, 3, 5)
    var sum = head.indices.sumOf { (head[it] - '0') * weights[it] }
    // Adds the tens digit of the ninth digit times 5, by integer division: a 2 gives 10 and adds
    // 1, while a 1 gives 5 and adds 0.
    sum += (head[8] - '0') * 5 / 10
    // For n = 1 the products sum to 1*1 + 1*5 = 6, the tens step adds 0, and the check is (10 - 6)
    // % 10 = 4, giving 1000000014; n = 2 sums to 1 + 10 + 1 = 12 and gives 1000000028.
    return head + (10 - sum % 10) % 10
}

/** Logs in through the login screen and returns the screen the app opens after it. */
fun AppTest.logIn(account: Account, expected: Class<out Activity> = ReactNativeFragmentActivity::class.java): Activity {
    val intent = Intent(app, LoginActivity::class.java)
        .putExtra("account", account.email).putExtra("password", account.password)
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    // Clicks only after the screen has enabled the button; if it never does, waitUntil's 10 s
    // time-out throws IllegalStateException.
    waitUntil { login.findViewById<Button>(com.bradarex.albamowner.R.id.btn_login).isEnabled }
    login.findViewById<Button>(com.bradarex.albamowner.R.id.btn_login).performClick()
    // The screen opened after login must be expected, ReactNativeFragmentActivity by default, or
    // follow's check fails.
    return follow(login, expected)
}

/** A session token of [account], from the stub server's login (test fixtures only). */
fun AppTest.tokenOf(account: Account): String =
    post("api/auth/token", JSONObject().put("account", account.email).put("password", account.password))
        .getJSONObject("token").getString("token")

/** The first store id in the owner store list of the session [token]. */
fun firstStoreId(token: String): Int {
    val request = Request.Builder().url(AppTest.server.baseUrl() + "/api/v3/store/owner/newlist")
        .header("access-token", token).build()
    val reply = http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    // Takes the first store of the first group; an empty list throws JSONException rather than
    // answering 0.
    return reply.getJSONArray("store_module_list").getJSONObject(0).getJSONArray("store_list").getJSONObject(0).getInt("store_id")
}

/** The owner's first store id, as the JS store list gives it. */
fun AppTest.storeIdOf(owner: Account): Int = firstStoreId(tokenOf(owner))

/** A staff member of the owner's first store (invited, signed up with the code, approved); returns the user id. */
fun AppTest.addStaff(owner: Account, firstName: String = "Staff"): Int {
    // The owner's token goes as the access-token header on both the invite and the approval.
    val token = mapOf("access-token" to tokenOf(owner))
    val storeId = firstStoreId(token.getValue("access-token"))
    val code = post("api/v3/store/invite", JSONObject().put("store_id", storeId), token)
        .getJSONObject("invite_info").getString("code")
    val n = serial.incrementAndGet()
    // Signs up with the invite code and no phone; the serial keeps the e-mail and last name
    // unique.
    val userId = post("api/v3/user/signUp", JSONObject().put("email", "staff$n@example.com").put("password", "Passw0rd!$n")
        .put("first_name", firstName).put("last_name", "Lee$n").put("country_code", "KR").put("invite_code", code))
        .getString("user_id").toInt()
    // Approval comes last, for the user id the sign-up gave; its reply is not read.
    post("api/v3/owner/manageStaff/joinRequestApproval",
        JSONObject().put("action", 1).put("store_id", storeId).put("user_id", userId), token)
    return userId
}

/** [AppTest.waitUntil], telling on a time-out what [screen] and the last dialog show. */
fun AppTest.waitOn(screen: Activity, done: () -> Boolean) {
    try {
        waitUntil(done = done)
    } catch (e: IllegalStateException) {
        // On time-out the latest dialog's texts are gathered, hidden views included; with no
        // dialog, said is null and the message reads "last dialog null".
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val said = dialog?.window?.decorView?.let { root ->
            val out = ArrayList<String>()
            fun walk(v: android.view.View) {
                if (v is android.widget.TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            out
        }
        // The IllegalStateException from waitUntil is kept as the cause.
        throw AssertionError("${screen.javaClass.simpleName} shows ${texts(screen)}; last dialog ${said}", e)
    }
}

/** Stores values as the React Native side does: in the app's one preferences file, as text. */
fun AppTest.jsWrites(vararg values: Pair<String, String>) {
    val prefs = app.getSharedPreferences("v3-tellavex-owner", android.content.Context.MODE_PRIVATE).edit()
    values.forEach { (k, v) -> prefs.putString(k, v) }
    // commit writes before returning, so the values are on disk for whatever runs next.
    prefs.commit()
}

/** Reads JSON from the stub server with the app's session token (test fixtures only). */
fun AppTest.get(path: String, token: String): JSONObject {
    val request = Request.Builder().url(AppTest.server.baseUrl() + "/" + path).header("access-token", token).build()
    http.newCall(request).execute().use { return JSONObject(it.body!!.string()) }
}

/**
 * Does the React Native side's part on [host]: selects the owner's first store, writes the
 * "finishShared" record for [action] and presses back; returns the screen the host opens.
 */
fun <T : Activity> AppTest.openFromHost(host: Activity, action: String, expected: Class<T>): T {
    selectStore(host)
    host.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE).edit()
        .putString("finishShared", JSONObject().put("action", action).toString()).commit()
    // The record is committed before the back press, so it is stored when the press is handled;
    // the host must then start expected, as follow checks.
    host.onBackPressed()
    return follow(host, expected)
}

/** Stores the owner's first store as the selected one, as the JS store list does. */
fun AppTest.selectStore(host: Activity) {
    val prefs = host.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE)
    // The token must already be stored, as after logIn; without it the !! throws
    // NullPointerException.
    val groups = get("api/v3/store/owner/newlist", prefs.getString("token", null)!!).optJSONArray("store_module_list")
    val edit = prefs.edit()
    // An absent or empty list leaves the stored selection as it was; commit then writes no
    // changes.
    if (groups != null && groups.length() > 0) {
        val module = groups.getJSONObject(0).getJSONArray("store_list").getJSONObject(0)
        // Ids are stored as text, as jsWrites does, and the name comes from a second request for
        // the store's profile.
        val storeId = module.getInt("store_id").toString()
        val store = get("api/v3/stores/$storeId/profile", prefs.getString("token", null)!!).getJSONObject("data")
        edit.putString("storeId", storeId).putString("userRoleId", module.getInt("role_id").toString())
            .putString("storeName", store.getString("storeName"))
    }
    edit.commit()
}
