/*
 * Enumerates popup kinds, each pairing a string code with a fixed array of integer codes.
 */
package access

enum class PopupType(private val code: String, private val codes: Array<Int>) {
    USING_SERVICE_OWNER("USING_SERVICE_OWNER", arrayOf(4, 6)),
    ENABLED_STAFF("ENABLED_STAFF", arrayOf(8, 16, 32, 10, 18, 34)),
    OK("OK", arrayOf(0));
}
