/*
 * View contract of a work-record edit screen: it holds its presenter and receives the
 * RequestRollsList entries of a commute time change.
 */
package le

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeInfoData

interface ModifyWorkRecordView : BaseView<ModifyWorkRecordPresenter> {

    override var mPresenter: ModifyWorkRecordPresenter

    fun changeCommuteTimeInfo(detailInfo: ArrayList<ResponseChangeCommuteTimeInfoData.RequestRollsList>)
}
