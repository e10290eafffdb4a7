/*
 * Exercises four store-policy settings screens in the same way. Each test logs in a new account,
 * opens a screen through a named host route and changes its controls. It saves, waits for the
 * screen to finish, and reopens it to check that the values come back. Every reopen depends on the
 * previous save having finished first. The section, edit and switch helpers reach the EditText and
 * SwitchCompat inside a BaseSettingSection by id. findPicker searches a dialog's view tree for the
 * custom time picker.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.dialogs.EnuriTimePicker
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.BaseSettingSection
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeaturesActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.commutepolicy.CommutePolicyActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.schedulersettings.SchedulerSettingsActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission.StaffWorkLogViewPermissionActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest
import testsupport.addStaff
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.shownDialogs
import testsupport.waitOn

class StorePolicySettingsTest : AppTest() {

    /**
     * Each setting section is expected to hold an EditText and a SwitchCompat under these ids; the
     * two extension helpers return them so they can be read and written.
     */
    private fun section(activity: Activity, id: Int) = activity.findViewById<BaseSettingSection>(id)
    private fun BaseSettingSection.edit() = findViewById<EditText>(R.id.et_setting_content)
    private fun BaseSettingSection.switch() = findViewById<SwitchCompat>(R.id.sc_setting_visible)

    @Test
    fun advancedFeaturesLoadSaveAndReload() {
        val host = logIn(newAccount())
        val screen = openFromHost(host, "goAdvancedFeatures", AdvancedFeaturesActivity::class.java)
        val maxWork = section(screen, R.id.section_setting_max_work_time)
        val minHours = section(screen, R.id.section_setting_min_work_hours)
        // Loading is detected by the max-work field showing 40, the value the screen shows before
        // anything has been saved.
        waitUntil { maxWork.edit().text.toString() == "40" }
        // Absent from the store: the server default, switches off.
        assertEquals(false, minHours.switch().isChecked)
        // Both the switch and the text are set for each section, and the reload checks that both
        // come back.
        maxWork.switch().isChecked = true
        maxWork.edit().setText("52")
        minHours.switch().isChecked = true
        // A decimal is accepted for minimum hours, while 45.5 for max work time is refused further
        // down, so the two fields follow different number rules.
        minHours.edit().setText("2.5")
        screen.findViewById<android.view.View>(R.id.btn_update_store_setting_info).performClick()
        waitOn(screen) { screen.isFinishing }

        val again = openFromHost(host, "goAdvancedFeatures", AdvancedFeaturesActivity::class.java)
        val minAgain = section(again, R.id.section_setting_min_work_hours)
        // Waits on the field written last, then asserts the others once the form has clearly
        // loaded.
        waitUntil { minAgain.edit().text.toString() == "2.5" }
        assertTrue(section(again, R.id.section_setting_max_work_time).switch().isChecked)
        assertEquals("52", section(again, R.id.section_setting_max_work_time).edit().text.toString())
        assertTrue(minAgain.switch().isChecked)
        // Saved again: the settings the first save created are updated.
        section(again, R.id.section_setting_max_work_time).edit().setText("45")
        again.findViewById<android.view.View>(R.id.btn_update_store_setting_info).performClick()
        waitOn(again) { again.isFinishing }
        val third = openFromHost(host, "goAdvancedFeatures", AdvancedFeaturesActivity::class.java)
        waitOn(third) { section(third, R.id.section_setting_max_work_time).edit().text.toString() == "45" }
        assertEquals("2.5", section(third, R.id.section_setting_min_work_hours).edit().text.toString())
        // A value the server refuses keeps the screen open and shows why.
        section(third, R.id.section_setting_max_work_time).edit().setText("45.5")
        third.findViewById<android.view.View>(R.id.btn_update_store_setting_info).performClick()
        // The refusal is detected by its message appearing among the shown dialogs; the screen
        // must stay open.
        waitUntil { shownDialogs().contains("숫자를 입력해 주세요.") }
        assertFalse(third.isFinishing)
    }

    @Test
    fun commutePolicyAppliedAndReloaded() {
        val host = logIn(newAccount())
        // Sets userType in the named shared preferences before the screen opens; commit writes
        // synchronously, so the value is in place when the activity starts.
        app.getSharedPreferences("v3-tellavex-owner", 0).edit().putString("userType", "4").commit()
        val screen = openFromHost(host, "goCommutePolicy", CommutePolicyActivity::class.java)
        // A summary line starting with this fixed prefix is taken as the sign that the screen has
        // loaded.
        waitOn(screen) { texts(screen).any { it.startsWith("위의 내용을") } }
        screen.findViewById<android.view.View>(R.id.rl_start_enuri_time_picker).performClick()
        // findPicker searches the currently shown dialog for its EnuriTimePicker, and the dialog
        // is fetched fresh for each picker opened.
        val picker = findPicker(dialog())
        // The two arguments select picker positions; the summary awaited next is the text this
        // choice must produce.
        picker.setEnuriTime(3, 0)
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitOn(screen) { texts(screen).any { it.contains("15분 단위로 앞으로 당기기") } }
        // The break switch is turned on before its picker is used, so the chosen break rule is
        // saved as active.
        screen.findViewById<SwitchCompat>(R.id.sc_break_time_setting).isChecked = true
        screen.findViewById<android.view.View>(R.id.rl_break_time_picker).performClick()
        findPicker(dialog()).setEnuriTime(7, 4)
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitOn(screen) { texts(screen).contains("8시간 근무시 30분 휴식") }
        screen.findViewById<android.view.View>(R.id.btn_commute_policy).performClick()
        waitOn(screen) { screen.isFinishing }

        val again = openFromHost(host, "goCommutePolicy", CommutePolicyActivity::class.java)
        // Waits on a partial match, then asserts the full texts; the full text list is passed as
        // the assertion message to help diagnose a failure.
        waitUntil { texts(again).any { it.contains("15분 단위로") } }
        assertTrue(texts(again).toString(), texts(again).any { it.contains("15분 단위로 앞으로 당기기") })
        assertTrue(texts(again).toString(), texts(again).contains("8시간 근무시 30분 휴식"))
        assertTrue(again.findViewById<SwitchCompat>(R.id.sc_break_time_setting).isChecked)
    }

    @Test
    fun schedulerSettingsSavedAndReloaded() {
        val host = logIn(newAccount())
        val screen = openFromHost(host, "goSchedulerSettings", SchedulerSettingsActivity::class.java)
        val useSchedule = screen.findViewById<SwitchCompat>(R.id.sc_use_schedule)
        // Any text holding both a period and an opening parenthesis is taken here as the sign that
        // the data has loaded.
        waitUntil { texts(screen).any { it.contains(".") && it.contains("(") } }
        assertEquals(false, useSchedule.isChecked)
        // The notice switch turns the schedule on with a 5-minute lead.
        screen.findViewById<SwitchCompat>(R.id.sc_commute_notice).isChecked = true
        // This is checked right after the notice switch changes, with no wait, so the schedule
        // switch must follow within the same call.
        assertTrue(useSchedule.isChecked)
        screen.findViewById<android.view.View>(R.id.btn_update_store_setting_info).performClick()
        waitOn(screen) { screen.isFinishing }

        val again = openFromHost(host, "goSchedulerSettings", SchedulerSettingsActivity::class.java)
        waitOn(again) { again.findViewById<SwitchCompat>(R.id.sc_use_schedule).isChecked }
        assertTrue(again.findViewById<SwitchCompat>(R.id.sc_commute_notice).isChecked)
        assertTrue(texts(again).contains("5분 전 출퇴근 체크 알림"))
        // The change-notice switch was never touched and must still be off after the reload.
        assertEquals(false, again.findViewById<SwitchCompat>(R.id.sc_schedule_change).isChecked)
    }

    @Test
    fun staffWorkLogViewPermissionPerRowAndAll() {
        val owner = newAccount()
        // Two staff members are added before login, which gives the "(2)" count checked below.
        addStaff(owner, "Ara")
        addStaff(owner, "Bora")
        val host = logIn(owner)
        val screen = openFromHost(host, "goStaffWorkLogViewPermission", StaffWorkLogViewPermissionActivity::class.java)
        val all = screen.findViewById<SwitchCompat>(R.id.sc_staff_work_log_view_permission_all)
        waitUntil { texts(screen).any { it.contains("Ara") } }
        // Staff with no pay type are listed under one header; everyone closed at first.
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("(2)") })
        assertEquals(false, all.isChecked)
        // performClick runs the switch's click handling, unlike setting isChecked as the other
        // tests do.
        all.performClick()
        screen.findViewById<android.view.View>(R.id.btn_staff_work_log_view_permission_update).performClick()
        waitOn(screen) { screen.isFinishing }

        val again = openFromHost(host, "goStaffWorkLogViewPermission", StaffWorkLogViewPermissionActivity::class.java)
        waitUntil { texts(again).any { it.contains("Bora") } }
        assertTrue(again.findViewById<SwitchCompat>(R.id.sc_staff_work_log_view_permission_all).isChecked)
        // One row off: the all switch follows.
        val rows = again.findViewById<RecyclerView>(R.id.rv_staff_work_log_view_permission)
        // Adapter position 1 is used as a staff row; the !! fails the test if that row is not laid
        // out.
        val rowSwitch = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.sc_staff_log_view_permission)
        rowSwitch.performClick()
        // Checked right after the click with no wait, so the all switch must update within the
        // same call.
        assertEquals(false, again.findViewById<SwitchCompat>(R.id.sc_staff_work_log_view_permission_all).isChecked)
    }

    /**
     * Depth-first search of the dialog's window views that returns the first EnuriTimePicker; the
     * !! fails the test if there is none.
     */
    private fun findPicker(d: androidx.appcompat.app.AlertDialog): EnuriTimePicker {
        fun walk(v: android.view.View): EnuriTimePicker? {
            if (v is EnuriTimePicker) return v
            // The return inside let leaves the search at the first match, taken in child order.
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(d.window!!.decorView)!!
    }
}
