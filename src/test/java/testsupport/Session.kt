package testsupport

import android.app.Activity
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

private val serial = AtomicInteger(System.nanoTime().toInt() and 0xffff)
private val http = OkHttpClient()

/** Posts JSON to the stub server as a client outside the app (test fixtures only). */
fun AppTest.post(path: String, body: JSONObject, headers: Map<String, String> = emptyMap()): JSONObject {
    val request = Request.Builder().url(AppTest.server.baseUrl() + "/" + path)
        .post(body.toString().toRequestBody("application/json".toMediaType()))
    headers.forEach { (k, v) -> request.header(k, v) }
    http.newCall(request.build()).execute().use { return JSONObject(it.body!!.string()) }
}

/** A new owner account (e-mail and phone, country KR), optionally with one store of its own. */
fun AppTest.newAccount(withStore: Boolean = true): Account {
    val n = serial.incrementAndGet()
    val account = Account("owner$n@example.com", "Passw0rd!$n", "010" + (10_000_000 + n), 0)
    val reply = post("api/v3/user/signUp", JSONObject()
        .put("email", account.email).put("phone", account.phone).put("password", account.password)
        .put("first_name", "Min").put("last_name", "Kim$n").put("country_code", "KR"))
    val userId = reply.getString("user_id").toInt()
    var storeId = 0
    if (withStore) {
        storeId = post("payroll/api/v1/tellavex/companys/stores", JSONObject()
            .put("companyName", "Store $n").put("storeName", "Store $n")
            .put("companyRegNum", businessNumber(n)).put("tellavexStoreId", 1),
            mapOf("x-tellavex-user-id" to userId.toString())).getJSONObject("data").getInt("tellavexStoreId")
    }
    return account.copy(userId = userId, storeId = storeId)
}

/** A 10-digit business registration number whose last digit is its check digit. */
fun businessNumber(n: Int): String {
    val head = "%09d".format(100_000_000 + n % 800_000_000)
    val weights = intArrayOf(1, 3, 7, 1, 3, 7, 1, 3, 5)
    var sum = head.indices.sumOf { (head[it] - '0') * weights[it] }
    sum += (head[8] - '0') * 5 / 10
    return head + (10 - sum % 10) % 10
}

/** Logs in through the login screen and returns the screen the app opens after it. */
fun AppTest.logIn(account: Account, expected: Class<out Activity> = ReactNativeFragmentActivity::class.java): Activity {
    val intent = Intent(app, LoginActivity::class.java)
        .putExtra("account", account.email).putExtra("password", account.password)
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    waitUntil { login.findViewById<Button>(com.bradarex.albamowner.R.id.btn_login).isEnabled }
    login.findViewById<Button>(com.bradarex.albamowner.R.id.btn_login).performClick()
    return follow(login, expected)
}

/** Stores values as the React Native side does: in the app's one preferences file, as text. */
fun AppTest.jsWrites(vararg values: Pair<String, String>) {
    val prefs = app.getSharedPreferences("v3-tellavex-owner", android.content.Context.MODE_PRIVATE).edit()
    values.forEach { (k, v) -> prefs.putString(k, v) }
    prefs.commit()
}
