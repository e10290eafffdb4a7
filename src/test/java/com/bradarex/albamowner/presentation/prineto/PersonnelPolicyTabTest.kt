/*
 * Drives the personnel-policy tab of PrineToActivity against a fresh logged-in account. Both tests
 * start from personnelTab, which opens the screen from the host and selects the tab. The first
 * test checks row numbering and the zero completion counts, then checks that each row opens its
 * own settings screen. The second saves annual-leave settings twice, reopening after each save to
 * read them back. It then opens a new tab instance to see that row reach 100. Each reopening reads
 * what the previous save stored for the same account, so the steps must run in this order.
 */
package com.bradarex.albamowner.presentation.prineto

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import app.seltadex.SeltaDexFragment
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.prineto.seltaDex.annualLeaveSetting.AnnualLeaveSettingActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.commutepolicy.CommutePolicyActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.schedulersettings.SchedulerSettingsActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission.StaffWorkLogViewPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.waitOn
import java.util.Calendar

class PersonnelPolicyTabTest : AppTest() {

    /**
     * Opens PrineToActivity through the host's "goAutomationSetting" route, then taps the tab
     * header until the container holds a SeltaDexFragment. The click sits inside the condition, so
     * it is repeated on every check rather than done once.
     */
    private fun personnelTab(host: Activity): PrineToActivity {
        val prineTo = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
        waitUntil {
            prineTo.findViewById<View>(R.id.tv_selta_dex).performClick()
            prineTo.supportFragmentManager.findFragmentById(R.id.fragment_container_payroll_setting) is SeltaDexFragment
        }
        return prineTo
    }

    /**
     * Returns a TextView's current text as a String, looked up by id in this activity's layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rowsShowCompletionAndOpenTheirScreens() {
        val host = logIn(newAccount())
        val tab = personnelTab(host)
        // The store has no enterprise permit: the advanced-features row is hidden, the rest renumbered.
        waitOn(tab) { tab.text(R.id.tv_title_fourth) == "3. 근무기록 조회" }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.ll_select_personnel_policy_third).visibility)
        assertEquals("4. 연차제도", tab.text(R.id.tv_title_fifth))
        // Each visible row's count is awaited on its own, since they need not fill in together;
        // the hidden third row is left out.
        for (id in listOf(R.id.tv_select_personnel_policy_first_percent_number, R.id.tv_select_personnel_policy_second_percent_number,
                R.id.tv_select_personnel_policy_fourth_percent_number, R.id.tv_select_personnel_policy_fifth_percent_number)) {
            waitOn(tab) { tab.text(id) == "0" }
        }

        // Each row is clicked on the same tab, and follow names the screen that must open, so one
        // wrong destination fails the test.
        tab.findViewById<View>(R.id.ll_select_personnel_policy_first).performClick()
        follow(tab, CommutePolicyActivity::class.java)
        tab.findViewById<View>(R.id.ll_select_personnel_policy_second).performClick()
        follow(tab, SchedulerSettingsActivity::class.java)
        tab.findViewById<View>(R.id.ll_select_personnel_policy_fourth).performClick()
        follow(tab, StaffWorkLogViewPermissionActivity::class.java)
        tab.findViewById<View>(R.id.ll_select_personnel_policy_fifth).performClick()
        follow(tab, AnnualLeaveSettingActivity::class.java)
    }

    @Test
    fun annualLeaveSavedAndShownDone() {
        val host = logIn(newAccount())
        val tab = personnelTab(host)
        tab.findViewById<View>(R.id.ll_select_personnel_policy_fifth).performClick()
        val leave = follow(tab, AnnualLeaveSettingActivity::class.java)
        // The year comes from the local calendar when the test runs; the untouched picker is
        // expected to show this year followed by the suffix.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        waitOn(leave) { leave.text(R.id.et_date_picker) == "${year}년부터" }
        // Default state before any change: the first option of the first group is checked.
        assertTrue(leave.findViewById<RadioButton>(R.id.rb_annual_leave_first_first).isChecked)
        leave.findViewById<RadioButton>(R.id.rb_annual_leave_first_second).performClick()
        leave.findViewById<RadioButton>(R.id.rb_annual_leave_second_third).performClick()
        leave.findViewById<View>(R.id.ll_picker).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The value is set directly on the dialog's NumberPicker; with the current year Y, the
        // label later reads Y+2 followed by the suffix.
        dialog.findViewById<NumberPicker>(R.id.year_picker).value = year + 2
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        leave.findViewById<View>(R.id.btn_next_confirmed).performClick()
        // The screen finishing is the sign that the save completed, and the reopen below reads
        // what it stored.
        waitOn(leave) { leave.isFinishing }

        tab.findViewById<View>(R.id.ll_select_personnel_policy_fifth).performClick()
        val again = follow(tab, AnnualLeaveSettingActivity::class.java)
        // The reopened screen must show Y+2, not Y, which proves the year came back from storage
        // rather than from the default.
        waitOn(again) { again.text(R.id.et_date_picker) == "${year + 2}년부터" }
        assertTrue(again.findViewById<RadioButton>(R.id.rb_annual_leave_first_second).isChecked)
        assertTrue(again.findViewById<RadioButton>(R.id.rb_annual_leave_second_third).isChecked)
        // Saved again: the stored settings are updated.
        again.findViewById<RadioButton>(R.id.rb_annual_leave_second_first).performClick()
        again.findViewById<View>(R.id.btn_next_confirmed).performClick()
        waitOn(again) { again.isFinishing }
        tab.findViewById<View>(R.id.ll_select_personnel_policy_fifth).performClick()
        val third = follow(tab, AnnualLeaveSettingActivity::class.java)
        // Waits on the radio button that was changed, because the date already matched before the
        // second save.
        waitOn(third) { third.findViewById<RadioButton>(R.id.rb_annual_leave_second_first).isChecked }
        assertEquals("${year + 2}년부터", third.text(R.id.et_date_picker))
        assertTrue(third.findViewById<RadioButton>(R.id.rb_annual_leave_first_second).isChecked)
        // The tab's annual-leave row now reads done.
        val fresh = personnelTab(host)
        waitOn(fresh) { fresh.text(R.id.tv_select_personnel_policy_fifth_percent_number) == "100" }
        // Only the annual-leave row changes; the work-log row stays at zero.
        assertEquals("0", fresh.text(R.id.tv_select_personnel_policy_fourth_percent_number))
    }
}
