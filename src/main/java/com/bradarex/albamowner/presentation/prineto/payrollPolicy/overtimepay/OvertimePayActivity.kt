/*
 * A screen for choosing the overtime, night and holiday pay ratios from three rows of three radio
 * buttons. onCreate asks the presenter for the current settings. The presenter's answer comes back
 * through overtimePayData, which stores three extraPayIds and checks the radio that matches each
 * stored ratio. Confirm turns the checked radios into ratio strings and 0/1 flags and sends them,
 * with the IDs, to editOvertimePay. Radio icons are not tied to the checked state, so
 * updateRadioIcons repaints them after each click.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.overtimepay

import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.app.AlertDialog

import app.base.BaseActivity
import app.databinding.OvertimePayBinding

import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOvertimePayData

import overtimepay.OvertimePayPresenter
import overtimepay.OvertimePayPresenterImpl
import overtimepay.OvertimePayView

import logging.Logger

class OvertimePayActivity : BaseActivity(), OvertimePayView {

    private lateinit var overtimePayBinding: OvertimePayBinding

    /**
     * The order gives the meaning. Indices 0-2 are overtime, 3-5 are night and 6-8 are holiday.
     * Within each row the first radio means "1.5", the second "1.0" and the third "0", as the
     * confirm handler maps them.
     */
    private lateinit var mRadioButtonArray: Array<RadioButton>

    /**
     * These three IDs stay "" until overtimePayData fills them. A confirm before that sends empty
     * IDs.
     */
    private var mMonthlyExtraPayId: String = ""
    private var mDailyExtraPayId: String = ""
    private var mHourlyExtraId: String = ""

    /**
     * These hold 0 or 1 and are derived in the confirm handler from whether the matching ratio is
     * non-zero.
     */
    private var mOvertimePay = 0
    private var mNightPay = 0
    private var mHolidayPay = 0
    /**
     * Each ratio starts as "0.0" but becomes "1.5", "1.0" or "0" on confirm before it is sent.
     */
    private var mOvertimeSalaryPayRatio = "0.0"
    private var mOvertimeDailyPayRatio = "0.0"
    private var mOvertimeHourlyPayRatio = "0.0"
    private var mNightSalaryPayRatio = "0.0"
    private var mNightHourlyPayRatio = "0.0"
    private var mHolidaySalaryPayRatio = "0.0"
    private var mHolidayHourlyPayRatio = "0.0"
    private var mOvertimeSalaryPayEnabled = 0
    private var mOvertimeDailyPayEnabled = 0
    private var mOvertimeHourlyPayEnabled = 0
    private var mNightSalaryPayEnabled = 0
    private var mNightHourlyPayEnabled = 0
    private var mHolidaySalaryPayEnabled = 0
    private var mHolidayHourlyPayEnabled = 0
    override lateinit var mPresenter: OvertimePayPresenter


    /**
     * Every one of the nine buttons gets an icon set explicitly. Buttons that just lost their
     * check therefore go back to ic_unchecked.
     */
    private fun updateRadioIcons() {
        for (rb in mRadioButtonArray) {
            if (rb.isChecked) {
                rb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            } else {
                rb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overtimePayBinding = OvertimePayBinding.inflate(layoutInflater)
        setContentView(overtimePayBinding.root)

        mPresenter = OvertimePayPresenterImpl(this, this)

        mPresenter.getOvertimePay()

        mRadioButtonArray =
            arrayOf(
                overtimePayBinding.rbOverTimePayFirstFirst,
                overtimePayBinding.rbOverTimePayFirstSecond,
                overtimePayBinding.rbOverTimePayFirstThird,
                overtimePayBinding.rbOverTimePaySecondFirst,
                overtimePayBinding.rbOverTimePaySecondSecond,
                overtimePayBinding.rbOverTimePaySecondThird,
                overtimePayBinding.rbOverTimePayThirdFirst,
                overtimePayBinding.rbOverTimePayThirdSecond,
                overtimePayBinding.rbOverTimePayThirdThird
            )

        // Every radio gets its own RadioClickListener. Any click repaints all nine icons.
        for (i in mRadioButtonArray) {
            i.setOnClickListener(RadioClickListener())
        }

        overtimePayBinding.btnConfirmed.setOnClickListener {
            // A row gives "0" when its third radio is checked and also when none of its radios is
            // checked. For example, checking the overtime row's second radio gives "1.0".
            mOvertimeSalaryPayRatio =
                when {
                    overtimePayBinding.rbOverTimePayFirstFirst.isChecked -> {
                        "1.5"
                    }
                    overtimePayBinding.rbOverTimePayFirstSecond.isChecked -> {
                        "1.0"
                    }
                    else -> {
                        "0"
                    }
                }
            // Daily and hourly overtime always take the monthly ratio, so one row sets all three.
            mOvertimeDailyPayRatio = mOvertimeSalaryPayRatio
            mOvertimeHourlyPayRatio = mOvertimeSalaryPayRatio

            mNightSalaryPayRatio =
                when {
                    overtimePayBinding.rbOverTimePaySecondFirst.isChecked -> {
                        "1.5"
                    }
                    overtimePayBinding.rbOverTimePaySecondSecond.isChecked -> {
                        "1.0"
                    }
                    else -> {
                        "0"
                    }
                }
            mNightHourlyPayRatio = mNightSalaryPayRatio

            mHolidaySalaryPayRatio =
                when {
                    overtimePayBinding.rbOverTimePayThirdFirst.isChecked -> {
                        "1.5"
                    }
                    overtimePayBinding.rbOverTimePayThirdSecond.isChecked -> {
                        "1.0"
                    }
                    else -> {
                        "0"
                    }
                }
            mHolidayHourlyPayRatio = mHolidaySalaryPayRatio

            // A flag is 1 for any ratio other than "0". For example, "1.5" gives 1 and a
            // third-radio pick gives 0. The daily and hourly flags copy the salary flag.
            mOvertimeSalaryPayEnabled = if (mOvertimeSalaryPayRatio != "0") 1 else 0
            mOvertimeDailyPayEnabled = if (mOvertimeSalaryPayRatio != "0") 1 else 0
            mOvertimeHourlyPayEnabled = if (mOvertimeSalaryPayRatio != "0") 1 else 0

            mNightSalaryPayEnabled = if (mNightSalaryPayRatio != "0") 1 else 0
            mNightHourlyPayEnabled = if (mNightSalaryPayRatio != "0") 1 else 0

            mHolidaySalaryPayEnabled = if (mHolidaySalaryPayRatio != "0") 1 else 0
            mHolidayHourlyPayEnabled = if (mHolidaySalaryPayRatio != "0") 1 else 0

            // These summary values end up equal to the salary enabled flags, 0 or 1. The holiday
            // line reaches the same result in a different form.
            mOvertimePay = if (mOvertimeSalaryPayEnabled == 0) 0 else 1
            mNightPay = if (mNightSalaryPayEnabled == 0) 0 else 1
            mHolidayPay = if (mHolidaySalaryPayEnabled == 0) 0 else mHolidaySalaryPayEnabled

            // The arguments are positional. Their order must match the presenter's editOvertimePay
            // parameters exactly.
            mPresenter.editOvertimePay(
                mMonthlyExtraPayId,
                mDailyExtraPayId,
                mHourlyExtraId,
                mOvertimePay,
                mNightPay,
                mHolidayPay,
                mOvertimeSalaryPayRatio,
                mOvertimeDailyPayRatio,
                mOvertimeHourlyPayRatio,
                mOvertimeSalaryPayEnabled,
                mOvertimeDailyPayEnabled,
                mOvertimeHourlyPayEnabled,
                mNightSalaryPayRatio,
                mNightHourlyPayRatio,
                mNightSalaryPayEnabled,
                mNightHourlyPayEnabled,
                mHolidaySalaryPayRatio,
                mHolidayHourlyPayRatio,
                mHolidaySalaryPayEnabled,
                mHolidayHourlyPayEnabled
            )
        }




    }

    /**
     * Needs at least three entries. Entries 0, 1 and 2 give the monthly, daily and hourly IDs, and
     * all ratios are read from entry 0 only.
     */
    override fun overtimePayData(overtimePay: List<ResponseGetOvertimePayData.Data>) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }

        Logger.log("overtimePay " + overtimePay)

        mMonthlyExtraPayId = overtimePay[0].extraPayId.toString()
        mDailyExtraPayId = overtimePay[1].extraPayId.toString()
        mHourlyExtraId = overtimePay[2].extraPayId.toString()

        Logger.log("mMonthlyExtraPayId $mMonthlyExtraPayId")
        Logger.log("mDailyExtraPayId $mDailyExtraPayId")
        Logger.log("mHourlyExtraId $mHourlyExtraId")


        // The Double values must match exactly. A ratio other than 1.5, 1.0 or 0.0 checks no radio
        // in that row. Each branch sets the icon only on the radio it checks.
        when (overtimePay[0].overtimePayRatio) {
            1.5 -> {
                overtimePayBinding.rbOverTimePayFirstFirst.isChecked = true
                overtimePayBinding.rbOverTimePayFirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            1.0 -> {
                overtimePayBinding.rbOverTimePayFirstSecond.isChecked = true
                overtimePayBinding.rbOverTimePayFirstSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            0.0 -> {
                overtimePayBinding.rbOverTimePayFirstThird.isChecked = true
                overtimePayBinding.rbOverTimePayFirstThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
        }

        when (overtimePay[0].nightPayRatio) {
            1.5 -> {
                overtimePayBinding.rbOverTimePaySecondFirst.isChecked = true
                overtimePayBinding.rbOverTimePaySecondFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            1.0 -> {
                overtimePayBinding.rbOverTimePaySecondSecond.isChecked = true
                overtimePayBinding.rbOverTimePaySecondSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            0.0 -> {
                overtimePayBinding.rbOverTimePaySecondThird.isChecked = true
                overtimePayBinding.rbOverTimePaySecondThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
        }

        when (overtimePay[0].holidayPayRatio) {
            1.5 -> {
                overtimePayBinding.rbOverTimePayThirdFirst.isChecked = true
                overtimePayBinding.rbOverTimePayThirdFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            1.0 -> {
                overtimePayBinding.rbOverTimePayThirdSecond.isChecked = true
                overtimePayBinding.rbOverTimePayThirdSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            0.0 -> {
                overtimePayBinding.rbOverTimePayThirdThird.isChecked = true
                overtimePayBinding.rbOverTimePayThirdThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
        }
        // performClick checks each earlier pick again and runs RadioClickListener, so
        // updateRadioIcons redraws all nine icons. If there were no earlier picks, only the radios
        // checked from the server get icons in this method.
        userPicks.forEach { it.performClick() }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {

        // Nothing is shown once the activity is finishing.
        if(!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }
            // The dialog cannot be cancelled, so only the OK button closes it, and that button
            // runs the callback if one is given.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Any click on one of the nine radios repaints every icon, so the previously checked button's
     * icon is refreshed along with the new one.
     */
    inner class RadioClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v in mRadioButtonArray) updateRadioIcons()
        }
    }
}
