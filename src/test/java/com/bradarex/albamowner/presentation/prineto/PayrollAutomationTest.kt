/*
 * Robolectric tests that drive the owner app's business-registration and payroll-automation setup
 * screens against the shared stub server. Each test builds its data with the testsupport helpers
 * or direct API calls, logs in, and opens a screen from the host. It then taps views and checks
 * the dialogs shown, the intents started, values the app writes to its "v3-tellavex-owner"
 * preferences, and documents read back from the server. openWithdrawalType and openAutoTransfer
 * chain into each other to reach the deeper withdrawal screens. Many steps poll with waitUntil
 * first, because the app's network answers and preference writes arrive after the screen is
 * already up.
 */
package com.bradarex.albamowner.presentation.prineto

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.registerStaff.RegisterStaffActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.SelectSeldaLinActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.withdrawalaccountsetting.WithdrawalAccountSettingActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest
import testsupport.businessNumber
import testsupport.logIn
import testsupport.newAccount
import testsupport.newStore
import testsupport.openFromHost
import testsupport.post
import testsupport.sendAsUser
import testsupport.shownDialogs

class PayrollAutomationTest : AppTest() {

    /**
     * The result lies in 500_000..799_999: microseconds modulo 300_000 plus the base. For example,
     * nanoTime 1_234_567_890_000 gives 1_234_567_890 µs; modulo 300_000 that is 67_890, so the
     * result is 567_890. The server lives for the whole run, so each test needs a number that
     * differs from earlier ones to avoid a "taken" registration number.
     */
    private fun freshNumber() = 500_000 + (System.nanoTime() / 1000 % 300_000).toInt()

    /**
     * Splits a digit string 3-2-rest, so "1234567890" becomes "123-45-67890". Any input shorter
     * than five characters throws from substring.
     */
    private fun dashed(n: String) = n.substring(0, 3) + "-" + n.substring(3, 5) + "-" + n.substring(5)

    /**
     * Fills both walk-through steps: the name, then the registration number. It proves the next
     * button is only enabled once the full number is typed.
     */
    private fun fillWalkThrough(walk: WalkThroughActivity, name: String, regNum: String) {
        walk.findViewById<EditText>(R.id.et_business_name).setText(name)
        walk.findViewById<Button>(R.id.btn_walk_through).performClick()
        // The button is looked up after the first click, so the enable checks run on the view that
        // carries this id on the number step.
        val next = walk.findViewById<Button>(R.id.btn_walk_through)
        // One character short, for example "123-45-6789", must leave the button disabled. The full
        // string at the next step must enable it.
        walk.findViewById<EditText>(R.id.et_certificate_of_business_registration_number).setText(regNum.dropLast(1))
        assertTrue(!next.isEnabled)
        walk.findViewById<EditText>(R.id.et_certificate_of_business_registration_number).setText(regNum)
        assertTrue(next.isEnabled)
        next.performClick()
    }

    @Test
    fun anOwnerWithoutAStoreMakesTheFirstBusinessAndLandsOnTheHost() {
        // An account created without a store lands on the walk-through instead of the host, so the
        // returned activity is cast to that screen.
        val walk = logIn(newAccount(withStore = false), WalkThroughActivity::class.java) as WalkThroughActivity
        fillWalkThrough(walk, "First Cafe", dashed(businessNumber(freshNumber())))
        // Creating the business goes through the server, so up to 20 seconds are allowed for the
        // welcome dialog's confirm button to appear.
        waitUntil(20_000) { welcomeOk() != null }
        welcomeOk()!!.performClick()
        // follow fails unless the next activity started by the walk-through is the host screen.
        follow(walk, ReactNativeFragmentActivity::class.java)
    }

