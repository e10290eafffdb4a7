/*
 * Binds BaseView to PayrollPresenter and adds a callback that receives a work-condition data block
 * and ResponseWorkConditionUpdatedDataForPayroll data together in one call.
 */
package payroll

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionUpdatedDataForPayroll

interface PayrollView:BaseView<PayrollPresenter> {

    override var mPresenter: PayrollPresenter
    fun getStaffWorkLogData(data:ResponseWorkConditionDataForPayroll.ResponseData, updatedData: ResponseWorkConditionUpdatedDataForPayroll.ResponseData)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

}
