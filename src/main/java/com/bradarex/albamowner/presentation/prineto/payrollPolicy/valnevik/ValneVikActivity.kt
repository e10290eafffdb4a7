package com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.ValneVikBinding
import app.dialogs.EnuriTimePicker
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import logging.Logger
import valnevik.ValneVikPresenter
import valnevik.ValneVikPresenterImpl
import valnevik.ValneVikView

/**
 * First step of the working conditions: work days, work hours and break time. The choices travel
 * as extras through ValneVik2Activity to ValneVik3Activity, which saves them all.
 */
class ValneVikActivity : BaseActivity(), ValneVikView {

    private lateinit var valneVikBinding: ValneVikBinding
    override lateinit var mPresenter: ValneVikPresenter

    private lateinit var mDayButtonArray: Array<Button>
    private lateinit var mRadioButtonArray: Array<RadioButton>
    private lateinit var mValneVikAdapter: ValneVikAdapter

    private var mWorkStartHour = "00:00"
    private var mWorkEndHour = "00:00"
    private var mBreakTimeWorkHour = 0
    private var mBreakTimeWorkMinute = 0
    private var mBreakTimeSpecifyTimeJson = arrayListOf<ResponseGetValneVikData.BreakTime>()

    private val mBreakTimeHours = arrayOf(1, 2, 3, 4, 5, 6, 7, 8)
    private val mBreakTimeMinutes = arrayOf(5, 10, 15, 20, 30, 60)

    /**
     * An OK from the next screens means the conditions were saved, so this screen closes as well.
     */
    private val goPolicyScreen =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        valneVikBinding = ValneVikBinding.inflate(layoutInflater)
        setContentView(valneVikBinding.root)

        mPresenter = ValneVikPresenterImpl(this, this)
        mPresenter.getValneVik()

        mDayButtonArray = arrayOf(
            valneVikBinding.btnWorkingConditionMonday,
            valneVikBinding.btnWorkingConditionTuesday,
            valneVikBinding.btnWorkingConditionWednesday,
            valneVikBinding.btnWorkingConditionThursday,
            valneVikBinding.btnWorkingConditionFriday,
            valneVikBinding.btnWorkingConditionSaturday,
            valneVikBinding.btnWorkingConditionSunday
        )
        mRadioButtonArray = arrayOf(
            valneVikBinding.rbWorkingConditionFirstFirst,
            valneVikBinding.rbWorkingConditionFirstSecond,
            valneVikBinding.rbWorkingConditionFirstThird
        )

        for (button in mDayButtonArray) {
            button.setOnClickListener {
                it.isSelected = !it.isSelected
                refreshDayButtonIcons()
            }
        }
        for (radioButton in mRadioButtonArray) {
            radioButton.setOnClickListener { updateBreakTimeViews() }
        }

        mValneVikAdapter = ValneVikAdapter(object : ValneVikAdapter.OnItemClickListener {
            override fun onItemClick(time: ResponseGetValneVikData.BreakTime, position: Int) {
                mBreakTimeSpecifyTimeJson.remove(time)
                mValneVikAdapter.setValneVikList(mBreakTimeSpecifyTimeJson)
            }
        })
        valneVikBinding.rvBreakTime.layoutManager = LinearLayoutManager(this)
        valneVikBinding.rvBreakTime.adapter = mValneVikAdapter

        valneVikBinding.rlWorkingHoursPickerStart.setOnClickListener {
            showWorkingHourPicker(mWorkStartHour) { time ->
                mWorkStartHour = time
                valneVikBinding.rlWorkingHoursPickerStart.setTitle(time)
            }
        }
        valneVikBinding.rlWorkingHoursPickerEnd.setOnClickListener {
            showWorkingHourPicker(mWorkEndHour) { time ->
                mWorkEndHour = time
                valneVikBinding.rlWorkingHoursPickerEnd.setTitle(time)
            }
        }
        valneVikBinding.rlBreakTimePicker.setOnClickListener { showBreakTimePicker() }

        // A specified break is picked as a start time and then an end time.
        valneVikBinding.llItemAddButton.setOnClickListener {
            showWorkingHourPicker("00:00") { start ->
                showWorkingHourPicker(start) { end ->
                    mBreakTimeSpecifyTimeJson.add(ResponseGetValneVikData.BreakTime(start, end))
                    mValneVikAdapter.setValneVikList(mBreakTimeSpecifyTimeJson)
                }
            }
        }

        valneVikBinding.btnConfirmed.setOnClickListener { goNextStep() }

