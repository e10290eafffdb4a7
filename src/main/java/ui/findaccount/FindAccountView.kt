/*
 * Find-account view contract that adds nothing to BaseView beyond fixing its presenter type.
 */
package ui.findaccount

import app.base.BaseView

interface FindAccountView : BaseView<FindAccountPresenter>
