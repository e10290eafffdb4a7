/*
 * Handles the last step of loading the settings screen. SettingInfoCallback calls
 * getStoreEnterpriseSettingInfo after it fills the view. This callback then passes the
 * pre-approval flag to the view and hides the progress bar. Failed replies go to ApiCallback's
 * onResponse.
 */
package app.scheduler.settings

import android.content.Context
import app.base.BaseActivity
import app.network.data.ApiCallback
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreEnterpriseSettingData
import retrofit2.Call
import retrofit2.Response

/**
 * 근무자 지정 선확인 기능 사용 여부 정보 요청 콜백
 */
class StoreEnterpriseSettingCallback(key: String,
                                     private val presenter: SchedulerSettingsPresenterImpl,
                                     view: SchedulerSettingsView,
                                     context: Context)
    : ApiCallback<ResponseStoreEnterpriseSettingData>(view, context, key) {

    /**
     * API 성공 처리
     */
    override fun onResponse(
        call: Call<ResponseStoreEnterpriseSettingData>,
        response: Response<ResponseStoreEnterpriseSettingData>
    ) {
        val result = response.body()
        if (response.isSuccessful && result != null && result.returnCode == 200) {
            val extraWorkPreApproval = "EXTRA_WORK_PRE_APPROVAL_ENABLED"
            // Only the first entry whose envId matches is used. This is the same id that
            // getStoreEnterpriseSettingInfo requested.
            val settingData = result.enterpriseSettingData.firstOrNull { it.envId == extraWorkPreApproval }
            // The feature is off when the entry is missing or holds any value other than the
            // string "1", for example "0" or "true".
            val isEnabledPreApproved = settingData != null && settingData.value.equals("1")
            presenter.mSchedulerSettingsView.setIsEnabledPreApproved(isEnabledPreApproved)
            if (presenter.mSchedulerSettingsView is BaseActivity) {
                (presenter.mSchedulerSettingsView as BaseActivity).hideProgressBar()
            }
        } else {
            super.onResponse(call, response)
        }
    }
}
