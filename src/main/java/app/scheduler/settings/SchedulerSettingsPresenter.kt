package app.scheduler.settings

/**
 * 일정 설정 Presenter
 */
interface SchedulerSettingsPresenter {
    /**
     * 일정 설정 정보를 요청한다.
     */
    fun getSettingInfo()

    /**
     * 근무자 지정 선확인 기능 사용 여부 정보를 요청한다.
     */
    fun getStoreEnterpriseSettingInfo()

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
    fun setSettingInfo(scheduleExtraTimeUse: Boolean, scheduleSettingEnabled: Int,
                       scheduleSettingManagementRole: String, scheduleSettingNotification: Int,
                       scheduleSettingPermit: Int, scheduleSettingStartTime: String)
}
