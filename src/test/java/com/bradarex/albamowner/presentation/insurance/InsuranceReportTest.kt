/*
 * Runs the insurance acquisition and loss reports under Robolectric from the React Native host,
 * through the reason screens to store info, payment and signature. ownerOnHost puts the store
 * details a report needs on the server and writes the insurance values the host would pass, so
 * each report opens with them. The reason screens are RecyclerViews laid out at a fixed, tall size
 * so every row and the footer button are bound. After the fax question, a paid card leads to a
 * signature that the stub server must receive as exactly one faxed report. The helper positive
 * answers either AlertDialog class, and signing depends on Robolectric's clock being moved past
 * the save delay.
 */
package com.bradarex.albamowner.presentation.insurance

import android.app.Activity
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.acquisitionreport.AcquisitionReportActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqhealthinsurance.AcqHealthInsuranceActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance.AcqDraneZaActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurancesub.AcqDraneZaSubActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqnationalpension.AcqNationalPensionActivity
import com.bradarex.albamowner.presentation.lossreport.LossReportActivity
import com.bradarex.albamowner.presentation.lossreport.losshealthinsurance.LossHealthInsuranceActivity
import com.bradarex.albamowner.presentation.lossreport.zalveren.ZalveRenActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import com.bradarex.albamowner.presentation.paymentcard.PaymentCardActivity
import com.bradarex.albamowner.presentation.paymentcard.paymentthrough.PaymentThroughActivity
import com.bradarex.albamowner.presentation.paymentcard.signature.SignatureActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Account
import testsupport.AppTest
import testsupport.jsWrites
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.sendAsUser
import testsupport.shownDialogs

class InsuranceReportTest : AppTest() {

