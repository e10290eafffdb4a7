/*
 * Lets the owner pick one of three attendance options (Wi‑Fi, Bluetooth or beacon) and move on to
 * the matching setup screen. The three checked flags are mutually exclusive: each local select
 * function clears all three, tints only the chosen icon and relabels the next button. The Wi‑Fi
 * and Bluetooth paths start their screens through resultLauncher, and a RESULT_OK from either
 * closes this activity. The beacon path stores a flag and a scene key in AppPreferences and then
 * starts ReactNativeFragmentActivity without waiting for a result. onCreate also colours part of
 * each option's description text.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import app.base.BaseActivity
import app.databinding.SelectSeldaLinBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect.BluetoothSelect1Activity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.wifiSelect.WifiSelectActivity

class SelectSeldaLinActivity : BaseActivity() {

    private lateinit var mWifiSelect : LinearLayout
    private lateinit var mBluetoothSelect : LinearLayout
    private lateinit var mBeaconSelect : LinearLayout
    private lateinit var mWifiImage : ImageView
    private lateinit var mWifiText : TextView
    private lateinit var mBluetoothImage : ImageView
    private lateinit var mBluetoothText : TextView
    private lateinit var mBeaconImage : ImageView
    private lateinit var mBeaconText : TextView
    private lateinit var mBeaconText2 : TextView
    private lateinit var mNextButton : Button

    /**
     * At most one of these is true after any select function; when all are false, the next button
     * does nothing.
     */
    private var wifiChecked : Boolean = false
    private var bluetoothChecked : Boolean = false
    private var beaconChecked : Boolean = false


    /**
     * Registered as a field initializer so it exists before the activity is started, because
     * registerForActivityResult must be called before the STARTED state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(result)
    }

    /**
     * Any other result, such as a cancel, keeps this screen open so a different option can be
     * chosen.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SelectSeldaLinBinding.inflate(layoutInflater) // 해당 화면에서 사용할 binding 생성
        setContentView(binding.root)

        mWifiSelect = binding.llSelectWifi
        mBluetoothSelect = binding.llSelectBluetooth
        mBeaconSelect = binding.llSelectBeacon
        mWifiImage = binding.ivWifi
        mBluetoothImage = binding.ivBluetooth
        mBeaconImage = binding.ivBeacon
        mWifiText = binding.tvWifi
        mBluetoothText = binding.tvBluetooth
        mBeaconText = binding.tvBeacon
        mBeaconText2 = binding.tvBeacon2
        mNextButton = binding.btnNext

        // Copies each text into a SpannableStringBuilder so colour spans can be added and the
        // result set back on the view.
        val wifiString = mWifiText.text.toString()
        val wifiStringChange = SpannableStringBuilder(wifiString)
        val bluetoothString = mBluetoothText.text.toString()
        val bluetoothStringChange = SpannableStringBuilder(bluetoothString)
        val beaconString = mBeaconText.text.toString()
        val beaconStringChange = SpannableStringBuilder(beaconString)
        val beacon2String = mBeaconText2.text.toString()
        val beacon2StringChange = SpannableStringBuilder(beacon2String)

        // The colour runs from a fixed offset to the end; a 40-character text is coloured from 32
        // to 40, and any text shorter than 32 characters makes setSpan throw
        // IndexOutOfBoundsException.
        wifiStringChange.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
            32,
            mWifiText.text.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        // Stops 5 characters before the end; a 50-character text is coloured from 34 to 45, so the
        // text must have at least 39 characters.
        bluetoothStringChange.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
            34,
            mBluetoothText.text.toString().length-5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colours from 35 to 11 characters before the end; a 60-character text is coloured from 35
        // to 49.
        beaconStringChange.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
            35,
            mBeaconText.text.toString().length-11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
	    val span: ForegroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null))
        // Starts after the first character and stops 17 characters before the end; the text needs
        // at least 18 characters.
        beacon2StringChange.setSpan(
	        span,
	        1,
            mBeaconText2.text.toString().length-17,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mWifiText.text = wifiStringChange
        mBluetoothText.text = bluetoothStringChange
        mBeaconText.text = beaconStringChange
	    mBeaconText2.text = beacon2StringChange

	    // Local functions capture the activity's fields; each resets all flags and tints, relabels
	    // the button, and then marks only its own option.
	    fun selectWifi(){
		    wifiChecked = false
		    bluetoothChecked = false
		    beaconChecked = false
		    mBeaconImage.clearColorFilter()
		    mWifiImage.clearColorFilter()
		    mBluetoothImage.clearColorFilter()
		    mNextButton.text = "와이파이 선택하기"
		    // The tint is posted to the view's queue, so it is applied after the clears above have
		    // taken effect.
		    mWifiImage.post {
			    mWifiImage.setColorFilter(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null))

		    }
		    wifiChecked = true
		    bluetoothChecked = false
		    beaconChecked = false
	    }

	    // Same pattern as selectWifi, marking the Bluetooth option.
	    fun selectBluetooth(){
		    wifiChecked = false
		    bluetoothChecked = false
		    beaconChecked = false
		    mBeaconImage.clearColorFilter()
		    mWifiImage.clearColorFilter()
		    mBluetoothImage.clearColorFilter()
		    mNextButton.text = "블루투스 선택하기"
		    mBluetoothImage.post {
			    mBluetoothImage.setColorFilter(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null))
		    }
		    wifiChecked = false
		    bluetoothChecked = true
		    beaconChecked = false
	    }
	    // Same pattern, marking the beacon option.
	    fun selectBeacon(){
		    wifiChecked = false
		    bluetoothChecked = false
		    beaconChecked = false
		    mBeaconImage.clearColorFilter()
		    mWifiImage.clearColorFilter()
		    mBluetoothImage.clearColorFilter()
		    mNextButton.text = "예시앱 출퇴근 기기 선택하기"
		    mBeaconImage.post {
			    mBeaconImage.setColorFilter(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null))

		    }
		    wifiChecked = false
		    bluetoothChecked = false
		    beaconChecked = true
	    }

        // The starting state has nothing selected and no icon tinted.
        wifiChecked = false
        bluetoothChecked = false
        beaconChecked = false
        mBeaconImage.clearColorFilter()
        mWifiImage.clearColorFilter()
        mBluetoothImage.clearColorFilter()

        mWifiSelect.setOnClickListener {
            selectWifi()
        }

        mBluetoothSelect.setOnClickListener {
            selectBluetooth()
        }

        mBeaconSelect.setOnClickListener {
            selectBeacon()
        }

        mNextButton.setOnClickListener {
            // The checks are ordered, but the select functions leave at most one flag set, so only
            // one branch can match.
            if(wifiChecked){
                resultLauncher.launch(Intent(this, WifiSelectActivity::class.java))
            }else if (bluetoothChecked){
                resultLauncher.launch(Intent(this, BluetoothSelect1Activity::class.java))
            }else if (beaconChecked) {

                // Saves the flag and scene key before the screen starts; because startActivity is
                // used, that screen's result does not close this one.
                AppPreferences.saveFlag(this, "true")
                AppPreferences.saveSceneKey(this, ReactNativeSceneInfo.DEVICE_REQUEST.sceneKey)
                startActivity(Intent(this, ReactNativeFragmentActivity::class.java))
            }
            SystemClock.elapsedRealtime()
        }

    }
}
