/*
 * Shows and edits a store's scheduling settings: a master schedule switch, a pre-approval switch,
 * a schedule-change role switch with an owner/staff radio choice, a commute-check reminder with a
 * minute choice, and an apply-start date. The view overrides below write incoming values into the
 * widgets and into fields that the save button later reads. Switch listeners are attached before
 * the presenter is built, so values written through the setters fire the same cascade as user
 * taps. Saving turns widget state into ints, a role string and a dashed date, and passes them to
 * mPresenter.setSettingInfo.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.schedulersettings

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.get
import app.base.BaseActivity
import app.databinding.SchedulerSettingsBinding
import app.scheduler.settings.SchedulerSettingsPresenter
import app.scheduler.settings.SchedulerSettingsPresenterImpl
import app.scheduler.settings.SchedulerSettingsView
import com.bradarex.albamowner.component.BaseRightIconArrowDownButton
import com.bradarex.albamowner.component.BaseRightIconCalendarButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 스케줄 설정 화면
 */
class SchedulerSettingsActivity : BaseActivity(), SchedulerSettingsView {

    /**
     * Assigned only at the end of onCreate, after every listener is attached; as a lateinit,
     * reading it earlier throws.
     */
    override lateinit var mPresenter: SchedulerSettingsPresenter

    /**
     * No widget here changes it, so whatever setScheduleExtraTimeUse stored is sent back unchanged
     * on save.
     */
    private var mScheduleExtraTimeUse: Boolean = false
    /**
     * When true, turning the permit switch on opens the pre-approval dialog instead of turning the
     * master switch on.
     */
    private var mIsEnabledPreApproved: Boolean = false
    private lateinit var mUseScheduleSwitch: SwitchCompat
    private lateinit var mUsePermitSettingSwitch: SwitchCompat
    private lateinit var mApplyStartTime: BaseRightIconCalendarButton
    /**
     * Only ever set to true, by setIsEnabledPreApproved. When true, turning the role switch on
     * opens showScheduleChange instead of turning the master switch on. onDestroy resets both
     * flags.
     */
    private var mIsEnabledScheduleChange: Boolean = false
    /**
     * Tracks the radio choice; it is sent only while the role switch is on, otherwise save sends
     * DEFAULT.
     */
    private var mUseManagementRole: String = "OWNER_AUTHORITY"
    private lateinit var mUseManagementRoleSwitch: SwitchCompat
    private lateinit var mUseManagementRoleRadioGroup: RadioGroup
    private lateinit var mUseScheduleSettingNotificationSwitch: SwitchCompat
    private lateinit var mUseScheduleSettingNotificationButton: BaseRightIconArrowDownButton
    /**
     * Minutes before the commute check, with 0 meaning off; turning the reminder switch on resets
     * it to 5.
     */
    private var mScheduleSettingNotification: Int = 0
    /**
     * Replaced rather than mutated by setApplyStartTime and the date picker, and read again when
     * saving.
     */
    private var mDateData = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = SchedulerSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mUseScheduleSwitch = binding.scUseSchedule
        mUsePermitSettingSwitch = binding.scUsePermitSetting
        mApplyStartTime = binding.btnApplyStartTime
        mUseManagementRoleSwitch = binding.scScheduleChange
        mUseManagementRoleRadioGroup = binding.rgScheduleChange
        mUseScheduleSettingNotificationSwitch = binding.scCommuteNotice
        mUseScheduleSettingNotificationButton = binding.btnCommuteNotice

        // 설정 저장
        binding.btnUpdateStoreSettingInfo.setOnClickListener {

            // Switch states are sent as 1 for on and 0 for off.
            val scheduleEnabledUseSchedule =
                when (mUseScheduleSwitch.isChecked) {
                    true -> 1
                    else -> 0
                }

            val usManagementRole =
                when (mUseManagementRoleSwitch.isChecked) {
                    true -> mUseManagementRole
                    else -> "DEFAULT"
                }

            val usePermitSetting =
                when (mUsePermitSettingSwitch.isChecked) {
                    true -> 1
                    else -> 0
                }

            // The saved form is year-month-day with dashes, unlike the dotted form with a weekday
            // that the date picker shows on the button.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val applyStartTime = dateFormat.format(mDateData.timeInMillis)

            mPresenter.setSettingInfo(
                mScheduleExtraTimeUse,
                scheduleEnabledUseSchedule,
                usManagementRole,
                mScheduleSettingNotification,
                usePermitSetting,
                applyStartTime
            )
        }

