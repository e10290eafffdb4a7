/*
 * Runs one step of a multi-screen form that records which kinds of income apply and how pay is
 * arranged, all as 1/0 flags plus a salary option. On creation it asks the presenter for stored
 * answers, and valneVikData preselects the matching buttons. The user then toggles plain buttons,
 * which keep their state in View.isSelected, and picks one radio option. Confirm reads that UI
 * state into fields, writes them into the incoming extras Bundle and opens ValneVik3Activity
 * unless the pay check fails. When that screen returns RESULT_OK, this one also returns OK and
 * closes, so the chain unwinds together.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.ValneVik2Binding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import valnevik.ValneVikPresenter
import valnevik.ValneVikPresenterImpl
import valnevik.ValneVikView
import logging.Logger

/**
 * Implements ValneVikView so the presenter can push stored answers and dialogs back into this
 * screen.
 */
class ValneVik2Activity: BaseActivity(), ValneVikView {

    private lateinit var valneVik2Binding: ValneVik2Binding
    /**
     * Assigned in onCreate before any presenter call; the override is required by ValneVikView.
     */
    override lateinit var mPresenter: ValneVikPresenter

    /**
     * The income flags are always 1 or 0. Confirm rebuilds them from button selection, so the
     * values valneVikData copies in only last until confirm.
     */
    private var mIncomeEmployeeFlag = 0
    private var mIncomeBusinessFlag = 0
    private var mIncomeDailyFlag = 0
    private var mIncomeEtcFlag = 0
    private var mIncomeRetireFlag = 0

    /**
     * The salary option is kept as a String because it goes into the Bundle with putString, while
     * the server value is an Int converted at assignment.
     */
    private var mWorkSalaryExist = 0
    private var mWorkHourlyExist = 0
    private var mWorkSalaryOption = "0"

    /**
     * Set only in valneVikData; reading it before the presenter answers would throw.
     */
    private lateinit var mValneVik : ResponseGetValneVikData.Data

    /**
     * Only ever set to true, and only read by the log line.
     */
    private var mIncomeEmployee = false

    /**
     * Both arrays let one shared listener tell radio buttons from plain buttons by membership.
     */
    private lateinit var mRadioButtonArray: Array<RadioButton>
    private lateinit var mPlainButtonArray: Array<Button>

    /**
     * Registered as a field because AndroidX requires result launchers to be registered before the
     * activity starts. Any result code other than OK leaves this screen open.
     */
    private val goPolicyScreen2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        valneVik2Binding = ValneVik2Binding.inflate(layoutInflater)
        setContentView(valneVik2Binding.root)

        mPresenter = ValneVikPresenterImpl(this,this)
        // Stored answers come back through valneVikData.
        mPresenter.getValneVik()


        // A launch without extras closes the screen, since the answers below are carried forward
        // in that Bundle.
        if (intent.extras == null) {
            finish()
        }
        val bundle:Bundle? = intent.extras


        // Array order matches the option values written on confirm: first is "1", second "2",
        // third "3".
        mRadioButtonArray = arrayOf(
            valneVik2Binding.rbWorkingCondition2SecondFirst,
            valneVik2Binding.rbWorkingCondition2SecondSecond,
            valneVik2Binding.rbWorkingCondition2SecondThird
        )

        // The first five buttons are the income kinds and the last two the pay kinds, matching the
        // flag fields.
        mPlainButtonArray = arrayOf(
            valneVik2Binding.btnWorkingCondition2FirstFirst,
            valneVik2Binding.btnWorkingCondition2FirstSecond,
            valneVik2Binding.btnWorkingCondition2FirstThird,
            valneVik2Binding.btnWorkingCondition2FirstFourth,
            valneVik2Binding.btnWorkingCondition2FirstFifth,
            valneVik2Binding.btnWorkingCondition2FirstOne,
            valneVik2Binding.btnWorkingCondition2FirstTwo,
        )

        for (rb in mRadioButtonArray) {
            rb.setOnClickListener(OptionClickListener())
        }
        for (btn in mPlainButtonArray) {
            btn.setOnClickListener(OptionClickListener())
        }

