/*
 * Contract the salary-day screen implements: pickers for the pay date and settlement period,
 * setters that show the chosen values, and a hook the presenter calls with loaded settings.
 */
package app.payday

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetSalaryDayData

interface SalaryDayView: BaseView<SalaryDayPresenter> {

    override var mPresenter: SalaryDayPresenter

    fun showPayrollDatePicker()

    fun showStartSettlementPeriod()

    fun showEndSettlementPeriod()

    fun setPayrollDate(payrollDate: Int)

    fun setSettlementPeriod(start: Int, end: Int)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)


    fun salaryDayData(data: ResponseGetSalaryDayData.Response)



}
