/*
 * Checks each row of PrineTo's payroll-policy tab: the row opens its editor, saved choices come
 * back on reopening, and for some rows the tab's percentage turns to "100". Each test links a
 * payroll account with payrollOwner and reaches the tab with payrollTab. It opens an editor
 * through open (click, follow, wait for a loaded sign), edits and confirms, then reopens the same
 * row from the same tab. The first payrollTab call per login makes one extra visit so the
 * preferences hold payrollAuthenticated; later calls skip it and open a fresh tab.
 */
package com.bradarex.albamowner.presentation.prineto

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.annualallowance.AnnualAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.probation.ProbationActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.salaryday.SalaryDayActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance.HolidayAllowance2Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance.HolidayAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowance2Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowance3Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.overtimepay.OvertimePayActivity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVik2Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVik3Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVikActivity
import org.robolectric.Shadows.shadowOf
import android.content.DialogInterface
import android.view.ViewGroup
import app.dialogs.EnuriTimePicker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payroll.policy.PayrollPolicyFragment
import testsupport.Account
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.waitOn
import testsupport.post
import testsupport.sendAsUser

class PayrollPolicyTabTest : AppTest() {

    /** An owner whose store has a linked payroll account, as the store walkthrough leaves it. */
    private fun payrollOwner(): Account = newAccount().also {
        // The link-up posted with the user header is what lets the salary-policy tab open; without
        // it the tab shows a permission alert.
        post("payroll/api/v1/payday/account/link-up", JSONObject().put("name", "Kim Min"),
            mapOf("x-tellavex-user-id" to it.userId.toString()))
    }

    /** The PrineTo host's payroll-policy tab; the first visit's initial-setting tab stores the payroll ids. */
    private fun payrollTab(host: Activity): PrineToActivity {
        val prefs = app.getSharedPreferences("v3-tellavex-owner", 0)
        // Only the initial-setting tab stores the payroll ids, so a first PrineTo opens and is
        // waited on until the flag is "true", then finished. Later calls find the flag set and
        // skip this.
        if (prefs.getString("payrollAuthenticated", null) != "true") {
            val first = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
            waitUntil { prefs.getString("payrollAuthenticated", null) == "true" }
            first.finish()
        }
        val prineTo = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
        // Switching to the policy tab puts PayrollPolicyFragment in the container.
        prineTo.findViewById<View>(R.id.tv_salary_policy).performClick()
        waitUntil { prineTo.supportFragmentManager.findFragmentById(R.id.fragment_container_payroll_setting) is PayrollPolicyFragment }
        // The probation percentage becomes digits only after the policy summary loads, so it
        // serves as the tab's loaded sign.
        waitUntil { prineTo.text(R.id.probation_percent).matches(Regex("\\d+")) }
        return prineTo
    }

    /**
     * Shorthands for reading a TextView's text and a RadioButton's state by id.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.checked(id: Int) = findViewById<RadioButton>(id).isChecked

    /** Opens the editor of a row of the tab and waits for what it loads. */
    private fun <T : Activity> open(tab: Activity, row: Int, cls: Class<T>, loaded: T.() -> Boolean): T {
        tab.findViewById<View>(row).performClick()
        return follow(tab, cls).also { a ->
            try {
                waitUntil { a.loaded() }
            } catch (e: IllegalStateException) {
                throw AssertionError("${cls.simpleName}: ${texts(a)}", e)
            }
        }
    }

    @Test
    fun probationSavedAndShownDone() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        // A new store has no probation policy, so the tab shows "0".
        assertEquals("0", tab.text(R.id.probation_percent))
        // The default has the second operate option checked, which marks the editor as loaded.
        val screen = open(tab, R.id.probation_item, ProbationActivity::class.java) { checked(R.id.rb_probation_operate_second) }
        screen.findViewById<View>(R.id.rb_probation_operate_first).performClick()
        screen.findViewById<View>(R.id.rb_probation_percent_second).performClick()
        screen.findViewById<View>(R.id.btn_save).performClick()
        // Saving finishes the editor; the tab stays underneath for the next open.
        waitOn(screen) { screen.isFinishing }

