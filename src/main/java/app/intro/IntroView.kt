/*
 * Intro screen contract; the presenter reports dev mode through isDevMode.
 */
package app.intro

import app.base.BaseView

interface IntroView : BaseView<IntroPresenter> {

  override var mPresenter: IntroPresenter
  fun isDevMode(flag: Boolean)
  override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
