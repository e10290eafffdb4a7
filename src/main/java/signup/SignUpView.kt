/*
 * View side of sign-up; the presenter calls initCountryInfo once country data is stored.
 */
package signup

import app.base.BaseView

interface SignUpView : BaseView<SignUpPresenter> {

    fun initCountryInfo()

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
