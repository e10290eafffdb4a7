/*
 * Drives the staff list, notices, payroll work log, support page, store info editor and
 * short-shift history under Robolectric against the stub server. Tests mostly build state through
 * server calls, such as an invite-code sign-up followed by an approval, then open a screen from
 * the logged-in host and read its lists, or act in the UI and read the result back from the
 * server. The prefs getters reread the token and store id on each use, so they follow whatever the
 * latest login stored. rows measures and lays out a RecyclerView at a fixed size, so it must run
 * after the adapter has items and before child views are read.
 */
package com.bradarex.albamowner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.bradarex.albamowner.presentation.minworkinghoursunmethistory.MinWorkingHoursUnmetHistoryActivity
import com.bradarex.albamowner.presentation.notice.NoticeActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import com.bradarex.albamowner.presentation.storeinfo.obterel.ObteRelActivity
import androidx.fragment.app.DialogFragment
import org.robolectric.Robolectric
import testsupport.get
import testsupport.selectStore
import com.bradarex.albamowner.presentation.payroll.staffWorkingStatusCheck.StaffWorkLogActivity
import com.bradarex.albamowner.presentation.stafflist.StaffListActivity
import com.bradarex.albamowner.presentation.supportweb.SupportWebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.post
import testsupport.addStaff
import testsupport.jsWrites
import testsupport.sendAsUser
import testsupport.waitOn
import java.util.Calendar

class StaffAndStoreTest : AppTest() {

