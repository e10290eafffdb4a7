package app.staff.list

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo

/**
 * Screen contract for the staff list.
 */
interface StaffListView : BaseView<StaffListPresenter> {
    var mPresenter: Any?
    fun listingStoreStaffInfo(
        staffList: ArrayList<ResponseGetStaffListData.StaffData>,
        staffInfoList: ArrayList<ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos>
    )
    /**
     * position identifies the row the rejection dialog is opened for.
     */
    fun joinRequestRejectDialog(nick: String, phone: String, position: Int)
    /**
     * The listener is nullable, so callers may pass null.
     */
    override fun showDialog(title: String, content: String, listener: (() -> Unit)?)
}
