package app.scheduler.settings

import android.content.Context
import app.network.data.ApiCallback
import com.bradarex.albamowner.network.tellavex.data.response.ResponseSchedulerSettingData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * 일정 설정조회 Callback
 */
class SettingInfoCallback(key: String,
                          private val presenter: SchedulerSettingsPresenterImpl,
                          view: SchedulerSettingsView,
                          context: Context)
    : ApiCallback<ResponseSchedulerSettingData>(view, context, key) {

    /**
     * API 성공 처리
     */
    override fun onResponse(
        call: Call<ResponseSchedulerSettingData>,
        response: Response<ResponseSchedulerSettingData>
    ) {
        val result = response.body()
        if (response.isSuccessful && result != null && result.returnCode == 200) {
            val setting = result.setting
            // Any non-zero value counts as enabled, not only 1.
            val isSchedulerSetting = setting.scheduleSettingEnabled != 0
            val isPermitSetting = setting.scheduleSettingPermit != 0
            // This defaults to today. It stays today when the start time is null or cannot be
            // parsed, so the Calendar passed to the view is never null.
            val startDate = Calendar.getInstance()

            val startTimeStr = setting.scheduleSettingStartTime?.run {
                // If parsing fails, startDate keeps today's date while the raw server string is
                // shown. The displayed text and the Calendar can then differ.
                try {
                    // "yyyy-MM-dd"를 "yyyy.MM.dd (EEE)"로 형식 변환 처리
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
                    startDate.time = parsedDate
                    val formatter = SimpleDateFormat("yyyy.MM.dd (EEE)", Locale.getDefault())
                    formatter.format(parsedDate)
                } catch (e: Exception) {
                    // 받은 값을 그대로 사용한다.
                    this
                }
            } ?: run {
                // With no start time from the server, today's date is shown, for example
                // "2024.01.05 (Fri)" in an English locale.
                val formatter = SimpleDateFormat("yyyy.MM.dd (EEE)", Locale.getDefault())
                formatter.format(startDate.time)
            }

            // 매장 일정 관리 권한 처리
            val useSelect = if (setting.scheduleSettingManagementRole != "DEFAULT") true else false

            // "DEFAULT" is shown as "OWNER_AUTHORITY", with the selection flag off. Any other
            // value is passed through with the flag on.
            var scheduleManagementRoleStr = setting.scheduleSettingManagementRole
            if (setting.scheduleSettingManagementRole == "DEFAULT") {
                scheduleManagementRoleStr = "OWNER_AUTHORITY"
            }

            // 근무 추가 및 연장 알림 처리
            val isSettingNotification = setting.scheduleSettingNotification?.run {
                if (this != 0) true else false
            } ?: true
            // Null falls back to type 5. Otherwise the server value is passed unchanged, including
            // 0.
            val notificationType = setting.scheduleSettingNotification ?: 5

            // 일정에 연장근무 사용 여부 설정
            presenter.mSchedulerSettingsView.setScheduleExtraTimeUse(setting.scheduleExtraTimeUse)
            // 근무계획서 사용 여부 설정
            presenter.mSchedulerSettingsView.setUseSchedule(isSchedulerSetting)
            // 일정 변경, 연장근무 사용 시 사장님 승인 설정 사용 여부
            presenter.mSchedulerSettingsView.setUsePermitSetting(isPermitSetting)
            // 일정 설정 적용 시작일 노출
            presenter.mSchedulerSettingsView.setApplyStartTime(startTimeStr, startDate)
            // 매장 관리 권한 설정 여부 설정
            presenter.mSchedulerSettingsView.setUseManagementRole(useSelect, scheduleManagementRoleStr)
            // 근무 추가 및 연장 알림 설정
            presenter.mSchedulerSettingsView.setUseScheduleSettingNotification(isSettingNotification, notificationType)



            // The progress bar stays visible until this second request succeeds. On failure, the
            // base ApiCallback handles it.
            presenter.getStoreEnterpriseSettingInfo()
        } else {
            super.onResponse(call, response)
        }
    }
}
