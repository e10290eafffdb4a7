/*
 * Callbacks answering the login presenter: the country list is ready, the form is or is not valid,
 * or the login was refused.
 */
package app.auth

import app.base.BaseView

/**
 * Login form; LoginNavigator reports a refused login through loginError.
 */
interface LoginView : BaseView<LoginPresenter> {
    fun initCountryInfo()
    fun isValidForms(isValid: Boolean)
    fun loginError(errMsg: String)
}