    @Test
    fun addBusinessRefusesARegistrationNumberAlreadyTaken() {
        // A second account registers a store under this number first, so the owner's later attempt
        // hits a number that is already in use.
        val taken = businessNumber(freshNumber())
        val other = newAccount(withStore = false)
        newStore(other.userId, "Taken", taken)
        val owner = newAccount()
        val walk = openFromHost(logIn(owner), "addBusiness", WalkThroughActivity::class.java)
        fillWalkThrough(walk, "Second Cafe", dashed(taken))
        // The duplicate-number message must be the newest message dialog; dialogMessage waits for
        // it to appear.
        assertEquals("이미 등록된 사업자등록번호입니다.", dialogMessage())
    }

    @Test
    fun theAutomationHostShowsTheStoreAndGatesTheTabsByRole() {
        val owner = newAccount()
        val host = logIn(owner)
        val prineTo = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
        // The store name comes from the preference the app wrote, and must appear among the
        // visible texts of the automation screen.
        assertTrue(texts(prineTo).contains(jsValue("storeName")))
        // The role arrives after the screen opens; a tap before it only shows the no-permission alert.
        waitUntil {
            // The tap is repeated on every poll until the fragment swap happens, since early taps
            // only raise the alert.
            prineTo.findViewById<TextView>(R.id.tv_selta_dex).performClick()
            prineTo.supportFragmentManager.findFragmentById(R.id.fragment_container_payroll_setting) is app.seltadex.SeltaDexFragment
        }
        // The salary-policy tab stays refused for this owner even after the role has arrived, and
        // shows the no-permission message.
        prineTo.findViewById<TextView>(R.id.tv_salary_policy).performClick()
        assertEquals("급여 권한이 없습니다. 권한을 요청하세요.", dialogMessage())
    }

    @Test
    fun theInitialSettingTabShowsEachStepAndEachRowOpensItsSetup() {
        val owner = newAccount()
        val host = logIn(owner)
        val prineTo = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
        val device = prineTo.findViewById<TextView>(R.id.tv_device_setting_percent_num)
        val staff = prineTo.findViewById<TextView>(R.id.tv_staff_num)
        // A brand-new store has no commute device and no staff, so both counters settle at "0"
        // once loaded.
        waitUntil { device.text == "0" && staff.text == "0" }
        prineTo.findViewById<View>(R.id.ll_select_commute_device).performClick()
        // follow takes the started intent off the queue, so the next follow only sees the activity
        // started by the following tap.
        follow(prineTo, SelectSeldaLinActivity::class.java)
        prineTo.findViewById<View>(R.id.ll_btn_invite_staff).performClick()
        follow(prineTo, RegisterStaffActivity::class.java)
        // An owner that was not linked up gets permission dialogs from the withdrawal and hometax
        // rows instead of screens. openWithdrawalType posts the link-up to reach that screen.
        prineTo.findViewById<View>(R.id.ll_withdrawal_type_setting).performClick()
        assertEquals("급여 권한이 없습니다. 권한을 요청하세요.", dialogMessage())
        prineTo.findViewById<View>(R.id.ll_hometax_setting).performClick()
        assertEquals("원천세 자동 신고 권한이 없습니다. 영업팀에 문의해 주세요.", dialogMessage())
        // The preferences hold the ids as strings. The payroll store id is written later and
        // differs from the app's own store id.
        assertEquals(owner.storeId.toString(), jsValue("storeId"))
        waitUntil { jsValue("payrollStoreId") != null }
        assertTrue(jsValue("payrollStoreId") != owner.storeId.toString())
        assertEquals(owner.userId.toString(), jsValue("userId"))
    }

