/*
 * Hosts a React Native screen inside a native activity and turns the screen's final back press
 * into native navigation. onCreate adds a ReactNativeFragment to container_main once, and back
 * presses and key-up events go to that fragment first. When JavaScript leaves back handling to the
 * activity, invokeDefaultOnBackPressed reads a JSON action stored under "finishShared", removes
 * it, and then restarts the app, opens a native activity, or finishes. The shared
 * shouldPopToNative flag is set before a native screen opens and cleared in onResume, which also
 * sends "AppResume" to JavaScript two seconds later when session info exists.
 */
package com.bradarex.albamowner

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.insurance.reason.AppPreferences
import com.callstack.reactnativebrownfield.ReactNativeBrownfieldModule
import com.callstack.reactnativebrownfield.ReactNativeFragment
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import com.bradarex.albamowner.data.rn.ReactNativeFinishSharedData
import com.bradarex.albamowner.presentation.accountsetting.AccountSettingActivity
import com.bradarex.albamowner.presentation.acquisitionreport.AcquisitionReportActivity
import com.bradarex.albamowner.presentation.authority.AuthoritySettingActivity
import com.bradarex.albamowner.presentation.changecommutetime.ChangeCommuteTimeActivity
import com.bradarex.albamowner.presentation.lossreport.LossReportActivity
import com.bradarex.albamowner.presentation.minworkinghoursunmethistory.MinWorkingHoursUnmetHistoryActivity
import com.bradarex.albamowner.presentation.notice.NoticeActivity
import com.bradarex.albamowner.presentation.payroll.staffWorkingStatusCheck.StaffWorkLogActivity
import com.bradarex.albamowner.presentation.prineto.PrineToActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.SelectSeldaLinActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeaturesActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.commutepolicy.CommutePolicyActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.schedulersettings.SchedulerSettingsActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission.StaffWorkLogViewPermissionActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting.StoreHrSettingActivity
import com.bradarex.albamowner.presentation.stafflist.StaffListActivity
import com.bradarex.albamowner.presentation.supportweb.SupportWebActivity
import com.bradarex.albamowner.presentation.transfer.TransferMainActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import com.bradarex.albamowner.presentation.valterio.ValteRioActivity
import io.sentry.Sentry
import app.restart.RestartHelper

class ReactNativeFragmentActivity : ReactActivity() {
    private val tag = "RN_FragActivity"

    companion object {
        /**
         * Lives in the companion, so every instance of this activity in the process shares it.
         * Each navigation branch of invokeDefaultOnBackPressed sets it to true, and onResume
         * clears it together with the brownfield module's flag of the same name.
         */
        private var shouldPopToNative = false
    }

