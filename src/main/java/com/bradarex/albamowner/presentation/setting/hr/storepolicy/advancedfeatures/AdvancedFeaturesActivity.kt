/*
 * Shows and edits five store work-rule settings, each held in a BaseSettingSection: weekly maximum
 * hours, overtime notification interval, overtime pre-approval, guaranteed rest time and minimum
 * daily hours. onCreate binds the sections and the save button, then creates the presenter and
 * asks it to load the settings. The view overrides setStoreEnterpriseSettingInfo and
 * setUsePermitSetting are how loaded data and the permit flag reach the screen. Saving reads each
 * section's enable flag and value and passes them to the presenter. Guide popups explain each
 * feature, and a blocking dialog stops pre-approval from being switched on while the permit flag
 * is set.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures

import advancedfeatures.presenter.AdvancedFeaturesPresenter
import advancedfeatures.presenter.StoreSettingService
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.AdvancedFeaturesBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.BaseSettingSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Acts as the view for StoreSettingService, which it builds with itself passed as both constructor
 * arguments.
 */
class AdvancedFeaturesActivity : BaseActivity(), StoreAdvancedFeaturesView {

    override lateinit var mPresenter: StoreSettingService
    /**
     * Defaults to false, so pre-approval switch clicks show no blocking dialog until
     * setUsePermitSetting sets it to true.
     */
    private var mIsUsePermit = false

    /**
     * These lateinit sections are assigned in onCreate before the presenter exists; any section
     * call made before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mMaxWorkTimeBaseSettingSection: BaseSettingSection
    private lateinit var mNotificationBaseSettingSection: BaseSettingSection
    private lateinit var mPreApprovedBaseSettingSection: BaseSettingSection
    private lateinit var mRestTimeBaseSettingSection: BaseSettingSection
    private lateinit var mMinWorkHoursBaseSettingSection: BaseSettingSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AdvancedFeaturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 설정 섹션
        mMaxWorkTimeBaseSettingSection = binding.sectionSettingMaxWorkTime
        mNotificationBaseSettingSection = binding.sectionSettingNotification
        mPreApprovedBaseSettingSection = binding.sectionSettingPreApproved
        mRestTimeBaseSettingSection = binding.sectionSettingRestTime
        mMinWorkHoursBaseSettingSection = binding.sectionSettingMinWorkHours

        // 저장하기
        binding.btnUpdateStoreSettingInfo.setOnClickListener { onSaveButtonClick() }

        // The presenter is created only after every section and the save listener are bound, so a
        // view callback made during loading finds the sections ready.
        mPresenter = AdvancedFeaturesPresenter(this, this)
        mPresenter.getStoreScheduleSetting()
    }

    override fun setStoreEnterpriseSettingInfo(advancedFeaturesData: AdvancedFeatures) {
        // 주 최대 근무 시간
        mMaxWorkTimeBaseSettingSection.setSettingInfo(advancedFeaturesData.maxWorkTime)
        // The lambda captures this call's data object, so the popup type comes from the data
        // passed in, not from the section's current state.
        mMaxWorkTimeBaseSettingSection.setNoticeClickListener { showGuidePopup(advancedFeaturesData.maxWorkTime.type) }

        // 연장근무 알림 주기
        mNotificationBaseSettingSection.setSettingInfo(advancedFeaturesData.notification)
        mNotificationBaseSettingSection.setNoticeClickListener { showGuidePopup(advancedFeaturesData.notification.type) }

        // 연장근무 사전승인
        mPreApprovedBaseSettingSection.setSettingInfo(advancedFeaturesData.preApproved)
        // The flag is read at click time, not at bind time, so a later setUsePermitSetting call
        // still changes what a click does.
        mPreApprovedBaseSettingSection.setSwitchClickListener {
            if (mIsUsePermit) {
                showScheduleChange()
            }
        }
        mPreApprovedBaseSettingSection.setNoticeClickListener { showGuidePopup(advancedFeaturesData.preApproved.type) }

        // 휴식보장시간
        mRestTimeBaseSettingSection.setSettingInfo(advancedFeaturesData.restTime)
        mRestTimeBaseSettingSection.setNoticeClickListener { showGuidePopup(advancedFeaturesData.restTime.type) }

        // 최소 근무 시간
        mMinWorkHoursBaseSettingSection.setSettingInfo(advancedFeaturesData.minWorkHours)
        mMinWorkHoursBaseSettingSection.setNoticeClickListener { showGuidePopup(advancedFeaturesData.minWorkHours.type) }
    }

    /**
     * The parameter shadows the field of the same name, so the field has to be written through
     * this.
     */
    override fun setUsePermitSetting(mIsUsePermit: Boolean) {
        this.mIsUsePermit = mIsUsePermit
    }

