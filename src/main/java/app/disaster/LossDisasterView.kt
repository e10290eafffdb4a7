package app.disaster

import app.base.BaseView

interface LossDisasterView: BaseView<LossDisasterPresenter> {
    /**
     * Typed Any, so callers must cast to use it as a presenter.
     */
    var mPresenter: Any

    /**
     * Redeclared without a default value for callback.
     */
    override fun showDialog(title: String, description: String, callback: (() -> Unit)?)
}
