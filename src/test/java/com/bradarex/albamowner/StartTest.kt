/*
 * Drives the splash, the React Native host and logout through the app's own preference file and a
 * test server whose reported versions each test can set. The splash tests cover the update
 * dialogs, the intro for no session, the host for an owner with a store, the walkthrough or
 * profile update otherwise, the network error and push extras. The host tests write a finishShared
 * record and press back the way the JS side does, then check which screen starts, which keys are
 * cleared and whether the host stays open. Server versions are restored after every test, so the
 * update dialog appears only where a test asks for it.
 */
package com.bradarex.albamowner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.presentation.intro.IntroActivity
import com.bradarex.albamowner.presentation.onboarding.OnBoardingActivity
import com.bradarex.albamowner.presentation.permissionnotice.PermissionNoticeActivity
import com.bradarex.albamowner.presentation.profileupdate.ProfileUpdateActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import com.callstack.reactnativebrownfield.ReactNativeBrownfieldModule
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import net.tellavex.secure.SecureModule
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import session.LogoutManager
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.post
import testsupport.returnResult
import testsupport.viewWithText

class StartTest : AppTest() {

    /**
     * Looked up on each access under the app's file name; the tests write and check its raw keys
     * such as token, auth_type, finishShared and reportPushInfo.
     */
    private val prefs get() = app.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE)

    /**
     * Returns the next started component's class name, or the intent's action when it names no
     * component, as with the store link's ACTION_VIEW.
     */
    private fun opened(from: Activity): String? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // start is seen once; the loop polls until one appears.
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!.component?.className ?: next!!.action
    }

    /**
     * The !! fails the test at once if no React context has been created yet.
     */
    private fun reactContext(): ReactContext =
        (app as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!

    /**
     * setup() runs create, start, resume and visible, so the returned controller holds a live host
     * that a test can later pause and resume.
     */
    private fun host() = Robolectric.buildActivity(ReactNativeFragmentActivity::class.java,
        Intent(app, ReactNativeFragmentActivity::class.java)).setup()

    /** Does the JS side's part: writes the finishShared record and presses back. */
    private fun finishShared(host: Activity, action: String) {
        // commit() writes synchronously, so the record exists before the back press reads it; it
        // holds one field, e.g. {"action":"goNotice"}.
        prefs.edit().putString("finishShared", JSONObject().put("action", action).toString()).commit()
        host.onBackPressed()
    }

    /**
     * Both versions go back to 5.0.14020, the value the splash treats as not newer, so no update
     * dialog appears in other tests.
     */
    @After
    fun resetVersions() = server.setAdrVersions("5.0.14020", "5.0.14020")

    @Test
    fun theSplashRoutesEachBranch() {
        // A newer required version: OK opens the store link and closes the app.
        server.setAdrVersions("5.0.14021", "5.0.14021")
        var main: Activity = launch()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The store intent has no component, so opened returns its action.
        assertEquals(Intent.ACTION_VIEW, opened(main))
        assertTrue(main.isFinishing)

        // "5.0.9" is older than "5.0.14020"; only the latest version is newer: cancel goes on.
        server.setAdrVersions("5.0.9", "5.0.14021")
        main = launch()
        // The negative button declines the optional update; the notice has not been marked shown
        // yet, so routing goes on to it.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(PermissionNoticeActivity::class.java.name, opened(main))
        // Reset at once so the rest of this test sees no dialog.
        server.setAdrVersions("5.0.14020", "5.0.14020")

        // No token and the notice already shown: the intro. A stored Google type whose silent
        // sign-in fails drops the token too.
        AppPreferences.setPermissionNoticeShown(app)
        prefs.edit().putString("auth_type", "google").putString("token", "t").putString("refreshToken", "r").commit()
        follow(launch(), IntroActivity::class.java)
        // The token key must be removed, not just ignored.
        assertNull(prefs.getString("token", null))

        // An owner with a store: the React Native host; the same through a silent Google sign-in.
        logIn(newAccount())
        follow(launch(), ReactNativeFragmentActivity::class.java)
        prefs.edit().putString("auth_type", "google").commit()
        // Both results are discarded; the launch after them must still reach the host while
        // auth_type is google.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN)
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra("id", "g-1"))
        follow(launch(), ReactNativeFragmentActivity::class.java)
        // Removing the key keeps the later branches on the non-Google path.
        prefs.edit().remove("auth_type").commit()

        // No store in KR: the walkthrough, or the profile update for an e-mail without a phone.
        logIn(newAccount(withStore = false), WalkThroughActivity::class.java)
        val walkThrough = follow(launch(), WalkThroughActivity::class.java)
        // On this screen the walkthrough button starts disabled.
        assertFalse(walkThrough.findViewById<android.widget.Button>(R.id.btn_walk_through).isEnabled)
        // nanoTime makes the address unique per run, so the sign-up cannot clash with an account
        // left on the same server.
        val email = "nophone${System.nanoTime()}@example.com"
        post("api/v3/user/signUp", JSONObject().put("email", email).put("password", "Passw0rd!1")
            .put("first_name", "A").put("last_name", "B").put("country_code", "KR"))
        // Built from the sign-up credentials; logIn is told to expect the profile update screen.
        logIn(testsupport.Account(email, "Passw0rd!1", "", 0), ProfileUpdateActivity::class.java)
        follow(launch(), ProfileUpdateActivity::class.java)

        // Offline: the network error, whose OK retries once the network is back.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With no active default network, the splash shows the network error instead of routing.
        connectivity.setDefaultNetworkActive(false)
        main = launch()
        val error = dialog()
        assertEquals(app.getString(R.string.error_network),
            error.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        connectivity.setDefaultNetworkActive(true)
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The same splash is followed, so the retry happens inside it and not in a new launch.
        follow(main, ProfileUpdateActivity::class.java)
    }

    @Test
    fun pushExtrasAreStoredAsPushData() {
        logIn(newAccount())
        // The inAppFCMData value is stored verbatim as reportPushInfo.
        follow(launch(Intent(app, MainActivity::class.java).putExtra("inAppFCMData", "{\"id\":1}")),
            ReactNativeFragmentActivity::class.java)
        assertEquals("{\"id\":1}", prefs.getString("reportPushInfo", null))
        // Other extras, here only type, are stored as a JSON object, so just its type field is
        // checked.
        follow(launch(Intent(app, MainActivity::class.java).putExtra("type", "report")),
            ReactNativeFragmentActivity::class.java)
        assertEquals("report", JSONObject(prefs.getString("reportPushInfo", null)!!).getString("type"))
        // A launch without push extras clears the earlier record.
        follow(launch(), ReactNativeFragmentActivity::class.java)
        assertNull(prefs.getString("reportPushInfo", null))
    }

    @Test
    fun theFirstRunShowsThePermissionNoticeThenTheOnboardingThenTheIntro() {
        val main = launch()
        // Each step's button finishes that screen, and returnResult hands the result back to the
        // splash, which then starts the next step.
        val notice = follow(main, PermissionNoticeActivity::class.java)
        // The notice must list the camera permission.
        assertTrue(texts(notice).contains(app.getString(R.string.camera)))
        viewWithText(notice, "OK").performClick()
        returnResult(main, notice)
        val onBoarding = follow(main, OnBoardingActivity::class.java)
        viewWithText(onBoarding, app.getString(R.string.start)).performClick()
        returnResult(main, onBoarding)
        follow(main, IntroActivity::class.java)
        // A fresh launch goes straight to the intro, so the steps above were stored as done.
        follow(launch(), IntroActivity::class.java)
    }

    @Test
    fun theHostOpensTheScreenOfEachFinishSharedAction() {
        // Both are set before the login so that it can end on the host, which the cast below
        // needs.
        AppPreferences.setPermissionNoticeShown(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val host = logIn(newAccount()) as ReactNativeFragmentActivity
        // Some view text must start with TellavexOwner and carry the account's country, KR for
        // newAccount.
        assertTrue(texts(host).any { it.startsWith("TellavexOwner") && it.contains("countryCodeOfAccount: KR") })
        // Each action maps to the expected end of the started class name below the presentation
        // package.
        val screens = mapOf(
            "addBusiness" to "walkthrough.WalkThroughActivity",
            "goSetting" to "accountsetting.AccountSettingActivity",
            "goStaffWorkLogViewPermission" to "staffworklogviewpermission.StaffWorkLogViewPermissionActivity",
            "goCommutePolicy" to "commutepolicy.CommutePolicyActivity",
            "goAuthoritySetting" to "authority.AuthoritySettingActivity",
            "goPayrollWorkLog" to "staffWorkingStatusCheck.StaffWorkLogActivity",
            "goStaffListTab" to "stafflist.StaffListActivity",
            "goAcquisitionReport" to "acquisitionreport.AcquisitionReportActivity",
            "goTransferMain" to "transfer.TransferMainActivity",
            "goValteRio" to "valterio.ValteRioActivity",
            "goSelectSeldaLinSetting" to "selectSeldaLin.SelectSeldaLinActivity",
            "goSupportWeb" to "supportweb.SupportWebActivity",
            "goChangeCommuteTime" to "changecommutetime.ChangeCommuteTimeActivity",
            "goAdvancedFeatures" to "advancedfeatures.AdvancedFeaturesActivity",
            "goAutomationSetting" to "prineto.PrineToActivity",
            "goSchedulerSettings" to "schedulersettings.SchedulerSettingsActivity",
            "goNotice" to "notice.NoticeActivity",
            "goMinWorkingHoursUnmetHistory" to "minworkinghoursunmethistory.MinWorkingHoursUnmetHistoryActivity",
            "goLossReport" to "lossreport.LossReportActivity")
        // Each round checks that the mapped screen starts, that the intent resolves to a declared
        // activity, and that the record was consumed so the next round starts clean.
        for ((action, screen) in screens) {
            finishShared(host, action)
            val next = shadowOf(host).nextStartedActivity
            assertTrue(action, next.component!!.className.endsWith(".$screen"))
            assertTrue(action, app.packageManager.resolveActivity(next, 0) != null)
            assertNull(prefs.getString("finishShared", null))
        }
        // Known actions leave the host open.
        assertFalse(host.isFinishing)

        // expiredToken: the session is dropped and the app restarts at the splash.
        finishShared(host, "expiredToken")
        // The restart targets the splash, and the session keys token and auth_type are gone.
        val restart = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("auth_type", null))
        // Running the restart intent in a new splash shows that it now routes to the intro.
        follow(Robolectric.buildActivity(MainActivity::class.java, restart).setup().get(), IntroActivity::class.java)

        // An unknown action, and no record at all, close the host.
        val unknown = host().get()
        finishShared(unknown, "goNowhere")
        assertTrue(unknown.isFinishing)
        val none = host().get()
        // A back press with no finishShared record at all finishes the host.
        none.onBackPressed()
        assertTrue(none.isFinishing)
    }

    @Test
    fun theHostSendsAppResumeAndResetsPopToNative() {
        logIn(newAccount())
        prefs.edit().putString("sessionInfo", "{}").commit()
        val controller = host()
        // Set before the pause and resume; the assertion below shows that the resume sets it back
        // to false.
        ReactNativeBrownfieldModule.shouldPopToNative = true
        finishShared(controller.get(), "goNotice")
        controller.pause().resume()
        assertFalse(ReactNativeBrownfieldModule.shouldPopToNative)
        // Polls until the resume has issued an emit call to JS whose first argument is AppResume.
        waitUntil { reactContext().jsModuleCalls.any { it.method == "emit" && it.args[0] == "AppResume" } }
    }

    @Test
    fun theHostLoadsThePackagesAndSecureModuleGuardsTheWindow() {
        val host = logIn(newAccount())
        val context = reactContext()
        val modules = context.nativeModules.map { it.name }
        // The module list is the failure message, so a missing name shows what was loaded.
        assertTrue(modules.toString(), modules.containsAll(listOf("SecureModule", "BeaconSenssing", "RNCConfigModule")))
        val managers = (app as ReactApplication).reactNativeHost.reactInstanceManager
            .getOrCreateViewManagers(context as com.facebook.react.bridge.ReactApplicationContext)
        // Counts the view managers across all registered packages.
        assertEquals(8, managers.size)

        // The README example: JS calls a module method, then asks for a native screen.
        val secure = context.getNativeModule(SecureModule::class.java)!!
        secure.activate()
        // Each window flag check polls, because the change may not be applied within the module
        // call.
        waitUntil { host.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        secure.deactivate()
        waitUntil { host.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0 }
        finishShared(host, "goNotice")
        assertTrue(opened(host)!!.endsWith("NoticeActivity"))
    }

    @Test
    fun logoutRemovesTheCredentialsAndReturnsToTheSplash() {
        AppPreferences.setPermissionNoticeShown(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val walkThrough = logIn(newAccount(withStore = false), WalkThroughActivity::class.java)
        // Drains every start queued during the login, so the follow below sees only the start made
        // by logout.
        while (shadowOf(walkThrough).nextStartedActivity != null) continue
        // Logout must clear the token, finish the current screen and start the splash, which then
        // routes to the intro.
        LogoutManager.logout(walkThrough)
        assertNull(prefs.getString("token", null))
        assertTrue(walkThrough.isFinishing)
        follow(follow(walkThrough, MainActivity::class.java), IntroActivity::class.java)
    }
}
