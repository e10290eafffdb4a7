/*
 * Lets an owner choose whether weekly holiday allowance is paid, which salary types get it and two
 * detail options, then passes those choices to HolidayAllowance2Activity. On create, the presenter
 * is asked for the saved settings. Its answer arrives in holidayAllowanceData, which checks
 * radios, selects the salary-type buttons and keeps each type's weeklyPayId in fields. Taps only
 * change the widgets' checked or selected state and their icons. onNextClicked rereads every value
 * from the widgets into the extras, and when the next screen returns RESULT_OK this screen
 * finishes too.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetHolidayAllowanceData
import app.databinding.HolidayAllowanceBinding
import presentation.holidayallowance.HolidayAllowancePresenter
import presentation.holidayallowance.HolidayAllowancePresenterImpl
import presentation.holidayallowance.HolidayAllowanceView

/**
 * Implements HolidayAllowanceView so the presenter can push loaded entries and dialogs back into
 * this screen.
 */
class HolidayAllowanceActivity : BaseActivity(),HolidayAllowanceView {
    private lateinit var holidayAllowanceBinding:HolidayAllowanceBinding
    override lateinit var mPresenter: HolidayAllowancePresenter
    /**
     * Seven radios in three groups: pay yes/no, two time options and three day options.
     * updateRadioIcons and the click replay in holidayAllowanceData both walk this array.
     */
    private lateinit var mRadioButtonArray: Array<RadioButton>
    /**
     * The three salary-type toggles. btn1 maps to hourly, btn2 to daily and btn3 to monthly, both
     * when filled from the presenter and when read in onNextClicked.
     */
    private lateinit var mPlainButtonArray: Array<Button>

