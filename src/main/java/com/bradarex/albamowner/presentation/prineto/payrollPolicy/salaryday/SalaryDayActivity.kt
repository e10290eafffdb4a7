/*
 * Lets an owner view and edit a monthly payroll schedule: the pay day, a choice between two
 * holiday-handling options, and the start and end of the settlement period. The presenter's answer
 * reaches salaryDayData, which fills the fields and the screen. Three picker dialogs, each hosting
 * a lazily built two-column EnuriTimePicker, send their picks back through setPayrollDate and
 * setSettlementPeriod. Settlement days are kept as signed ints: negative means last month,
 * positive means this month, and 32 means the last day of the month. The save handler rebuilds
 * month codes from those signs, checks the order of start and end, then passes strings to
 * editSalaryDay.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.salaryday

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetSalaryDayData
import app.databinding.SalaryDayBinding
import app.payday.SalaryDayPresenter
import app.payday.SalaryDayPresenterImpl
import app.payday.SalaryDayView
import app.dialogs.EnuriTimePicker
import kotlin.math.abs
import kotlin.math.absoluteValue

class SalaryDayActivity: BaseActivity(), SalaryDayView {
    private lateinit var salaryDayBinding : SalaryDayBinding
    override lateinit var mPresenter : SalaryDayPresenter
    /**
     * Holds the two holiday-method radios; the first maps to method "1" and the second to "2",
     * both when loading and when saving.
     */
    private lateinit var mRadioButtonArray : Array<RadioButton>
    /**
     * Each picker is built on first access and then reused by every opening of its dialog, so its
     * wheel position carries over from one opening to the next.
     */
    private val mSalaryDaySpinnerPicker by lazy { createSalaryDayPicker(this) }
    private val mStartSettlementPeriod by lazy { createStartSettlementPicker(this) }
    private val mEndSettlementPeriod by lazy { createEndSettlementPicker(this) }

    private val mPayMethod = "1"
    /**
     * Holds the pay day as text, from 1 to 31 or 32 for the last day; "0" stays until server data
     * or a pick arrives, and is sent unchanged on save.
     */
    private var mPayMonthDay = "0"
    private var mPayHolidayMethod = "1"
    private var mStartMonth = "1"      //1: 지난달, 2: 이번달
    private var mEndMonth = "1"         //1: 지난달, 2: 이번달
    private var mStartDay = 0       //음수(-)로 들고 있는 경우 지난달, 양수(+)인 경우 이번달
    private var mEndDay = 0         //위와 같음
    private var mEnuriTime = "0"



    private fun getEndSettlementPicker(): EnuriTimePicker {
        return mEndSettlementPeriod
    }

    private fun getSalaryDaySpinnerPicker() : EnuriTimePicker{
        return mSalaryDaySpinnerPicker
    }

    private fun getStartSettlementPicker(): EnuriTimePicker {
        return mStartSettlementPeriod
    }


    /**
     * Maps a signed day to a wheel index in the second column: days 1 to 32 become 0 to 31
     * whatever the sign, so -25 gives 24 and 32 gives 31; 0 or anything beyond 32 falls back to
     * index 0.
     */
    private fun dayToSpinnerIndex(day: Int): Int {
        return if (abs(day) in 1..32) {
            abs(day) -1
        } else {
            0
        }
    }

    /**
     * Zero counts as this month here, as it does in onSaveClick.
     */
    private fun getPeriodPrefix(day: Int): String {
        return if (day < 0) "지난달" else "이번달"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks for the stored schedule; the answer arrives in salaryDayData, which writes to the
        // binding and radios set up below.
        mPresenter = SalaryDayPresenterImpl(this, this)
        mPresenter.getSalaryDay()

        salaryDayBinding = SalaryDayBinding.inflate(layoutInflater)
        setContentView(salaryDayBinding.root)

        mRadioButtonArray = arrayOf(salaryDayBinding.rbSalaryDayFirst, salaryDayBinding.rbSalaryDaySecond)
        for (rb in mRadioButtonArray) {
            rb.setOnClickListener(RadioButtonClickListener())
        }
        salaryDayBinding.rlPayrollDatePicker.setOnClickListener { onPayrollDateClick(this, it) }
        salaryDayBinding.rlSettlementPeriodStartPicker.setOnClickListener { onStartSettlementClick(this, it) }
        salaryDayBinding.rlSettlementPeriodEndPicker.setOnClickListener { onEndSettlementClick(this, it) }
        salaryDayBinding.btnConfirmed.setOnClickListener { onSaveClick(this, it) }
    }



    /**
     * Rebuilds all screen state from the response. For example, calcMonthStartMonth 1 with
     * calcMonthStartDay 25 gives mStartDay -25, the title "지난달 25일부터" and the picker position (0,
     * 24).
     */
    override fun salaryDayData(data: ResponseGetSalaryDayData.Response) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }
        // A payHolidayMethod of 1 selects the first radio; any other value selects the second.
        if(data?.payHolidayMethod == 1) {
            salaryDayBinding.rbSalaryDayFirst.isChecked = true
            salaryDayBinding.rbSalaryDayFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
        }
        else {
            salaryDayBinding.rbSalaryDaySecond.isChecked = true
            salaryDayBinding.rbSalaryDaySecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
        }





        mPayHolidayMethod = data?.payHolidayMethod.toString()


        mStartMonth = data?.calcMonthStartMonth.toString() //시작 월 값
        var startMonth = "지난달"
        if (mStartMonth == "1") {
            startMonth = "지난달"
        } else {
            startMonth = "이번달"
        }
        // Month code "1" makes the day negative and any other code keeps it positive; the sign
        // alone tells last month from this month from here on.
        if(data != null && mStartMonth == "1") {
            mStartDay = -data.calcMonthStartDay //음수(-)로 들고 있는 경우 지난달
        } else if(data != null) {
            mStartDay = data.calcMonthStartDay //양수(+)인 경우 이번달
        }

        if (data != null) {
            // Day 32 shows as "말일"; other days show their absolute value followed by "일".
            var setStartDay = if (data.calcMonthStartDay == 32) {"말일"} else {abs(mStartDay).toString() + "일"}
            salaryDayBinding.rlSettlementPeriodStartPicker.setTitle("$startMonth ${setStartDay}부터")
            val startPair = toSpinnerPair(mStartDay)
            getStartSettlementPicker().setEnuriTime(startPair.first, startPair.second)
        }


        mEndMonth = data?.calcMonthEndMonth.toString() //종료 월 값
        var endMonth = "지난달"
        if (mEndMonth == "1") {
            endMonth = "지난달"
        } else {
            endMonth = "이번달"
        }
        if(data != null && mEndMonth == "1") {
            mEndDay = -data.calcMonthEndDay //음수(-)로 들고 있는 경우 지난달
        } else if(data != null) {
            mEndDay = data.calcMonthEndDay //양수(+)인 경우 이번달
        }

        if (data != null) {
            var setEndDay = if (data.calcMonthEndDay == 32) {"말일"} else {abs(mEndDay).toString() + "일"}
            salaryDayBinding.rlSettlementPeriodEndPicker.setTitle("$endMonth ${setEndDay}까지")
            val endPair = toSpinnerPair(mEndDay)
            getEndSettlementPicker().setEnuriTime(endPair.first, endPair.second)
        }



        // Only pay method 1 gets the "매달" prefix. Day 32 becomes "말", so the appended "일" reads
        // "말일"; payMethod 1 with day 15 gives "매달 15일".
        var payDayTime = if (data != null && data.payMethod == 1) {"매달"} else {""}
        var payDayDay = if (data != null && data.payMonthDay == 32) {"말"} else {data?.payMonthDay.toString()}

        mPayMonthDay = data?.payMonthDay.toString() //급여 지급일 설정 값
        if (data != null) getSalaryDaySpinnerPicker().setEnuriTime(0, dayToSpinnerIndex(data.payMonthDay))

        salaryDayBinding.rlPayrollDatePicker.setTitle("$payDayTime $payDayDay" + "일")
        // Replaying the clicks re-checks the user's earlier choice over the server value and runs
        // RadioButtonClickListener to redraw the icons.
        userPicks.forEach { it.performClick() }


    }



    /**
     * A day of 0 means no usable pick and changes nothing. Otherwise the picker, mPayMonthDay and
     * the row title are updated; 32 gives the title "매달 말일".
     */
    override fun setPayrollDate(day: Int) {
        if (day != 0) {
            val index = dayToSpinnerIndex(day)
            getSalaryDaySpinnerPicker().setEnuriTime(0, index)

            mEnuriTime = day.toString()
            var selectedSalaryDay = "매달" + " " + "${if(day == 32)"말일" else "${day.absoluteValue}일"}"

            mPayMonthDay = day.toString()

            salaryDayBinding.rlPayrollDatePicker.setTitle(selectedSalaryDay)
        }
    }
    /**
     * Each side changes only when its day is non-zero, so each dialog passes 0 for the side it
     * does not edit. A start of -3 sets the picker to (0, 2), mStartDay to -3 and the title to
     * "지난달 3일부터".
     */
    override fun setSettlementPeriod(startDay: Int, endDay: Int) {
        if (startDay != 0) {
            val settlementPeriod = toSpinnerPair(startDay)
            getStartSettlementPicker().setEnuriTime(settlementPeriod.first, settlementPeriod.second)
            mEnuriTime = startDay.toString()
            var selectedStartMonth = "${getPeriodPrefix(startDay)}" + " " + "${if (startDay.absoluteValue == 32) "말일" else "${startDay.absoluteValue}일"}" + "부터"

            mStartDay = startDay

            salaryDayBinding.rlSettlementPeriodStartPicker.setTitle(selectedStartMonth)
        }


        if (endDay != 0) {
            val settlementPeriod = toSpinnerPair(endDay)
            getEndSettlementPicker().setEnuriTime(settlementPeriod.first, settlementPeriod.second)
            mEnuriTime = endDay.toString()
            var selectedEndMonth = "${getPeriodPrefix(endDay)}" + " " + "${if(endDay.absoluteValue == 32)"말일" else "${endDay.absoluteValue}일"}" + "까지"

            mEndDay = endDay

            salaryDayBinding.rlSettlementPeriodEndPicker.setTitle(selectedEndMonth)
        }

    }


    /**
     * Turns a signed day into (month column, day index): positive days use column 1 (이번달), zero
     * and negative days use column 0 (지난달). For example, -5 gives (0, 4) and 32 gives (1, 31).
     */
    private fun toSpinnerPair(day: Int): Pair<Int, Int> {
        val index = dayToSpinnerIndex(day)
        val first = if (day > 0) 1 else 0
        return Pair(first, index)
    }

    /**
     * Sets every radio to a checked or unchecked icon, so a radio that is no longer checked loses
     * its mark.
     */
    private fun updateRadioButtonIcons() {
        for (radioButton in mRadioButtonArray) {
            if (radioButton.isChecked) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }
        }
    }

    //라디오 버튼 클릭 리스너
    inner class RadioButtonClickListener : View.OnClickListener{
        override fun onClick(view: View?) {
            if (mRadioButtonArray.contains(view)) {
                updateRadioButtonIcons()
            }
        }
    }



    override fun showPayrollDatePicker() {
        // A reused picker may still sit in the previous dialog's view tree; Android throws if a
        // view that already has a parent is added again, so it is detached first.
        if (getSalaryDaySpinnerPicker().parent != null) {
            (getSalaryDaySpinnerPicker().parent as ViewGroup).removeView(getSalaryDaySpinnerPicker())
        }
        val builder = AlertDialog.Builder(this)
        builder.setView(getSalaryDaySpinnerPicker())
        builder.setPositiveButton("확인", { dialog, which ->
            val index = getSalaryDaySpinnerPicker().enuriTime.second
            // Wheel index 0 to 31 becomes day 1 to 32; any other index gives 0, which
            // setPayrollDate ignores.
            val day = if (index in 0..31) index + 1 else 0
            setPayrollDate(day)
        })
        builder.setNegativeButton(R.string.cancel, { dialog, which ->
        })
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    override fun showStartSettlementPeriod() {
        if (getStartSettlementPicker().parent != null) {
            (getStartSettlementPicker().parent as ViewGroup).removeView(getStartSettlementPicker())
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(getStartSettlementPicker())
        builder.setPositiveButton("확인", { dialog, which ->
            val current = getStartSettlementPicker().enuriTime
            // Column 0 (지난달) gives -1 and column 1 (이번달) gives +1; any other column gives 0, which
            // zeroes the result so nothing changes.
            val sign = when (current.first) {
                in 0..1 -> if (current.first == 0) -1 else 1
                else -> 0
            }
            val day = current.second
            // Column 0 at index 9 gives -10, the 10th of last month; the end is passed as 0 so
            // only the start is updated.
            val startDay = sign * if (day in 0..31) day + 1 else 0
            setSettlementPeriod(startDay, 0)
        })
        builder.setNegativeButton(R.string.cancel, { dialog, which ->
        })
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    override fun showEndSettlementPeriod() {
        if (getEndSettlementPicker().parent != null) {
            (getEndSettlementPicker().parent as ViewGroup).removeView(getEndSettlementPicker())
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(getEndSettlementPicker())
        builder.setPositiveButton("확인", { dialog, which ->
            val current = getEndSettlementPicker().enuriTime
            val sign = when (current.first) {
                in 0..1 -> if (current.first == 0) -1 else 1
                else -> 0
            }
            val day = current.second
            // The start is passed as 0 so only the end side changes.
            val endDay = sign * if (day in 0..31) day + 1 else 0
            setSettlementPeriod(0, endDay)
        })
        builder.setNegativeButton(R.string.cancel, { dialog, which ->
        })
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Shows nothing once the activity is finishing; the optional callback runs only when OK is
        // pressed.
        if (!isFinishing) {
            val builder : AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok, { dialog, which ->
                callback?.invoke()
            })
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }






    /**
     * Picker builders and click handlers receive the activity explicitly; because they are members
     * of the class, they can still reach its private fields.
     */
    companion object {
        //급여지급일 객체
        private fun createSalaryDayPicker(activity: SalaryDayActivity): EnuriTimePicker {
            val picker = EnuriTimePicker(activity)

            val firstArray = arrayOf("매달")
            // There are 32 entries, so index i stands for day i + 1 and index 31 is "말일";
            // dayToSpinnerIndex and the dialog conversions depend on this order.
            val secondArray = arrayOf(
                "1일", "2일", "3일", "4일", "5일", "6일", "7일", "8일", "9일", "10일",
                "11일", "12일", "13일", "14일", "15일", "16일", "17일", "18일", "19일", "20일",
                "21일", "22일", "23일", "24일", "25일", "26일", "27일", "28일", "29일", "30일",
                "31일", "말일"
            )

            picker.setEnuriOptions(firstArray, secondArray)

            return picker
        }

        //시작일 객체
        private fun createStartSettlementPicker(activity: SalaryDayActivity): EnuriTimePicker {
            val picker = EnuriTimePicker(activity)

            // Index 0 must be last month and index 1 this month, to match toSpinnerPair and the
            // sign chosen on confirm.
            val firstArray = arrayOf("지난달", "이번달")
            val secondArray = arrayOf(
                "1일", "2일", "3일", "4일", "5일", "6일", "7일", "8일", "9일", "10일",
                "11일", "12일", "13일", "14일", "15일", "16일", "17일", "18일", "19일", "20일",
                "21일", "22일", "23일", "24일", "25일", "26일", "27일", "28일", "29일", "30일",
                "31일", "말일"
            )

            picker.setEnuriOptions(firstArray, secondArray)

            return picker
        }

        //종료일 객체
        private fun createEndSettlementPicker(activity: SalaryDayActivity): EnuriTimePicker {
            val picker = EnuriTimePicker(activity)

            val firstArray = arrayOf("지난달", "이번달")
            val secondArray = arrayOf(
                "1일", "2일", "3일", "4일", "5일", "6일", "7일", "8일", "9일", "10일",
                "11일", "12일", "13일", "14일", "15일", "16일", "17일", "18일", "19일", "20일",
                "21일", "22일", "23일", "24일", "25일", "26일", "27일", "28일", "29일", "30일",
                "31일", "말일"
            )

            picker.setEnuriOptions(firstArray, secondArray)

            return picker
        }






        //저장 버튼 처리
        private fun onSaveClick(activity: SalaryDayActivity, view: View) {
            // The holiday method is read from the first radio when saving, replacing the value set
            // in salaryDayData.
            activity.mPayHolidayMethod = if(activity.salaryDayBinding.rbSalaryDayFirst.isChecked){"1"} else{"2"}

            // Month codes come from the day signs, with 0 counted as this month. The period passes
            // when the start month is not after the end month and, within one month, the start day
            // is not after the end day: start -25 with end 24 passes, while start 10 with end -5
            // fails and shows the error dialog.
            activity.mStartMonth = if (activity.mStartDay < 0) {"1"} else {"2"}
            activity.mEndMonth = if (activity.mEndDay < 0) {"1"} else {"2"}

            //시작 월이 종료 월보다 늦거나, 같은 달에서 시작일이 종료일보다 늦으면 잘못된 기간
            if(activity.mStartMonth.toInt() <= activity.mEndMonth.toInt() && if(activity.mStartMonth.toInt() == activity.mEndMonth.toInt()){ (abs(activity.mStartDay) <= abs(activity.mEndDay))} else {true}) {
                // Days are sent as absolute values, since the month codes carry the sign; the
                // third argument is always "1".
                activity.mPresenter.editSalaryDay(
                    activity.mPayMethod,
                    activity.mPayMonthDay,
                    "1",
                    activity.mPayHolidayMethod,
                    activity.mStartMonth,
                    abs(activity.mStartDay).toString(),
                    activity.mEndMonth,
                    abs(activity.mEndDay).toString()
                )
            } else {
                val builder : AlertDialog.Builder = AlertDialog.Builder(activity)
                builder.setTitle("정산시작일과 정산종료일이 잘못됐습니다. 다시 확인해주세요.")
                builder.setPositiveButton(
                    R.string.ok,
                    { dialog, which ->
                        // NO-OP
                    }
                )
                builder.setCancelable(false)
                builder.create()
                builder.show()

            }
        }








        //급여지급일 스피너 객체->스태틱 펑션

        private fun onPayrollDateClick(activity: SalaryDayActivity, view: View) {
            activity.showPayrollDatePicker()
        }






        //정산 시작일 객체->스태틱 펑션
        private fun onStartSettlementClick(activity: SalaryDayActivity, view: View) {
            activity.showStartSettlementPeriod()
        }







        //정산 종료일 객체->스태틱 펑션
        private fun onEndSettlementClick(activity: SalaryDayActivity, view: View) {
            activity.showEndSettlementPeriod()
        }




    }

}
