/*
 * Shows and edits a store's commute policy: clock-in and clock-out rounding minutes, a break rule
 * of so many minutes per unit of work hours, and the date the policy takes effect. onCreate binds
 * the views, wires the listeners, hides the settings for user types other than 3, 4 and 7, then
 * asks the presenter for the saved policy. The presenter answers through setApplyDate,
 * setBreakTimeSetting and setEnuriTimeSetting, which store the send values and refresh titles and
 * spinner positions. The picker dialogs turn spinner indices into numbers through the lookup
 * functions at the end. The policy button sends all seven stored values back through the
 * presenter.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.commutepolicy

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.databinding.CommutePolicyBinding
import app.dialogs.EnuriTimePicker
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.BaseRightIconArrowDownButton
import com.bradarex.albamowner.component.BaseRightIconCalendarButton
import policy.CommutePolicyPresenter
import policy.CommutePolicyPresenterImpl
import policy.CommutePolicyView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import logging.Logger

/**
 * Acts as the CommutePolicyView for its presenter. The m-prefixed Int and Long fields hold exactly
 * what the policy button sends, so every path that changes the screen also writes them.
 */
class CommutePolicyActivity : BaseActivity(), CommutePolicyView {

    // view
    private lateinit var mGuideApplyDateTextView: TextView

    /**
     * The three picker buttons only show a title. The chosen values live in the fields below and
     * in the EnuriTimePicker views.
     */
    private lateinit var mStartEnuriTimeButton: BaseRightIconArrowDownButton
    private lateinit var mEndEnuriTimeButton: BaseRightIconArrowDownButton
    private lateinit var mBreakTimeButton: BaseRightIconArrowDownButton
    private lateinit var mApplyStartDateButton: BaseRightIconCalendarButton
    private lateinit var mCommutePolicyButton: Button

    private lateinit var mBreakTimeSettingSwitch: SwitchCompat

    private lateinit var mCommuteContentLinearLayout: LinearLayout

    // 적용 시작 날짜
    private var mDateData: Calendar = Calendar.getInstance()

    // 전송 데이터
    // 적용 시작 날짜
    private var mApplyDate: Long = 0L
    /**
     * Only setApplyDate writes this value, so the date picker keeps whatever the presenter last
     * supplied.
     */
    private var mApplyDateOff: Int = 0

    // 휴게시간 설정
    private var mBreakTimeOnOff: Int = 0 // 적용여부 (0 or 1)
    /**
     * Work hours from 1 to 8. It is paired with mBreakTime, so 4 and 30 mean 30 minutes of break
     * per 4 hours worked.
     */
    private var mUnitTime: Int = 0 // 설정한 단위시간
    private var mBreakTime: Int = 0 // 설정한 단위시간에 따른 휴게시간

    // 출퇴근 에누리 시간 설정
    private var mEnuriTime: Int = 0 // 출근 에누리 시간 (분) (ex, 10분: 10, -10분: -10)
    /**
     * Both values use the sign rule of enuriDirectionForSpinnerIndex: negative is "앞으로 당기기" and
     * positive is "뒤로 밀기".
     */
    private var mEnuriTimeE: Int = 0 // 퇴근 에누리 시간 (분) (ex, 10분: 10, -10분: -10)

    // 스피너
    private val mStartEnuriTimeSpinnerPicker: EnuriTimePicker by lazy {
        // The order of these labels must match minutesForEnuriMinuteSpinnerIndex and
        // enuriDirectionForSpinnerIndex, because only the index is read back. Being lazy, one view
        // is made and then reused, so it keeps its last selection between dialogs.
        EnuriTimePicker(this).apply {
            setEnuriOptions(
                enuriTimeUnitData = arrayOf(
                    "1분 단위로",
                    "5분 단위로",
                    "10분 단위로",
                    "15분 단위로",
                    "20분 단위로",
                    "25분 단위로",
                    "30분 단위로"
                ),
                enuriTimePlusMinus = arrayOf("앞으로 당기기", "뒤로 밀기")
            )
        }
    }

