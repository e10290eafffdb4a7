/*
 * Drives the owner app's account screens end to end from the launcher. Each test clicks views,
 * types into fields and follows the activity each screen starts, checking button states, error
 * texts and saved preferences along the way. Shared helpers do the common steps: open a screen by
 * clicking, type into plain or password-toggle fields, fill the four one-digit code boxes, and
 * pick a country and hand back its result. For verification, the tests wait for the server to
 * record a code, often type a different code first to bring up the error, and then type the right
 * one.
 */
package com.bradarex.albamowner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.AppPreferences
import app.insurance.reason.CountryInfoStore
import com.bradarex.albamowner.component.PasswordToggleEditText
import com.bradarex.albamowner.presentation.certificationforemail.CertificationForEmailActivity
import com.bradarex.albamowner.presentation.certificationforforgot.CertificationForForgotActivity
import com.bradarex.albamowner.presentation.certificationforphone.CertificationForPhoneActivity
import com.bradarex.albamowner.presentation.certificationforsignup.CertificationForSignupActivity
import com.bradarex.albamowner.presentation.findaccount.FindAccountActivity
import com.bradarex.albamowner.presentation.intro.IntroActivity
import com.bradarex.albamowner.presentation.login.LoginActivity
import com.bradarex.albamowner.presentation.profileupdate.ProfileUpdateActivity
import com.bradarex.albamowner.presentation.resetwithoutlogin.ResetWithoutLoginActivity
import com.bradarex.albamowner.presentation.selectaccount.SelectAccountActivity
import com.bradarex.albamowner.presentation.selectcountry.SelectCountryActivity
import com.bradarex.albamowner.presentation.selectpasswordreset.SelectPasswordResetActivity
import com.bradarex.albamowner.presentation.signup.SignUpActivity
import com.bradarex.albamowner.presentation.validinvitecode.ValidInviteCodeActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.tokenOf
import testsupport.businessNumber
import testsupport.logIn
import testsupport.newAccount
import testsupport.newStore
import testsupport.post
import testsupport.returnResult

/** The account jobs, each from the launcher: login, Google login, sign-up, invite, recovery, verification. */
class AccountTest : AppTest() {

    /**
     * Records the permission notice as shown before launching, then follows the launched activity
     * to IntroActivity; every test that starts from the intro goes through this.
     */
    private fun intro(): IntroActivity {
        AppPreferences.setPermissionNoticeShown(app)
        return follow(launch(), IntroActivity::class.java)
    }

    /**
     * Clicks the view with [id] and returns the [next] activity that [from] started; [from] stays
     * open, so one intro can open several screens in turn, as the first test does.
     */
    private fun <T : Activity> open(from: Activity, id: Int, next: Class<T>): T {
        from.findViewById<View>(id).performClick()
        return follow(from, next)
    }

    /**
     * A PasswordToggleEditText gets the text through its own setText; any other view is cast to
     * EditText, so an id of some other view type throws ClassCastException.
     */
    private fun type(activity: Activity, id: Int, text: String) = when (val v = activity.findViewById<View>(id)) {
        is PasswordToggleEditText -> v.setText(text)
        else -> (v as EditText).setText(text)
    }

    /**
     * Puts one character of [code] in each box in order; e.g. "0427" writes 0, 4, 2 and 7, and a
     * code shorter than four characters makes substring throw.
     */
    private fun typeCode(activity: Activity, code: String) =
        listOf(R.id.et_cert_num_1, R.id.et_cert_num_2, R.id.et_cert_num_3, R.id.et_cert_num_4)
            .forEachIndexed { i, id -> activity.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }

    /** Picks the country at [position] of the picker's list from [screen]'s country picker. */
    private fun pickCountry(screen: Activity, position: Int, search: String? = null) {
        // Waits until the country info is loaded so the picker's list can fill, then clicks the
        // picker's first child, which starts SelectCountryActivity.
        waitUntil { CountryInfoStore.hasCountryInfo() }
        (screen.findViewById<android.view.ViewGroup>(R.id.country_code_picker)).getChildAt(0).performClick()
        val picker = follow(screen, SelectCountryActivity::class.java)
        // The search text is set before the click, so [position] is taken from the list as it
        // stands once the search is typed.
        if (search != null) picker.findViewById<EditText>(R.id.et_text_input).setText(search)
        clickItem(picker, R.id.rv_country_info, position)
        // Sends the picker's result back to [screen], which shows and saves the chosen country.
        returnResult(screen, picker)
    }

