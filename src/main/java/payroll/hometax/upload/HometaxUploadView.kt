/*
 * Screen contract for the presenter: takes the profile name and phone, a save-finished signal, and
 * dialog display.
 */
package payroll.hometax.upload

import app.base.BaseView

interface HometaxUploadView : BaseView<HometaxUploadPresenter> {

    override var mPresenter: HometaxUploadPresenter

    suspend fun setNameAndPhone(name: String, phone: String)

    suspend fun saveFinish()

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

}
