/*
 * Collects one choice, the round-pay option, on the last step of a form and sends it along with
 * every value handed over from the earlier steps. onCreate copies those values from the intent
 * extras into the fields, builds the presenter and asks it for the stored settings. The
 * presenter's answer comes back through valneVikData, which checks the radio button matching the
 * saved value. A radio click refreshes the check icons, and the confirm button turns the checked
 * radio into "1" or "2" and passes every field to editValneVik. showDialog lets the presenter show
 * a non-cancelable message with an optional callback.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.ValneVik3Binding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import logging.Logger
import valnevik.ValneVikPresenter
import valnevik.ValneVikPresenterImpl
import valnevik.ValneVikView

class ValneVik3Activity: BaseActivity(), ValneVikView {

    // 라디오 버튼을 담는 배열
    private lateinit var mRadioButtonArray: Array<RadioButton>
    /**
     * Required by ValneVikView and assigned in onCreate before getValneVik runs, so it is set
     * before any click can reach saveValneVik.
     */
    override lateinit var mPresenter: ValneVikPresenter
    /**
     * Day and income flags are read with getInt, so a missing key stores 0 rather than keeping an
     * earlier value.
     */
    private var mWeekSunFlag = 0
    private var mWeekMonFlag = 0
    private var mWeekTueFlag = 0
    private var mWeekWedFlag = 0
    private var mWeekThuFlag = 0
    private var mWeekFriFlag = 0
    private var mWeekSatFlag = 0
    /**
     * These defaults survive only when extras are null; otherwise getString(...).toString()
     * replaces them, and a missing key gives the text "null".
     */
    private var mWorkStartHour = "00:00"
    private var mWorkEndHour = "00:00"
    private var mBreakTimeOption = "1"
    /**
     * Hour and minute are read as Ints and kept as their decimal text, so 1 is stored as "1".
     */
    private var mBreakTimeWorkHour = "0"
    private var mBreakTimeWorkMinute = "0"
    private var mBreakTimeSpecifyTimeJson = arrayListOf<ResponseGetValneVikData.BreakTime>()
    private var mWorkSalaryOption = "0"
    private var mIncomeEmployeeFlag = 0
    private var mIncomeDailyFlag = 0
    private var mIncomeBusinessFlag = 0
    private var mIncomeEtcFlag = 0
    private var mIncomeRetireFlag = 0
    private var mWorkSalaryExist = 0
    private var mWorkHourlyExist = 0
    /**
     * Set only in saveValneVik, to "1" or "2", just before editValneVik reads it.
     */
    private var mWorkRoundPay = "0"

    private lateinit var valneVik3Binding: ValneVik3Binding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        valneVik3Binding = ValneVik3Binding.inflate(
            layoutInflater
        )
        setContentView(valneVik3Binding.root)
        // The activity is passed as both the context and the view that receives valneVikData and
        // showDialog.
        mPresenter = ValneVikPresenterImpl(this@ValneVik3Activity, this)
        // This is issued before the extras are read; the answer arrives later through
        // valneVikData.
        mPresenter.getValneVik()

        // finish() only schedules closing; onCreate keeps running, and the getValneVik()
        // call above has already been issued.
        if (intent.extras == null) {
            finish()
        }

        intent.extras?.let {

            mWeekMonFlag = it.getInt("weekMonFlag")
            mWeekTueFlag = it.getInt("weekTueFlag")
            mWeekWedFlag = it.getInt("weekWedFlag")
            mWeekThuFlag = it.getInt("weekThuFlag")
            mWeekFriFlag = it.getInt("weekFriFlag")
            mWeekSatFlag = it.getInt("weekSatFlag")
            mWeekSunFlag = it.getInt("weekSunFlag")

            mWorkStartHour = it.getString("workStartHour").toString()
            mWorkEndHour = it.getString("workEndHour").toString()

            mBreakTimeOption = it.getString("breakTimeOption").toString()
            mBreakTimeWorkHour = it.getInt("breakTimeWorkHour").toString()
            mBreakTimeWorkMinute = it.getInt("breakTimeWorkMinute").toString()

            mIncomeEmployeeFlag = it.getInt("incomeEmployeeFlag")
            mIncomeBusinessFlag = it.getInt("incomeBusinessFlag")
            mIncomeDailyFlag = it.getInt("incomeDailyFlag")
            mIncomeEtcFlag = it.getInt("incomeEtcFlag")
            mIncomeRetireFlag = it.getInt("incomeRetireFlag")
            mWorkSalaryOption = it.getString("workSalaryOption").toString()


            // From API 33 the typed overload is used and older versions use the untyped call; in
            // both, !! throws if the key is absent.
            mBreakTimeSpecifyTimeJson = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("breakTimeSpecifyTimeJson", ResponseGetValneVikData.BreakTime::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("breakTimeSpecifyTimeJson")!!
            }

            mWorkSalaryExist = it.getInt("workSalaryExist")
            mWorkHourlyExist = it.getInt("workHourlyExist")
        }

        // The order matters: the first button stands for round pay 1 and the second for 2, in both
        // saveValneVik and valneVikData.
        mRadioButtonArray = arrayOf(valneVik3Binding.rbWorkingCondition3FirstFirst,
            valneVik3Binding.rbWorkingCondition3FirstSecond)

        // 모든 라디오버튼에 클릭 이벤트 적용
        for (r in mRadioButtonArray) r.setOnClickListener(RadioButtonClickListener())
        valneVik3Binding.btnConfirmed.setOnClickListener { view: View ->
            saveValneVik(this, view)
        }
    }

    // 라디오 버튼 선택 상태에 따라 아이콘 갱신
    private fun updateRadioButtonIcons() {
        // Every button's icon is set from its own isChecked, so both icons always match the
        // current state after a call.
        for (r in mRadioButtonArray) {
            if (r.isChecked) {
                r.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            } else {
                r.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }
        }
    }

    // 선택한 라디오 버튼 데이터 값을 mWorkRoundPay에 저장.
    private fun saveValneVik(valneVik3Activity: ValneVik3Activity, it: View) {

        // Anything but the first button being checked, including neither being checked, yields
        // "2".
        mWorkRoundPay = if (valneVik3Binding.rbWorkingCondition3FirstFirst.isChecked) {
            "1"
        } else {
            "2"
        }
        Logger.d("mWorkRoundPay11 $mWorkRoundPay")
        Logger.d("mBreakTimeSpecifyTimeJson123 $mBreakTimeSpecifyTimeJson")

        // Every field from the earlier screens is re-sent along with workRoundPay, so these values
        // must all come through the intent. They are passed in the field order of the request body.
        mPresenter.editValneVik(
            mWeekSunFlag,
            mWeekMonFlag,
            mWeekTueFlag,
            mWeekWedFlag,
            mWeekThuFlag,
            mWeekFriFlag,
            mWeekSatFlag,
            mWorkStartHour,
            mWorkEndHour,
            mBreakTimeOption,
            mBreakTimeWorkHour,
            mBreakTimeWorkMinute,
            0,
            mBreakTimeSpecifyTimeJson,
            mIncomeEmployeeFlag,
            mIncomeDailyFlag,
            mIncomeBusinessFlag,
            mIncomeEtcFlag,
            mIncomeRetireFlag,
            mWorkSalaryExist,
            mWorkSalaryOption,
            mWorkHourlyExist,
            mWorkRoundPay,
        )
    }

    // 모든 라디오버튼에 클릭 이벤트
    inner class RadioButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {

            // 클릭된 뷰가 라디오 버튼 배열에 있으면
            if (v in mRadioButtonArray) {
                // Icons are refreshed only on a user click; valneVikData sets them itself
                // when loading.
                updateRadioButtonIcons() // 아이콘을 갱신한다.
            }
        }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog while the activity is closing, for example after finish() for missing
        // extras.
        if (!this@ValneVik3Activity.isFinishing) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }

            // The dialog can't be dismissed by back or an outside tap, so the callback runs only
            // through the OK button.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    override fun valneVikData(valneVik: ResponseGetValneVikData.Data) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }

        // A workRoundPay other than 1 or 2 leaves both radios as they were.
        if (valneVik.workRoundPay == 1) {
            valneVik3Binding.rbWorkingCondition3FirstFirst.isChecked = true
            valneVik3Binding.rbWorkingCondition3FirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
        }

        if (valneVik.workRoundPay == 2) {
            valneVik3Binding.rbWorkingCondition3FirstSecond.isChecked = true
            valneVik3Binding.rbWorkingCondition3FirstSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
        }
        // Clicking each earlier pick checks it again and, through RadioButtonClickListener,
        // redraws both icons from the final checked states. This also clears an ic_checked icon
        // set above on a button that ends up unchecked.
        userPicks.forEach { it.performClick() }
    }
}