    /** The code sent to [recipient], once [cert]'s countdown has started (it empties the boxes). */
    private fun codeSent(cert: Activity, recipient: String): String {
        // Both conditions must hold: the server has recorded a code for [recipient], and the
        // resend button is gone, which marks the countdown start that clears the boxes; typing any
        // earlier would be wiped.
        waitUntil { server.sentCode(recipient) != null && cert.findViewById<View>(R.id.btn_resend_verfication_code).visibility == View.GONE }
        // Not null here, because the wait above ends only once sentCode has returned a value.
        return server.sentCode(recipient)!!
    }

    /**
     * Yields a four-digit code one step away from [code], wrapping at 10000 and left-padded with
     * zeros; e.g. "0427" gives "0428" and "9999" gives "0000". [code] must parse as an integer.
     */
    private fun wrongCode(code: String) = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

    /**
     * Waits until the adapter holds more than [position] items, then measures and lays the list
     * out at 1080x1920 so view holders are bound; without the layout
     * findViewHolderForAdapterPosition returns null and the !! throws. Only rows that fit in that
     * area can be clicked.
     */
    private fun clickItem(activity: Activity, id: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(id)
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns null unless the view is VISIBLE, so waiting for a non-null value means waiting until
     * the message is shown.
     */
    private fun visibleText(activity: Activity, id: Int): String? =
        activity.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** Presses Google login and answers the sign-in stand-in's intent with [account]. */
    private fun signInWithGoogle(intro: Activity, account: Intent) {
        intro.findViewById<View>(R.id.rl_google_login).performClick()
        var request: Intent? = null
        // Keeps polling the shadow until the click has started an activity, since the start may
        // come after the click returns.
        waitUntil { request = shadowOf(intro).nextStartedActivity; request != null }
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request!!.action)
        // Answers that request with [account] as a RESULT_OK result, which the intro then handles
        // as a completed sign-in.
        shadowOf(intro).receiveResult(request, Activity.RESULT_OK, account)
    }

    @Test
    fun theIntroLeadsToSignUpLoginInviteCodeAndGoogle() {
        val intro = intro()
        open(intro, R.id.btn_sign_up, SignUpActivity::class.java)
        open(intro, R.id.rl_login, LoginActivity::class.java)
        open(intro, R.id.ll_has_invite_code, ValidInviteCodeActivity::class.java)
        intro.findViewById<View>(R.id.rl_google_login).performClick()
        // Checks only the action of the started-for-result intent; no result is returned, so the
        // intro stays where it is.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(intro).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun anOwnerLogsInWithIdAndPassword() {
        val account = newAccount()
        val login = open(intro(), R.id.rl_login, LoginActivity::class.java)
        val button = login.findViewById<Button>(R.id.btn_login)
        // An id that is not an email keeps login disabled, even with a password filled in.
        type(login, R.id.pt_id, "not an id")
        type(login, R.id.pt_password, "x")
        assertFalse(button.isEnabled)
        type(login, R.id.pt_id, account.email)
        assertTrue(button.isEnabled)
        button.performClick()
        // The wrong password "x" brings up the error text, and the button stays disabled until the
        // password field changes again.
        waitUntil { visibleText(login, R.id.tv_login_error) != null }
        assertFalse(button.isEnabled)
        type(login, R.id.pt_password, account.password)
        button.performClick()
        // A correct login lands on ReactNativeFragmentActivity and stores the auth type
        // "tellavex".
        follow(login, ReactNativeFragmentActivity::class.java)
        assertEquals("tellavex", AppPreferences.getAuthType(app))
    }

    @Test
    fun aNewGoogleAccountSignsUpAndThenLogsIn() {
        // nanoTime makes the address new on each run, so the server treats this Google account as
        // unknown and the intro goes to sign-up.
        val email = "google${System.nanoTime()}@example.com"
        // Sign-up prefills the surname from familyName and the given name from givenName, as the
        // asserts below check.
        val account = Intent().putExtra("id", "g-$email").putExtra("idToken", "id-token-$email").putExtra("email", email)
            .putExtra("displayName", "Lee Min").putExtra("givenName", "Min").putExtra("familyName", "Lee")
        var intro = intro()
        signInWithGoogle(intro, account)
        val signUp = follow(intro, SignUpActivity::class.java)
        // Ticks all essential terms; the first step click then moves on to the name form that
        // already holds the Google names.
        signUp.findViewById<View>(R.id.cb_essential_all).performClick()
        signUp.findViewById<Button>(R.id.btn_sign_up_step).performClick()
        assertEquals("Lee", signUp.findViewById<PasswordToggleEditText>(R.id.et_sur_name).getText())
        assertEquals("Min", signUp.findViewById<PasswordToggleEditText>(R.id.et_given_name).getText())
        assertTrue(signUp.findViewById<Button>(R.id.btn_sign_up_step).isEnabled)
        signUp.findViewById<Button>(R.id.btn_sign_up_step).performClick()
        follow(signUp, ProfileUpdateActivity::class.java)
        assertEquals("google", AppPreferences.getAuthType(app))

        // Known now: the Google login logs in.
        AppPreferences.remove(app, "token")
        // With the token removed, the second pass starts at the intro again; the account now
        // exists, so the same Google result goes straight to ProfileUpdateActivity without
        // sign-up.
        intro = intro()
        signInWithGoogle(intro, account)
        follow(intro, ProfileUpdateActivity::class.java)
    }

