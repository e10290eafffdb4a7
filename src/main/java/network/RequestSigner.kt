/*
 * Produces signed authentication headers using a canonical-request HMAC scheme. Both header
 * builders read the access token, user id and secret key from AppPreferences and call signRequest.
 * signRequest hashes a newline-joined canonical request, wraps that hash in a string to sign, and
 * signs it with a key chained through deriveSigningKey. The timestamp returned with the signature
 * is the one hashed into it, so it must be sent unchanged in the date header. The host line comes
 * from a fixed URL literal, not from the base URL chosen in ApiClientFactory.
 */
package network

import android.annotation.SuppressLint
import android.content.Context
import app.crypto.CryptoHash
import app.insurance.reason.AppConfig
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.HttpMethod
import com.google.gson.Gson
import logging.Logger
import java.math.BigInteger
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object RequestSigner {

    // Some callers reach the signer through instance, others directly; both are this object.
    val instance: RequestSigner
        get() = this

    @SuppressLint("SimpleDateFormat")
    private fun signRequest(
        urlInfo: ApiEndpoint,
        params: Map<String, Any?>?,
        secretKey: String,
        accessToken: String,
    ): Pair<String, String> {

        val apiKey: String = AppConfig.apiKey()

        val date = Date()

        // Both formats share one Date and UTC, so the full timestamp and the day stamp cannot fall
        // on different days.
        val amzDateFormat = SimpleDateFormat("yyyyMMdd'T'hhmmssSSS[z]").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        val dateStampFormat = SimpleDateFormat("yyyyMMdd").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // amzDate goes into the canonical request, the string to sign and the returned pair;
        // dateStamp scopes the credential and seeds the signing key.
        val amzDate = amzDateFormat.format(date)
        val dateStamp = dateStampFormat.format(date)

        // Canonical Request Building
        var queryString: String = ""

        // Only GET builds a query string. Entries are joined with & and the whole string is
        // URL-encoded in one pass, so the & and = separators are encoded too; a null or empty map
        // leaves it empty. The params are also JSON-serialized and hashed into the canonical
        // request for every method, GET included.
        if (urlInfo.method == HttpMethod.GET) {

            // Canonical Query String
            queryString = params?.entries?.joinToString("&") { (k, v) ->
                "$${k}=$${v}"
            } ?: ""

            if (queryString.isNotBlank()) {
                queryString = URLEncoder.encode(queryString, "UTF-8")
            }

        }

        // Canonical Requst URI
        var canonicalUri = URLEncoder.encode(urlInfo.path, "UTF-8")

        // Canonical Payload
        val canonicalPayload = Gson().toJson(params)

        // Canonical Request Building
        val canonicalRequest = arrayOf(

            // Request Method
            urlInfo.method.toString(),

            // Canonical URI
            canonicalUri,

            // Canonical QueryString
            queryString,

            // Canonical Host
            URL("https://api-v3.service.example").host,

            // Canonical X-Tellavex-Date
            amzDate,

            // Canonical access-token
            accessToken,

            // Canonical Content-Type
            "",

            // Canonical SignedHeaders
            "host;x-tellavex-date;access-token",

            // Canonical HexEncodeof HashPayload
            CryptoHash.sha256Hex(canonicalPayload.toByteArray(Charsets.UTF_8))

        ).joinToString("\n")

        // String to Sign
        val stringToSign = arrayOf(
            "TELLAVEX-HMAC-SHA256",
            amzDate,
            "$dateStamp/ANDROID/5.0.14020/tellavex_request",
            CryptoHash.sha256Hex(canonicalRequest.toByteArray(Charsets.UTF_8))
        ).joinToString("\n")

        // Creating Signature
        val signatureKey = deriveSigningKey(secretKey, dateStamp, accessToken)
        // HMAC-SHA256 over the string to sign, keyed by the derived key; the raw bytes are then
        // printed as an unsigned hex number for the Authorization value.
        val signature = CryptoHash.hmacSha256(signatureKey, stringToSign.toByteArray(Charsets.UTF_8))


        // The parts are joined with no separator, so the spaces and commas inside them produce the
        // "Credential=..., SignedHeaders=..., Signature=..." layout.
        val signatureStr = arrayOf(
            "TELLAVEX-HMAC-SHA256",
            " Credential=${apiKey}/${dateStamp}/ANDROID/5.0.14020/tellavex_request,",
            " SignedHeaders=host;x-tellavex-date;access-token,",
            " Signature=${String.format("%032x", BigInteger(1, signature))}"
        ).joinToString("")


        Logger.debug("stringToSign " + "$stringToSign")
        Logger.debug("signatureKey " + "$signatureKey")
        Logger.debug("signature " + "$signature")

        return Pair(amzDate, signatureStr)

    }

    /**
     * Chains four HMAC-SHA256 steps, each output keying the next. The prefixed secret signs the
     * day stamp, that result signs the access token, the next signs the API key, and the last
     * signs the fixed scope name. A change to the day, token, secret or API key therefore changes
     * the final key.
     */
    private fun deriveSigningKey(secretKey: String, dateStamp: String, accessToken: String?): ByteArray {
        val dateKey = CryptoHash.hmacSha256(
            "TELLAVEX$secretKey".toByteArray(Charsets.UTF_8),
            dateStamp.toByteArray(Charsets.UTF_8)
        )

        val accessTokenKey = CryptoHash.hmacSha256(
            dateKey,
            accessToken?.toByteArray(Charsets.UTF_8)
        )

        val apiKeyKey = CryptoHash.hmacSha256(
            accessTokenKey,
            AppConfig.apiKey().toByteArray(Charsets.UTF_8)
        )

        return CryptoHash.hmacSha256(apiKeyKey, "tellavex_request".toByteArray(Charsets.UTF_8))
    }

    /**
     * Missing preferences become empty strings and are signed as such rather than failing. The
     * user id is sent in a user_id header and takes no part in the signature.
     */
    fun buildHeaders(context: Context, urlInfo: ApiEndpoint, params: Map<String, Any?>?): HashMap<String, String> {
        val accessToken = AppPreferences.accessToken(context) ?: ""
        val userId = AppPreferences.userId(context) ?: ""
        val secretKey = AppPreferences.secretKey(context) ?: ""

        val (amzDate, signature) = signRequest(
            urlInfo,
            params,
            secretKey,
            accessToken
        )

        val headers = HashMap<String, String>()
        headers["access-token"] = accessToken
        headers["user_id"] = userId
        headers["x-tellavex-date"] = amzDate
        headers["Authorization"] = signature
        Logger.debug("certHeader : ${headers.keys}")

        return headers
    }

    /**
     * Signs the same way as buildHeaders; only the user id header name differs, and the map is
     * returned as a read-only Map type.
     */
    fun buildHeadersWithUserId(context: Context, urlInfo: ApiEndpoint, params: Map<String, Any?>?): Map<String, String> {
        val accessToken = AppPreferences.accessToken(context) ?: ""
        val userId = AppPreferences.userId(context) ?: ""
        val secretKey = AppPreferences.secretKey(context) ?: ""

        val (amzDate, signature) = signRequest(
            urlInfo,
            params,
            secretKey,
            accessToken
        )

        val headers = HashMap<String, String>()
        headers["access-token"] = accessToken
        headers["x-tellavex-date"] = amzDate
        headers["x-tellavex-user-id"] = userId
        headers["Authorization"] = signature
        Logger.debug("certHeader : ${headers.keys}")

        return headers
    }
}
