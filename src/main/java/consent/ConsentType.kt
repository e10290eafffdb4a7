/*
 * Consent categories, each with a fixed integer code from 1 to 3.
 */
package consent

enum class ConsentType(val code: Int) {
    USE(1),
    PERSONAL(2),
    MARKETING(3);
}
