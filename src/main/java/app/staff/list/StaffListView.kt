package app.staff.list

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo

/**
 * Screen contract for the staff list.
 */
interface StaffListView : BaseView<StaffListPresenter> {
    override var mPresenter: StaffListPresenter
    fun listingStoreStaffInfo(
        staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
        staffInfoList: ArrayList<ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos>
    )
    /**
     * userId identifies the staff member whose join request the dialog rejects.
     */
    fun joinRequestRejectDialog(title: String?, content: String, userId: Int)
    /**
     * The callback is nullable, so callers may pass null.
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
