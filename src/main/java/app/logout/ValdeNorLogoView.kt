/*
 * LogoutPresenter calls reStart on this view three seconds after logout.
 */
package app.logout

import app.base.BaseView

/** View interface **/
interface ValdeNorLogoView : BaseView<LogoutListener> {
    fun reStart()
}