    /**
     * The app's private preferences, where login stores the token, store id and names these tests
     * read back.
     */
    private val prefs get() = app.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE)
    /**
     * Re-read on each use, so the header follows whichever login ran last; the !! fails if no one
     * is logged in.
     */
    private val owner get() = mapOf("access-token" to prefs.getString("token", null)!!)
    /**
     * The store id is stored as a string and parsed on each access.
     */
    private val storeId get() = prefs.getString("storeId", null)!!.toInt()

    /** A worker signs up with the store's invite code, as the staff app's sign-up does: a join request. */
    private fun joinRequest(lastName: String, firstName: String): Int {
        // The store's invite code ties the new sign-up to this store, which makes it a join
        // request rather than a plain account.
        val code = post("api/v3/store/invite", JSONObject().put("store_id", storeId), owner)
            .getJSONObject("invite_info").getString("code")
        // nanoTime modulo a million keeps each worker's e-mail unique within and across runs.
        val n = System.nanoTime() % 1_000_000
        return post("api/v3/user/signUp", JSONObject().put("email", "staff$n@example.com").put("password", "Passw0rd!1")
            .put("first_name", firstName).put("last_name", lastName).put("country_code", "KR").put("invite_code", code))
            .getString("user_id").toInt()
    }

    /** The staff list host once the invite reply has opened its first tab. */
    private fun staffList(): StaffListActivity {
        // A new owner account, so its store starts with no staff.
        val staff = openFromHost(logIn(newAccount()), "goStaffListTab", StaffListActivity::class.java)
        // The host fills its tab container only after the invite reply, so the fragment's presence
        // marks the screen as ready.
        waitUntil { staff.supportFragmentManager.findFragmentById(R.id.fragment_staff_type) != null }
        return staff
    }

    private fun rows(list: RecyclerView): List<View> {
        // Layout with an empty adapter would produce no children, hence the wait for at least one
        // item.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // An exact 1080 by 1920 measure and a layout make the RecyclerView bind rows; only rows
        // that fit this height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Children are in on-screen order, which matches adapter order here because the list is
        // laid out from the top.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The platform AlertDialog on screen (these screens build android.app dialogs). */
    private fun platformDialog(): android.app.AlertDialog {
        // Waits for a showing dialog, so a dialog that was built but not yet shown is not
        // returned.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun <T : View> find(activity: Activity, id: Int): T {
        // Views inside a fragment attach after the host, so the lookup waits until the id
        // resolves.
        waitUntil { activity.findViewById<T>(id) != null }
        return activity.findViewById(id)
    }

    @Test
    fun staffHostShowsTheStoreAndSharesTheInvite() {
        val staff = staffList()
        // The store name saved at login appears in the host's header.
        assertTrue(texts(staff).contains(prefs.getString("storeName", null)))
        val code = post("api/v3/store/invite", JSONObject().put("store_id", storeId), owner)
            .getJSONObject("invite_info").getString("code")
        staff.findViewById<View>(R.id.iv_invite_ic).performClick()
        // The started activity is a chooser wrapping the real share intent in EXTRA_INTENT.
        val share = shadowOf(staff).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text carries the same invite code the server hands out for this store.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("사업장 ID : $code"))
    }

    @Test
    fun inWorkingStaffAreGroupedByNameIndexAndOpenTheirDetail() {
        val staff = staffList()
        // One Latin and one Hangul name test ordering across scripts.
        val latin = joinRequest("Brown", "Amy")
        val hangul = joinRequest("김", "하나")
        for (user in listOf(latin, hangul)) {
            post("api/v3/owner/manageStaff/joinRequestApproval",
                JSONObject().put("action", 1).put("store_id", storeId).put("user_id", user), owner)
        }
        staff.findViewById<View>(R.id.tv_on_going).performClick()
        staff.findViewById<View>(R.id.tv_in_working).performClick()
        val list = find<RecyclerView>(staff, R.id.rc)
        waitUntil { list.adapter?.itemCount == 2 }
        val names = rows(list).map { it.findViewById<TextView>(R.id.tv_user_name).text.toString() }
        // Names are shown last name then first name with no space, such as Brown and Amy giving
        // BrownAmy, and the Hangul name sorts ahead of the Latin one.
        assertEquals(listOf("김하나", "BrownAmy"), names)
        val index = list.adapter as android.widget.SectionIndexer
        // Each section is the first letter of a group; a Hangul name falls under its initial
        // consonant, so 김 is under ㄱ.
        assertEquals(listOf("ㄱ", "B"), index.sections.toList())
        // Section 1 is B, whose first row is at adapter position 1, right after the single Hangul
        // row.
        assertEquals(1, index.getPositionForSection(1))

        // Row 1 is the Latin worker, per the order checked above.
        rows(list)[1].findViewById<View>(R.id.lll_staff_info).performClick()
        assertEquals(ReactNativeFragmentActivity::class.java.name, shadowOf(staff).nextStartedActivity.component?.className)
        // The worker's id is saved as a string for the React Native detail screen to read.
        assertEquals(latin.toString(), prefs.getString("staffUserId", null))
    }

    @Test
    fun retiredStaffOpenTheirDetailUnderTheStaffKey() {
        val staff = staffList()
        val user = joinRequest("Park", "Old")
        post("api/v3/owner/manageStaff/joinRequestApproval",
            JSONObject().put("action", 1).put("store_id", storeId).put("user_id", user), owner)
        // The stub server marks the approved worker as retired at this store.
        server.retire(storeId, user)
        // The owner's id is read before the tap to check that opening a retired worker's detail
        // leaves it unchanged.
        val ownerId = prefs.getString("userId", null)
        staff.findViewById<View>(R.id.tv_retired).performClick()
        // The retired tab uses a different StaffListFragment class from the joining tab, so the
        // wait names its package.
        waitUntil { staff.supportFragmentManager.findFragmentById(R.id.fragment_staff_type) is app.stafflist2.StaffListFragment }
        val list = find<RecyclerView>(staff, R.id.rc)
        // single fails unless the retired tab lists exactly this one worker.
        val row = rows(list).single()
        assertEquals("ParkOld", row.findViewById<TextView>(R.id.tv_user_name).text.toString())
        row.findViewById<View>(R.id.lll_staff_info).performClick()
        assertEquals(ReactNativeFragmentActivity::class.java.name, shadowOf(staff).nextStartedActivity.component?.className)
        // The retired worker's detail is opened under the same staffUserId key as a working one.
        assertEquals(user.toString(), prefs.getString("staffUserId", null))
        assertEquals(ownerId, prefs.getString("userId", null))
    }

    @Test
    fun joiningRequestsAreAcceptedAndRejected() {
        val staff = staffList()
        joinRequest("Lee", "Accept")
        joinRequest("Lee", "Reject")
        staff.findViewById<View>(R.id.tv_on_going).performClick()
        // The joining tab has its own fragment class, and its requests list uses the rc1 id.
        waitUntil { staff.supportFragmentManager.findFragmentById(R.id.fragment_staff_type) is app.staff.list.StaffListFragment }
        val requests = find<RecyclerView>(staff, R.id.rc1)
        waitUntil { requests.adapter?.itemCount == 2 }
        // Rows are picked by name, since the order of the two requests is not asserted.
        rows(requests).first { it.findViewById<TextView>(R.id.tv_user_name).text == "LeeAccept" }
            .findViewById<Button>(R.id.btn_accept).performClick()
        // Accepting removes that request from the list, leaving one.
        waitUntil { requests.adapter?.itemCount == 1 }
        rows(requests)[0].findViewById<Button>(R.id.btn_reject).performClick()
        // Rejecting needs the positive button of a confirmation dialog built with the platform
        // AlertDialog class.
        platformDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Once no requests remain the tab shows its empty-state text.
        waitUntil { texts(staff).contains("입사 진행중인 직원이 없습니다.") }
        // The server's type 1 list holds only the accepted worker, which shows the rejection did
        // not add the second.
        val working = post("api/v3/owner/manageStaff/getStaffList", JSONObject().put("store_id", storeId).put("type", 1), owner)
            .getJSONArray("staffList")
        assertEquals(1, working.length())
        assertEquals("LeeAccept", working.getJSONObject(0).getString("user_name"))
    }

    @Test
    fun noticesListTheOwnersPostings() {
        val host = logIn(newAccount())
        // A new store has no notices, so the empty text is visible.
        val empty = openFromHost(host, "goNotice", NoticeActivity::class.java)
        waitUntil { texts(empty).isNotEmpty() }
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tv_empty_text).visibility)
        // A join request alone is enough to create a notice naming the worker.
        joinRequest("Choi", "Min")
        // The notice screen is opened a second time because the first one loaded before the
        // request existed.
        val notices = openFromHost(host, "goNotice", NoticeActivity::class.java)
        waitUntil { texts(notices).any { it.contains("ChoiMin") } }
    }

    @Test
    fun payrollWorkLogShowsTheSampleMonthWhenNotReal() {
        val worklog = openFromHost(logIn(newAccount()), "goPayrollWorkLog", StaffWorkLogActivity::class.java)
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the +1; the header names the current month when
        // no real run is set.
        assertTrue(texts(worklog)[0].startsWith("${now.get(Calendar.YEAR)}년 ${now.get(Calendar.MONTH) + 1}월 귀속"))
        // Tapping a staff member's photo toggles them in or out of the run.
        val ok = worklog.findViewById<Button>(R.id.ok_button)
        // Reads the number inside the button's parentheses, so a label ending in (3) gives 3.
        fun count() = ok.text.toString().removePrefix("확인완료(").removeSuffix(")").toInt()
        val before = count()
        rows(worklog.findViewById(R.id.staff_work_log_recycler_view))[0].findViewById<View>(R.id.iv_profile).performClick()
        // The tap may add or remove the member, so only a change of exactly one is checked.
        assertEquals(1, Math.abs(count() - before))
        ok.performClick()
        // With no real run, confirming just closes the screen.
        assertTrue(worklog.isFinishing)
    }

    @Test
    fun payrollWorkLogChecksTheRealRunAndConfirmsItsStep() {
        val account = newAccount()
        // Only the first added member gets changed records in the run below; the second stays
        // idle.
        val changed = addStaff(account, "Worked")
        addStaff(account, "Idle")
        val host = logIn(account)
        // The payroll service has its own store id, read from the payroll endpoint for this user
        // and store.
        val payrollStoreId = sendAsUser("GET", "payroll/web/v2/tellavex-users/${account.userId}/tellavex-stores/${account.storeId}")
            .getJSONObject("response").getInt("storeId")
        // Since the run was opened, the first staff member's records came to 2 days, 16 hours.
        val run = server.openPayrollRun(payrollStoreId, changed, 2, 960)
        // These values are written to the storage the screen reads from; isReal set to true makes
        // it check this run rather than show the sample month.
        jsWrites("payrollStoreId" to "$payrollStoreId", "payrollInfo" to JSONObject().put("payrollId", run).put("yyyyMM", "2025-03")
            .put("nowProcessValue", 1).put("isReal", true).put("status", 1).put("startDate", "2025-03-01").put("endDate", "2025-03-31").toString())
        val worklog = openFromHost(host, "goPayrollWorkLog", StaffWorkLogActivity::class.java)
        val list = worklog.findViewById<RecyclerView>(R.id.staff_work_log_recycler_view)
        val rows = rows(list)
        // One member's records changed since the run opened, so the notice counts one person.
        assertTrue(texts(worklog).contains("근무기록이 변경되어, 총 1명의 정보가 수정되었습니다."))
        // Only the changed member's row shows the change notice.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.tv_notice3).visibility)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.tv_notice3).visibility)
        // The idle hourly staff member has no work time: listed as an error, and confirming waits.
        rows(worklog.findViewById(R.id.work_time_error_staff_list))
        // The idle member appears in the error list with zero hours; only the start and end of
        // that line are checked.
        assertTrue(texts(worklog).any { it.startsWith("- Lee") && it.endsWith("Idle (시급직, 근무시간: 0시간)") })
        val ok = worklog.findViewById<Button>(R.id.ok_button)
        // Both members start selected, and the error keeps the button disabled.
        assertEquals("확인완료(2)" to false, ok.text.toString() to ok.isEnabled)
        rows(list)[1].findViewById<View>(R.id.iv_profile).performClick()
        // Deselecting the idle member drops the count to one and enables confirming.
        assertEquals("확인완료(1)" to true, ok.text.toString() to ok.isEnabled)
        ok.performClick()
        // waitOn waits on this screen until it finishes after the server accepts the step.
        waitOn(worklog) { worklog.isFinishing }
        // Confirming moved step 1 of the run on to process value 2.
        assertEquals(2, sendAsUser("GET", "payroll/web/v2/payrolls/$run/process/1/page-info")
            .getJSONObject("response").getJSONObject("presentProcess").getInt("processValue"))
    }

    @Test
    fun supportPageLoadsTheSettingAndOpensInquiriesOutside() {
        val support = openFromHost(logIn(newAccount()), "goSupportWeb", SupportWebActivity::class.java)
        val web = support.findViewById<WebView>(R.id.wv_support_web)
        // The support page loads from the server's base URL with support appended.
        assertEquals(server.baseUrl() + "support", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // A link outside the site is handled by the client, which returns true and starts a view
        // intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.helpdesk.example/support-inquiry?id=1"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(support).nextStartedActivity.action)
        // A market link is also kept out of the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"))
        // A page on the same support site returns false, so the WebView loads it itself.
        assertEquals(false, client.shouldOverrideUrlLoading(web, server.baseUrl() + "support/faq"))
    }

    private fun pickFirstRegion(edit: ObteRelActivity, picker: Int) {
        edit.findViewById<View>(picker).performClick()
        // The sheet is looked up among the fragments, since the picker opens it as a
        // DialogFragment.
        var sheet: DialogFragment? = null
        waitUntil {
            // Only a fragment that is added and has its view counts, so a sheet that is still
            // closing is skipped.
            sheet = edit.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isAdded && it.view != null }
            sheet != null
        }
        // The first city row is picked, so any region the server lists first is accepted.
        rows(sheet!!.requireView().findViewById(R.id.rv_city_name))[0].performClick()
        // The sheet leaves the fragment manager once a row is picked, and the next picker must
        // wait for that.
        waitUntil { !sheet!!.isAdded }
    }

    @Test
    fun storeInfoEditsWithRegionPickersDashesAndTheChecksum() {
        val host = logIn(newAccount())
        // The host must select a store first, since the editor works on the selected store.
        selectStore(host)
        // The insurance report screens open the store info for their report.
        val info = Robolectric.buildActivity(StoreInfoActivity::class.java, Intent(host, StoreInfoActivity::class.java)).setup().get()
        waitUntil { texts(info).contains(prefs.getString("storeName", null)) }
        info.findViewById<View>(R.id.iv_edit).performClick()
        // A region sheet open while the screen is rebuilt (a rotation) closes with it.
        val screen = followController(info, ObteRelActivity::class.java)
        screen.get().findViewById<View>(R.id.picker_address_city).performClick()
        waitUntil { showsSheet(screen.get()) }
        val edit = screen.recreate().get()
        // After the rebuild the region sheet is gone, while the editor reloads its fields.
        waitUntil { !showsSheet(edit) }
        // Fields are set only after the store name is reloaded, so the load does not overwrite
        // them.
        waitUntil { edit.findViewById<EditText>(R.id.et_store_name).text.isNotEmpty() }

        pickFirstRegion(edit, R.id.picker_address_city)
        pickFirstRegion(edit, R.id.picker_address_city_detail)
        edit.findViewById<EditText>(R.id.et_store_address_detail).setText("1층")
        edit.findViewById<EditText>(R.id.et_owner_name).setText("Kim")
        val number = edit.findViewById<EditText>(R.id.et_cert_num)
        number.setText("")
        // Digits are appended one at a time so the field's formatter adds dashes as it goes,
        // giving 3, 2 and 5 digit groups.
        for (c in "1234567890") number.append(c.toString())
        assertEquals("123-45-67890", number.text.toString())
        edit.findViewById<View>(R.id.nextButton).performClick()
        // 1234567890 fails the number check, so saving stops with this dialog.
        assertEquals("모든항목을 입력/확인해주세요.", shadowOf(platformDialog()).message)
        platformDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        number.setText("")
        // Changing only the last digit to 1 makes the same number pass.
        for (c in "1234567891") number.append(c.toString())
        edit.findViewById<View>(R.id.nextButton).performClick()
        waitUntil { edit.isFinishing }
        // A save closes the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val saved = get("api/v3/report/store?storeId=$storeId", prefs.getString("token", null)!!).getJSONObject("data")
        // The number is saved with its dashes, and the detail address from the field is stored as
        // well.
        assertEquals("123-45-67891", saved.getString("certificateNo"))
        assertEquals("1층", saved.getJSONObject("storeInfoForUpdateVO").getString("detail_address"))
    }

    @Test
    fun minWorkingHoursHistoryGroupsByDayAndReloadsOnConfirm() {
        val host = logIn(newAccount())
        selectStore(host)
        val user = joinRequest("Han", "Short")
        post("api/v3/owner/manageStaff/joinRequestApproval",
            JSONObject().put("action", 1).put("store_id", storeId).put("user_id", user), owner)
        // One day in milliseconds.
        val day = 24 * 3600 * 1000L
        // Three days ago at 9 o'clock; other time fields keep the current values.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3); set(Calendar.HOUR_OF_DAY, 9) }.timeInMillis
        // First day: one short shift of an hour; second day: two half-hour shifts, at 9 and at 11.
        server.shortRoll(storeId, user, start, start + 3600_000)
        server.shortRoll(storeId, user, start + day, start + day + 1800_000)
        server.shortRoll(storeId, user, start + day + 7200_000, start + day + 9000_000)
        val history = openFromHost(host, "goMinWorkingHoursUnmetHistory", MinWorkingHoursUnmetHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_min_working_hours_view)
        // Five items: one header per day plus the three shifts.
        waitUntil { list.adapter?.itemCount == 5 }
        val shown = rows(list)
        // Header rows have no name view, which gives null, so the list is header, two shifts,
        // header, one shift.
        assertEquals(listOf(null, "HanShort", "HanShort", null, "HanShort"),
            shown.map { it.findViewById<TextView>(R.id.tv_min_working_hours_name)?.text?.toString() })
        shown[1].findViewById<Button>(R.id.btn_confirm).performClick()
        // Confirming a shift reloads the list without it, leaving four items.
        waitUntil { list.adapter?.itemCount == 4 }
    }
}
