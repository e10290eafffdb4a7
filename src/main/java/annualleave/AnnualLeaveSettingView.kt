/*
 * View contract for the annual leave screen: it is given the fetched setting rows and dialog
 * requests, and holds an AnnualLeaveSettingService as its presenter.
 */
package annualleave

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAnnualLeaveSettingData

interface AnnualLeaveSettingView : BaseView<AnnualLeaveSettingService> {
    override var mPresenter: AnnualLeaveSettingService

    suspend fun showAnnualLeaveSetting(data: List<ResponseGetAnnualLeaveSettingData.Data>)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