    /**
     * Called only from the "expiredToken" branch, after the stored token and auth type have been
     * removed.
     */
    private fun reStart() {
        RestartHelper.restartApp(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing animation, which slides this screen out to the
        // right, replaces the default exit transition for every finish path.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    @SuppressLint("ApplySharedPref")
    override fun invokeDefaultOnBackPressed() {
        val finishSharedData = AppPreferences.getFinishSharedData(this)
        if (!finishSharedData.isNullOrEmpty()) {
            // The key is removed before parsing, so each stored action is acted on at most once
            // and a later back press with nothing stored just finishes.
            AppPreferences.remove(this, "finishShared")

            val finishSharedDataObj =
                Gson().fromJson(finishSharedData, ReactNativeFinishSharedData::class.java)
            // For a stored value of {"action":"goNotice"}, this opens NoticeActivity and sets the
            // flag. The navigation branches start a native screen without finishing this activity,
            // so it stays on the back stack and resumes when that screen closes.
            when (finishSharedDataObj.action) {
                "expiredToken" -> {
                    val preferences: SharedPreferences =
                        getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE)
                    // commit() writes synchronously, which is what the ApplySharedPref suppression
                    // above allows, so both removals are on disk before the restart begins. Each
                    // key is removed in its own edit.
                    preferences.edit().remove("token").commit()
                    preferences.edit().remove("auth_type").commit()

                    reStart()
                }
                "addBusiness" -> {
                    // Every navigation branch follows the same pattern: set the flag, start the
                    // target activity, then slide it in from the right while this screen does not
                    // move.
                    shouldPopToNative = true
                    startActivity(Intent(this, WalkThroughActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goSetting" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, AccountSettingActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goStaffWorkLogViewPermission" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, StaffWorkLogViewPermissionActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goCommutePolicy" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, CommutePolicyActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goAuthoritySetting" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, AuthoritySettingActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goPayrollWorkLog" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, StaffWorkLogActivity::class.java))
                    // goPayrollWorkLog is the only branch that opens its screen with no animation
                    // on either side.
                    overridePendingTransition(R.anim.nothing, R.anim.nothing)
                }
                "goStaffListTab" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, StaffListActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goAcquisitionReport" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, AcquisitionReportActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goTransferMain" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, TransferMainActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goValteRio" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, ValteRioActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goSelectSeldaLinSetting" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, SelectSeldaLinActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goSupportWeb" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, SupportWebActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goChangeCommuteTime" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, ChangeCommuteTimeActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goAdvancedFeatures" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, AdvancedFeaturesActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goAutomationSetting" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, PrineToActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goStoreHrSetting" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, StoreHrSettingActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goSchedulerSettings" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, SchedulerSettingsActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goNotice" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, NoticeActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goMinWorkingHoursUnmetHistory" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, MinWorkingHoursUnmetHistoryActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                "goLossReport" -> {
                    shouldPopToNative = true
                    startActivity(Intent(this, LossReportActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
                else -> {
                    // Any action value that matches no case is sent to Sentry with its text, and
                    // the activity then closes as an ordinary back would.
                    Sentry.captureMessage("finishSharedData.action else ${finishSharedDataObj.action}")
                    finish()
                }
            }
        } else {
            // When no action is stored, back closes this activity and uses the slide-out animation
            // from the finish override.
            finish()
        }
    }

    override fun onBackPressed() {
        // Back goes first to the React Native fragment, which runs the JavaScript back handling
        // and may end in invokeDefaultOnBackPressed. The default behaviour runs only when the
        // container holds no such fragment.
        val fragment = supportFragmentManager
            .findFragmentById(R.id.container_main)
        if (fragment is ReactNativeFragment) {
            fragment.onBackPressed(this)
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebroadcasts the new Configuration under the action "onConfigurationChanged" so
        // registered receivers can react to rotation and similar changes.
        val intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        sendBroadcast(intent)

        // The display cutout mode exists only from API 28 (P), so older devices skip this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val attrs = window.attributes
            // In landscape the content is kept out of the display cutout area
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            } else {
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            // Changes made to the copied attributes take effect only when they are assigned back
            // to the window.
            window.attributes = attrs
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_react_native_fragment)

        // App status is written on every creation, including recreation. The writes below run only
        // on a fresh start.
        AppPreferences.setAppStatus(this, "1")
        // After recreation the fragment manager restores the fragment it already had, so adding
        // another here would stack a second React Native fragment in the container.
        if (savedInstanceState == null) {
            val initialProps = Bundle()
            // The login flag, app status, boolean value and string value are reset on each fresh
            // creation, before the initial props are built.
            AppPreferences.setLoginFlag(this, "1")
            AppPreferences.setAppStatus(this, "1")
            AppPreferences.setBoolean(this, false)
            AppPreferences.setStringValue(this, "")
            initialProps.putString("usedLanguage", AppPreferences.getUsedLanguage(this))
            initialProps.putString("countryCodeOfAccount", AppPreferences.getCountryCode(this))
            // "TellavexOwner" must match the component name that the JS bundle registers. The
            // language and country code reach that component as initial props.
            val fragment = ReactNativeFragment
                .createReactNativeFragment("TellavexOwner", initialProps)

            supportFragmentManager.beginTransaction()
                .add(R.id.container_main, fragment)
                .commit()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        var didHandle = false
        val fragment = supportFragmentManager.findFragmentById(R.id.container_main)
        if (fragment is ReactNativeFragment) {
            // The fragment gets the key first, for example for React Native's developer key
            // handling.
            didHandle = fragment.onKeyUp(keyCode, event)
        }
        // Because of short-circuiting, super.onKeyUp runs only when the fragment returns false or
        // is not present.
        return didHandle || super.onKeyUp(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The event is posted to the main looper with a 2000 ms delay. The lambda holds this
        // activity until it runs, and nothing is sent when no session info is stored.
        if (AppPreferences.getSessionInfo(this) != null) {
            val params = Arguments.createMap()
            params.putString("event", "RN_Resume")
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                emitAppResume(this, params)
            }, 2000)
        }
        // Both flags are cleared only when the local one was set, which means this activity is
        // resuming after a native screen that one of the back actions opened.
        if (shouldPopToNative) {
            shouldPopToNative = false
            ReactNativeBrownfieldModule.shouldPopToNative = false
        }
    }

    /**
     * Sends the map, here {event: "RN_Resume"}, as an "AppResume" event through
     * RCTDeviceEventEmitter to DeviceEventEmitter listeners in JavaScript. It does nothing when
     * the React context is not ready yet, so an event that fires during startup is dropped rather
     * than queued.
     */
    private fun emitAppResume(activity: ReactNativeFragmentActivity, writableMap: WritableMap) {
        activity.reactInstanceManager.currentReactContext?.let { context ->
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(
                "AppResume",
                writableMap
            )
        }
    }

}
