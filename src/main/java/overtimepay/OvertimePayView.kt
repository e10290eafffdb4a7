/*
 * View contract for the extra-pay screen, holding its presenter and receiving the fetched list of
 * setting entries.
 */
package overtimepay

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOvertimePayData

interface OvertimePayView : BaseView<OvertimePayPresenter> {

    override var mPresenter: OvertimePayPresenter

    fun overtimePayData(data: List<ResponseGetOvertimePayData.Data>)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