    @Test
    fun aRegisteredCommuteDeviceShowsTheStepDoneAndBlocksASecondRegistration() {
        val owner = newAccount()
        val host = logIn(owner)
        // A Wi-Fi device is registered through the API before the screen opens, so the device step
        // loads as 100 percent.
        sendAsUser("POST", "api/v3/store/device/wifi", JSONObject().put("store_id", owner.storeId)
            .put("ssid", "Cafe WiFi").put("bssid", "aa:bb:cc:dd:ee:01"))
        val prineTo = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
        val device = prineTo.findViewById<TextView>(R.id.tv_device_setting_percent_num)
        waitUntil { device.text == "100" }
        prineTo.findViewById<View>(R.id.ll_select_commute_device).performClick()
        // With a device already present, tapping the row shows the "already registered" dialog
        // instead of opening the selection screen.
        assertEquals("이미 등록되어 있습니다.", dialogMessage())
    }

    @Test
    fun theInviteCarriesTheStoreProfileLinkToTheShareSheet() {
        val owner = newAccount()
        val prineTo = openFromHost(logIn(owner), "goAutomationSetting", PrineToActivity::class.java)
        prineTo.findViewById<View>(R.id.ll_btn_invite_staff).performClick()
        val invite = follow(prineTo, RegisterStaffActivity::class.java)
        // Holds the send intent found inside the chooser, so it can be checked after the loop.
        var shared: android.content.Intent? = null
        // The invite tap is retried until the chooser carries text containing the store's invite
        // link. Taps made before the link is ready yield null or other text.
        waitUntil {
            invite.findViewById<View>(R.id.btn_invite).performClick()
            val chooser = org.robolectric.Shadows.shadowOf(invite).nextStartedActivity
            shared = chooser?.getParcelableExtra(android.content.Intent.EXTRA_INTENT)
            // The link ends in "S" followed by the store id, so it must contain this store's id.
            shared?.getStringExtra(android.content.Intent.EXTRA_TEXT)?.contains("https://www.invite.example/S${owner.storeId}") == true
        }
        assertEquals(android.content.Intent.ACTION_SEND, shared!!.action)
        // The subject uses the store's name, which here has the form "Store" followed by digits.
        assertTrue(shared!!.getStringExtra(android.content.Intent.EXTRA_SUBJECT)!!.matches(Regex("Store \\d+님의 초대")))
    }

    @Test
    fun aLinkedOwnerChoosesTheVirtualAccountWhichTheStoreDocKeeps() {
        // The type screen finishing shows the choice was saved. The server's store doc must then
        // hold the bank code that the virtual-account choice sets.
        val type = openWithdrawalType(R.id.ll_virtual_account_layout)
        type.findViewById<View>(R.id.btn_next).performClick()
        waitUntil { type.isFinishing }
        val doc = sendAsUser("GET", "payroll/web/v1/stores/${jsValue("payrollStoreId")}/doc")
        assertEquals("000", doc.getJSONObject("data").getJSONObject("store_survey").getString("bank_code"))
    }

