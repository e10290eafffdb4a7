package changepassword

import app.base.BaseView

interface ChangePasswordView : BaseView<ChangePasswordPresenter> {
    /**
     * Declared as Any?, so holders must cast it to the presenter type.
     */
    var mPresenter: Any?
    fun showWrongCurrentPassword()
    override fun showDialog(title: String?, message: String?, callback: (() -> Unit)?)

}
