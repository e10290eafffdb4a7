package resetwithoutlogin

import app.base.BaseView

/**
 * Screen that sets a new password after the code check, without a login.
 */
interface ResetWithoutLoginView : BaseView<ResetWithoutLoginPresenter>