    /**
     * Both vals are assigned only inside the when, so every AdvancedFeatureType needs a branch
     * that sets title and content or the code will not compile.
     */
    override fun showGuidePopup(type: AdvancedFeatures.AdvancedFeatureType) {
        val title: String
        val content: String
        when (type) {
            AdvancedFeatures.AdvancedFeatureType.MAX_WORK_TIME -> {
                title = "주당 최대근무시간이란?"
                content =
                    "직원들이 주당 최대로 몇시간을 근무할 수 있도록 할 것인지 설정하는 기능으로, " +
                            "설정하신 최대근무시간에 가까워졌을 때 직원별로 경고 알림을 보내드리고 있습니다.\n\n" +
                            "대시보드의 근무통계 화면에서도 ‘총 근무시간’을 통해 전 직원의 상황을 확인하실 수 있습니다."
            }
            AdvancedFeatures.AdvancedFeatureType.NOTIFICATION -> {
                title = "연장근무 알림 주기란?"
                content =
                    "직원들의 연장근무 상황을 알 수 있는 알림으로, 근무인정시간 이후로부터 몇 시간마다 알림을 받을 것인지 설정할 수 있습니다."
            }
            AdvancedFeatures.AdvancedFeatureType.PRE_APPROVED -> {
                title = "연장근무 사전승인이란?"
                content =
                    "직원들이 연장근무를 하고자 할 경우, 미리 관리자에게 승인을 받도록 하는 기능입니다. 설정하신 시간 이상의 연장근무를 직원이 하고 있을 경우 연장근무 승인요청을 하라는 알림이 발송되며, 승인을 받지 않은 미승인 연장근무 내역도 확인하실 수 있습니다."
            }
            AdvancedFeatures.AdvancedFeatureType.REST_TIME -> {
                title = "휴식보장시간이란?"
                content =
                    "직원들이 퇴근으로부터 다음 출근까지의 적정 휴식시간을 보장받을 수 있도록 지정해주는 기능으로, 설정하신 휴식시간이 지켜지지 않았을 경우에 관리자에게 알림이 발송됩니다."
            }
            AdvancedFeatures.AdvancedFeatureType.MIN_WORK_HOURS -> {
                title = "최소 근무시간이란?"
                content =
                    "직원이 사업장에서 하루에 근무해야 하는 최소한의 근무시간을 말합니다. 관리자가 설정한 최소 근무시간을 기준으로 직원이 지키지 않고 퇴근하는 경우 관리자에게 알람이 오게 됩니다."
            }
        }

        // The value named builder is already the created AlertDialog; only the close icon
        // dismisses it, because setCancelable(false) blocks back presses and outside touches.
        val builder = AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(R.layout.dialog_base, null)
        dialogView.findViewById<ImageView>(R.id.iv_close_button)
            .setOnClickListener { builder.dismiss() }
        dialogView.findViewById<TextView>(R.id.tv_title).text = title
        dialogView.findViewById<TextView>(R.id.tv_content).text = content

        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.show()

    }

    override fun showDialog(title: String?, content: String, okCallback: (() -> Unit)?) {
        // Skips the dialog when the activity is finishing, so no window is shown for an activity
        // that is going away.
        if (!isFinishing) {
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle(title)
            alertBuilder.setMessage(content)
            // okCallback may be null, in which case the OK button only closes the dialog.
            alertBuilder.setPositiveButton(R.string.ok) { _, _ -> okCallback?.invoke() }
            alertBuilder.setCancelable(false)

            alertBuilder.create()
            alertBuilder.show()
        }
    }

    /**
     * The close icon is hidden and the dialog cannot be cancelled, so the only way out is the
     * button, which turns the pre-approval switch back off before dismissing.
     */
    override fun showScheduleChange() {
        val builder = AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(R.layout.dialog_base_with_button, null)
        dialogView.findViewById<ImageView>(R.id.iv_close_button).visibility = View.INVISIBLE
        dialogView.findViewById<TextView>(R.id.tv_title).text = "사용할 수 없습니다!"
        dialogView.findViewById<TextView>(R.id.tv_content).text =
            "현재 사용중이신 일정 연동 기능과 동시에 사용하실 수 없습니다.\n\n일정 기능에서 해당 기능을 중지하고 다시 시도해주시면 감사하겠습니다!"
        dialogView.findViewById<Button>(R.id.btn_schedule_sync).apply {
            text = "네, 알겠습니다."
            setOnClickListener { mPreApprovedBaseSettingSection.setChecked(false); builder.dismiss() }
        }

        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.show()

    }

    /**
     * Logs every section's enable flag and value before sending them, using the same getters as
     * the update call.
     */
    private fun onSaveButtonClick() {
        Logger.log("updateStoreEnterpriseSettingInfo\n" +
                "mMaxWorkTimeBaseSettingSection enable : ${mMaxWorkTimeBaseSettingSection.getEnable()} value : ${mMaxWorkTimeBaseSettingSection.getValue()}\n" +
                "mNotificationBaseSettingSection enable : ${mNotificationBaseSettingSection.getEnable()} value : ${mNotificationBaseSettingSection.getValue()}\n" +
                "mPreApprovedBaseSettingSection enable : ${mPreApprovedBaseSettingSection.getEnable()} value : ${mPreApprovedBaseSettingSection.getValue()}\n" +
                "mRestTimeBaseSettingSection enable : ${mRestTimeBaseSettingSection.getEnable()} value : ${mRestTimeBaseSettingSection.getValue()}\n" +
                "mMinWorkHoursBaseSettingSection enable : ${mMinWorkHoursBaseSettingSection.getEnable()} value : ${mMinWorkHoursBaseSettingSection.getValue()}")

        // The getters run inside the launched block on the main thread, so they read the sections'
        // values at the moment the coroutine runs.
        CoroutineScope(Dispatchers.Main).launch {
            // The ten arguments alternate enable flag and value in a fixed section order: max work
            // time, notification, pre-approved, rest time and minimum work hours.
            mPresenter.updateStoreEnterpriseSettingInfo(
                mMaxWorkTimeBaseSettingSection.getEnable(), mMaxWorkTimeBaseSettingSection.getValue(),
                mNotificationBaseSettingSection.getEnable(), mNotificationBaseSettingSection.getValue(),
                mPreApprovedBaseSettingSection.getEnable(), mPreApprovedBaseSettingSection.getValue(),
                mRestTimeBaseSettingSection.getEnable(), mRestTimeBaseSettingSection.getValue(),
                mMinWorkHoursBaseSettingSection.getEnable(), mMinWorkHoursBaseSettingSection.getValue()
            )
        }
    }

}
