package app.scheduler.settings

import android.content.Context
import api.StoreScheduleApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import logging.Logger
import network.RequestSigner
import network.ServiceProvider

/**
 * 일정 설정 프레젠터 구현부
 *
 * @constructor
 * @param mContext 호출 화면 Context
 * @param mSchedulerSettingsView 일정 설정 View
 */
class SchedulerSettingsPresenterImpl(internal val mContext: Context, internal val mSchedulerSettingsView: SchedulerSettingsView)
    : SchedulerSettingsPresenter {

    /**
     * 일정 설정 API 객체
     */
    private val mRetrofitSchedulerSettingsApi by lazy {
        // Created on first access, so a presenter that never sends a request never builds the
        // service.
        createSchedulerSettingsApi()
    }

    /**
     * 일정 설정 API를 얻는다.
     *
     * @return 일정 설정 API
     */
    private fun getSchedulerSettingsApi(): StoreScheduleApi {
        return mRetrofitSchedulerSettingsApi
    }

    /**
     * 일정 설정 API를 생성해 얻는다.
     *
     * @return 일정 설정 API
     */
    private fun createSchedulerSettingsApi(): StoreScheduleApi {
        return ServiceProvider().getStoreScheduleApi()
    }

    /**
     * 일정 설정 정보를 요청한다.
     */
    override fun getSettingInfo() {
        // Only a BaseActivity view can show a progress bar. This request does not hide it. It
        // stays up through the chained enterprise-setting request until that callback hides it.
        if (mSchedulerSettingsView is BaseActivity) {
            mSchedulerSettingsView.showProgressBar()
        }
        // With no stored store id, "0" is sent. A stored value that is not numeric makes toInt()
        // throw NumberFormatException before any request is made.
        val storeId = AppPreferences.getStoreId(mContext) ?: "0"
        val key = ApiEndpoint.SCHEDULER_SETTING.path
        val headers = RequestSigner.buildHeaders(mContext, ApiEndpoint.SCHEDULER_SETTING, null)
        // The response is handled by SettingInfoCallback. On success, that callback starts
        // getStoreEnterpriseSettingInfo().
        val call = getSchedulerSettingsApi().getScheduleSetting(headers, storeId.toInt())
        call.enqueue(SettingInfoCallback(key, this, mSchedulerSettingsView, mContext))
    }

    /**
     * 근무자 지정 선확인 기능 사용 여부 정보를 요청한다.
     */
    override fun getStoreEnterpriseSettingInfo() {
        if (mSchedulerSettingsView is BaseActivity) {
            mSchedulerSettingsView.showProgressBar()
        }
        val storeId = AppPreferences.getStoreId(mContext) ?: "0"
        val key = ApiEndpoint.STORE_ENTERPRISE_SETTING.path
        // Map keys and values are the same env id. The map goes into the signed headers, and its
        // values become the settingGroup query.
        val envIds = mapOf("EXTRA_WORK_PRE_APPROVAL_ENABLED" to "EXTRA_WORK_PRE_APPROVAL_ENABLED")
        val headers = RequestSigner.buildHeaders(mContext, ApiEndpoint.STORE_ENTERPRISE_SETTING, envIds)
        // With one entry, settingGroup is just "EXTRA_WORK_PRE_APPROVAL_ENABLED". With more
        // entries, the values are comma-joined, for example "A,B".
        val settingGroup = envIds.entries.joinToString(separator = ",") { it.value }
        val call = getSchedulerSettingsApi().getStoreSetting(headers, storeId.toInt(), settingGroup)
        // This is the last request in the load chain. Its callback hides the progress bar shown by
        // both requests.
        call.enqueue(StoreEnterpriseSettingCallback(key, this, mSchedulerSettingsView, mContext))
    }

    /**
     * 일정 설정 정보를 변경한다.
     *
     * @param scheduleExtraTimeUse 일정에 연장근무 사용 여부
     * @param scheduleSettingEnabled 근무계획서 사용 여부
     * @param scheduleSettingManagementRole 매장 관리 권한
     * @param scheduleSettingNotification 근무추가 및 연장 알림 허용 여부
     * @param scheduleSettingPermit 근무추가 시 사장님 승인 사용 여부
     * @param scheduleSettingStartTime 일정 설정 적용 시작일
     */
    override fun setSettingInfo(scheduleExtraTimeUse: Boolean, scheduleSettingEnabled: Int,
                                scheduleSettingManagementRole: String, scheduleSettingNotification: Int,
                                scheduleSettingPermit: Int, scheduleSettingStartTime: String) {
        if (mSchedulerSettingsView is BaseActivity) {
            mSchedulerSettingsView.showProgressBar()
        }
        val storeId = AppPreferences.getStoreId(mContext) ?: "0"
        val key = ApiEndpoint.SET_SCHEDULER_SETTING.path
        val param = StringBuilder()
        param.append("일정 기능 업데이트 Param\n")
            .append("storeId : " + storeId + " \n")
            .append("scheduleExtraTimeUse : " + scheduleExtraTimeUse + " \n")
            .append("scheduleSettingEnabled : " + scheduleSettingEnabled + " \n")
            .append("scheduleSettingManagementRole : " + scheduleSettingManagementRole + " \n")
            .append("scheduleSettingNotification : " + scheduleSettingNotification + " \n")
            .append("scheduleSettingPermit : " + scheduleSettingPermit + " \n")
            .append("scheduleSettingStartTime : " + scheduleSettingStartTime)
        // Only writes a debug log. It does not affect the request.
        Logger.debug(param.toString())
        val headers = RequestSigner.buildHeaders(mContext, ApiEndpoint.SET_SCHEDULER_SETTING, null)
        // The arguments are passed in the same order as this method's parameters. Keep both orders
        // in sync if either changes.
        val body = StoreScheduleApi.createScheduleSettingBody(
            scheduleExtraTimeUse,
            scheduleSettingEnabled,
            scheduleSettingManagementRole,
            scheduleSettingNotification,
            scheduleSettingPermit,
            scheduleSettingStartTime
        )
        val call = getSchedulerSettingsApi().updateScheduleSetting(headers, storeId.toInt(), body)
        // On success, the callback stores pay-policy preferences and closes the screen.
        call.enqueue(SetSettingCallback(key, this, mSchedulerSettingsView, mContext))
    }
}
