/*
 * Runs the launch (splash) screen. On Android 13 and later it first asks for notification
 * permission; on every version it then asks the presenter to set up the environment after a 500 ms
 * delay. The presenter drives the rest by calling back through the SplashView methods, which show
 * dialogs or open the next screen. The permission notice and onboarding screens are started for a
 * result: OK hands control back to the presenter, and any other result closes this screen. The
 * other routes start their screen and finish this one, so Back never returns here.
 */
package com.bradarex.albamowner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.databinding.SplashBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.ext.ExternalLinks
import com.bradarex.albamowner.presentation.intro.IntroActivity
import com.bradarex.albamowner.presentation.onboarding.OnBoardingActivity
import com.bradarex.albamowner.presentation.permissionnotice.PermissionNoticeActivity
import com.bradarex.albamowner.presentation.profileupdate.ProfileUpdateActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import org.json.JSONObject
import splash.SplashPresenter
import splash.SplashPresenterImpl
import splash.SplashView

@Suppress("DEPRECATION", "NAME_SHADOWING")
class MainActivity : BaseActivity(), SplashView {

    /**
     * Assigned in onCreate before any launcher or delayed task is set up, so every later use finds
     * it set.
     */
    override lateinit var mPresenter : SplashPresenter
    private lateinit var requestCodePermissionActivity: ActivityResultLauncher<Intent>
    private lateinit var requestCodeOnBoardingActivity: ActivityResultLauncher<Intent>
    private lateinit var requestNotificationPermissionLauncher: ActivityResultLauncher<String> // 알림 권한 요청 런처
    val TAG = "MainActivity"

    /**
     * Only called on API 33 and later. When permission is already granted, setup is scheduled
     * directly; otherwise the launcher's callback schedules it, so both paths lead to the same
     * step.
     */
    private fun requestNotificationPermission(){

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
            scheduleEnvironmentSetting() // 권한 있으면 하던 작업
        }else{
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)// 권한 없으면 권한 요청
        }
    }

    /**
     * Posting to the main looper with a 500 ms delay lets onCreate return and the splash layout
     * draw before the presenter starts its work.
     */
    private fun scheduleEnvironmentSetting(){
        Handler(Looper.getMainLooper()).postDelayed ({
            mPresenter.setEnvironmentSettingForGlobal()
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // layout inflate
        val binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // window color
        window.statusBarColor = ContextCompat.getColor(this, R.color.newploy_base_color)

        binding.appVersion.text = "V.5.0.14020"

        // initialize presenter
        mPresenter = SplashPresenterImpl(this, this)


        // The Activity Result API needs launchers registered during onCreate, before the activity
        // is started, so all three are registered here even though they are used later.
        requestCodePermissionActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        )  {
            // Only RESULT_OK moves the flow on. Back or cancel returns RESULT_CANCELED, which
            // closes the splash screen.
            if (it.resultCode == Activity.RESULT_OK){
                mPresenter.setResultPermissionNotice()
            }else{
                finish()
            }
        }

          // 온보딩 결과 처리 런처 추가
        requestCodeOnBoardingActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK){
                mPresenter.setResultOnBoarding()
            }else{
                finish()
            }
        }

        //알림 권한 요청 런처 추가
        requestNotificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            scheduleEnvironmentSetting()
        }


        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // go straight to setup. The launcher callback ignores the answer, so a denial never blocks
        // launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }else{
            scheduleEnvironmentSetting()
        }



    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it runs the callback if one
     * is given. Nothing is shown while the activity is finishing.
     */
    override fun showDialog(title : String?, content: String, callback: (() -> Unit)?){

        if(!isFinishing){

            AlertDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton(R.string.ok) { _, _ -> callback?.invoke() }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    override fun startPermissionActivity() {
        requestCodePermissionActivity.launch(Intent(this, PermissionNoticeActivity::class.java))
    }


    /**
     * There is no negative button, so the user cannot get past a forced update. OK opens the store
     * link and closes this screen.
     */
    override fun showForceUpdateDialog(updateUrl : String){
        if(!isFinishing) {

            AlertDialog.Builder(this)
                .setMessage(R.string.required_update_guide)
                .setPositiveButton(R.string.ok){ _, _ ->
                    ExternalLinks.open(this,updateUrl)
                    finish()
                }
                .setCancelable(false).let{ builder ->
                    builder.create().show()
                }

        }
    }

    /**
     * Uses the same message as the forced update. Cancel continues launch through getAuthType, and
     * OK opens the link and finishes.
     */
    override fun showOptionalUpdateDialog(updateUrl: String) {
        if(!isFinishing) {

            AlertDialog.Builder(this)
                .setMessage(R.string.required_update_guide)
                .setNegativeButton(R.string.cancel){ _, _ ->
                    mPresenter.getAuthType()
                }
                .setPositiveButton(R.string.ok){ _, _ ->
                    ExternalLinks.open(this,updateUrl)
                    finish()
                }
                .setCancelable(false).let{ builder ->
                    builder.create().show()
                }

        }
    }

    override fun startCertificationForPhoneActivity() {
        startActivity(Intent(this, ProfileUpdateActivity::class.java))
        finish()
    }

    override fun startWalkThroughActivity() {
        startActivity(Intent(this, WalkThroughActivity::class.java))
        finish()
    }

    // 온보딩 activity로 이동
    override fun startOnBoardingActivity() {
        // Unlike the other routes, this screen stays alive so the onboarding launcher can receive
        // the result.
        requestCodeOnBoardingActivity.launch(Intent(this, OnBoardingActivity::class.java))
    }

    override fun startIntroActivity() {
        startActivity(Intent(this, IntroActivity::class.java))
        finish()
    }

    //리액트 네이티브 액티비티로 이동
    override fun startReactNativeFragment() {
        // If the activity was started with extras, the inAppFCMData string is saved as it is.
        // Otherwise every extra is copied into a JSON object under its own key, so extras
        // {type="chat"} become {"type":"chat"}. With no extras at all, the stored reportPushInfo
        // entry is removed.
        if(intent.extras != null){

            if(intent.getStringExtra("inAppFCMData") != null){
                val fcmData = intent.getStringExtra("inAppFCMData")
                AppPreferences.putPushData(this,fcmData.toString())
            } else if(intent.getStringExtra("inAppFCMData") == null){
                val data = intent.extras
                val obj = JSONObject()
                if (data != null) {
                    for (key in data.keySet()) {
                        val value = data[key]
                        obj.put(key, value)
                    }
                }
                val formData = obj.toString()
                AppPreferences.putPushData(this,formData)
            }

        }
        else{
            AppPreferences.remove(this,"reportPushInfo")
        }


        // This local intent shadows Activity.intent, which is why NAME_SHADOWING is suppressed.
        // All reads of the launch extras come before this line.
        val intent = Intent(this, ReactNativeFragmentActivity::class.java)
        // CLEAR_TOP reuses an existing ReactNativeFragmentActivity in the task and clears any
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Must be called right after startActivity to set this transition's animations. It is
        // deprecated, which the DEPRECATION suppression covers.
        overridePendingTransition(R.anim.slide_in_right,R.anim.nothing)
        finish() // splash activity 종료
    }


}
