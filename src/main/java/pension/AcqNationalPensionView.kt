/*
 * Redeclares BaseView's presenter property and dialog method; showDialog takes an optional title
 * and an optional callback.
 */
package pension

import app.base.BaseView

/**
 * View side of the national pension acquisition screen.
 */
interface AcqNationalPensionView : BaseView<AcqNationalPensionPresenter> {
    override var mPresenter: AcqNationalPensionPresenter

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
