/*
 * Narrows BaseView to AcqHealthInsuranceContract presenters and redeclares showDialog with
 * nullable title and callback.
 */
package healthinsurance

import app.base.BaseView

interface AcqHealthInsuranceView : BaseView<AcqHealthInsuranceContract> {

    override var mPresenter: AcqHealthInsuranceContract

    override fun showDialog(
        title: String?, message: String, callback: (() -> Unit)?
    )
}