    @Test
    fun aPersonSignsUpWithAPhoneNumberAndTheCodeSentToIt() {
        // Builds "010" plus eight digits from 20,000,000 to 29,999,999; e.g. a nanoTime ending in
        // 1234567 gives "01021234567".
        val phone = "010" + (20_000_000 + (System.nanoTime() % 10_000_000).toInt())
        val signUp = open(intro(), R.id.btn_sign_up, SignUpActivity::class.java)
        val next = signUp.findViewById<Button>(R.id.btn_sign_up_step)
        // Next stays disabled until the essential terms are ticked; the selective sub-option is
        // ticked as well but is not needed to enable it.
        assertFalse(next.isEnabled)
        signUp.findViewById<View>(R.id.cb_essential_all).performClick()
        assertTrue(next.isEnabled)
        signUp.findViewById<View>(R.id.cb_selective_main_1_sub_1).performClick()
        next.performClick()
        pickCountry(signUp, 1, "KR")
        type(signUp, R.id.et_sur_name, "Park")
        type(signUp, R.id.et_given_name, "Jisoo")
        type(signUp, R.id.et_email, phone)
        type(signUp, R.id.et_password_input, "password")
        // "password" keeps next disabled while "passw0rd" enables it; the only difference is the
        // digit.
        assertFalse(next.isEnabled)
        type(signUp, R.id.et_password_input, "passw0rd")
        assertTrue(next.isEnabled)
        next.performClick()

        val cert = follow(signUp, CertificationForSignupActivity::class.java)
        val code = codeSent(cert, phone)
        // The wrong code must show the wrong-code text before the right code is typed into the
        // same boxes.
        typeCode(cert, wrongCode(code))
        waitUntil { visibleText(cert, R.id.tv_notice_for_wrong_cert_num) == app.getString(R.string.wrong_code_text) }
        typeCode(cert, code)
        follow(cert, WalkThroughActivity::class.java)
    }

    @Test
    fun theSignUpCodeExpiresAfter180Seconds() {
        // Builds the verification screen directly with its extras instead of walking through
        // sign-up; the account has no store.
        val account = newAccount(withStore = false)
        val cert = org.robolectric.Robolectric.buildActivity(CertificationForSignupActivity::class.java,
            Intent(app, CertificationForSignupActivity::class.java).putExtra("account", account.email)
                .putExtra("accountType", 2).putExtra("userId", account.userId.toString())
                .putExtra("password", account.password)).setup().get()
        waitUntil { cert.findViewById<View>(R.id.btn_resend_verfication_code).visibility == View.GONE }
        // Advances the main looper by 181 seconds, one past the 180-second limit, so the timer
        // shows the expired text and resend comes back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(181))
        assertEquals(app.getString(R.string.time_expired), visibleText(cert, R.id.tv_timer))
        assertEquals(View.VISIBLE, cert.findViewById<View>(R.id.btn_resend_verfication_code).visibility)
    }

    @Test
    fun theCountryPickerSearchesPicksStoresAndShows() {
        val login = open(intro(), R.id.rl_login, LoginActivity::class.java)
        pickCountry(login, 1, "JP")
        // Picking "JP" saves it as the country code, and the login screen then shows the +81
        // dialing code.
        assertEquals("JP", CountryInfoStore.getSavedCountryCode())
        assertTrue(texts(login).any { it.contains("+81") })
    }

    @Test
    fun anInviteCodeLeadsToSignUpForTheStore() {
        val owner = newAccount(withStore = false)
        val store = newStore(owner.userId, "Cafe", businessNumber(owner.userId))
        val token = tokenOf(owner)
        // The owner's token creates a real invite code for the store, which the invite screen must
        // accept.
        val code = post("api/v3/store/invite", JSONObject().put("store_id", store), mapOf("access-token" to token))
            .getJSONObject("invite_info").getString("code")

        val invite = open(intro(), R.id.ll_has_invite_code, ValidInviteCodeActivity::class.java)
        // Next is disabled while the code field is empty.
        assertFalse(invite.findViewById<Button>(R.id.btn_next).isEnabled)
        type(invite, R.id.et_invite_code, code)
        invite.findViewById<Button>(R.id.btn_next).performClick()
        val signUp = follow(invite, SignUpActivity::class.java)
        // Sign-up receives the entered code as the "changeCode" extra.
        assertEquals(code, signUp.intent.getStringExtra("changeCode"))
    }

