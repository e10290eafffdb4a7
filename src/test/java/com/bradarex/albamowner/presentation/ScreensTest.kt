/*
 * Opens each activity in turn and checks that it comes up and draws. Every test builds its screens
 * with the given extras and runs the main looper so that early network answers arrive. It then
 * clicks any listed tab views and checks that the screen is resumed, not finishing, and laid out
 * with visible content. Failures and exceptions are collected per screen instead of ending the
 * run, so a single assertion at the end lists every broken screen. Screens that need a store first
 * call ownerWithStore, which logs in, fetches the owner's stores from the test server and writes
 * the store ids that the screens read. Screen and s only bundle the class, the optional extras and
 * the tab ids.
 */
package com.bradarex.albamowner.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.certification.ProfileEntryPoint
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.MainActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.presentation.accountsetting.AccountSettingActivity
import com.bradarex.albamowner.presentation.accountsetting.changepassword.ChangePasswordActivity
import com.bradarex.albamowner.presentation.accountsetting.profilesetting.ProfileSettingActivity
import com.bradarex.albamowner.presentation.accountsetting.resignuserlogo.ValdeNorLogoActivity
import com.bradarex.albamowner.presentation.accountsetting.selectlanguage.SelectLanguageActivity
import com.bradarex.albamowner.presentation.accountsetting.valdenor.ValdeNorActivity
import com.bradarex.albamowner.presentation.acquisitionreport.AcquisitionReportActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqhealthinsurance.AcqHealthInsuranceActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance.AcqDraneZaActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurancesub.AcqDraneZaSubActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqnationalpension.AcqNationalPensionActivity
import com.bradarex.albamowner.presentation.authority.AuthoritySettingActivity
import com.bradarex.albamowner.presentation.certificationforemail.CertificationForEmailActivity
import com.bradarex.albamowner.presentation.certificationforforgot.CertificationForForgotActivity
import com.bradarex.albamowner.presentation.certificationforphone.CertificationForPhoneActivity
import com.bradarex.albamowner.presentation.certificationforsignup.CertificationForSignupActivity
import com.bradarex.albamowner.presentation.changecommutetime.ChangeCommuteTimeActivity
import com.bradarex.albamowner.presentation.changecommutetime.modifyworkrecord.ModifyWorkRecordActivity
import com.bradarex.albamowner.presentation.findaccount.FindAccountActivity
import com.bradarex.albamowner.presentation.intro.IntroActivity
import com.bradarex.albamowner.presentation.login.LoginActivity
import com.bradarex.albamowner.presentation.lossreport.LossReportActivity
import com.bradarex.albamowner.presentation.lossreport.losshealthinsurance.LossHealthInsuranceActivity
import com.bradarex.albamowner.presentation.lossreport.lossindustrialdisasterinsurance.LossDraneZaActivity
import com.bradarex.albamowner.presentation.lossreport.zalveren.ZalveRenActivity
import com.bradarex.albamowner.presentation.minworkinghoursunmethistory.MinWorkingHoursUnmetHistoryActivity
import com.bradarex.albamowner.presentation.notice.NoticeActivity
import com.bradarex.albamowner.presentation.onboarding.OnBoardingActivity
import com.bradarex.albamowner.presentation.paymentcard.PaymentCardActivity
import com.bradarex.albamowner.presentation.paymentcard.paymentthrough.PaymentThroughActivity
import com.bradarex.albamowner.presentation.paymentcard.signature.SignatureActivity
import com.bradarex.albamowner.presentation.payroll.staffWorkingStatusCheck.StaffWorkLogActivity
import com.bradarex.albamowner.presentation.permissionnotice.PermissionNoticeActivity
import com.bradarex.albamowner.presentation.prineto.PrineToActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.init.HometaxInitSetting
import com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.upload.HometaxUploadActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.registerStaff.RegisterStaffActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.SelectSeldaLinActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.beaconSelect.BeaconSelectActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect.BluetoothSelect1Activity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.wifiSelect.WifiSelectActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.SelectWithdrawalTypeActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.hanaRegister.HanaRegisterActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.withdrawalaccountsetting.WithdrawalAccountSettingActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.annualallowance.AnnualAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance.HolidayAllowance2Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance.HolidayAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowance2Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowance3Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.overtimepay.OvertimePayActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.probation.ProbationActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.salaryday.SalaryDayActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVik2Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVik3Activity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVikActivity
import com.bradarex.albamowner.presentation.prineto.seltaDex.annualLeaveSetting.AnnualLeaveSettingActivity
import com.bradarex.albamowner.presentation.profileupdate.ProfileUpdateActivity
import com.bradarex.albamowner.presentation.resetwithoutlogin.ResetWithoutLoginActivity
import com.bradarex.albamowner.presentation.selectaccount.SelectAccountActivity
import com.bradarex.albamowner.presentation.selectcountry.SelectCountryActivity
import com.bradarex.albamowner.presentation.selectpasswordreset.SelectPasswordResetActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeaturesActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.commutepolicy.CommutePolicyActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.schedulersettings.SchedulerSettingsActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission.StaffWorkLogViewPermissionActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting.StoreHrSettingActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting.walkthrough.StoreHrSettingWalkThroughActivity
import com.bradarex.albamowner.presentation.signup.SignUpActivity
import com.bradarex.albamowner.presentation.stafflist.StaffListActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import com.bradarex.albamowner.presentation.storeinfo.obterel.ObteRelActivity
import com.bradarex.albamowner.presentation.supportweb.SupportWebActivity
import com.bradarex.albamowner.presentation.transfer.export.CertListActivity
import com.bradarex.albamowner.presentation.transfer.importCert.ImportCertActivity
import com.bradarex.albamowner.presentation.transfer.importPassword.ImportPasswordActivity
import com.bradarex.albamowner.presentation.validinvitecode.ValidInviteCodeActivity
import com.bradarex.albamowner.presentation.valterio.ValteRioActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.jsWrites
import testsupport.logIn
import testsupport.newAccount