    private val mEndEnuriTimeSpinnerPicker: EnuriTimePicker by lazy {
        // Same options as the clock-in picker, in the same order, so the same lookup functions
        // serve both.
        EnuriTimePicker(this).apply {
            setEnuriOptions(
                enuriTimeUnitData = arrayOf(
                    "1분 단위로",
                    "5분 단위로",
                    "10분 단위로",
                    "15분 단위로",
                    "20분 단위로",
                    "25분 단위로",
                    "30분 단위로"
                ),
                enuriTimePlusMinus = arrayOf("앞으로 당기기", "뒤로 밀기")
            )
        }
    }

    private val mBreakTimeSpinnerPicker: EnuriTimePicker by lazy {
        // Index i of the first list maps to i+1 hours in workHoursForBreakTimeSpinnerIndex. The
        // second list maps through minutesForBreakTimeSpinnerIndex, so 4 gives 30 minutes, not 25.
        EnuriTimePicker(this).apply {
            setEnuriOptions(
                enuriTimeUnitData = arrayOf(
                    "1시간 근무시",
                    "2시간 근무시",
                    "3시간 근무시",
                    "4시간 근무시",
                    "5시간 근무시",
                    "6시간 근무시",
                    "7시간 근무시",
                    "8시간 근무시"
                ),
                enuriTimePlusMinus = arrayOf(
                    "5분 휴식",
                    "10분 휴식",
                    "15분 휴식",
                    "20분 휴식",
                    "30분 휴식",
                    "60분 휴식"
                )
            )
        }
    }

    /**
     * Assigned only at the end of onCreate, after the listeners that call it are set up.
     */
    override lateinit var mPresenter: CommutePolicyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommutePolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 1. view 초기화 (사용자 유형이 3, 4, 7이 아니면 설정 영역을 가림)
        val userType = AppPreferences.getUserType(this)
        // Other user types still get the presenter load below. Only the settings layout is hidden.
        val isBoss =
            userType == 3 ||
                    userType == 4 ||
                    userType == 7
        mCommuteContentLinearLayout = binding.commuteMainLayout

        // 1-1. 출퇴근 설정 view
        mStartEnuriTimeButton = binding.startEnuriTimePicker
        mEndEnuriTimeButton = binding.endEnuriTimePicker

        // 1-2. 휴게시간 설정 view
        mBreakTimeButton = binding.breakTimePicker
        mBreakTimeSettingSwitch = binding.breakTimeSwitch

        // 1-3. 적용 시작 날짜 설정 view
        mApplyStartDateButton = binding.applyStartDateButton
        mGuideApplyDateTextView = binding.applyDateText

        // 1-4. 정책적용 버튼 view
        mCommutePolicyButton = binding.policyButton