        // Replaces the generic listener: also shows or hides the employee income section
        valneVik2Binding.btnWorkingCondition2FirstFirst.setOnClickListener {
            // The generic toggle no longer runs for this button, so it flips its own state and
            // sets its own icon here.
            it.isSelected = !it.isSelected

            if (it.isSelected){
                valneVik2Binding.llWorkIncome.visibility = View.VISIBLE
                valneVik2Binding.btnWorkingCondition2FirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            }else{
                valneVik2Binding.llWorkIncome.visibility = View.GONE
                valneVik2Binding.btnWorkingCondition2FirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked,0,0,0)
            }
        }

        // Reads current UI state rather than trusting fields set earlier, so taps made after the
        // server data arrived are what gets sent.
        valneVik2Binding.btnConfirmed.setOnClickListener{
            mIncomeEmployeeFlag = if (valneVik2Binding.btnWorkingCondition2FirstFirst.isSelected) 1 else 0
            mIncomeBusinessFlag = if (valneVik2Binding.btnWorkingCondition2FirstSecond.isSelected) 1 else 0
            mIncomeDailyFlag = if (valneVik2Binding.btnWorkingCondition2FirstThird.isSelected) 1 else 0
            mIncomeEtcFlag = if (valneVik2Binding.btnWorkingCondition2FirstFourth.isSelected) 1 else 0
            mIncomeRetireFlag = if (valneVik2Binding.btnWorkingCondition2FirstFifth.isSelected) 1 else 0

            mWorkSalaryExist = if (valneVik2Binding.btnWorkingCondition2FirstOne.isSelected) 1 else 0
            mWorkHourlyExist = if (valneVik2Binding.btnWorkingCondition2FirstTwo.isSelected) 1 else 0

            // When no radio is checked, the option falls through to "3", the same as the third
            // choice.
            mWorkSalaryOption = if (valneVik2Binding.rbWorkingCondition2SecondFirst.isChecked) {
                "1"
            } else if (valneVik2Binding.rbWorkingCondition2SecondSecond.isChecked) {
                "2"
            } else {
                "3"
            }

            // The flags are written into the same Bundle received from the launching intent, so
            // earlier screens' extras travel on to ValneVik3Activity together with these
            // keys.
            bundle?.also {
                it.putInt("incomeEmployeeFlag", mIncomeEmployeeFlag)
                it.putInt("incomeBusinessFlag", mIncomeBusinessFlag)
                it.putInt("incomeDailyFlag", mIncomeDailyFlag)
                it.putInt("incomeEtcFlag", mIncomeEtcFlag)
                it.putInt("incomeRetireFlag", mIncomeRetireFlag)

                it.putInt("workSalaryExist", mWorkSalaryExist)
                it.putInt("workHourlyExist", mWorkHourlyExist)
                it.putString("workSalaryOption", mWorkSalaryOption)
            }

            // Requires a pay kind when employee income is chosen. For example, flags 1, 0, 0 show
            // the dialog and stay on this screen, while 1, 1, 0 proceed.
            if (mIncomeEmployeeFlag == 1 && mWorkSalaryExist == 0 && mWorkHourlyExist == 0) {
                AlertDialog.Builder(this).also { builder ->
                    builder.setTitle("3-1 질문을 선택해 주세요.")
                    builder.setPositiveButton(R.string.ok) { _, _ ->
                    }
                    builder.setCancelable(false)
                    builder.create()
                    builder.show()
                }
            } else {
                // The next screen receives every extra this one got plus the keys just added.
                Intent(this, ValneVik3Activity::class.java).also {
                    if (bundle != null) {
                        it.putExtras(bundle)
                    }
                    // Launched through goPolicyScreen2 so an OK result from the next screen also
                    // closes this one.
                    goPolicyScreen2.launch(it)
                }
            }

        }

    }

    /**
     * Redraws every plain button's icon from its selected state, so one call after any toggle
     * keeps all icons in step.
     */
    fun refreshAllPlainBtnCheckIcon() {
        for (button in mPlainButtonArray) {
            if (button.isSelected) {
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            } else{
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked,0,0,0)
            }
        }
    }

    /**
     * Inner so it can reach both arrays. Membership uses equals, and views compare by identity.
     */
    inner class OptionClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            if (mPlainButtonArray.contains(view)) {
                view?.also {
                    // Plain buttons have no checked state of their own, so selection is toggled by
                    // hand.
                    view.isSelected = !view.isSelected
                }
                refreshAllPlainBtnCheckIcon()
            } else if (mRadioButtonArray.contains(view)) {
                // By the time onClick runs, the radio's checked state has already changed, so this
                // only redraws the three icons.
                updateRadioButtonIcons()
            }
        }
    }

    private fun updateRadioButtonIcons() {
        for (button in mRadioButtonArray) {
            if (button.isChecked) {
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            } else{
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked,0,0,0)
            }
        }
    }

    /**
     * Applies stored answers on top of the current UI. Plain buttons are only turned on, never
     * off, so a button the user selected earlier stays selected even if the stored flag is 0.
     */
    override fun valneVikData(valneVik: ResponseGetValneVikData.Data) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }
        Logger.log("valneVik123 $valneVik")
        mValneVik = valneVik
        Logger.log("valneVik133 $mValneVik")

        // For example, a stored incomeEmployeeFlag of 1 selects the first button and shows the
        // employee income section, as a user tap would.
        if (mValneVik.incomeEmployeeFlag == 1){
            valneVik2Binding.btnWorkingCondition2FirstFirst.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            valneVik2Binding.llWorkIncome.visibility = View.VISIBLE
            mIncomeEmployee = true
        }
        Logger.log("mIncomeEmployee111 $mIncomeEmployee")

        mIncomeEmployeeFlag = mValneVik.incomeEmployeeFlag
        if (mValneVik.incomeBusinessFlag == 1){
            valneVik2Binding.btnWorkingCondition2FirstSecond.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
        }
        mIncomeBusinessFlag = mValneVik.incomeBusinessFlag
        if (mValneVik.incomeDailyFlag == 1){
            valneVik2Binding.btnWorkingCondition2FirstThird.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
        }
        mIncomeDailyFlag = mValneVik.incomeDailyFlag
        if (mValneVik.incomeEtcFlag == 1){
            valneVik2Binding.btnWorkingCondition2FirstFourth.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstFourth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
        }
        mIncomeEtcFlag = mValneVik.incomeEtcFlag
        if (mValneVik.incomeRetireFlag == 1){
            valneVik2Binding.btnWorkingCondition2FirstFifth.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstFifth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
        }
        mIncomeRetireFlag = mValneVik.incomeRetireFlag

        if (mValneVik.workSalaryExist == 1){
            valneVik2Binding.btnWorkingCondition2FirstOne.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
        }
        mWorkSalaryExist = mValneVik.workSalaryExist
        if (mValneVik.workHourlyExist == 1){
            valneVik2Binding.btnWorkingCondition2FirstTwo.isSelected = true
            valneVik2Binding.btnWorkingCondition2FirstTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
        }
        mWorkHourlyExist = mValneVik.workHourlyExist

        // Any value other than 1 or 2, including 0, checks the third radio.
        when(mValneVik.workSalaryOption){
            1 -> {
                valneVik2Binding.rbWorkingCondition2SecondFirst.isChecked = true
                valneVik2Binding.rbWorkingCondition2SecondFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            }
            2 -> {
                valneVik2Binding.rbWorkingCondition2SecondSecond.isChecked = true
                valneVik2Binding.rbWorkingCondition2SecondSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            }
            else -> {
                valneVik2Binding.rbWorkingCondition2SecondThird.isChecked = true
                valneVik2Binding.rbWorkingCondition2SecondThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked,0,0,0)
            }
        }
        mWorkSalaryOption = mValneVik.workSalaryOption.toString()
        // performClick re-checks each radio the user had picked and runs OptionClickListener,
        // which redraws all radio icons.
        userPicks.forEach { it.performClick() }

    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skipped while the activity is finishing, because a dialog cannot be shown on a closing
        // window.
        if (!isFinishing) {
            AlertDialog.Builder(this).also { builder ->
                builder.setTitle(title)
                builder.setMessage(content)
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    callback?.invoke()
                }
                // Not cancelable, so the OK button, which runs the callback, is the only way to
                // dismiss it.
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
        }
    }

}
