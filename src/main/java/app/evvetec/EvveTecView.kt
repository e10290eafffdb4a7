/*
 * Receives the flattened rows, or false and null when no row was grouped, from the presenter.
 */
package app.evvetec

import app.base.BaseView

interface EvveTecView : BaseView<EvveTecPresenter>{
    override var mPresenter : EvveTecPresenter
    fun setEvveTecStatusList(isStatusList : Boolean, evveTecStatusList: ArrayList<EvveTecStatusInfoData>?)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
