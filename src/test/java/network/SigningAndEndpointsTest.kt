/*
 * Two checks on network requests. The first loads the compiled Retrofit interfaces from two class
 * folders by reflection and collects every declared "METHOD path". Every ApiEndpoint entry must
 * match one of them. The second stores a session in AppPreferences and has RequestSigner build the
 * headers. It then recomputes the Authorization value on its own through expectedAuthorization,
 * sha256 and hmac, so a change to either side's signing breaks the test.
 */
package network

import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import testsupport.AppTest
import java.io.File
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SigningAndEndpointsTest : AppTest() {

    @Test
    fun everyEndpointSignsTheMethodAndPathOfACallTheRetrofitInterfacesDeclare() {
        val declared = HashSet<String>()
        for (dir in listOf("api", "app/payday/api")) {
            // Class files are read from a build output folder relative to the working directory,
            // and names containing '$' are skipped; a missing folder makes listFiles return null
            // and the !! fails the test.
            File("target/classes/$dir").listFiles()!!.filter { !it.name.contains('$') }.forEach { f ->
                for (m in Class.forName(dir.replace('/', '.') + "." + f.name.removeSuffix(".class")).declaredMethods) {
                    // Only a method's first HTTP annotation counts, and the generic HTTP
                    // annotation contributes its method and path fields.
                    val call = m.annotations.firstNotNullOfOrNull {
                        when (it) {
                            is GET -> "GET " + it.value; is POST -> "POST " + it.value; is PUT -> "PUT " + it.value
                            is DELETE -> "DELETE " + it.value; is PATCH -> "PATCH " + it.value
                            is HTTP -> it.method + " " + it.path; else -> null
                        }
                    }
                    // The slash after the verb is dropped, so "POST /v1/a" becomes "POST v1/a"
                    // before the comparison.
                    if (call != null) declared.add(call.replace(" /", " "))
                }
            }
        }
        // All unmatched entries are gathered, so a failure lists every one of them at once.
        val unmatched = ApiEndpoint.values().filter { "${it.method} ${it.path}" !in declared }
        assertEquals(emptyList<ApiEndpoint>(), unmatched)
    }

    @Test
    fun signedHeadersCarryTheSessionAndASignatureTheServerCanCheck() {
        AppPreferences.saveToken(app, "tok-1")
        AppPreferences.saveSecret(app, "s3cret")
        AppPreferences.saveUserId(app, "42")
        AppPreferences.savePushToken(app, "push-1")
        val params = mapOf<String, Any?>("store_id" to 7, "page_num" to 1)

        val headers = RequestSigner.buildHeaders(app, ApiEndpoint.NOTICE, params)
        assertEquals(listOf("tok-1", "42"), listOf(headers["access-token"], headers["user_id"]))
        // NOTICE is expected to be signed as POST and GET_AUTHORITY as GET, using each endpoint's
        // own path.
        assertEquals(expectedAuthorization("POST", ApiEndpoint.NOTICE.path, params, headers), headers["Authorization"])

        // Params are null here; expectedAuthorization then hashes Gson's output for null, which is
        // the text "null".
        val withUserId = RequestSigner.instance.buildHeadersWithUserId(app, ApiEndpoint.GET_AUTHORITY, null)
        assertEquals("42", withUserId["x-tellavex-user-id"])
        assertEquals(expectedAuthorization("GET", ApiEndpoint.GET_AUTHORITY.path, null, withUserId),
            withUserId["Authorization"])
    }

    /** The server's side of the check: rebuilds the signature from what the request carries. */
    private fun expectedAuthorization(method: String, path: String, params: Map<String, Any?>?,
                                      headers: Map<String, String>): String {
        val date = headers.getValue("x-tellavex-date")
        val token = headers.getValue("access-token")
        // The first eight characters of the date header form the day part of the scope and the key
        // chain.
        val day = date.substring(0, 8)
        val apiKey = System.getProperty("albamowner.api.key", "")
        val scope = "$day/ANDROID/5.0.14020/tellavex_request"
        // Canonical request joined with newlines: method, URL-encoded path, empty query, host,
        // date, token, a blank line, the signed header list, and the SHA-256 hex of the params
        // JSON.
        val canonical = listOf(method, URLEncoder.encode(path, "UTF-8"), "", "api-v3.service.example", date, token,
            "", "host;x-tellavex-date;access-token", sha256(Gson().toJson(params).toByteArray())).joinToString("\n")
        val toSign = listOf("TELLAVEX-HMAC-SHA256", date, scope, sha256(canonical.toByteArray())).joinToString("\n")
        // Key chain: the day is HMAC'd with the fixed prefix joined to the saved secret, then each
        // result keys the next HMAC over the token, the API key and the service name in turn.
        var key = hmac("TELLAVEXs3cret".toByteArray(), day)
        for (part in listOf(token, apiKey, "tellavex_request")) key = hmac(key, part)
        // BigInteger with signum 1 reads the MAC as unsigned, and %032x pads it to at least 32 hex
        // digits.
        val signature = String.format("%032x", BigInteger(1, hmac(key, toSign)))
        return "TELLAVEX-HMAC-SHA256 Credential=$apiKey/$scope, SignedHeaders=host;x-tellavex-date;access-token, Signature=$signature"
    }

    /**
     * Lowercase hex, two digits per byte, so 32 bytes give 64 characters.
     */
    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

    /**
     * A new Mac is created and keyed on each call, so no state carries between the steps of the
     * key chain.
     */
    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())
}