        val again = open(tab, R.id.probation_item, ProbationActivity::class.java) { checked(R.id.rb_probation_operate_first) }
        assertTrue(again.checked(R.id.rb_probation_percent_second))
        // With probation operated, the percent block is visible.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_percent_layout).visibility)
        // A new tab loads the summary again, so the saved probation shows as "100".
        val fresh = payrollTab(host)
        waitOn(fresh) { fresh.text(R.id.probation_percent) == "100" }
    }

    @Test
    fun annualAllowanceKeepsThePensionTypeChosen() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        // Each pair is a pension button and its partner; saving one, then the other, checks that
        // both values persist and that switching back is saved.
        for ((button, other) in listOf(R.id.rb_annual_allowance_third_first to R.id.rb_annual_allowance_third_second,
                R.id.rb_annual_allowance_third_second to R.id.rb_annual_allowance_third_first)) {
            val screen = open(tab, R.id.annual_allowance_item, AnnualAllowanceActivity::class.java) {
                // Either second-row option being checked shows the saved data has arrived.
                checked(R.id.rb_annual_allowance_second_first) || checked(R.id.rb_annual_allowance_second_second)
            }
            screen.findViewById<View>(R.id.rb_annual_allowance_second_second).performClick()
            screen.findViewById<View>(button).performClick()
            screen.findViewById<View>(R.id.btn_confirmed).performClick()
            waitOn(screen) { screen.isFinishing }

            // The loaded sign accepts either button, so the assertion after it decides which one
            // was saved.
            val again = open(tab, R.id.annual_allowance_item, AnnualAllowanceActivity::class.java) { checked(button) || checked(other) }
            assertTrue(again.checked(button))
            assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_retirement_pension).visibility)
            // Closed, so the next round opens the editor from the tab again.
            again.finish()
        }
        // Saving left the annual pay option, once a year, as the server gave it.
        val payrollStoreId = app.getSharedPreferences("v3-tellavex-owner", 0).getString("payrollStoreId", null)
        val saved = sendAsUser("GET", "payroll/web/v1/stores/$payrollStoreId/setting-annual-retire-pay")
        assertEquals(1, saved.getJSONObject("data").getJSONObject("annual_pay").getInt("annual_when_pay"))
    }

    /**
     * Searches the showing dialog's view tree depth-first and returns the first EnuriTimePicker;
     * the !! fails if the dialog holds none.
     */
    private fun picker(): EnuriTimePicker {
        val d = dialog()
        fun walk(v: View): EnuriTimePicker? {
            if (v is EnuriTimePicker) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(d.window!!.decorView)!!
    }

    @Test
    fun salaryDaySavedUnderItsSettingId() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        // The editor shows the 10th ("매달 10일") before any change.
        val screen = open(tab, R.id.salary_day_item, SalaryDayActivity::class.java) { texts(this).contains("매달 10일") }
        screen.findViewById<View>(R.id.rl_payroll_date_picker).performClick()
        // setEnuriTime(0, 24) shows up as day 25 in the label, which the wait below checks.
        picker().setEnuriTime(0, 24)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitOn(screen) { texts(screen).contains("매달 25일") }
        screen.findViewById<View>(R.id.rb_salary_day_second).performClick()
        screen.findViewById<View>(R.id.btn_confirmed).performClick()
        waitOn(screen) { screen.isFinishing }

        val again = open(tab, R.id.salary_day_item, SalaryDayActivity::class.java) { texts(this).contains("매달 25일") }
        assertTrue(again.checked(R.id.rb_salary_day_second))
        // The picker opens on the saved day, so confirming it unchanged keeps that day.
        again.findViewById<View>(R.id.rl_payroll_date_picker).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs pending updates before the label is read, so the check sees
        // the result of confirming.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(texts(again).contains("매달 25일"))
        val fresh = payrollTab(host)
        // With the salary day saved, the tab's salary percentage reads "100".
        waitOn(fresh) { fresh.text(R.id.salary_setting_percent) == "100" }
    }

    @Test
    fun workingConditionsInThreeStepsKeepTheWeekdays() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        val days = listOf(R.id.btn_working_condition_monday, R.id.btn_working_condition_tuesday, R.id.btn_working_condition_wednesday,
            R.id.btn_working_condition_thursday, R.id.btn_working_condition_friday, R.id.btn_working_condition_saturday,
            R.id.btn_working_condition_sunday)
        val step1 = open(tab, R.id.valne_vik_item, ValneVikActivity::class.java) { findViewById<View>(days[0]).isSelected }
        // The editor starts with Monday to Friday selected.
        assertEquals(listOf(true, true, true, true, true, false, false), days.map { step1.findViewById<View>(it).isSelected })
        // Each day button toggles: Monday goes off and Saturday on, leaving Tuesday to Saturday.
        step1.findViewById<View>(R.id.btn_working_condition_monday).performClick()
        step1.findViewById<View>(R.id.btn_working_condition_saturday).performClick()
        step1.findViewById<View>(R.id.btn_confirmed).performClick()
        val step2 = follow(step1, ValneVik2Activity::class.java)
        try {
            // Step 2's first option being selected marks it loaded; a timeout becomes an
            // AssertionError listing its texts.
            waitOn(step2) { step2.findViewById<View>(R.id.btn_working_condition_2_first_first).isSelected }
        } catch (e: IllegalStateException) {
            throw AssertionError(texts(step2).toString(), e)
        }
        step2.findViewById<View>(R.id.btn_confirmed).performClick()
        val step3 = follow(step2, ValneVik3Activity::class.java)
        waitOn(step3) { step3.checked(R.id.rb_working_condition_3_first_first) || step3.checked(R.id.rb_working_condition_3_first_second) }
        step3.findViewById<View>(R.id.btn_confirmed).performClick()
        waitOn(step3) { step3.isFinishing }
        // The last step finishes with RESULT_OK for the tab.
        assertEquals(Activity.RESULT_OK, shadowOf(step3).resultCode)

        // Monday is now off, so Tuesday serves as the loaded sign on reopening.
        val again = open(tab, R.id.valne_vik_item, ValneVikActivity::class.java) { findViewById<View>(days[1]).isSelected }
        assertEquals(listOf(false, true, true, true, true, true, false), days.map { again.findViewById<View>(it).isSelected })
    }

    @Test
    fun holidayAllowanceInTwoScreens() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        // By default the second option of the first row is checked and the allowance details are
        // hidden.
        val step1 = open(tab, R.id.holiday_allowance_item, HolidayAllowanceActivity::class.java) { checked(R.id.rb_holiday_allowance_first_second) }
        assertEquals(View.GONE, step1.findViewById<View>(R.id.ll_holiday_allowance).visibility)
        // With the first option chosen, button 1 and the third row's third option are picked
        // before moving on.
        step1.findViewById<View>(R.id.rb_holiday_allowance_first_first).performClick()
        step1.findViewById<View>(R.id.btn_1_give_holiday_allowance).performClick()
        step1.findViewById<View>(R.id.rb_holiday_allowance_third_third).performClick()
        step1.findViewById<View>(R.id.btn_next_confirmed).performClick()
        val step2 = follow(step1, HolidayAllowance2Activity::class.java)
        // Step 2 defaults to the first option of its fifth row.
        waitOn(step2) { step2.checked(R.id.rb_holiday_allowance_2_fifth_first) }
        step2.findViewById<View>(R.id.rb_holiday_allowance_2_fifth_second).performClick()
        step2.findViewById<View>(R.id.rb_holiday_allowance_2_first_second).performClick()
        step2.findViewById<View>(R.id.btn_confirmed).performClick()
        waitOn(step2) { step2.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(step2).resultCode)

        val again = open(tab, R.id.holiday_allowance_item, HolidayAllowanceActivity::class.java) { checked(R.id.rb_holiday_allowance_first_first) }
        // Only button 1 was picked, so button 2 stays unselected after the reload.
        assertTrue(again.findViewById<View>(R.id.btn_1_give_holiday_allowance).isSelected)
        assertEquals(false, again.findViewById<View>(R.id.btn_2_give_holiday_allowance).isSelected)
        assertTrue(again.checked(R.id.rb_holiday_allowance_third_third))
        // Step 2 is reached through step 1 again so its saved options are checked too.
        again.findViewById<View>(R.id.btn_next_confirmed).performClick()
        val again2 = follow(again, HolidayAllowance2Activity::class.java)
        waitOn(again2) { again2.checked(R.id.rb_holiday_allowance_2_fifth_second) }
        assertTrue(again2.checked(R.id.rb_holiday_allowance_2_first_second))
    }

    @Test
    fun overtimePayRatiosSavedAndReloaded() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        // The first row's first ratio is the default and marks the editor as loaded.
        val screen = open(tab, R.id.overtime_pay_item, OvertimePayActivity::class.java) { checked(R.id.rb_over_time_pay_first_first) }
        screen.findViewById<View>(R.id.rb_over_time_pay_first_second).performClick()
        screen.findViewById<View>(R.id.rb_over_time_pay_second_third).performClick()
        screen.findViewById<View>(R.id.btn_confirmed).performClick()
        waitOn(screen) { screen.isFinishing }

        val again = open(tab, R.id.overtime_pay_item, OvertimePayActivity::class.java) { checked(R.id.rb_over_time_pay_first_second) }
        assertTrue(again.checked(R.id.rb_over_time_pay_second_third))
        // The third row was left alone, and the save keeps its default first option.
        assertTrue(again.checked(R.id.rb_over_time_pay_third_first))
    }

    @Test
    fun otherAllowancesAddedAndRemovedInThreeScreens() {
        val host = logIn(payrollOwner())
        val tab = payrollTab(host)
        // No loaded sign is given here; the wait below, on the first button becoming enabled,
        // covers the load instead.
        val step1 = open(tab, R.id.other_allowance_item, OtherAllowanceActivity::class.java) { true }
        waitOn(step1) { step1.findViewById<View>(R.id.btn_other_allowance_one).isEnabled }
        step1.findViewById<View>(R.id.btn_other_allowance_one).performClick()
        step1.findViewById<View>(R.id.btn_other_allowance_two).performClick()
        // Closed without next, yet the reopened editor still shows both selections.
        step1.finish()
        val reopened = open(tab, R.id.other_allowance_item, OtherAllowanceActivity::class.java) {
            findViewById<View>(R.id.btn_other_allowance_two).isSelected
        }
        assertTrue(reopened.findViewById<View>(R.id.btn_other_allowance_one).isSelected)
        // Deselecting the second allowance before next leaves only the first one for the last
        // check.
        reopened.findViewById<View>(R.id.btn_other_allowance_two).performClick()
        reopened.findViewById<View>(R.id.btn_next_confirmed).performClick()

        // Taxable allowances: added through the dialog with the ordinary-wage mark.
        val step2 = follow(reopened, OtherAllowance2Activity::class.java)
        step2.findViewById<View>(R.id.ll_item_add_button).performClick()
        // Confirmed without a name: the refusal is shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // An empty name gives a message asking to check the item information.
        assertEquals("항목 정보를 확인해 주세요.", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().dismiss()
        step2.findViewById<View>(R.id.ll_item_add_button).performClick()
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<EditText>(R.id.et_allowance_name).setText("직책수당")
        add.findViewById<View>(R.id.btn_confirm).performClick()
        // Taken now, while step 2 is on screen, for the count check after step 3.
        val taxable = step2.findViewById<RecyclerView>(R.id.rv_other_allowance)
        waitUntil { texts(step2).any { it.contains("직책수당") } }
        // The next add starts with an empty name again.
        step2.findViewById<View>(R.id.ll_item_add_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // The same refusal shows that the name field was cleared after the earlier add.
        assertEquals("항목 정보를 확인해 주세요.", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().dismiss()
        step2.findViewById<View>(R.id.btn_next_confirmed).performClick()

        // Deductions: added, then removed from the list.
        val step3 = follow(step2, OtherAllowance3Activity::class.java)
        step3.findViewById<View>(R.id.ll_item_add_button).performClick()
        val deduct = ShadowDialog.getLatestDialog()
        deduct.findViewById<EditText>(R.id.et_allowance_name).setText("기숙사비")
        deduct.findViewById<View>(R.id.btn_confirm).performClick()
        val deductions = step3.findViewById<RecyclerView>(R.id.rv_other_allowance)
        waitUntil { deductions.adapter?.itemCount == 1 && texts(step3).any { it.contains("기숙사비") } }
        // The remove button lives in the row's item view, reached through the view holder at
        // position 0.
        deductions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_remove_button).performClick()
        waitUntil { deductions.adapter?.itemCount == 0 }
        step3.findViewById<View>(R.id.btn_confirmed).performClick()
        waitOn(step3) { step3.isFinishing }
        // Step 2's taxable list still holds the one allowance added there.
        assertEquals(1, taxable.adapter?.itemCount)

        val last = open(tab, R.id.other_allowance_item, OtherAllowanceActivity::class.java) {
            findViewById<View>(R.id.btn_other_allowance_one).isSelected
        }
        // Only the first allowance stays selected after all three steps.
        assertEquals(false, last.findViewById<View>(R.id.btn_other_allowance_two).isSelected)
    }
}
