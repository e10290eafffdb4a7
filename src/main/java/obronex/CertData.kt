/*
 * Immutable value pairing a certificate path string with an integer view type.
 */
package obronex

data class CertData(
    val certPath: String,
    val viewType: Int
)