/** Opens every screen of the manifest once, and every tab of the tab hosts, as far as it draws. */
class ScreensTest : AppTest() {

    /**
     * Null extras means the intent carries no extras at all, rather than an empty bundle; tabs are
     * view ids clicked after opening.
     */
    private class Screen(val cls: Class<out Activity>, val extras: Bundle? = null, val tabs: List<Int> = emptyList())

    /**
     * The pairs become a Bundle through bundleOf, e.g. s(X, "userId" to 1) gives an Int extra
     * userId=1; with no pairs the bundle is null. Values must be types bundleOf accepts, or it
     * throws when the Screen is built.
     */
    private fun s(cls: Class<out Activity>, vararg extras: Pair<String, Any?>, tabs: List<Int> = emptyList()) =
        Screen(cls, if (extras.isEmpty()) null else bundleOf(*extras), tabs)

    private fun openEach(vararg screens: Screen) {
        /**
         * One line per failing screen, so a single run reports all of them.
         */
        val broken = ArrayList<String>()
        for (screen in screens) {
            val name = screen.cls.simpleName
            try {
                val intent = Intent(app, screen.cls).apply { screen.extras?.let { putExtras(it) } }
                // setup() drives create, start, resume and visible, so each screen's start-up code
                // has run before settle.
                val controller = Robolectric.buildActivity(screen.cls, intent).setup()
                settle()
                // The cast gives access to the lifecycle; a screen of another type throws
                // ClassCastException and is recorded as broken.
                val activity = controller.get() as AppCompatActivity
                for (tab in screen.tabs) {
                    // Tabs are clicked in the listed order on the same activity, each followed by
                    // settle so its data can load before the next click.
                    activity.findViewById<View>(tab).performClick()
                    settle()
                }
                // All three must hold, so a screen that finishes itself during start is reported
                // even if it drew.
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED || activity.isFinishing || !drawn(activity)) {
                    broken.add("$name: not shown")
                }
                // Left stopped, not destroyed: an answer that comes late still finds a live screen.
                controller.pause().stop()
            } catch (e: Throwable) {
                // The reported frame is the first one inside the app's own packages, which points
                // at the app line involved; it is null when only library frames are on the stack.
                broken.add("$name: $e at ${e.stackTrace.firstOrNull { it.className.startsWith("com.bradarex") }}")
            }
        }
        /**
         * Comparing to an empty list puts every entry of broken into the failure message.
         */
        assertEquals(emptyList<String>(), broken)
    }

    /** Lets the screen's first requests answer. */
    private fun settle() = repeat(8) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Measures and lays out the window at a fixed 1080x1920 and draws it into an offscreen bitmap,
     * so each view's drawing code runs and any exception in it surfaces here.
     */
    private fun drawn(activity: Activity): Boolean {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        root.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Counts as drawn only when the content root has a first child with a non-zero height
        // after layout.
        return content.childCount > 0 && content.getChildAt(0).height > 0
    }

    /** Logs an owner in and chooses their store as the React Native side would. */
    private fun ownerWithStore() {
        logIn(newAccount())
        // Uses the access token the app stored at login and calls the test server directly with
        // OkHttp, outside the app's own network code.
        val request = Request.Builder().url(server.baseUrl() + "/api/v3/store/owner/newlist")
            .header("access-token", AppPreferences.getAccessToken(app)!!).build()
        val modules = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
            .getJSONArray("store_module_list").getJSONObject(0).getJSONArray("store_list")
        val hr = modules.getJSONObject(0).getInt("store_id").toString()
        // Writes the values the JS side would, with storeId as a string and the role as "1".
        jsWrites("storeId" to hr, "storeName" to "Store", "userRoleId" to "1")
        // The first store becomes the HR store id and the second the payroll store id, so HR and
        // payroll screens each read a real store.
        AppPreferences.setTellavexStoreId(app, hr)
        AppPreferences.savePayrollStoreId(app, modules.getJSONObject(1).getInt("store_id").toString())
    }

    @Test
    fun startAndAccountScreensOpen() {
        // A one-entry users JSON array in the form the account chooser receives in its users
        // extra.
        val users = """[{"user_id":1,"email":"a@example.com","phone":"01012345678"}]"""
        // These screens run without a login, so only extras stand in for what earlier screens
        // would pass.
        openEach(
            s(MainActivity::class.java), s(IntroActivity::class.java), s(OnBoardingActivity::class.java),
            s(PermissionNoticeActivity::class.java), s(LoginActivity::class.java), s(SignUpActivity::class.java),
            s(SelectCountryActivity::class.java), s(FindAccountActivity::class.java),
            s(SelectAccountActivity::class.java, "type" to 1, "account" to "01012345678", "users" to users),
            s(SelectPasswordResetActivity::class.java, "userId" to 1, "email" to "a@example.com", "phone" to "01012345678"),
            s(CertificationForForgotActivity::class.java, "accountType" to 1, "userId" to 1, "account" to "01012345678"),
            s(ResetWithoutLoginActivity::class.java, "userId" to 1, "account" to "a@example.com", "newPasswordToken" to "t"),
            s(CertificationForSignupActivity::class.java, "account" to "821012345678", "userId" to "1",
                "password" to "Passw0rd!", "accountType" to 1),
            s(CertificationForEmailActivity::class.java, "email" to "a@example.com"),
            s(ValidInviteCodeActivity::class.java), s(SupportWebActivity::class.java))
    }

    @Test
    fun accountSettingScreensOpen() {
        // These screens read the logged-in owner and the chosen store, so ownerWithStore runs
        // first.
        ownerWithStore()
        openEach(
            s(AccountSettingActivity::class.java), s(ChangePasswordActivity::class.java),
            s(ProfileSettingActivity::class.java), s(ProfileUpdateActivity::class.java),
            s(CertificationForPhoneActivity::class.java, "phone" to "821012345678",
                "stack" to ProfileEntryPoint.PROFILE_SETTING_ACTIVITY),
            s(SelectLanguageActivity::class.java), s(ValdeNorActivity::class.java), s(ValdeNorLogoActivity::class.java),
            s(NoticeActivity::class.java))
    }

    @Test
    fun storeAndStaffScreensOpen() {
        ownerWithStore()
        // StaffListActivity and AuthoritySettingActivity list their tab view ids, and each tab is
        // clicked after the screen opens.
        openEach(
            s(ReactNativeFragmentActivity::class.java), s(WalkThroughActivity::class.java),
            s(StaffListActivity::class.java, tabs = listOf(R.id.tv_on_going, R.id.tv_retired, R.id.tv_in_working)),
            s(AuthoritySettingActivity::class.java,
                tabs = listOf(R.id.tv_middle_authority, R.id.tv_view_authority, R.id.tv_full_authority)),
            s(StoreInfoActivity::class.java), s(ObteRelActivity::class.java), s(ValteRioActivity::class.java),
            s(ChangeCommuteTimeActivity::class.java),
            s(ModifyWorkRecordActivity::class.java, "storeId" to 1, "rollsModifyRequestId" to 1),
            s(MinWorkingHoursUnmetHistoryActivity::class.java))
    }

    @Test
    fun hrPolicyScreensOpen() {
        ownerWithStore()
        openEach(
            s(StoreHrSettingActivity::class.java), s(StoreHrSettingWalkThroughActivity::class.java),
            s(AdvancedFeaturesActivity::class.java), s(CommutePolicyActivity::class.java),
            s(SchedulerSettingsActivity::class.java), s(StaffWorkLogViewPermissionActivity::class.java),
            s(AnnualLeaveSettingActivity::class.java))
    }

    /**
     * Shared start extras for the later ValneVik steps: weekday flags set to 1 Monday to Friday
     * and 0 at weekends, hours from 09:00 to 18:00, break settings, and an empty Parcelable list
     * for the specified break times.
     */
    private val workDays = arrayOf<Pair<String, Any?>>("weekMonFlag" to 1, "weekTueFlag" to 1, "weekWedFlag" to 1,
        "weekThuFlag" to 1, "weekFriFlag" to 1, "weekSatFlag" to 0, "weekSunFlag" to 0, "workStartHour" to "09:00",
        "workEndHour" to "18:00", "breakTimeOption" to "1", "breakTimeWorkHour" to 1, "breakTimeWorkMinute" to 0,
        "breakTimeSpecifyTimeJson" to ArrayList<android.os.Parcelable>())
    /**
     * Income and wage flags that the third step gets in addition to workDays.
     */
    private val incomes = arrayOf<Pair<String, Any?>>("incomeEmployeeFlag" to 1, "incomeBusinessFlag" to 0,
        "incomeDailyFlag" to 0, "incomeEtcFlag" to 0, "incomeRetireFlag" to 0, "workSalaryExist" to 1,
        "workHourlyExist" to 0, "workSalaryOption" to "1")

    @Test
    fun payrollScreensOpen() {
        ownerWithStore()
        // The arrays are spread with * so each pair becomes its own vararg extra;
        // ValneVik3Activity gets 13 + 8 = 21 extras.
        openEach(
            s(PrineToActivity::class.java, tabs = listOf(R.id.tv_selta_dex, R.id.tv_salary_policy, R.id.tv_initial_setting)),
            s(StaffWorkLogActivity::class.java), s(HometaxInitSetting::class.java), s(HometaxUploadActivity::class.java),
            s(RegisterStaffActivity::class.java), s(SelectSeldaLinActivity::class.java), s(BeaconSelectActivity::class.java),
            s(BluetoothSelect1Activity::class.java), s(WifiSelectActivity::class.java),
            s(SelectWithdrawalTypeActivity::class.java), s(HanaRegisterActivity::class.java),
            s(WithdrawalAccountSettingActivity::class.java), s(SalaryDayActivity::class.java),
            s(ValneVikActivity::class.java), s(ValneVik2Activity::class.java, *workDays), s(ValneVik3Activity::class.java, *workDays, *incomes),
            s(OvertimePayActivity::class.java), s(HolidayAllowanceActivity::class.java),
            s(HolidayAllowance2Activity::class.java, "weeklyPay" to "AUTO"),
            s(AnnualAllowanceActivity::class.java), s(OtherAllowanceActivity::class.java),
            s(OtherAllowance2Activity::class.java), s(OtherAllowance3Activity::class.java), s(ProbationActivity::class.java))
    }

    @Test
    fun reportFaxAndTransferScreensOpen() {
        ownerWithStore()
        // Insurance form values written as JS would write them, ahead of the report screens below.
        jsWrites("insuranceName" to "Kim Min", "insuranceJoinDate" to "2026-01-02", "insuranceMonthSalary" to "2500000",
            "insuranceWeekWorkHour" to "40", "insurancePhoneNumber" to "01012345678")
        // Animations are switched off before this group opens.
        animationsOff()
        // The sub screen gets selectSubKey "2" and employmentInsurance true, and
        // PaymentThroughActivity gets cardInfo false.
        openEach(
            s(AcquisitionReportActivity::class.java), s(AcqNationalPensionActivity::class.java),
            s(AcqHealthInsuranceActivity::class.java), s(AcqDraneZaActivity::class.java),
            s(AcqDraneZaSubActivity::class.java, "selectSubKey" to "2", "employmentInsurance" to true),
            s(LossReportActivity::class.java), s(LossHealthInsuranceActivity::class.java),
            s(LossDraneZaActivity::class.java), s(ZalveRenActivity::class.java), s(PaymentCardActivity::class.java),
            s(PaymentThroughActivity::class.java, "cardInfo" to false),
            s(SignatureActivity::class.java, "storeName" to "Store", "employeeName" to "Kim Min"),
            s(CertListActivity::class.java), s(ImportCertActivity::class.java), s(ImportPasswordActivity::class.java))
    }
}
