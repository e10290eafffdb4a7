/*
 * Declares what a verification screen offers its presenter: dialogs, a wrong-number notice and a
 * countdown.
 */
package app.certification

import app.base.BaseView

interface CertificationView: BaseView<CertificationPresenter> {
    override var mPresenter: CertificationPresenter
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    fun noticeForWrongCertNum()
    fun renderCountDown(expireSeconds: Int)
}
