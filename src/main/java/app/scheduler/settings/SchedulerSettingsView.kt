package app.scheduler.settings

import app.base.BaseView
import java.util.Calendar

/**
 * 일정 설정 View
 */
interface SchedulerSettingsView : BaseView<SchedulerSettingsPresenter> {
    /**
     * Presenter
     */
    override var mPresenter: SchedulerSettingsPresenter

    /**
     * 일정에 연장근무 사용 여부 설정
     *
     * @param isUse 사용 여부
     */
    fun setScheduleExtraTimeUse(isUse : Boolean)

    /**
     * '일정 변경, 연장하면 알바의 승인이 필요해요' 안내 노출
     */
    fun showScheduleChange()

    /**
     * '일정 변경, 연장하면 알바의 승인이 필요해요' 상세 안내 노출
     */
    fun showScheduleChangeGuide()

    /**
     * 근무계획서 사용 여부 설정
     *
     * @param isUse 사용 여부
     */
    fun setUseSchedule(isUse: Boolean)

    /**
     * '근무계획서를 사용하며 매장 일정은 연동 안돼요' 안내 노출
     */
    fun showScheduleInterlockGuide()

    /**
     * 알바생 상용/비상용 관리 권한 설정
     *
     * @param hasOwnerRole 알바생 관리 권한 설정 여부
     * @param roleType 알바생 관리 권한 설정 값
     */
    fun setUseManagementRole(hasOwnerRole: Boolean, roleType: String)

    /**
     * 근무 추가/연장 시 사장님 승인 사용 여부 설정
     *
     * @param isUse 사용 여부
     */
    fun setUsePermitSetting(isUse: Boolean)

    /**
     * '근무 추가/연장 시 사장님 승인이 필요해요' 안내 노출
     */
    fun showPermitPreApproved()

    /**
     * '근무자 지정 선확인'(Extra Work Pre-approval) 사용 여부 설정
     *
     * @param isEnabledPreApproved 사용 여부
     */
    fun setIsEnabledPreApproved(isEnabledPreApproved : Boolean)

    /**
     * 근무 추가/연장 알림 수신 여부 설정
     *
     * @param isSetting 근무 수신 여부
     * @param type 수신 허용
     */
    fun setUseScheduleSettingNotification(isSetting : Boolean, type : Int)

    /**
     * 근무 추가 및 연장 알림 수신 여부 노출
     */
    fun showScheduleSettingNotification()

    /**
     * 적용 시작일 선택 다이얼로그 노출
     */
    fun showApplyStartDateDialog()

    /**
     * 얼럿을 띄운다.
     *
     * @param title 제목
     * @param message 설명
     * @param callback 확인 시 실행할 동작
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

    /**
     * 설정 날짜 설정 및 표시
     *
     * @param dateString 날짜 문자열
     * @param date Calendar
     */
    fun setApplyStartTime(dateString : String, date : Calendar)
}