    @Test
    fun aForgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        val account = newAccount()
        val login = open(intro(), R.id.rl_login, LoginActivity::class.java)
        val find = open(login, R.id.tv_find_password, FindAccountActivity::class.java)
        type(find, R.id.et_email_or_phone, account.email)
        find.findViewById<Button>(R.id.btn_find_account).performClick()
        val select = follow(find, SelectAccountActivity::class.java)
        clickItem(select, R.id.rv_select_account, 0)
        val channel = follow(select, SelectPasswordResetActivity::class.java)
        // Row 1 of the reset channels is picked; the code is then awaited at the account's phone.
        clickItem(channel, R.id.recycler_view, 1)
        val cert = follow(channel, CertificationForForgotActivity::class.java)
        typeCode(cert, codeSent(cert, account.phone))
        val reset = follow(cert, ResetWithoutLoginActivity::class.java)
        type(reset, R.id.pt_password, "newPassw0rd")
        reset.findViewById<Button>(R.id.btn_password_change).performClick()
        // A successful reset leads back to LoginActivity, where only the new password is tried.
        val again = follow(reset, LoginActivity::class.java)
        type(again, R.id.pt_id, account.email)
        type(again, R.id.pt_password, "newPassw0rd")
        again.findViewById<Button>(R.id.btn_login).performClick()
        follow(again, ReactNativeFragmentActivity::class.java)
    }

    @Test
    fun anOwnerWithoutAPhoneVerifiesOneAndGoesOn() {
        val email = "nophone${System.nanoTime()}@example.com"
        // Creates an account through the API with no phone number, so login sends it to
        // ProfileUpdateActivity instead of the main screen.
        post("api/v3/user/signUp", JSONObject().put("email", email).put("password", "Passw0rd!1")
            .put("first_name", "A").put("last_name", "B").put("country_code", "KR"))
        val login = open(intro(), R.id.rl_login, LoginActivity::class.java)
        type(login, R.id.pt_id, email)
        type(login, R.id.pt_password, "Passw0rd!1")
        login.findViewById<Button>(R.id.btn_login).performClick()
        val update = follow(login, ProfileUpdateActivity::class.java)
        // Uses the range 30,000,000 to 39,999,999, apart from the sign-up test's numbers.
        val phone = "010" + (30_000_000 + (System.nanoTime() % 10_000_000).toInt())
        type(update, R.id.et_phone_num, phone)
        update.findViewById<Button>(R.id.btn_profile_update).performClick()
        val cert = follow(update, CertificationForPhoneActivity::class.java)
        val code = codeSent(cert, phone)
        typeCode(cert, wrongCode(code))
        // Only checks that some error notice shows, not its exact text.
        waitUntil { visibleText(cert, R.id.tv_notice_for_wrong_cert_num) != null }
        typeCode(cert, code)
        follow(cert, WalkThroughActivity::class.java)
    }

    @Test
    fun anOwnerVerifiesANewEmailByCode() {
        logIn(newAccount())
        val email = "new${System.nanoTime()}@example.com"
        // Needs a logged-in user; the screen is built directly with the new address in the "email"
        // extra.
        val cert = org.robolectric.Robolectric.buildActivity(CertificationForEmailActivity::class.java,
            Intent(app, CertificationForEmailActivity::class.java).putExtra("email", email)).setup().get()
        typeCode(cert, codeSent(cert, email))
        // With the right code the screen finishes with RESULT_OK for its caller.
        waitUntil { cert.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cert).resultCode)
    }

    @Test
    fun findAccountTellsAPhoneNumberFromAnEmailAddress() {
        val account = newAccount()
        val login = open(intro(), R.id.rl_login, LoginActivity::class.java)
        // Pairs each identifier with the expected "type" extra: the phone, with a dash after its
        // first three digits, gives 1, and the email gives 2; e.g. "01021234567" becomes
        // "010-21234567".
        for ((id, type) in listOf(account.phone.substring(0, 3) + "-" + account.phone.substring(3) to 1, account.email to 2)) {
            val find = open(login, R.id.tv_find_password, FindAccountActivity::class.java)
            type(find, R.id.et_email_or_phone, id)
            find.findViewById<Button>(R.id.btn_find_account).performClick()
            val select = follow(find, SelectAccountActivity::class.java)
            // The identifier is the assertion message, so a failure shows which input went wrong.
            assertEquals(id, type, select.intent.getIntExtra("type", 0))
            assertTrue(select.intent.getStringExtra("users")!!.contains(account.email))
        }
    }
}
