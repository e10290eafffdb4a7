/*
 * Computes SHA-256 as lowercase hex text and HMAC-SHA256 as raw bytes.
 */
package app.crypto

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoHash {
    fun sha256Hex(ba: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(ba)
        var result = ""
        for (i in digest.indices) {
            // %02x prints each byte unsigned as two hex digits, so -1 gives ff and 32 digest bytes
            // give 64 characters.
            result += String.format("%02x", digest[i])
        }
        return result
    }

    fun hmacSha256(key: ByteArray?, data: ByteArray?): ByteArray {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key, "HmacSHA256"))
            mac.doFinal(data)
        } catch (e: java.lang.Exception) {
            throw RuntimeException("Failed to calculate hmac-sha256", e)
        }
    }
}
