/*
 * Lets the owner register the Wi-Fi network the phone has joined. On Android 12 and later, the
 * SSID and BSSID come from a network callback that onCreate registers and onDestroy unregisters.
 * On older versions, WifiManager supplies them in onCreate and again on each tap. Tapping the scan
 * button checks GPS, Wi-Fi and location permission, then opens WifiNameDialog with the SSID.
 * Confirming in the dialog runs WifiNameConfirmListener, which sends the name, BSSID and store
 * number to the presenter on the main dispatcher.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.wifiSelect

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.seldalin.SeldaLinPresenter
import app.seldalin.WifiSelectPresenter
import app.seldalin.WifiSelectView
import app.databinding.WifiSelectBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.insurance.reason.AppPreferences

class WifiSelectActivity : BaseActivity(), WifiSelectView {

    override lateinit var mPresenter : SeldaLinPresenter
    private var caps: NetworkCapabilities? = null
    /**
     * Set only on Android 12 and later, and only once in onCreate. Older versions ask
     * WifiManager.isWifiEnabled at check time instead.
     */
    private var wifiIsEnabled = false
    private val permissionsCode = 1004
    private lateinit var mSelectButton : Button
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var wifiManager: WifiManager
    /**
     * Public so WifiNameConfirmListener can read the SSID and BSSID. While the callback is
     * registered it may overwrite both at any time.
     */
    var wifiSsid = ""
    var wifiBssid: String? = ""
    /**
     * Read once in onCreate, so checkConnectionReady does not see GPS turned on after the screen
     * opens until the activity is created again.
     */
    private var myGpsSignal = false

    /**
     * On Android 12 and later, FLAG_INCLUDE_LOCATION_INFO is needed for transportInfo to carry the
     * SSID and BSSID; on older versions no callback exists and the values are read in onCreate
     * and again when the button is tapped.
     */
    private val mCustomNetworkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // The request asks only for Wi-Fi transport, which is why transportInfo is cast to
                // WifiInfo. Without fine location permission, the system withholds the real SSID
                // and BSSID here.
                val wifiInfo = networkCapabilities.transportInfo as WifiInfo
                val ssid = wifiInfo.ssid
                // SSID 앞뒤의 따옴표 제거
                wifiSsid = ssid!!.substring(1, ssid.length - 1)
                wifiBssid = wifiInfo.bssid
            }
        }
    } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WifiSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = WifiSelectPresenter(this, this)
        val dialog = WifiNameDialog(this)
        // Null when getStoreNumber returns null. Otherwise the value goes through the listener to
        // the presenter.
        val storeNo = AppPreferences.getStoreNumber(this)?.toInt()

        mSelectButton = binding.scanWifiButton
        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        myGpsSignal = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            connectivityManager = getSystemService(ConnectivityManager::class.java)
            caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            wifiIsEnabled = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            if (mCustomNetworkCallback != null) {
                // Registered here and unregistered in onDestroy under the same non-null test. That
                // test also guarantees connectivityManager is initialised when onDestroy uses it.
                connectivityManager.registerNetworkCallback(request, mCustomNetworkCallback)
            }
        } else {
            val ssid = wifiManager.connectionInfo.ssid
            // SSID 앞뒤의 따옴표 제거
            wifiSsid = ssid!!.substring(1, ssid.length - 1)
            wifiBssid = wifiManager.connectionInfo.bssid
        }
        mSelectButton.setOnClickListener {
            // A false result has already shown a message or a permission request, so the dialog
            // opens only on a later tap once every check passes.
            if (checkConnectionReady()){
                // Older versions have no callback, so the SSID is read again here in case the
                // network changed since onCreate.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val ssid = wifiManager.connectionInfo.ssid
                    // SSID 앞뒤의 따옴표 제거
                    wifiSsid = ssid!!.substring(1, ssid.length - 1)
                    wifiBssid = wifiManager.connectionInfo.bssid
                }
                dialog.show(wifiSsid)
                // Each tap replaces the listener with a new one. It is set right after show,
                // before the user can press OK.
                dialog.setOnClickedListener(
                    WifiNameConfirmListener(
                        this, storeNo
                    )
                )
            }
        }
    }

    private fun checkConnectionReady() : Boolean{
        // The checks run in a fixed order, GPS then Wi-Fi then permission, and the first failure
        // returns false with its own message.
        if (!myGpsSignal){
            showDialog("", "핸드폰의 위치(GPS)기능을 켜주세요. 예시앱은 고객님의 위치정보를 수집하지 않습니다.")
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return if (!wifiIsEnabled) {
                showDialog("", "와이파이 연결을 확인해주세요.")
                false
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // 권한이 없는 경우 권한 요청
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        permissionsCode
                    )
                    // Returns false even if the user then grants the permission, because the grant
                    // arrives later. The user has to tap the button again.
                    false
                } else {
                    // 권한이 이미 있는 경우
                    true
                }
            }
        } else {
            return if (!wifiManager.isWifiEnabled) {
                showDialog("", "와이파이 연결을 확인해주세요.")
                false
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // 권한이 없는 경우 권한 요청
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        permissionsCode
                    )
                    false
                } else {
                    // 권한이 이미 있는 경우
                    true
                }
            }
        }
    }


    class WifiNameConfirmListener(
        private val activity: WifiSelectActivity,
        private val storeNo : Int?
    ) : WifiNameDialog.WifiNameSelectListener {
        override fun onWifiNameSelected(wifiName: String) {
            // wifiName is the SSID the dialog was opened with. It differs from wifiSsid only if
            // the callback changed the SSID while the dialog was open, and in that case the error
            // message is shown instead.
            if (activity.wifiSsid == wifiName){
                CoroutineScope(Dispatchers.Main).launch {
                    // A null BSSID is sent as an empty string.
                    activity.mPresenter.postSeldaLinWifi(
                        wifiName,
                        0,
                        "",
                        activity.wifiBssid ?: "",
                        storeNo
                    )
                }
            }else{
                activity.showDialog("", "잘못된 시도입니다.")
            }
        }
    }

    override fun onDestroy() {
        if (mCustomNetworkCallback != null) {
            connectivityManager.unregisterNetworkCallback(mCustomNetworkCallback)
        }
        super.onDestroy()
    }

    override fun showDialog(title: String?, content: String, action: (() -> Unit)?) {
        // Skips showing while the activity is finishing, since a new window could no longer be
        // attached.
        if (!isFinishing) {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(title)
            dialog.setMessage(content)
            dialog.setPositiveButton("확인") { dialog, which -> ignoreDialogClick(dialog, which); action?.invoke() }
            dialog.setCancelable(false)
            dialog.create()
            dialog.show()
        }
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {}
}
