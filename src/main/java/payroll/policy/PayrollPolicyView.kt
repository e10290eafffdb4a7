/*
 * Callbacks through which PayrollPolicyPresenterImpl delivers the store id, progress data,
 * salary-day setting id and allowance list.
 */
package payroll.policy

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponsePrineToProgressData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData

interface PayrollPolicyView : BaseView<PayrollPolicyPresenter> {

    fun payrollStoreIdData(data: ResponsePayrollStoreIdData.Response)

    fun prineToProgressData(data: ResponsePrineToProgressData.Response)

    /**
     * Called only when the salary-day response value is non-null.
     */
    fun salaryDaySettingIdData(data: Int)

    fun otherAllowanceProgressData(otherAllowanceList: ArrayList<ResponseGetOtherAllowanceData.Response>)

    /**
     * Called only for a body with success false whose error status is 404 or 500.
     */
    fun prineToProgressError(error: ResponsePrineToProgressData.Error)
}