        // 2. 클릭 리스너 초기화
        binding.enuriTimeGuideImage.setOnClickListener {
            showEnuriTimeSettingGuide()
        }
        binding.breakTimeGuideImage.setOnClickListener {
            showBreakTimeSettingGuide()
        }
        mStartEnuriTimeButton.setOnClickListener {
            showStartEnuriTimePicker()
        }
        mEndEnuriTimeButton.setOnClickListener {
            showEndEnuriTimePicker()
        }
        mBreakTimeButton.setOnClickListener {
            showBreakTimePicker()
        }
        mApplyStartDateButton.setOnClickListener {
            showApplyStartDateDialog()
        }
        // Keeps the picker button's enabled state and the sent flag in step with the switch.
        // Switching off does not clear mUnitTime or mBreakTime, so those values are still sent.
        mBreakTimeSettingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mBreakTimeButton.isEnabled = isChecked
            mBreakTimeOnOff = if (isChecked) 1 else 0
        }
        // Sends the current field values as they stand, whether or not the user changed anything
        // since load.
        mCommutePolicyButton.setOnClickListener {
            Logger.logDebug(
                "mApplyDate : ${mApplyDate} \n" +
                        "mApplyDateOff :${mApplyDateOff}, \n" +
                        "mBreakTime : ${mBreakTime}, \n" +
                        "mBreakTimeOnOff : ${mBreakTimeOnOff}, \n" +
                        " mEnuriTime : ${mEnuriTime}, \n" +
                        "mEnuriTimeE : ${mEnuriTimeE}, \n" +
                        "mUnitTime : ${mUnitTime}"
            )

            mPresenter.commutePolicy(
                mApplyDate,
                mApplyDateOff,
                mBreakTime,
                mBreakTimeOnOff,
                mEnuriTime,
                mEnuriTimeE,
                mUnitTime
            )
        }
        // Uses GONE so the hidden area takes no layout space.
        if (!isBoss) {
            mCommuteContentLinearLayout.visibility = View.GONE
        }

        // 3. presenter 초기화
        mPresenter = CommutePolicyPresenterImpl(this, this)
        // 4. 화면에 출퇴근 설정 데이터 표시
        mPresenter.getCommutePolicy()
    }

    /**
     * applyDate is epoch milliseconds. Replacing mDateData makes the next date picker open on this
     * date, and the guide text is rebuilt from it.
     */
    override fun setApplyDate(applyDate: Long, applyDateOff: Int) {
        // 전송 데이터로 save
        mApplyDate = applyDate
        mApplyDateOff = applyDateOff
        // 달력 셋팅
        val date = Date(applyDate)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val convertStr = SimpleDateFormat("yyyy.MM.dd (EEE)", Locale.getDefault()).format(date)

        mDateData = calendar
        mApplyStartDateButton.setTitle(convertStr)
        setGuideApplyDateTextView()
    }

    override fun setBreakTimeSetting(
        breakTimeOnOff: Int,
        unitTime: Int,
        breakTime: Int
    ) {
        // 전송 데이터로 save
        mBreakTimeOnOff = breakTimeOnOff
        mBreakTime = breakTime
        mUnitTime = unitTime

        // Setting isChecked to a different state fires the switch listener, which also sets the
        // button state and the flag. The next line sets the button directly, so it also holds when
        // the state did not change.
        mBreakTimeSettingSwitch.isChecked = breakTimeOnOff != 0
        mBreakTimeButton.isEnabled = mBreakTimeSettingSwitch.isChecked

        // Example: unitTime 4 and breakTime 30 give the title "4시간 근무시 30분 휴식" and spinner
        // positions (3, 4).
        mBreakTimeButton.setTitle("${unitTime}시간 근무시 ${breakTime}분 휴식")
        val spinnerIndices =
            toBreakTimeSpinnerIndices(workHours = unitTime, breakMinutes = breakTime)
        breakTimeSpinnerPicker.setEnuriTime(spinnerIndices.first, spinnerIndices.second)
    }

    /**
     * A zero argument leaves that side's field, title and spinner untouched. Each picker passes 0
     * for the side it does not edit for this reason. A zero loaded from the presenter keeps the
     * default field value of 0 and the layout's own title.
     */
    override fun setEnuriTimeSetting(
        enuriTime: Int,
        enuriTimeE: Int
    ) {
        if (enuriTime != 0) {
            val spinnerIndices = toEnuriTimeSpinnerIndices(enuriTime)
            startEnuriTimeSpinnerPicker.setEnuriTime(
                spinnerIndices.first,
                spinnerIndices.second
            )

            // 전송 데이터로 save
            mEnuriTime = enuriTime
            // Example: -10 gives "출근    10분 단위로 앞으로 당기기".
            val title = "출근    ${abs(enuriTime)}분 단위로 ${getEnuriDirectionLabel(enuriTime)}"
            mStartEnuriTimeButton.setTitle(title)
        }
        if (enuriTimeE != 0) {
            val spinnerIndices = toEnuriTimeSpinnerIndices(enuriTimeE)
            endEnuriTimeSpinnerPicker.setEnuriTime(
                spinnerIndices.first,
                spinnerIndices.second
            )

            // 전송 데이터로 save
            mEnuriTimeE = enuriTimeE
            val title = "퇴근    ${abs(enuriTimeE)}분 단위로 ${getEnuriDirectionLabel(enuriTimeE)}"
            mEndEnuriTimeButton.setTitle(title)
        }
    }

    /**
     * The span runs from 7 to 20. "위의 내용을 " is 7 characters, and a date such as "2024년 03월 05일" is
     * 13 more, so only the date is colored. This holds while the formatted date keeps that width.
     */
    override fun setGuideApplyDateTextView() {
        val dateString = SimpleDateFormat(
            "yyyy년 MM월 dd일",
            Locale.getDefault()
        ).format(mDateData.time)

        val guideMessageBuilder = SpannableStringBuilder("위의 내용을 ${dateString}부터 적용합니다.")
        // 날짜 부분만 강조 색상으로 표시
        guideMessageBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this@CommutePolicyActivity, R.color.newploy_base_color)
            ),
            7,
            20,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mGuideApplyDateTextView.text = guideMessageBuilder
    }

    /**
     * The isFinishing check stops a dialog from being shown over an activity that is closing. The
     * dialog cannot be cancelled, so the OK button and its optional callback are the only way out.
     */
    override fun showDialog(
        title: String?,
        content: String,
        okCallback: (() -> Unit)?
    ) {
        if (!isFinishing) {
            // 다이얼로그 생성
            val alertDialogBuilder = AlertDialog.Builder(this).apply {
                // 타이틀 설정
                setTitle(title)
                // 메세지 입력
                setMessage(content)
                // 버튼
                setPositiveButton(R.string.ok) { dialog, which ->
                    okCallback?.invoke()
                }
                setCancelable(false)
            }
            alertDialogBuilder.create()

            // 다이어로그 노출
            alertDialogBuilder.show()
        }
    }

    /**
     * The dialog is not cancelable, so only the close icon in the inflated layout dismisses it.
     */
    override fun showEnuriTimeSettingGuide() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_enuri_time_setting_guide, null)

        val alertDialog = AlertDialog.Builder(this).create()
        val closeButton = dialogView.findViewById<ImageView>(R.id.iv_close_button)

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Same pattern as the clock-in guide, with the break time layout.
     */
    override fun showBreakTimeSettingGuide() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_break_time_setting_guide, null)

        val alertDialog = AlertDialog.Builder(this).create()
        val closeButton = dialogView.findViewById<ImageView>(R.id.iv_close_button)

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun showBreakTimePicker() {

        // The same lazy picker view is reused for every dialog, and a view can have only one
        // parent. Detaching it from the previous dialog first avoids an exception from setView.
        if (breakTimeSpinnerPicker.parent != null) {
            (breakTimeSpinnerPicker.parent as ViewGroup).removeView(breakTimeSpinnerPicker)
        }
        // 휴게시간 설정 다이어로그
        val alertDialogBuilder = AlertDialog.Builder(this)
        // 타이틀 설정
        alertDialogBuilder.setTitle("휴게시간 설정")
        // 다이얼로그 뷰 설정
        alertDialogBuilder.setView(breakTimeSpinnerPicker)

        // Confirming always turns the break rule on (breakTimeOnOff = 1), which also checks the
        // switch. Example: spinner positions (3, 4) store 4 hours and 30 minutes.
        alertDialogBuilder.setPositiveButton(
            R.string.ok
        ) { _: DialogInterface?, _: Int ->
            val breakTimeToDialog =
                breakTimeSpinnerPicker.enuriTime
            val unitTime = workHoursForBreakTimeSpinnerIndex(breakTimeToDialog.first)
            val breakTime = minutesForBreakTimeSpinnerIndex(breakTimeToDialog.second)

            setBreakTimeSetting(
                breakTimeOnOff = 1,
                unitTime = unitTime,
                breakTime = breakTime
            )
        }

        // An empty handler, so cancel only closes the dialog. The fields are left as they were.
        alertDialogBuilder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface?, which: Int -> }
        // 바깥영역 클릭해서 다이어로그 닫히는 것 방지
        alertDialogBuilder.setCancelable(false)
        // 다이어로그 생성
        alertDialogBuilder.create()
        // 다이어로그 노출
        alertDialogBuilder.show()
    }

    override fun showStartEnuriTimePicker() {

        // Same detach step as the break time picker, for the clock-in picker view.
        if (startEnuriTimeSpinnerPicker.parent != null) {
            (startEnuriTimeSpinnerPicker.parent as ViewGroup).removeView(startEnuriTimeSpinnerPicker)
        }
        // 출근 에누리 시간 보정 설정 다이어로그
        val alertDialogBuilder = AlertDialog.Builder(this)
        // 타이틀 설정
        alertDialogBuilder.setTitle("출근 시간")
        // 다이얼로그 뷰 설정
        alertDialogBuilder.setView(startEnuriTimeSpinnerPicker)

        // Example: positions (2, 0) give 10 × -1 = -10. An unmapped direction index gives 0, which
        // setEnuriTimeSetting ignores.
        alertDialogBuilder.setPositiveButton(
            R.string.ok
        ) { _: DialogInterface?, _: Int ->
            val startEnuriTimeDialog =
                startEnuriTimeSpinnerPicker.enuriTime
            val minutes = minutesForEnuriMinuteSpinnerIndex(startEnuriTimeDialog.first)
            val direction = enuriDirectionForSpinnerIndex(startEnuriTimeDialog.second)
            setEnuriTimeSetting(
                enuriTime = minutes * direction,
                enuriTimeE = 0
            )
        }

        alertDialogBuilder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface?, which: Int -> }
        // 바깥영역 클릭해서 다이어로그 닫히는 것 방지
        alertDialogBuilder.setCancelable(false)
        // 다이어로그 생성
        alertDialogBuilder.create()
        // 다이어로그 노출
        alertDialogBuilder.show()
    }

    override fun showEndEnuriTimePicker() {

        // Same detach step, for the clock-out picker view.
        if (endEnuriTimeSpinnerPicker.parent != null) {
            (endEnuriTimeSpinnerPicker.parent as ViewGroup).removeView(endEnuriTimeSpinnerPicker)
        }
        // 퇴근 에누리 시간 보정 설정 다이어로그
        val alertDialogBuilder = AlertDialog.Builder(this)
        // 타이틀 설정
        alertDialogBuilder.setTitle("퇴근 시간")
        // 다이얼로그 뷰 설정
        alertDialogBuilder.setView(endEnuriTimeSpinnerPicker)

        // Passes 0 for clock-in, so only mEnuriTimeE and the clock-out title change.
        alertDialogBuilder.setPositiveButton(
            R.string.ok
        ) { _: DialogInterface?, _: Int ->
            val endEnuriTimeDialog =
                endEnuriTimeSpinnerPicker.enuriTime
            val minutes = minutesForEnuriMinuteSpinnerIndex(endEnuriTimeDialog.first)
            val direction = enuriDirectionForSpinnerIndex(endEnuriTimeDialog.second)

            // 통신용 값으로 변환
            setEnuriTimeSetting(
                enuriTime = 0,
                enuriTimeE = minutes * direction
            )
        }

        alertDialogBuilder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface?, which: Int -> }
        // 바깥영역 클릭해서 다이어로그 닫히는 것 방지
        alertDialogBuilder.setCancelable(false)
        // 다이어로그 생성
        alertDialogBuilder.create()
        // 다이어로그 노출
        alertDialogBuilder.show()
    }

    /**
     * The month argument is zero-based in both directions, matching Calendar.MONTH.
     * Calendar.getInstance() keeps the current time of day after set, so mApplyDate holds that
     * time on the chosen date, not midnight.
     */
    override fun showApplyStartDateDialog() {
        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker, year, month, day ->
                val calendar = Calendar.getInstance()
                calendar.set(year, month, day)
                val date = calendar.time

                val convertStr = SimpleDateFormat("yyyy.MM.dd (EEE)", Locale.getDefault()).format(
                    date
                )
                mApplyStartDateButton.setTitle(convertStr)

                // data save
                mDateData = calendar
                mApplyDate = calendar.timeInMillis
                setGuideApplyDateTextView()
            },
            mDateData.get(Calendar.YEAR),
            mDateData.get(Calendar.MONTH),
            mDateData.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private val str_hour = "앞으로 당기기"

    private val str_minute = "뒤로 밀기"

    private val startEnuriTimeSpinnerPicker: EnuriTimePicker
        get() = mStartEnuriTimeSpinnerPicker

    private val endEnuriTimeSpinnerPicker: EnuriTimePicker
        get() = mEndEnuriTimeSpinnerPicker

    private val breakTimeSpinnerPicker: EnuriTimePicker
        get() = mBreakTimeSpinnerPicker

    /**
     * Index 0 ("앞으로 당기기") gives -1 and index 1 gives +1. Any other index gives 0, which makes the
     * product zero.
     */
    private fun enuriDirectionForSpinnerIndex(position: Int): Int = when (position) {
        0 -> -1
        1 -> 1
        else -> 0
    }

    /**
     * Index to minutes for the rounding unit list. Example: 3 gives 15. An unknown index gives 0.
     */
    private fun minutesForEnuriMinuteSpinnerIndex(position: Int): Int = when (position) {
        0 -> 1
        1 -> 5
        2 -> 10
        3 -> 15
        4 -> 20
        5 -> 25
        6 -> 30
        else -> 0
    }

    /**
     * Index to work hours, so index i gives i+1. An unknown index gives 0.
     */
    private fun workHoursForBreakTimeSpinnerIndex(position: Int): Int = when (position) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        7 -> 8
        else -> 0
    }

    /**
     * Index to break minutes. Index 4 gives 30, because the list skips 25. An unknown index gives
     * 0.
     */
    private fun minutesForBreakTimeSpinnerIndex(position: Int): Int = when (position) {
        0 -> 5
        1 -> 10
        2 -> 15
        3 -> 20
        4 -> 30
        5 -> 60
        else -> 0
    }

    /**
     * Zero counts as positive here, but setEnuriTimeSetting never passes zero.
     */
    private fun getEnuriDirectionLabel(value: Int): String {
        return if (value < 0) str_hour else str_minute
    }

    // 단위 시간과 휴식 분을 스피너 위치(단위 시간 위치, 휴식 분 위치)로 변환한다.
    private fun toBreakTimeSpinnerIndices(
        workHours: Int,
        breakMinutes: Int
    ): Pair<Int, Int> {
        // Inverse of workHoursForBreakTimeSpinnerIndex. Both 1 and any value off the list fall to
        // index 0.
        val hourIndex = when (workHours) {
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            8 -> 7
            else -> 0
        }
        // Inverse of minutesForBreakTimeSpinnerIndex. 5 and any value off the list both select
        // index 0.
        val minuteIndex = when (breakMinutes) {
            5 -> 0
            10 -> 1
            15 -> 2
            20 -> 3
            30 -> 4
            60 -> 5
            else -> 0
        }
        return Pair(hourIndex, minuteIndex)
    }

    // 에누리 시간을 스피너 위치(분 단위 위치, 방향 위치)로 변환한다.
    private fun toEnuriTimeSpinnerIndices(enuriTime: Int): Pair<Int, Int> {
        val absoluteMinutes = abs(enuriTime)
        // Uses the size only, so -15 and 15 both give index 3. Sizes off the list fall back to
        // index 0 (1분).
        val minuteIndex = when (absoluteMinutes) {
            1 -> 0
            5 -> 1
            10 -> 2
            15 -> 3
            20 -> 4
            25 -> 5
            30 -> 6
            else -> 0
        }
        // Example: -15 gives (3, 0) and 20 gives (4, 1).
        val directionIndex = if (enuriTime > 0) 1 else 0
        return Pair(minuteIndex, directionIndex)
    }
}
