/*
 * Contract the onboarding screen implements so its presenter can show dialogs and end onboarding.
 */
package onboarding

import app.base.BaseView

interface OnBoardingView : BaseView<OnBoardingLogger> {

    override var mPresenter: OnBoardingLogger

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

    fun finishOnBoarding()
}
