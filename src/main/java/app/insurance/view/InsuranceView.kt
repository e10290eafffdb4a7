/*
 * Binds the acquisition report screen to its presenter type and dialog.
 */
package app.insurance.view

import app.base.BaseView

/**
 * View side of the acquisition report screen.
 */
interface InsuranceView : BaseView<AcquisitionPresenter> {
    override var mPresenter: AcquisitionPresenter

    /**
     * A null title is allowed; the callback is optional.
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
