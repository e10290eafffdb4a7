/*
 * Handles the reply to the update sent by setSettingInfo. When the reply succeeds, it saves
 * pay-policy agreement and its scene key in AppPreferences, hides the progress bar and closes the
 * screen. Any other reply goes to ApiCallback's own onResponse.
 */
package app.scheduler.settings

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import net.sydalor.BaseResponse
import retrofit2.Call
import retrofit2.Response

/**
 * 일정 설정변경 Callback
 */
class SetSettingCallback(key: String,
                         private val presenter: SchedulerSettingsPresenterImpl,
                         view: SchedulerSettingsView,
                         context: Context)
    : ApiCallback<BaseResponse>(view, context, key) {
    /**
     * API 성공 처리
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val result = response.body()
        // All three checks must pass. A 2xx reply with an empty body, or with a returnCode other
        // than 200, falls to the else branch.
        if (response.isSuccessful && result != null && result.returnCode == 200) {
            AppPreferences.setPayPolicyAgreed(presenter.mContext, true)
            AppPreferences.setPayPolicySceneKey(presenter.mContext, ReactNativeSceneInfo.STORE_PAY_POLICY.sceneKey)

            // The progress bar that setSettingInfo showed is hidden here only when the view is a
            // BaseActivity.
            if (presenter.mSchedulerSettingsView is BaseActivity) {
                (presenter.mSchedulerSettingsView as BaseActivity).hideProgressBar()
                (presenter.mSchedulerSettingsView as BaseActivity).finish()
            }
        } else {
            super.onResponse(call, response)
        }
    }
}
