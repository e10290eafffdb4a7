package app.payroll.withdrawalaccount

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseARS
import com.bradarex.albamowner.network.payday.data.response.ResponseARSCheckData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollStoreDoc

interface WithdrawalAccountSettingView : BaseView<WithdrawalAccountSettingContract> {
    override var mPresenter: WithdrawalAccountSettingContract

    fun getDoc(data: ResponseGetPayrollStoreDoc.Data)

    fun sendEmail()

    fun goCheckDepositor()

    suspend fun createARSDialog(data: ResponseARS.Data)

    fun showARSValidationResult(data: ResponseARSCheckData.Data)

    fun sendStoreSurveyData()

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
