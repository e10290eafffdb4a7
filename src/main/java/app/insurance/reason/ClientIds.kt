/*
 * Reads sign-in client ids from system properties at each call.
 */
package app.insurance.reason

/**
 * OAuth client ids. The web client id for Google sign-in comes from the system property
 * "albamowner.google.webClientId"; none is built in.
 */
object ClientIds {
    /**
     * Read again on every call; nothing is cached.
     */
    fun getWebClientId(): String = System.getProperty("albamowner.google.webClientId", "")
}
