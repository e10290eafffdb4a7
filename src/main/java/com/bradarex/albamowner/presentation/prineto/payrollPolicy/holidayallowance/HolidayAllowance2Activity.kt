/*
 * Shows an edit screen of five radio-button groups for holiday-allowance options. It sends the
 * chosen codes, together with pay values carried in the launching intent, to the presenter.
 * onCreate asks the presenter for the saved settings, copies the intent extras into fields, wires
 * every radio button to a shared icon refresh and hooks the confirm button to
 * saveHolidayAllowance. When the presenter answers through holidayAllowanceData, the groups and
 * option fields are set from the first record, and any radios the user had already checked are
 * clicked again. On confirm the option fields are rebuilt from the radios, so the radios, not the
 * fields, decide what is sent.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.bradarex.albamowner.R
import app.base.BaseActivity
import app.databinding.HolidayAllowance2Binding
import com.bradarex.albamowner.network.payday.data.response.ResponseGetHolidayAllowanceData
import presentation.holidayallowance.HolidayAllowancePresenter
import presentation.holidayallowance.HolidayAllowancePresenterImpl
import presentation.holidayallowance.HolidayAllowanceView
import logging.Logger

class HolidayAllowance2Activity : BaseActivity(), HolidayAllowanceView {

    private lateinit var holidayAllowance2Binding: HolidayAllowance2Binding

    override lateinit var mPresenter: HolidayAllowancePresenter

    /**
     * Passed to editHolidayAllowance unchanged; nothing in this class assigns it after this
     * initializer.
     */
    private var mRetireNextOption = 0
    /**
     * Pay values read from the intent extras in onCreate (0 when a key is absent) and forwarded
     * unchanged on save.
     */
    private var mWeeklyDailyPay = 0
    private var mWeeklyHourlyPay = 0
    private var mWeeklySalaryPay = 0

    /**
     * Ids and options copied from the intent extras ("" when a key is absent) and forwarded
     * unchanged to editHolidayAllowance.
     */
    private var mMonthlyWeeklyPayId = ""
    private var mDailyWeeklyPayId = ""
    private var mHourlyWeeklyPayId = ""
    private var mWeeklyPay = ""
    private var mDetailTimeOption = ""
    private var mDetailDayOption = ""
    /**
     * Option codes for the five radio groups; holidayAllowanceData fills them from the server
     * record, but saveHolidayAllowance overwrites all five from the radio states before sending.
     */
    private var mRetireShortageOption = ""
    private var mRetireNextShortageOption = ""
    private var mLastPayOption = ""
    private var mCalcTimeOption = ""
    private var mCalcDayOption = ""

    /**
     * Maps each group's checked radio to a string code and hands the codes to the presenter with
     * the intent values. A group whose first radio is not checked falls back to its last code, so
     * it still sends a value: for example, no radio checked in the third group gives
     * mLastPayOption "2".
     */
    private fun saveHolidayAllowance(binding: HolidayAllowance2Binding, view: View) {

        // The first group has three radios: FirstThird checked, or no radio checked at all, both
        // give "0".
        if (binding.rbHolidayAllowance2FirstFirst.isChecked) {
            mRetireShortageOption = "1"
        } else if (binding.rbHolidayAllowance2FirstSecond.isChecked) {
            mRetireShortageOption = "2"
        } else {
            mRetireShortageOption = "0"
        }
        // The second group uses "3" for its first radio, matching the value 3 that
        // holidayAllowanceData checks for; otherwise it sends "0".
        if (binding.rbHolidayAllowance2SecondFirst.isChecked) {
            mRetireNextShortageOption = "3"
        } else {
            mRetireNextShortageOption = "0"
        }
        if (binding.rbHolidayAllowance2ThirdFirst.isChecked) {
            mLastPayOption = "1"
        } else {
            mLastPayOption = "2"
        }
        if (binding.rbHolidayAllowance2FourthFirst.isChecked) {
            mCalcTimeOption = "1"
        } else {
            mCalcTimeOption = "2"
        }
        if (binding.rbHolidayAllowance2FifthFirst.isChecked) {
            mCalcDayOption = "1"
        } else {
            mCalcDayOption = "2"
        }

        // Argument order must match editHolidayAllowance's parameter list; most arguments are
        // strings, so swapping two of them would still compile.
        mPresenter.editHolidayAllowance(
            mMonthlyWeeklyPayId,
            mDailyWeeklyPayId,
            mHourlyWeeklyPayId, mWeeklyPay, mWeeklySalaryPay, mWeeklyDailyPay,
            mWeeklyHourlyPay, mDetailTimeOption, mDetailDayOption,
            mRetireShortageOption, mRetireNextOption, mRetireNextShortageOption, mLastPayOption,
            mCalcTimeOption, mCalcDayOption
        )

    }


    /**
     * All eleven radios of the five groups, in group order; filled in onCreate and read by the
     * icon refresh, the click listener and holidayAllowanceData.
     */
    private lateinit var mRadioButtonArray: Array<RadioButton>

    /**
     * Redraws the left icon of every radio from its current checked state, so a click in one group
     * also clears the icon of a button that just lost its check; 0 for the other sides leaves no
     * drawable there.
     */
    private fun updateRadioButtonDrawables() {
        for (radioButton in mRadioButtonArray) {
            if (radioButton.isChecked) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_checked,
                    0,
                    0,
                    0
                )
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_unchecked,
                    0,
                    0,
                    0
                )
            }
        }
    }


    inner class RadioButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only radios in the array trigger the refresh; a RadioButton changes its checked
            // state before its click listener runs, so the icons show the new state.
            if (mRadioButtonArray.contains(v)) {
                updateRadioButtonDrawables()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        holidayAllowance2Binding = HolidayAllowance2Binding.inflate(layoutInflater)
        setContentView(holidayAllowance2Binding.root)
        mPresenter = HolidayAllowancePresenterImpl(this, this)
        // The presenter answers through holidayAllowanceData, which reads mRadioButtonArray, so
        // that answer must arrive after the array is assigned below.
        mPresenter.getHolidayAllowance()


        // finish() does not end onCreate: with no extras the code below still runs and the
        // pass-through fields keep their defaults.
        if (intent.extras==null) {

            finish()
        }
            intent.extras?.apply {

                mMonthlyWeeklyPayId = getString("monthlyWeeklyPayId", "")
                mDailyWeeklyPayId = getString("dailyWeeklyPayId", "")
                mHourlyWeeklyPayId = getString("hourlyWeeklyPayId", "")
                mWeeklyPay = getString("weeklyPay", "")
                mWeeklySalaryPay = getInt("weeklySalaryPay", 0)
                mWeeklyDailyPay = getInt("weeklyDailyPay", 0)
                mWeeklyHourlyPay = getInt("weeklyHourlyPay", 0)
                mDetailTimeOption = getString("detailTimeOption", "")
                mDetailDayOption = getString("detailDayOption", "")
            }

                    Logger.log("mWeeklySalaryPay111 " + mWeeklySalaryPay)
                    Logger.log("mDailyWeeklyPayId222 " + mDailyWeeklyPayId)


        mRadioButtonArray = arrayOf(
            holidayAllowance2Binding.rbHolidayAllowance2FirstFirst,
            holidayAllowance2Binding.rbHolidayAllowance2FirstSecond,
            holidayAllowance2Binding.rbHolidayAllowance2FirstThird,
            holidayAllowance2Binding.rbHolidayAllowance2SecondFirst,
            holidayAllowance2Binding.rbHolidayAllowance2SecondSecond,
            holidayAllowance2Binding.rbHolidayAllowance2ThirdFirst,
            holidayAllowance2Binding.rbHolidayAllowance2ThirdSecond,
            holidayAllowance2Binding.rbHolidayAllowance2FourthFirst,
            holidayAllowance2Binding.rbHolidayAllowance2FourthSecond,
            holidayAllowance2Binding.rbHolidayAllowance2FifthFirst,
            holidayAllowance2Binding.rbHolidayAllowance2FifthSecond
        )

        // Each radio gets its own listener instance; the listeners hold no state, so they all
        // behave the same.
        for (radioButton in mRadioButtonArray) {
            radioButton.setOnClickListener(RadioButtonClickListener())
        }

        // Draws icons for the layout's initial checked states before any data arrives.
        updateRadioButtonDrawables()



        // Save reads the radios at click time, so it sends whatever is checked then, whether it
        // came from server values or user picks.
        holidayAllowance2Binding.btnConfirmed.setOnClickListener {
            saveHolidayAllowance(holidayAllowance2Binding, it)

        }
    }

    /**
     * Adapter for the dialog's button lambda: ignores the dialog and the button index and runs the
     * callback if one was given.
     */
    private fun invokeDialogCallback(
        callback: (() -> Unit)?,
        dialog: DialogInterface,
        which: Int
    ) {
        callback?.invoke()
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built once the activity is finishing, for example after finish() for
        // missing extras.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok) { di, i ->
                    invokeDialogCallback(
                        callback,
                        di,
                        i
                    )
                }
                // Not cancelable, so the callback runs only through the OK button.
                setCancelable(false)
                create()
            }.show()
        }
    }

    /**
     * Fills the five groups from the first record of the list, which must not be empty. Each case
     * checks one radio and paints its icon directly, then sets the matching option field to the
     * raw server number as text.
     */
    override fun holidayAllowanceData(holidayAllowance: List<ResponseGetHolidayAllowanceData.Data>) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }
        // 1 and 2 pick the first two radios; any other value, such as 0, picks FirstThird, which
        // save turns back into "0". A value of 5 would leave mRetireShortageOption as "5" until
        // save rewrites it as "0".
        when (holidayAllowance[0].retireShortageOption) {
            1 -> {
                holidayAllowance2Binding.rbHolidayAllowance2FirstFirst.isChecked = true
                holidayAllowance2Binding.rbHolidayAllowance2FirstFirst.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_checked,
                    0,
                    0,
                    0
                )

            }
            2 -> {
                holidayAllowance2Binding.rbHolidayAllowance2FirstSecond.isChecked = true
                holidayAllowance2Binding.rbHolidayAllowance2FirstSecond.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_checked,
                    0,
                    0,
                    0
                )
            }
            else -> {
                holidayAllowance2Binding.rbHolidayAllowance2FirstThird.isChecked = true
                holidayAllowance2Binding.rbHolidayAllowance2FirstThird.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_checked,
                    0,
                    0,
                    0
                )
            }
        }
        mRetireShortageOption = holidayAllowance[0].retireShortageOption.toString()

        // Only 3 selects SecondFirst; any other value selects SecondSecond.
        if (holidayAllowance[0].retireNextShortageOption == 3) {
            holidayAllowance2Binding.rbHolidayAllowance2SecondFirst.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2SecondFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        } else {
            holidayAllowance2Binding.rbHolidayAllowance2SecondSecond.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2SecondSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        }
        mRetireNextShortageOption = holidayAllowance[0].retireNextShortageOption.toString()

        // 1 selects the first radio of the group and anything else the second; the two calc groups
        // below follow the same rule.
        if (holidayAllowance[0].lastPayOption == 1) {
            holidayAllowance2Binding.rbHolidayAllowance2ThirdFirst.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2ThirdFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        } else {
            holidayAllowance2Binding.rbHolidayAllowance2ThirdSecond.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2ThirdSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        }

        mLastPayOption = holidayAllowance[0].lastPayOption.toString()

        if (holidayAllowance[0].calcTimeOption == 1) {
            holidayAllowance2Binding.rbHolidayAllowance2FourthFirst.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2FourthFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        } else {
            holidayAllowance2Binding.rbHolidayAllowance2FourthSecond.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2FourthSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        }

        mCalcTimeOption = holidayAllowance[0].calcTimeOption.toString()

        if (holidayAllowance[0].calcDayOption == 1) {
            holidayAllowance2Binding.rbHolidayAllowance2FifthFirst.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2FifthFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        } else {
            holidayAllowance2Binding.rbHolidayAllowance2FifthSecond.isChecked = true
            holidayAllowance2Binding.rbHolidayAllowance2FifthSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        }

        mCalcDayOption = holidayAllowance[0].calcDayOption.toString()
        // Clicking a user pick again keeps it checked, since a click never unchecks a RadioButton,
        // and the click runs the listener, which redraws every icon from the final states. With no
        // earlier picks no redraw happens here, and only the icons set above change.
        userPicks.forEach { it.performClick() }

    }

}
