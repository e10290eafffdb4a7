/*
 * View contract for the change-password screen, typed to ChangePasswordPresenter and adding a
 * wrong-current-password notice.
 */
package changepassword

import app.base.BaseView

interface ChangePasswordView : BaseView<ChangePasswordPresenter> {
    override var mPresenter: ChangePasswordPresenter
    fun showWrongCurrentPassword()
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

}
