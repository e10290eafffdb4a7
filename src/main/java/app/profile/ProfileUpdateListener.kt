/*
 * Presenter contract for checking a phone number, then starting phone certification.
 */
package app.profile

/** Presenter interface **/
interface ProfileUpdateListener {
    fun checkFormatPhone(phone: String)
    fun updateProfile(phone: String)
}
