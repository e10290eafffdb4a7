package staff

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreProfileDetail

/**
 * mPresenter is typed Any, so callers must cast it to reach the inviter.
 */
interface RegisterStaffView : BaseView<StaffInviter> {
    var mPresenter: Any

    suspend fun inviteStaffMessage(data: ResponseStoreProfileDetail.Data?)

    override fun showDialog(title: String, message: String, onConfirm: () -> Unit)
}