    @Test
    fun hanaOffersTheNewAccountPageAndNeedsAnAccountNumberForQuickSettlement() {
        val type = openWithdrawalType(R.id.ll_hana_bank_layout)
        type.findViewById<View>(R.id.btn_next).performClick()
        val hana = follow(type, com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.hanaRegister.HanaRegisterActivity::class.java)
        val next = hana.findViewById<View>(R.id.btn_next)
        // Choosing the new-account option and then next opens a terms dialog whose WebView loads
        // the bank's account-creation page.
        hana.findViewById<View>(R.id.ll_hana_new_register).performClick()
        next.performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.webkit.WebView>(R.id.wv_terms) != null }
        val web = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.webkit.WebView>(R.id.wv_terms)
        assertTrue(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl.contains("hana-business-account-create"))
        // The dialog is dismissed so it does not cover the later checks.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        // Only spaces counts as no account number and keeps next disabled. A 14-digit number
        // enables it.
        hana.findViewById<EditText>(R.id.et_account_hana_num).setText("   ")
        assertTrue(!next.isEnabled)
        hana.findViewById<EditText>(R.id.et_account_hana_num).setText("12345678901234")
        assertTrue(next.isEnabled)
    }

    @Test
    fun hanaWithAnAccountNumberOpensTheBankCredentialPageWhoseCloseMessageReturnsToPrineTo() {
        val type = openWithdrawalType(R.id.ll_hana_bank_layout)
        type.findViewById<View>(R.id.btn_next).performClick()
        val hana = follow(type, com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.hanaRegister.HanaRegisterActivity::class.java)
        hana.findViewById<EditText>(R.id.et_account_hana_num).setText("12345678901234")
        hana.findViewById<View>(R.id.btn_next).performClick()
        // Returns the first showing dialog that holds the terms WebView, or null before it opens,
        // so it can be polled.
        fun page() = org.robolectric.shadows.ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.wv_terms) != null }
        waitUntil { page() != null }
        val dialog = page()!!
        val web = org.robolectric.Shadows.shadowOf(dialog.findViewById<android.webkit.WebView>(R.id.wv_terms))
        // With an account number the page comes from the stub server's credential path instead of
        // the terms page.
        assertTrue(web.lastLoadedUrl.startsWith(server.baseUrl() + "/hana/credential/"))
        // The page's close button calls window.Android.getMessage, the interface the app registers.
        val bridge = web.getJavascriptInterface("Android")
        // The bridge method is called by reflection, with access forced, the way the page's script
        // would call it.
        bridge.javaClass.getDeclaredMethod("getMessage", String::class.java).apply { isAccessible = true }
            .invoke(bridge, "hana_credential_popup_close")
        // The close message both dismisses the dialog and sends the app back to the automation
        // screen with CLEAR_TOP set.
        assertTrue(!dialog.isShowing)
        val back = follow(hana, PrineToActivity::class.java)
        assertTrue(back.intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun autoTransferChecksTheDepositorAndTheArsCallThenTheStoreDocKeepsTheBank() {
        val screen = openAutoTransfer()
        val next = screen.findViewById<Button>(R.id.btn_go_next)
        // Both radio choices are made before the account fields are filled.
        screen.findViewById<View>(R.id.rb_account_setting_solo).performClick()
        screen.findViewById<View>(R.id.rb_account_setting_sh).performClick()
        screen.findViewById<EditText>(R.id.et_account_number).setText("110123456789")
        screen.findViewById<EditText>(R.id.et_account_person_birth).setText("900101")
        screen.findViewById<EditText>(R.id.et_account_person_name).setText("Kim Mun")
        next.performClick()
        // The name "Kim Mun" does not match the depositor the server expects, so a mismatch dialog
        // appears. It is dismissed so that later dialog lookups see only new dialogs.
        assertEquals("예금주 정보가 일치하지 않습니다.", dialogMessage())
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<EditText>(R.id.et_account_person_name).setText("Kim Min")
        next.performClick()
        // Returns the confirm button of the newest showing dialog that has one (the ARS prompt),
        // or null if none is showing.
        fun arsOk() = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_ok) != null }?.findViewById<View>(R.id.btn_ok)
        waitUntil { arsOk() != null }
        // The stub server marks the ARS call for this payroll store as answered. It returns
        // non-null only if such a call was pending.
        assertTrue(server.answerArsCall(jsValue("payrollStoreId")!!.toInt()) != null)
        arsOk()!!.performClick()
        waitUntil { screen.isFinishing }
        // After the ARS step the screen finishes with RESULT_OK for its caller.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
        val survey = sendAsUser("GET", "payroll/web/v1/stores/${jsValue("payrollStoreId")}/doc").getJSONObject("data").getJSONObject("store_survey")
        // The three stored fields are joined into one string so a single assert checks the bank
        // code, the account number and the holder.
        assertEquals("088 110123456789 Kim Min", survey.getString("bank_code") + " " + survey.getString("bank_account") + " " + survey.getString("bank_account_holder"))
    }

    @Test
    fun anIncorporatedBusinessIsSentToTheSupportMailAndClosesOnReturn() {
        val screen = openAutoTransfer()
        // Registers an activity that handles mailto SENDTO, so the app's mail intent has an app to
        // resolve to.
        val mail = android.content.ComponentName("mail.app", "mail.app.Compose")
        org.robolectric.Shadows.shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, android.content.IntentFilter(android.content.Intent.ACTION_SENDTO)
                .apply { addDataScheme("mailto"); addCategory(android.content.Intent.CATEGORY_DEFAULT) })
        }
        // With the incorporated default still selected, the button sends the owner to support mail
        // instead of the account form.
        screen.findViewById<View>(R.id.btn_go_next).performClick()
        var sent: android.content.Intent? = null
        // The started activity is a chooser; the mail intent sits in its EXTRA_INTENT.
        waitUntil { sent = org.robolectric.Shadows.shadowOf(screen).nextStartedActivity?.getParcelableExtra(android.content.Intent.EXTRA_INTENT); sent != null }
        assertEquals("mailto:", sent!!.dataString)
        assertTrue(sent!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("급여스토어ID: ${jsValue("payrollStoreId")}"))
        // Resuming the screen acts as the return from the mail app. The screen must then finish
        // with RESULT_OK.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen)
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
    }

    @Test
    fun hometaxAutoFilingIsSavedReturnsToTheAutomationHostAndReopensWithTheChosenCertificate() {
        val owner = newAccount()
        val host = logIn(owner)
        // Looks up the payroll store id mapped to this user and store, used by the hometax
        // endpoints below.
        val payroll = sendAsUser("GET", "payroll/web/v2/tellavex-users/${owner.userId}/tellavex-stores/${owner.storeId}")
            .getJSONObject("response").getInt("storeId")
        // Saves a simple-auth record first, so the hometax step loads as 100 percent and the init
        // screen comes up pre-filled.
        sendAsUser("POST", "payroll/web/v2/stores/$payroll/hometax/simple-auth", JSONObject().put("registrationNumber", "9001011234567")
            .put("name", "Kim Min").put("phone", "01012345678").put("hometaxId", "cafe_owner1").put("simpleAuthType", 0)
            .put("telecomType", "SKT").put("ownerName", "Kim Min"))
        val prineTo = openFromHost(host, "goAutomationSetting", PrineToActivity::class.java)
        waitUntil { prineTo.findViewById<TextView>(R.id.tv_hometax_percent_num).text == "100" }
        prineTo.findViewById<View>(R.id.ll_hometax_setting).performClick()
        val init = follow(prineTo, com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.init.HometaxInitSetting::class.java)
        assertEquals("cafe_owner1", init.findViewById<EditText>(R.id.et_hometax_id).text.toString())
        // The business number field holds exactly 10 digits, with no dashes.
        assertTrue(init.findViewById<EditText>(R.id.et_business_number).text.matches(Regex("\\d{10}")))
        // An id containing a space is rejected with a "please review your hometax id" dialog.
        init.findViewById<EditText>(R.id.et_hometax_id).setText("cafe owner")
        init.findViewById<View>(R.id.rl_hometax_next_button).performClick()
        assertEquals("홈텍스 아이디 검토해주세요", dialogMessage())
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        init.findViewById<EditText>(R.id.et_hometax_id).setText("cafe_owner2")
        init.findViewById<View>(R.id.rl_hometax_next_button).performClick()
        // The controller is kept so the screen can be rebuilt as a rotation would.
        val screen = followController(init, com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.upload.HometaxUploadActivity::class.java)
        // A carrier sheet open while the screen is rebuilt (a rotation) closes with it.
        screen.get().findViewById<View>(R.id.ll_tel_click).performClick()
        waitUntil { showsSheet(screen.get()) }
        // recreate rebuilds the activity. The sheet opened before must not show on the new
        // instance.
        val upload = screen.recreate().get()
        waitUntil { !showsSheet(upload) }
        upload.findViewById<View>(R.id.rb1_2).performClick()   // NAVER
        upload.findViewById<View>(R.id.rl_hometax_next_button).performClick()
        val back = follow(upload, PrineToActivity::class.java)
        assertTrue(back.intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The server now holds the edited id, so the save went through before the return.
        assertEquals("cafe_owner2", sendAsUser("GET", "payroll/web/v2/stores/$payroll/hometax/simple-auth").getJSONObject("response").getString("hometaxId"))
        waitUntil { back.findViewById<TextView>(R.id.tv_hometax_percent_num).text == "100" }
        back.findViewById<View>(R.id.ll_hometax_setting).performClick()
        val reinit = follow(back, com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.init.HometaxInitSetting::class.java)
        reinit.findViewById<View>(R.id.rl_hometax_next_button).performClick()
        val reopened = follow(reinit, com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.upload.HometaxUploadActivity::class.java)
        // Reopening the flow shows the certificate chosen earlier still checked.
        assertTrue(reopened.findViewById<android.widget.RadioButton>(R.id.rb1_2).isChecked)
    }

    /** A linked owner opens the withdrawal-type screen from PrineTo's row and picks the type row [row]. */
    private fun openWithdrawalType(row: Int): com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.SelectWithdrawalTypeActivity {
        val owner = newAccount()
        // Posting the link-up under the owner's user id header makes the owner linked. This is why
        // the withdrawal row opens a screen instead of the permission alert.
        post("payroll/api/v1/payday/account/link-up", JSONObject().put("name", "Kim Min"), mapOf("x-tellavex-user-id" to owner.userId.toString()))
        val prineTo = openFromHost(logIn(owner), "goAutomationSetting", PrineToActivity::class.java)
        // Both preferences must be written before the row is tapped. Tests that use this helper
        // also read payrollStoreId.
        waitUntil { jsValue("payrollAuthenticated") == "true" && jsValue("payrollStoreId") != null }
        prineTo.findViewById<View>(R.id.ll_withdrawal_type_setting).performClick()
        val type = follow(prineTo, com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.SelectWithdrawalTypeActivity::class.java)
        type.findViewById<View>(row).performClick()
        return type
    }

    /** The auto-transfer screen, once the store doc (a new store's company type: incorporated) has loaded. */
    private fun openAutoTransfer(): WithdrawalAccountSettingActivity {
        val type = openWithdrawalType(R.id.ll_auto_transfer_layout)
        type.findViewById<View>(R.id.btn_next).performClick()
        val screen = follow(type, WithdrawalAccountSettingActivity::class.java)
        // The button shows this customer-center label only after the doc has loaded with the
        // incorporated type, so waiting for it marks the doc as loaded.
        waitUntil { screen.findViewById<Button>(R.id.btn_go_next).text == "고객센터 연결하기" }
        return screen
    }

    /**
     * Null when no showing dialog has the welcome button, so waitUntil can poll it.
     */
    private fun welcomeOk(): Button? = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .firstOrNull { it.isShowing && it.findViewById<View>(R.id.btn_welcome_guide_ok) != null }?.findViewById(R.id.btn_welcome_guide_ok)

    /**
     * Reads the preference file that the app writes; returns null for a key that has not been
     * written yet.
     */
    private fun jsValue(key: String): String? = app.getSharedPreferences("v3-tellavex-owner", 0).getString(key, null)

    /** The message of the newest message dialog on screen (progress dialogs have none). */
    private fun dialogMessage(): String {
        // lastOrNull picks the newest showing dialog whose standard message view has text.
        // Progress dialogs without a message are skipped.
        fun message() = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .lastOrNull { it.isShowing && !it.findViewById<TextView>(android.R.id.message)?.text.isNullOrEmpty() }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        // Waits for the default 10 seconds; if no message shows, the check inside waitUntil throws
        // "timed out".
        waitUntil { message() != null }
        return message()!!
    }
}
