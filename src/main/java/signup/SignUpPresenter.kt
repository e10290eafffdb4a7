/*
 * Contract the sign-up screen calls: signUp submits the form fields with an optional AppConfig,
 * and initCountryInfo prepares country data.
 */
package signup

import app.config.AppConfig

interface SignUpPresenter {
    fun signUp(
        firstName: String, lastName: String, phoneOrEmail: String,
        password: String, optionA: Int, optionB: Int, optionC: Int, optionD: Int,
        appConfig: AppConfig?,
        inviteCode: String
    )

    fun initCountryInfo()
}
