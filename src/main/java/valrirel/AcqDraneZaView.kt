/*
 * View contract bound to AcqDraneZaPresenter, redeclaring only its presenter property and
 * showDialog.
 */
package valrirel

import app.base.BaseView

interface AcqDraneZaView: BaseView<AcqDraneZaPresenter> {
	override var mPresenter: AcqDraneZaPresenter
	override fun showDialog(
		title: String?,
		message: String,
		callback: (() -> Unit)?
	)
}
