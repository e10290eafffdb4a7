/*
 * Screen side of the staff list: it holds a StaffListPresenter, shows staff data together with
 * store staff info, and opens titled dialogs with an optional callback.
 */
package app.stafflist2

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo

interface StaffListView : BaseView<StaffListPresenter> {
    override var mPresenter: StaffListPresenter
    fun listingStoreStaffInfo(staffList: ArrayList<ResponseGetStaffListData.StaffData>?, storeStaffInfos: ArrayList<ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos>)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
