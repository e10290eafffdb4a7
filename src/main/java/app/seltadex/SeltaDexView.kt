/*
 * Screen contract for this presenter: it holds its presenter, shows the enterprise permit status
 * and the reduction percent, and shows dialogs with an optional callback.
 */
package app.seltadex

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetPercentOfPersonnelSetting

interface SeltaDexView : BaseView<SeltaDexPresenter> {
    override var mPresenter: SeltaDexPresenter

    //인원정책 사업장 추가승인 상태 보여주기
    suspend fun showEnterpriseSettingView(permitInfo: String)

    //인원감축 비율
    suspend fun showPercent(data: ResponseGetPercentOfPersonnelSetting.Data)

    // dialog
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
