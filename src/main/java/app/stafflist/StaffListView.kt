/*
 * The screen contract that the invite presenter drives.
 */
package app.stafflist

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseInviteData

interface StaffListView : BaseView<StaffInvitePresenter> {
    /**
     * Called on the main thread with the invite_info of a successful response.
     */
    fun inviteStaffMessage(data: ResponseInviteData.Data)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    override var mPresenter: StaffInvitePresenter
}
