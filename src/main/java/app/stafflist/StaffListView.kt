package app.stafflist

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseInviteData

interface StaffListView : BaseView<StaffInvitePresenter> {
    fun inviteStaffMessage(data: ResponseInviteData.Data)
    override fun showDialog(titleText: String, bodyText: String, callback: () -> Unit)
    /**
     * Typed as Any, so the generic presenter from BaseView is not exposed here.
     */
    var mPresenter: Any
}
