package app.stafflist2

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo

interface StaffListView : BaseView<StaffListPresenter?> {
    var mPresenter: Any?
    fun listingStoreStaffInfo(staffList: ArrayList<ResponseGetStaffListData.StaffData>, storeStaffInfos: ArrayList<ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos>)
    /**
     * Redeclared from BaseView. The listener takes no arguments.
     */
    override fun showDialog(title: String, message: String, listener: () -> Unit)
}