        refreshDayButtonIcons()
        updateBreakTimeViews()
    }

    private fun goNextStep() {
        val bundle = Bundle().apply {
            putInt("weekMonFlag", dayFlag(valneVikBinding.btnWorkingConditionMonday))
            putInt("weekTueFlag", dayFlag(valneVikBinding.btnWorkingConditionTuesday))
            putInt("weekWedFlag", dayFlag(valneVikBinding.btnWorkingConditionWednesday))
            putInt("weekThuFlag", dayFlag(valneVikBinding.btnWorkingConditionThursday))
            putInt("weekFriFlag", dayFlag(valneVikBinding.btnWorkingConditionFriday))
            putInt("weekSatFlag", dayFlag(valneVikBinding.btnWorkingConditionSaturday))
            putInt("weekSunFlag", dayFlag(valneVikBinding.btnWorkingConditionSunday))
            putString("workStartHour", mWorkStartHour)
            putString("workEndHour", mWorkEndHour)
            putString("breakTimeOption", breakTimeOption())
            putInt("breakTimeWorkHour", mBreakTimeWorkHour)
            putInt("breakTimeWorkMinute", mBreakTimeWorkMinute)
            putParcelableArrayList("breakTimeSpecifyTimeJson", mBreakTimeSpecifyTimeJson)
        }
        val intent = Intent(this, ValneVik2Activity::class.java)
        intent.putExtras(bundle)
        goPolicyScreen.launch(intent)
    }

    private fun dayFlag(button: Button) = if (button.isSelected) 1 else 0

    /**
     * The three break options are sent as "1", "2" and "3" in the order of the radio buttons.
     */
    private fun breakTimeOption(): String {
        val index = mRadioButtonArray.indexOfFirst { it.isChecked }
        return if (index < 0) "1" else (index + 1).toString()
    }

    private fun refreshDayButtonIcons() {
        for (button in mDayButtonArray) {
            val icon = if (button.isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked
            button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * The second option sets one break for a number of work hours, the third lists breaks by time.
     */
    private fun updateBreakTimeViews() {
        for (radioButton in mRadioButtonArray) {
            val icon = if (radioButton.isChecked) R.drawable.ic_checked else R.drawable.ic_unchecked
            radioButton.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
        valneVikBinding.llCollectiveBreakTime.visibility =
            if (valneVikBinding.rbWorkingConditionFirstSecond.isChecked) View.VISIBLE else View.GONE
        valneVikBinding.llBreakTime.visibility =
            if (valneVikBinding.rbWorkingConditionFirstThird.isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Hour and minute columns of the shared spinner picker; the time is handed on as "HH:mm".
     */
    private fun showWorkingHourPicker(current: String, onPicked: (String) -> Unit) {
        val picker = EnuriTimePicker(this)
        picker.setWorkingHourOptions(
            Array(24) { String.format("%02d", it) },
            Array(60) { String.format("%02d", it) }
        )
        val parts = current.split(":")
        picker.setWorkingHours(
            (parts.getOrNull(0)?.toIntOrNull() ?: 0).toString(),
            (parts.getOrNull(1)?.toIntOrNull() ?: 0).toString()
        )
        AlertDialog.Builder(this)
            .setView(picker)
            .setPositiveButton(R.string.ok) { _, _ ->
                val (hour, minute) = picker.workingHours
                onPicked(String.format("%02d:%02d", hour.toInt(), minute.toInt()))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showBreakTimePicker() {
        val picker = EnuriTimePicker(this)
        picker.setEnuriOptions(
            enuriTimeUnitData = mBreakTimeHours.map { "${it}시간 근무시" }.toTypedArray(),
            enuriTimePlusMinus = mBreakTimeMinutes.map { "${it}분 휴식" }.toTypedArray()
        )
        picker.setEnuriTime(
            mBreakTimeHours.indexOf(mBreakTimeWorkHour).coerceAtLeast(0),
            mBreakTimeMinutes.indexOf(mBreakTimeWorkMinute).coerceAtLeast(0)
        )
        AlertDialog.Builder(this)
            .setView(picker)
            .setPositiveButton(R.string.ok) { _, _ ->
                val (hourIndex, minuteIndex) = picker.enuriTime
                mBreakTimeWorkHour = mBreakTimeHours[hourIndex]
                mBreakTimeWorkMinute = mBreakTimeMinutes[minuteIndex]
                showBreakTimeTitle()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showBreakTimeTitle() {
        valneVikBinding.rlBreakTimePicker.setTitle("${mBreakTimeWorkHour}시간 근무시 ${mBreakTimeWorkMinute}분 휴식")
    }

    override fun valneVikData(data: ResponseGetValneVikData.Data) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }
        Logger.log("valneVik $data")
        valneVikBinding.btnWorkingConditionMonday.isSelected = data.weekMonFlag == 1
        valneVikBinding.btnWorkingConditionTuesday.isSelected = data.weekTueFlag == 1
        valneVikBinding.btnWorkingConditionWednesday.isSelected = data.weekWedFlag == 1
        valneVikBinding.btnWorkingConditionThursday.isSelected = data.weekThuFlag == 1
        valneVikBinding.btnWorkingConditionFriday.isSelected = data.weekFriFlag == 1
        valneVikBinding.btnWorkingConditionSaturday.isSelected = data.weekSatFlag == 1
        valneVikBinding.btnWorkingConditionSunday.isSelected = data.weekSunFlag == 1
        refreshDayButtonIcons()

        // Gson leaves a missing time null even though the field is declared non-null.
        data.workStartHour?.let {
            mWorkStartHour = it
            valneVikBinding.rlWorkingHoursPickerStart.setTitle(it)
        }
        data.workEndHour?.let {
            mWorkEndHour = it
            valneVikBinding.rlWorkingHoursPickerEnd.setTitle(it)
        }

        mRadioButtonArray.getOrNull(data.breakTimeOption - 1)?.isChecked = true
        mBreakTimeWorkHour = data.breakTimeWorkHour
        mBreakTimeWorkMinute = data.breakTimeWorkRestMinute
        if (mBreakTimeWorkHour > 0) showBreakTimeTitle()

        mBreakTimeSpecifyTimeJson = data.breakTimeSpecifyTimeJson ?: arrayListOf()
        mValneVikAdapter.setValneVikList(mBreakTimeSpecifyTimeJson)
        updateBreakTimeViews()
        userPicks.forEach { it.performClick() }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            AlertDialog.Builder(this).also { builder ->
                builder.setTitle(title)
                builder.setMessage(content)
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    callback?.invoke()
                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
        }
    }
}
