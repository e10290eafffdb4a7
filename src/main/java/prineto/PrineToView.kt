/*
 * View side of the screen: shows dialogs and receives the user's role id and badge count.
 */
package prineto

import app.base.BaseView

interface PrineToView : BaseView<PrineToContract> {

    override var mPresenter: PrineToContract

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

    fun getUserRoleId(roleId: Int)

    fun badgeCountShow(data: Int)

}
