/*
 * View contract through which ProfileUpdatePresenter shows the phone-format error dialog.
 */
package app.profile

import app.base.BaseView

/** View interface **/
interface ProfileUpdateView : BaseView<ProfileUpdateListener> {
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