    /**
     * Each of these three is 1 when its salary-type button is selected, else 0, and is sent as an
     * Int extra.
     */
    private var mWeeklyDailyPay : Int = 0
    private var mWeeklyHourlyPay : Int = 0
    private var mWeeklySalaryPay : Int = 0
    /**
     * weeklyPayId of each salary type from the presenter's entries. They stay empty if no matching
     * entry has arrived before Next is tapped.
     */
    private var mMonthlyWeeklyPayId : String = ""
    private var mDailyWeeklyPayId : String = ""
    private var mHourlyWeeklyPayId : String = ""
    /**
     * Sent as String extras: weeklyPay is "1" or "0", and the two options are "1" to "3".
     */
    private var mWeeklyPay : String = ""
    private var mDetailTimeOption : String = ""
    private var mDetailDayOption : String = ""
    /**
     * String form of each entry's enabled flag. mFalse keeps only the "true" ones, so an empty
     * mFalse means no salary type is enabled.
     */
    private var mEnabled:MutableList<String> = mutableListOf()
    private var mFalse: List<String> = listOf()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val goPolicyScreen: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if(activityResult.resultCode == Activity.RESULT_OK){
                // RESULT_OK from the next screen closes this one as well. Any other result leaves
                // the user here to change the choices.
                finish()
            }
        }

    /**
     * These handlers sit in the companion object yet can still write the activity's private
     * fields, because they belong to the same class.
     */
    companion object{
        /**
         * Checks Yes, swaps both pay icons by hand and shows the salary-type panel.
         */
        private fun onWeeklyPayYesClicked(
            binding: HolidayAllowanceBinding,
            view: View?
        ){
            binding.rbHolidayAllowanceFirstFirst.isChecked = true
            binding.rbHolidayAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            binding.rbHolidayAllowanceFirstSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            binding.llHolidayAllowance.visibility = View.VISIBLE
        }

        /**
         * Checks No and hides the panel. The salary-type buttons keep their selected state and are
         * still sent by onNextClicked, alongside weeklyPay "0".
         */
        private fun onWeeklyPayNoClicked(
            binding: HolidayAllowanceBinding,
            view: View?
        ){
            binding.rbHolidayAllowanceFirstSecond.isChecked = true
            binding.rbHolidayAllowanceFirstSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            binding.rbHolidayAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            binding.llHolidayAllowance.visibility = View.GONE
        }

        /**
         * Rebuilds every field from the widgets at tap time, so server values reach the next
         * screen only through the widgets and the three ids.
         */
        private fun onNextClicked(
            holidayAllowanceActivity: HolidayAllowanceActivity,
            binding: HolidayAllowanceBinding,
            view: View?
        ){
            holidayAllowanceActivity.mWeeklyPay = if(binding.rbHolidayAllowanceFirstFirst.isChecked){
                "1"
            } else{
                "0"
            }

            holidayAllowanceActivity.mWeeklyHourlyPay = if(binding.btn1GiveHolidayAllowance.isSelected){
                1
            } else{
                0
            }

            holidayAllowanceActivity.mWeeklyDailyPay = if(binding.btn2GiveHolidayAllowance.isSelected){
                1
            } else{
                0
            }

            holidayAllowanceActivity.mWeeklySalaryPay = if(binding.btn3GiveHolidayAllowance.isSelected){
                1
            } else{
                0
            }

            // Only SecondFirst yields "1". Anything else, including nothing checked, yields "2".
            holidayAllowanceActivity.mDetailTimeOption = if(binding.rbHolidayAllowanceSecondFirst.isChecked){
                "1"
            }else{
                "2"
            }

            // Falls through to "3" when neither of the first two day radios is checked.
            holidayAllowanceActivity.mDetailDayOption = if(binding.rbHolidayAllowanceThirdFirst.isChecked){
                "1"
            } else if(binding.rbHolidayAllowanceThirdSecond.isChecked){
                "2"
            }else{
                "3"
            }

            val bundle = Bundle().apply {
                putString("monthlyWeeklyPayId", holidayAllowanceActivity.mMonthlyWeeklyPayId)
                putString("dailyWeeklyPayId", holidayAllowanceActivity.mDailyWeeklyPayId)
                putString("hourlyWeeklyPayId", holidayAllowanceActivity.mHourlyWeeklyPayId)
                putString("weeklyPay", holidayAllowanceActivity.mWeeklyPay)
                putInt("weeklyHourlyPay", holidayAllowanceActivity.mWeeklyHourlyPay)
                putInt("weeklyDailyPay", holidayAllowanceActivity.mWeeklyDailyPay)
                putInt("weeklySalaryPay", holidayAllowanceActivity.mWeeklySalaryPay)
                putString("detailTimeOption", holidayAllowanceActivity.mDetailTimeOption)
                putString("detailDayOption", holidayAllowanceActivity.mDetailDayOption)
            }
            // Launched through goPolicyScreen so that its result can close this screen.
            val intent = Intent(holidayAllowanceActivity, HolidayAllowance2Activity::class.java)
            intent.putExtras(bundle)
            holidayAllowanceActivity.goPolicyScreen.launch(intent)
        }
    }

    /**
     * Sets each radio's icon from its checked state. The icons are drawn here by hand, so a change
     * in checked state alone does not update them.
     */
    private fun updateRadioIcons() {
        mRadioButtonArray.forEach { button ->
            if (button.isChecked){
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }else{
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }
        }
    }

    /**
     * Example: entries MONTHLY(enabled=false) and DAILY(enabled=true) give Yes checked, btn2
     * selected and mWeeklyDailyPay 1. They also give mFalse ["true"], so the No branch below is
     * skipped.
     */
    override fun holidayAllowanceData(holidayAllowance: List<ResponseGetHolidayAllowanceData.Data>) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }
        for(i in holidayAllowance.indices){
            // Any enabled entry checks Yes and selects its own button. With several enabled
            // entries, each one adds its button, and a disabled entry never deselects anything.
            if(holidayAllowance[i].enabled && holidayAllowance[i].salaryType == "MONTHLY"){
                holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.isChecked = true
                holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
                holidayAllowanceBinding.llHolidayAllowance.visibility = View.VISIBLE
                mWeeklyPay = "1"
                mWeeklySalaryPay = 1
                holidayAllowanceBinding.btn3GiveHolidayAllowance.isSelected = true
                holidayAllowanceBinding.btn3GiveHolidayAllowance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }else if(holidayAllowance[i].enabled && holidayAllowance[i].salaryType == "DAILY") {
                holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.isChecked = true
                holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
                holidayAllowanceBinding.llHolidayAllowance.visibility = View.VISIBLE
                mWeeklyPay = "1"
                mWeeklyDailyPay = 1
                holidayAllowanceBinding.btn2GiveHolidayAllowance.isSelected = true
                holidayAllowanceBinding.btn2GiveHolidayAllowance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }else if(holidayAllowance[i].enabled && holidayAllowance[i].salaryType == "HOURLY") {
                holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.isChecked = true
                holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
                holidayAllowanceBinding.llHolidayAllowance.visibility = View.VISIBLE
                mWeeklyPay = "1"
                mWeeklyHourlyPay = 1
                holidayAllowanceBinding.btn1GiveHolidayAllowance.isSelected = true
                holidayAllowanceBinding.btn1GiveHolidayAllowance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            // Ids are stored whether or not the entry is enabled. Any type other than MONTHLY or
            // DAILY lands in the hourly id.
            when(holidayAllowance[i].salaryType) {
                "MONTHLY" -> {mMonthlyWeeklyPayId = holidayAllowance[i].weeklyPayId.toString()}
                "DAILY" -> {mDailyWeeklyPayId = holidayAllowance[i].weeklyPayId.toString()}
                else -> {mHourlyWeeklyPayId = holidayAllowance[i].weeklyPayId.toString()}
            }
        }

        for(j in holidayAllowance.indices){
            mEnabled.add(holidayAllowance[j].enabled.toString())
        }

        mFalse = mEnabled.filter {
            it == "true"
        }

        // This is also true for an empty list, so having no saved settings shows No with the panel
        // hidden.
        if(mFalse.isEmpty()){
            holidayAllowanceBinding.rbHolidayAllowanceFirstSecond.isChecked = true
            holidayAllowanceBinding.rbHolidayAllowanceFirstSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            holidayAllowanceBinding.llHolidayAllowance.visibility = View.GONE
            mWeeklyPay = "0"
            mWeeklySalaryPay = 0
            mWeeklyDailyPay = 0
            mWeeklyHourlyPay = 0
        }

        // An empty response leaves the time and day options as they are. The time and
        // day options are read only from the first entry, so every entry is treated as sharing
        // them.
        if(holidayAllowance.isEmpty()) {
            userPicks.forEach { it.performClick() }
            return
        }
        // Any value other than 1 checks the second time radio, while mDetailTimeOption keeps the
        // raw number until onNextClicked recomputes it.
        if(holidayAllowance[0].detailTimeOption == 1){
            holidayAllowanceBinding.rbHolidayAllowanceSecondFirst.isChecked = true
            holidayAllowanceBinding.rbHolidayAllowanceSecondFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
        }else{
            holidayAllowanceBinding.rbHolidayAllowanceSecondSecond.isChecked = true
            holidayAllowanceBinding.rbHolidayAllowanceSecondSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
        }

        mDetailTimeOption = holidayAllowance[0].detailTimeOption.toString()

        // Likewise for the day option: any value other than 1 or 2 checks the third radio.
        when (holidayAllowance[0].detailDayOption) {
            1 -> {
                holidayAllowanceBinding.rbHolidayAllowanceThirdFirst.isChecked = true
                holidayAllowanceBinding.rbHolidayAllowanceThirdFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            2 -> {
                holidayAllowanceBinding.rbHolidayAllowanceThirdSecond.isChecked = true
                holidayAllowanceBinding.rbHolidayAllowanceThirdSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
            else -> {
                holidayAllowanceBinding.rbHolidayAllowanceThirdThird.isChecked = true
                holidayAllowanceBinding.rbHolidayAllowanceThirdThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }
        }
        mDetailDayOption = holidayAllowance[0].detailDayOption.toString()
        // Replaying clicks runs each radio's own listener. A No the user tapped earlier therefore
        // calls onWeeklyPayNoClicked and hides the panel again, even when an entry was enabled.
        userPicks.forEach { it.performClick() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        holidayAllowanceBinding = HolidayAllowanceBinding.inflate(layoutInflater)
        setContentView(holidayAllowanceBinding.root)

        mPresenter = HolidayAllowancePresenterImpl(this@HolidayAllowanceActivity,this@HolidayAllowanceActivity)
        // holidayAllowanceData reads mRadioButtonArray, which is assigned below, so that callback
        // must not run before onCreate finishes.
        mPresenter.getHolidayAllowance()

        mRadioButtonArray = arrayOf(
            holidayAllowanceBinding.rbHolidayAllowanceFirstFirst,
            holidayAllowanceBinding.rbHolidayAllowanceFirstSecond,

            holidayAllowanceBinding.rbHolidayAllowanceSecondFirst,
            holidayAllowanceBinding.rbHolidayAllowanceSecondSecond,

            holidayAllowanceBinding.rbHolidayAllowanceThirdFirst,
            holidayAllowanceBinding.rbHolidayAllowanceThirdSecond,
            holidayAllowanceBinding.rbHolidayAllowanceThirdThird,
        )

        mPlainButtonArray = arrayOf(
            holidayAllowanceBinding.btn1GiveHolidayAllowance,
            holidayAllowanceBinding.btn2GiveHolidayAllowance,
            holidayAllowanceBinding.btn3GiveHolidayAllowance,
        )

        // Every radio and button gets the shared listener first.
        for(rb in mRadioButtonArray)
            rb.setOnClickListener(PlainButtonClickListener())

        for(btn in mPlainButtonArray)
            btn.setOnClickListener(PlainButtonClickListener())

        /**주휴수당 지급여부*/
        holidayAllowanceBinding.rbHolidayAllowanceFirstFirst.setOnClickListener{view -> onWeeklyPayYesClicked(holidayAllowanceBinding,view)}
        // These two lines replace the shared listener on the two pay radios set above, so the
        // yes/no pair never reaches PlainButtonClickListener. This only works if they come after
        // that loop.
        holidayAllowanceBinding.rbHolidayAllowanceFirstSecond.setOnClickListener{view -> onWeeklyPayNoClicked(holidayAllowanceBinding,view)}

        /**다음 버튼*/
        holidayAllowanceBinding.btnNextConfirmed.setOnClickListener{view -> onNextClicked(this,holidayAllowanceBinding,view)}
    }

    /**
     * Called after any toggle, it redraws all three button icons from isSelected.
     */
    fun refreshAllPlainBtnCheckIcon(){
        mPlainButtonArray.forEach{ target->
            if(target.isSelected){
                target.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            }else{
                target.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }
        }
    }

    /**
     * The dialog is skipped once the activity is finishing. It cannot be cancelled, so OK is the
     * only way out, and OK runs the callback if one is given.
     */
    override fun showDialog(s: String?, content: String,callback: (() -> Unit)?) {
        if(!isFinishing){
            val builder = AlertDialog.Builder(this)
            builder.setTitle(s)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok){_,_ -> callback?.invoke()}
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Plain buttons toggle their selection like checkboxes. Radios only have their icons
     * refreshed, because the click itself already checks them.
     */
    inner class PlainButtonClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // contains compares views by equality, so a click from any view outside both arrays
            // passes through both checks and does nothing.
            if(this@HolidayAllowanceActivity.mPlainButtonArray.contains(view)){
                if (view != null) {
                    view.isSelected = !view.isSelected
                }
                refreshAllPlainBtnCheckIcon()
                return
            }
            if(mRadioButtonArray.contains(view)){
                updateRadioIcons()
            }
        }
    }


}
