/*
 * Contract for screens that invite staff: they hold a StaffInviter presenter and receive store
 * profile data, which may be null.
 */
package staff

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreProfileDetail

interface RegisterStaffView : BaseView<StaffInviter> {
    override var mPresenter: StaffInviter

    suspend fun inviteStaffMessage(data: ResponseStoreProfileDetail.Data?)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
