/*
 * Actions the login screen asks of its presenter; every answer comes back through LoginView
 * callbacks, not as a return value.
 */
package app.auth

import app.config.AppConfig

interface LoginPresenter {
    /**
     * Loads the country list when none is stored, then tells the view to show the saved country.
     */
    fun initCountryInfo()

    fun isValidForms(account: String?, password: String)

    /**
     * appConfig carries the Google user for a Google login; it is null for the form login.
     */
    fun login(account: String, password: String, authType: String, mixpanelName: String, signupType: String?, appConfig: AppConfig?)
}