    /** An owner on the React Native host whose store has the address, owner and number a report needs. */
    private fun ownerOnHost(): Pair<Account, Activity> {
        val owner = newAccount()
        val host = logIn(owner)
        // Store info is updated through the server first, so the store info screen at the end of
        // each flow already has what a report requires.
        sendAsUser("PUT", "api/v3/report/store", JSONObject().put("certificateNo", "1234567890").put("companyOwnerName", "Kim Min")
            .put("storeInfoForUpdateVO", JSONObject().put("store_id", owner.storeId).put("store_name", "Cafe").put("store_phone", "02-123-4567")
                .put("city_code_e", 11).put("city_detail_code_e", 11680).put("detail_address", "1F")))
        // These values are written to the storage the report screens read from; the staff user id
        // is the owner's, so the report is about the owner.
        jsWrites("insuranceName" to "Lee Staff", "insuranceJoinDate" to "2024-03-04", "insuranceEndDate" to "1999-12-31",
            "insuranceResignDate" to "2024-01-31", "insuranceMonthSalary" to "2500000", "insuranceWeekWorkHour" to "14.2",
            "insurancePhoneNumber" to "821012345678", "insuranceStaffUserId" to owner.userId.toString())
        return owner to host
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        // Returns the root itself if it is of the asked type; otherwise searches children
        // depth-first and returns the first match, or null.
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun RecyclerView.layOut(): RecyclerView {
        // A height of 8000 lets the list bind every row, footer included, so holders exist at any
        // position the tests use.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        return this
    }

    /** Taps the reason row at [position] of the screen's list, then "다음" (in the list's footer, or [next]). */
    private fun pickReason(screen: Activity, position: Int, next: Int? = null) {
        val list = find(screen.window.decorView, RecyclerView::class.java)!!.layOut()
        // The tap selects the reason; a holder missing at that position throws.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling the main looper lets the selection's redraw run before the list is laid out
        // again.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.layOut()
        // Without next the button is taken from the footer, the last adapter position.
        val button = if (next != null) screen.findViewById(next)
        else list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<Button>(R.id.rv_next_btn)
        button.performClick()
    }

    private fun rows(screen: Activity): List<String> {
        val list = find(screen.window.decorView, RecyclerView::class.java)!!.layOut()
        // Rows without an item_text view, such as a footer, are skipped.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.item_text)?.text?.toString() }
    }

    private fun dialogMessage(): String {
        // Waits for a showing dialog, then reads the platform message view.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun acquisitionReport(vararg insurances: Int): AcquisitionReportActivity {
        val (owner, host) = ownerOnHost()
        val report = openFromHost(host, "goAcquisitionReport", AcquisitionReportActivity::class.java)
        // A registration number that passes the screen's check is set before the chosen insurances
        // are checked.
        report.findViewById<EditText>(R.id.et_registration_number).setText("900101-1234567")
        // Each click checks one insurance on the report; the order decides nothing here.
        insurances.forEach { report.findViewById<View>(it).performClick() }
        return report
    }

    @Test
    fun anAcquisitionReportTakesTheReasonsOfTheCheckedInsurancesToTheStoreInfo() {
        val report = acquisitionReport(R.id.layout_insurance_1, R.id.layout_insurance_2)
        // The salary 2500000 gets thousands separators.
        assertEquals("2,500,000", report.findViewById<EditText>(R.id.et_month_salary).text.toString())
        // 821012345678 has its country code replaced with a leading 0 and is split as
        // 010-1234-5678.
        assertEquals("010-1234-5678", report.findViewById<TextView>(R.id.tv_insurance_phone_number).text.toString())
        // The 1999-12-31 end date is shown as the 비대상 label.
        assertEquals("비대상", report.findViewById<TextView>(R.id.tv_insurance_end_date).text.toString())
        // The weekly hours 14.2 are shown as 15.
        assertEquals("15시간", report.findViewById<TextView>(R.id.tv_insurance_work_week_hour).text.toString())
        report.findViewById<Button>(R.id.btn_next).performClick()
        // Both insurances checked, the reasons come pension first, then health.
        val pension = follow(report, AcqNationalPensionActivity::class.java)
        pickReason(pension, 1)
        val health = follow(pension, AcqHealthInsuranceActivity::class.java)
        pickReason(health, 1)
        val storeInfo = follow(health, StoreInfoActivity::class.java)
        // Row 1 of the pension reasons is sent on with code 1 and its name.
        assertEquals("1", storeInfo.intent.getStringExtra("nationalPensionCode"))
        assertEquals("18세 이상 당연 취득", storeInfo.intent.getStringExtra("nationalPensionName"))
        // The join date becomes the qualification date.
        assertEquals("2024-03-04", storeInfo.intent.getStringExtra("qualificationDate"))
    }

    @Test
    fun theRegistrationNumberRuleAndTheOccupationGroupFilter() {
        val report = acquisitionReport(R.id.layout_insurance_3)
        // Month 13 is rejected.
        report.findViewById<EditText>(R.id.et_registration_number).setText("901301-1234567")
        report.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("주민등록번호를 확인해주세요.", dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        // The first digit of the second part, 5, is rejected here as well.
        report.findViewById<EditText>(R.id.et_registration_number).setText("900101-5234567")
        report.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("주민등록번호를 확인해주세요.", dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        report.findViewById<EditText>(R.id.et_registration_number).setText("900101-1234567")
        report.findViewById<Button>(R.id.btn_next).performClick()
        val group = follow(report, AcqDraneZaActivity::class.java)
        pickReason(group, 1)
        val sub = follow(group, AcqDraneZaSubActivity::class.java)
        // The sub screen receives the group picked on the previous screen as a number in a string.
        val key = sub.intent.getStringExtra("selectSubKey")!!.toInt()
        val shown = rows(sub)
        assert(shown.isNotEmpty())
        // Every shown code divided by 10 must equal the group key, so group 3 lists only codes 30
        // to 39.
        shown.forEach { assertEquals(key, it.substringBefore('.').trim().toInt() / 10) }
    }

    @Test
    fun aLossReportStartsTheDayAfterTheResignDateCarriesThePayAndIsFaxedWithTheMonthsWorked() {
        val (owner, host) = ownerOnHost()
        // The card is paid in advance, so the fax leads straight to signing.
        server.markCardPaid(owner.storeId)
        // These dates replace the ones ownerOnHost wrote.
        jsWrites("insuranceJoinDate" to "2025-10-06", "insuranceResignDate" to "2026-02-20")
        val report = openFromHost(host, "goLossReport", LossReportActivity::class.java)
        // The loss date is the day after the resign date: 2026-02-20 gives 2026-02-21.
        assertEquals("2026-02-21", report.findViewById<EditText>(R.id.et_date_picker).text.toString())
        report.findViewById<EditText>(R.id.et_registration_number).setText("900101-1234567")
        report.findViewById<View>(R.id.layout_insurance_1).performClick()
        report.findViewById<View>(R.id.layout_insurance_2).performClick()
        report.findViewById<Button>(R.id.btn_next).performClick()
        val pension = follow(report, ZalveRenActivity::class.java)
        pickReason(pension, 1)
        val health = follow(pension, LossHealthInsuranceActivity::class.java)
        // The health screen also takes this year's and last year's pay before its reason.
        health.findViewById<EditText>(R.id.total_remuneration).setText("1200000")
        health.findViewById<EditText>(R.id.last_year_total_remuneration).setText("30000000")
        // This screen's next button is a view of its own, not a footer row.
        pickReason(health, 1, R.id.next_button)
        val storeInfo = follow(health, StoreInfoActivity::class.java)
        assertEquals("2026-02-21", storeInfo.intent.getStringExtra("disqualificationDate"))
        // The pay entered as 1200000 arrives with thousands separators.
        assertEquals("1,200,000", storeInfo.intent.getStringExtra("presentTotalAnnualRemuneration"))
        // The store info's fax question and the signature lead to the report the server received.
        val (_, fax) = signAndSave(owner, faxFrom(storeInfo))
        // October 2025 to February 2026: two months this year, three last year.
        assertEquals(2 to 3, fax.getInt("presentMonthOfWorking") to fax.getInt("previousMonthOfWorking"))
    }

    private fun positive() {
        // A timeout becomes an AssertionError listing the dialogs shown so far, which says why no
        // dialog is up.
        try { waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true } } catch (e: IllegalStateException) { throw AssertionError(shownDialogs()) }
        // Both AlertDialog classes are answered the same way; any other kind of dialog gets no
        // click.
        when (val d = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling lets what the positive button started run before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A pension-only acquisition report filled in up to the fax question on the store info. */
    private fun faxQuestion(cardPaid: Boolean): Pair<Account, PaymentThroughActivity> {
        val (owner, host) = ownerOnHost()
        // The card state must be set before the report is opened, since the payment screen reads
        // it.
        if (cardPaid) server.markCardPaid(owner.storeId)
        val report = openFromHost(host, "goAcquisitionReport", AcquisitionReportActivity::class.java)
        report.findViewById<EditText>(R.id.et_registration_number).setText("900101-1234567")
        report.findViewById<View>(R.id.layout_insurance_1).performClick()
        report.findViewById<Button>(R.id.btn_next).performClick()
        val pension = follow(report, AcqNationalPensionActivity::class.java)
        pickReason(pension, 1)
        // Only the pension insurance is checked, so the pension reasons lead directly to store
        // info.
        return owner to faxFrom(follow(pension, StoreInfoActivity::class.java))
    }

    /** Answers yes to the fax question of the filled-in store info; returns the payment screen. */
    private fun faxFrom(storeInfo: Activity): PaymentThroughActivity {
        // The insurance department appears once the store info has loaded, and next is pressed
        // only then.
        waitUntil { storeInfo.findViewById<TextView>(R.id.tv_store_insurance_department).text.isNotEmpty() }
        storeInfo.findViewById<Button>(R.id.button_next).performClick()
        // Yes to the fax question moves on to the payment screen.
        positive()
        return follow(storeInfo, PaymentThroughActivity::class.java)
    }

    /** With a paid card: signs, saves, and returns the signature screen and the report the stub server received. */
    private fun signAndSave(owner: Account, through: PaymentThroughActivity, savedUnsignedFirst: Boolean = false): Pair<SignatureActivity, JSONObject> {
        // With a paid card, the registration button opens the signature screen.
        through.findViewById<Button>(R.id.btn_registration).performClick()
        val signature = follow(through, SignatureActivity::class.java)
        if (savedUnsignedFirst) {
            // Moving the clock past ten seconds lets an unsigned save reach its prompt, which
            // positive then answers.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
            signature.findViewById<View>(R.id.tv_signature_save).performClick()
            positive()
        }
        val pad = signature.findViewById<View>(R.id.signature_pad)
        // A size is given so touches at the coordinates below land inside the pad.
        pad.layout(0, 0, 800, 400)
        val t = android.os.SystemClock.uptimeMillis()
        // Four events form one stroke: down at 100,100, moves to 160,130 and 220,160, up at
        // 280,190, each 20 milliseconds apart.
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 100f + i * 60, 100f + i * 30, 0))
        }
        // Save ignores taps within ten seconds of the last signed one; the device clock has run longer than that.
        if (!savedUnsignedFirst) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        signature.findViewById<View>(R.id.tv_signature_save).performClick()
        // single fails unless the server received exactly one fax for this store.
        waitUntil { server.faxedReports(owner.storeId).isNotEmpty() }
        return signature to JSONObject(server.faxedReports(owner.storeId).single())
    }

    @Test
    fun withoutACardTheFaxAsksForOneAndCardRegistrationAnswersUnpaid() {
        val (_, through) = faxQuestion(cardPaid = false)
        // The inquiry entry warns that the report will be reset; cancel keeps it.
        val spinner = through.findViewById<android.widget.Spinner>(R.id.spinner)
        // Entry 1 of the spinner is the inquiry entry; idling lets the selection take effect.
        spinner.setSelection(1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        through.findViewById<Button>(R.id.btn_registration).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling the warning leaves the reset flag unset.
        assertEquals(null, through.getSharedPreferences("v3-tellavex-owner", android.content.Context.MODE_PRIVATE).getString("resetFlag", null))
        // Back at entry 0, the registration button opens the card form.
        spinner.setSelection(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        through.findViewById<Button>(R.id.btn_registration).performClick()
        val card = follow(through, PaymentCardActivity::class.java)
        // Every card field is filled before the two consent checks.
        mapOf(R.id.et_card_num_1 to "1234", R.id.et_card_num_2 to "5678", R.id.et_card_num_3 to "9012", R.id.et_card_num_4 to "3456",
            R.id.et_expiration_period_month to "12", R.id.et_expiration_period_year to "2030", R.id.et_card_password to "12",
            R.id.et_birth_number to "900101").forEach { (id, text) -> card.findViewById<EditText>(id).setText(text) }
        val register = card.findViewById<Button>(R.id.btn_registration)
        card.findViewById<View>(R.id.iv_check_item).performClick()
        // One check is not enough; registering stays disabled until both are checked.
        assertFalse(register.isEnabled)
        card.findViewById<View>(R.id.iv_check_item2).performClick()
        register.performClick()
        // The first dialog mentions a 1004원 charge, and registering goes on only after it is
        // accepted.
        assertTrue(dialogMessage().contains("1004원"))
        positive()
        // The next dialog is about the card and no longer mentions the charge.
        waitUntil { dialogMessage().contains("카드") && !dialogMessage().contains("1004원") }
        // No screen is started, so without a paid card the report goes no further.
        assertTrue(shadowOf(card).nextStartedActivity == null)
    }

    @Test
    fun withAPaidCardTheSignedReportIsFaxedWithTheStoreUserAndStaffIds() {
        val (owner, through) = faxQuestion(cardPaid = true)
        // The unsigned save comes first here, so the test also covers a save without a signature
        // before the signed one.
        val (signature, report) = signAndSave(owner, through, savedUnsignedFirst = true)
        // The store and user come from the owner, and the target is the owner as well, since the
        // staff user id was set to the owner's.
        assertEquals(owner.storeId, report.getInt("requestStoreId"))
        assertEquals(owner.userId, report.getInt("requestUserId"))
        assertEquals(owner.userId, report.getInt("targetUserId"))
        assertEquals("1", report.getString("nationalPensionCode"))
        // The signature is sent as a PNG data URI.
        assertTrue(report.getString("signatureImg").startsWith("data:image/png;base64,"))
        // Answering the dialog after the fax takes the signature screen back to the React Native
        // host.
        positive()
        follow(signature, com.bradarex.albamowner.ReactNativeFragmentActivity::class.java)
    }
}
