/*
 * Screen contract the splash presenter drives: each start method opens one destination chosen by
 * its routing, and the dialog methods show update or error prompts, with showDialog's callback
 * used for retries.
 */
package splash

import app.base.BaseView

interface SplashView: BaseView<SplashPresenter> {
    override var mPresenter: SplashPresenter
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?)

    fun startWalkThroughActivity()
    fun startPermissionActivity()
    fun startIntroActivity()
    fun startOnBoardingActivity()
    fun startCertificationForPhoneActivity()
    // 스토어 모듈 화면
    fun startReactNativeFragment()
    fun showOptionalUpdateDialog(updateUrl: String)
    fun showForceUpdateDialog(updateUrl: String)
}