        binding.ivScheduleInterlock.setOnClickListener {
            showScheduleInterlockGuide()
        }

        binding.ivScheduleChange.setOnClickListener {
            showScheduleChangeGuide()
        }

        mApplyStartTime.setOnClickListener {
            showApplyStartDateDialog()
        }

        mUseScheduleSettingNotificationButton.setOnClickListener {
            showScheduleSettingNotification()
        }

        // Maps the choice by position: the group's first child means OWNER_AUTHORITY and any other
        // child means STAFF_AUTHORITY.
        mUseManagementRoleRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val firstButtonId = group[0].id
            mUseManagementRole = when (checkedId) {
                firstButtonId -> "OWNER_AUTHORITY"
                else -> "STAFF_AUTHORITY"
            }
        }

        // Turning the master switch off turns off the three dependent switches, which fires their
        // listeners: the radio group and reminder button are hidden and the reminder drops to 0.
        // Turning it on changes nothing else.
        mUseScheduleSwitch.setOnCheckedChangeListener { compoundButton, enabled ->
            if (!enabled) {
                mUsePermitSettingSwitch.isChecked = enabled
                mUseManagementRoleSwitch.isChecked = enabled
                mUseScheduleSettingNotificationSwitch.isChecked = enabled
            }
        }

        // Each dependent switch pulls the master switch on when it is turned on, unless a
        // confirmation dialog takes over; turning this one off has no further effect.
        mUsePermitSettingSwitch.setOnCheckedChangeListener { compoundButton, enabled ->
            if (enabled) {
                if (mIsEnabledPreApproved) {
                    showPermitPreApproved()
                } else {
                    mUseScheduleSwitch.isChecked = enabled
                }
            }
        }

        mUseManagementRoleSwitch.setOnCheckedChangeListener { compoundButton, enabled ->
            if (enabled) {
                if (mIsEnabledScheduleChange) {
                    showScheduleChange()
                } else {
                    mUseScheduleSwitch.isChecked = enabled
                }
                // The radio group is shown even while the showScheduleChange dialog is open.
                binding.rgScheduleChange.visibility = View.VISIBLE
            } else {
                binding.rgScheduleChange.visibility = View.GONE
            }
        }

        mUseScheduleSettingNotificationSwitch.setOnCheckedChangeListener { compoundButton, enabled ->
            if (enabled) {
                mUseScheduleSwitch.isChecked = enabled
                binding.btnCommuteNotice.visibility = View.VISIBLE
                // Every switch-on resets the reminder to 5 minutes, so a loaded value has to be
                // written after isChecked, as setUseScheduleSettingNotification does.
                mScheduleSettingNotification = 5 // 초기값 설정
                mUseScheduleSettingNotificationButton.setTitle("${mScheduleSettingNotification}분 전 출퇴근 체크 알림")
            } else {
                mScheduleSettingNotification = 0
                binding.btnCommuteNotice.visibility = View.GONE
            }
        }

        // Built last so that the listeners above already react to the values the setters write.
        mPresenter = SchedulerSettingsPresenterImpl(this, this)
        mPresenter.getSettingInfo()
    }

    override fun onDestroy() {
        mIsEnabledPreApproved = false
        mIsEnabledScheduleChange = false
        super.onDestroy()
    }

    /**
     * Keeps the shown text and the Calendar apart, so the title can be in any format while save
     * formats mDateData itself.
     */
    override fun setApplyStartTime(applyStartTime: String, applyStartTimeCalendar: Calendar) {
        mApplyStartTime.setTitle(applyStartTime)
        mDateData = applyStartTimeCalendar
    }

    /**
     * Also sets mIsEnabledScheduleChange to true, whatever the argument is.
     */
    override fun setIsEnabledPreApproved(isEnabledPreApproved: Boolean) {
        mIsEnabledPreApproved = isEnabledPreApproved
        mIsEnabledScheduleChange = true
    }

    override fun setScheduleExtraTimeUse(scheduleExtraTimeUse: Boolean) {
        mScheduleExtraTimeUse = scheduleExtraTimeUse
    }

    override fun setUseManagementRole(hasScheduleChangeRole: Boolean, useManagementRole: String) {
        // Checking the switch fires its listener first, which may open showScheduleChange or turn
        // the master switch on, and it shows or hides the radio group.
        mUseManagementRoleSwitch.isChecked = hasScheduleChangeRole
        mUseManagementRole = useManagementRole

        // Any string other than OWNER_AUTHORITY selects the second button.
        val buttonIndex = when (useManagementRole) {
            "OWNER_AUTHORITY" -> 0  // 첫 번째 버튼
            else -> 1  // 2번째 버튼
        }

        // If check changes the selection, the radio listener rewrites mUseManagementRole from the
        // button position, so an input of DEFAULT ends up as STAFF_AUTHORITY. If that button was
        // already checked, the given string stays.
        val buttonToCheck = mUseManagementRoleRadioGroup.getChildAt(buttonIndex).id
        mUseManagementRoleRadioGroup.check(buttonToCheck)
    }

    override fun setUsePermitSetting(usePermitSetting: Boolean) {
        // Assigning isChecked fires this switch's cascade listener whenever the state actually
        // changes.
        mUsePermitSettingSwitch.isChecked = usePermitSetting
    }

    override fun setUseSchedule(schedule: Boolean) {
        mUseScheduleSwitch.isChecked = schedule
    }

    override fun setUseScheduleSettingNotification(
        useScheduleSettingNotification: Boolean,
        scheduleSettingNotification: Int
    ) {
        // Order matters: checking the switch fires the listener that sets 5 minutes and retitles
        // the button, and the next two lines then restore the loaded minutes.
        mUseScheduleSettingNotificationSwitch.isChecked = useScheduleSettingNotification
        mUseScheduleSettingNotificationButton.setTitle("${scheduleSettingNotification}분 전 출퇴근 체크 알림")
        mScheduleSettingNotification = scheduleSettingNotification
    }

    override fun showApplyStartDateDialog() {
        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker, year, monthOfYear, dayOfMonth ->
                val newCalendar = Calendar.getInstance()
                // The fresh Calendar keeps the current time of day, and only year, month and day
                // are replaced. DatePicker months are zero-based like Calendar.MONTH, so they pass
                // straight through.
                newCalendar.set(year, monthOfYear, dayOfMonth)
                val dateFormat = SimpleDateFormat("yyyy.MM.dd (EEE)", Locale.getDefault())
                val applyStartTime = dateFormat.format(newCalendar.time)
                mApplyStartTime.setTitle(applyStartTime)
                mDateData = newCalendar
            },
            mDateData.get(Calendar.YEAR),
            mDateData.get(Calendar.MONTH),
            mDateData.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    override fun showDialog(title: String?, content: String, positiveCallback: (() -> Unit)?) {
        // Nothing is shown while the activity is finishing. The dialog cannot be cancelled, so it
        // closes only through OK, which runs positiveCallback when one is given.
        if (!isFinishing) {
            val dialog = AlertDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton(com.bradarex.albamowner.R.string.ok) { _, _ ->
                    positiveCallback?.invoke()
                }
                .setCancelable(false)
                .create()
            dialog.show()
        }
    }

    override fun showPermitPreApproved() {
        val dialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(com.bradarex.albamowner.R.layout.dialog_pre_approved, null)

        dialogView.findViewById<ImageView>(com.bradarex.albamowner.R.id.iv_close_button).setOnClickListener {
            // Closing undoes the switch-on, and switching it off starts no cascade.
            mUsePermitSettingSwitch.isChecked = false
            dialog.dismiss()
        }

        dialogView.findViewById<Button>(com.bradarex.albamowner.R.id.btn_schedule_sync).setOnClickListener {
            // 스크 설정을 켜 두고 사전 승인 신청 설정 켬
            mUseScheduleSwitch.isChecked = true
            mUsePermitSettingSwitch.isChecked = true
            dialog.dismiss()
        }

        val textView = dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_bottom_guide)
        val spannableString = SpannableString(textView.text)
        // 안내 문구의 앞 8글자를 굵게 표시
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        textView.text = spannableString

        dialog.setView(dialogView)
        // Not cancelable, so the user must pick the close icon or the sync button.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showScheduleChange() {
        val dialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(com.bradarex.albamowner.R.layout.dialog_base_with_button, null)

        // With the close icon hidden and the dialog not cancelable, the confirm button is the only
        // way out. It sets the role switch, which is already on, so no listener fires again.
        dialogView.findViewById<ImageView>(com.bradarex.albamowner.R.id.iv_close_button).visibility = View.INVISIBLE
        dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_title).text = "근무기록 조회 권한 설정"

        val contentText = "사업장 정책에서 직원들의 근무기록 조회 권한을 확인해주세요! 권한이 있어야 직원들이 일정을 볼 수 있습니다."
        dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_content).text = contentText

        dialogView.findViewById<Button>(com.bradarex.albamowner.R.id.btn_schedule_sync).apply {
            text = "네, 알겠습니다."
            setOnClickListener {
                mUseManagementRoleSwitch.isChecked = true
                dialog.dismiss()
            }
        }

        dialog.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 스케줄 변경 가이드
     */
    override fun showScheduleChangeGuide() {
        // Information only: it changes no setting and closes only through the close icon.
        val dialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(com.bradarex.albamowner.R.layout.dialog_base, null)

        dialogView.findViewById<ImageView>(com.bradarex.albamowner.R.id.iv_close_button).setOnClickListener {
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_title).text = "일정 변경"

        val contentText =
            "직원들이 일정을 관리할 수 있도록 해주는 기능으로, 스스로 일정을 변경 및 생성하거나 관리자에게 승인을 받아 일정을 관리할 수 있습니다."
        dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_content).text = contentText

        dialog.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 일정 연동 하는 기능이란?
     */
    override fun showScheduleInterlockGuide() {
        // Same shape as showScheduleChangeGuide, with different text; no setting changes.
        val dialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(com.bradarex.albamowner.R.layout.dialog_base, null)

        dialogView.findViewById<ImageView>(com.bradarex.albamowner.R.id.iv_close_button).setOnClickListener {
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_title).text = "일정 연동이란?"

        val contentText =
            "해당 직원이 배치 되어있는 일정에 따라 근무인정시간이 계산되는 기능입니다. 일정을 벗어나는 시간에 대해서는 근무가 인정되지 않으며 일정보다 적게 일할 경우 일한 만큼만 인정됩니다."
        dialogView.findViewById<TextView>(com.bradarex.albamowner.R.id.tv_content).text = contentText

        dialog.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showScheduleSettingNotification() {
        val timeOptions =
            arrayListOf("1분 전 출퇴근 체크 알림", "5분 전 출퇴근 체크 알림", "10분 전 출퇴근 체크 알림", "30분 전 출퇴근 체크 알림", "60분 전 출퇴근 체크 알림")

        // Picking an option changes only the minutes and the button title; the reminder switch is
        // left as it is.
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        adapter.addAll(timeOptions)

        val dialog = AlertDialog.Builder(this)
            .setAdapter(adapter) { _, which ->
                mUseScheduleSettingNotificationButton.setTitle(timeOptions[which])
                // The option index maps to minutes, so picking the third entry (which = 2) stores
                // 10. The list and this mapping must stay in the same order.
                mScheduleSettingNotification = when (which) {
                    0 -> 1
                    1 -> 5
                    2 -> 10
                    3 -> 30
                    4 -> 60
                    else -> 0
                }
            }
            .create()

        dialog.show()
    }
}
