package app.intro

import app.base.BaseView

/**
 * Intro screen contract; isDevMode receives the presenter's dev-mode result.
 */
interface IntroView : BaseView<IntroPresenter> {

  var mPresenter: Any?
  fun isDevMode(flag: Boolean)
  override fun showDialog(title: String, text: String, callBack: () -> Unit)
}
