/*
 * Exercises choosing how staff check in: registering a Wi-Fi network, registering a Bluetooth LE
 * device, or handing beacon setup to the React Native host. The Wi-Fi and Bluetooth tests set
 * location and Bluetooth state through Robolectric shadows and drive the selection screen to the
 * matching device screen. They feed network or scan results by hand, confirm the dialog, and then
 * ask the test server's device list which store got the device. The beacon test only checks the
 * scene values left in preferences for the host and that the host is opened.
 */
package com.bradarex.albamowner.presentation.prineto

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect.BluetoothSelect1Activity
import java.time.Duration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.SelectSeldaLinActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.wifiSelect.WifiSelectActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.AppTest
import testsupport.businessNumber
import testsupport.jsWrites
import testsupport.logIn
import testsupport.newAccount
import testsupport.newStore
import testsupport.openFromHost
import testsupport.sendAsUser

class CommuteDeviceTest : AppTest() {

    /**
     * Builds Wi-Fi network capabilities. With a null ssid no transport info is attached, so the
     * network is Wi-Fi but has no name or BSSID. A non-null ssid needs a bssid, or bssid!! throws.
     */
    private fun wifiCaps(ssid: String?, bssid: String?): NetworkCapabilities {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (ssid != null) {
            val info = WifiInfo.Builder().setSsid(ssid.toByteArray()).setBssid(bssid!!).build()
            shadowOf(caps).setTransportInfo(info)
        }
        return caps
    }

    @Test
    fun theWifiOfTheSelectedStoreIsRegisteredWithItsNameAndBssid() {
        val owner = newAccount()
        // Adding 700_000 to the user id gives each account's second store its own business number.
        val second = newStore(owner.userId, "Second", businessNumber(700_000 + owner.userId))
        val host = logIn(owner)
        // A working GPS provider and fine-location permission are set before any screen opens.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network starts as Wi-Fi without a name.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifiCaps(null, null))

        val select = openFromHost(host, "goSelectSeldaLinSetting", SelectSeldaLinActivity::class.java)
        // This is written after the selection screen opens but before next, so the device below
        // goes to the second store.
        jsWrites("storeId" to second.toString())   // the JS store list selects the second store
        select.findViewById<View>(R.id.ll_select_wifi).performClick()
        select.findViewById<Button>(R.id.btn_next).performClick()
        val wifi = follow(select, WifiSelectActivity::class.java)
        // Every network callback the Wi-Fi screen registered receives the named network, as if the
        // connection had changed.
        shadowOf(wifi.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, wifiCaps("Cafe WiFi", "aa:bb:cc:dd:ee:02")) }
        wifi.findViewById<Button>(R.id.btn_scan_wifi).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirm dialog quotes the network name.
        assertTrue(confirm.findViewById<TextView>(R.id.tv_wifi_name).text.contains("'Cafe WiFi'"))
        confirm.findViewById<Button>(R.id.btn_ok).performClick()
        waitUntil { wifi.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(wifi).resultCode)
        val device = sendAsUser("POST", "api/v3/store/device/list", JSONObject().put("store_id", second))
            .getJSONArray("device_list").getJSONObject(0)
        // The SSID is stored as device_key and the BSSID as mac_address.
        assertEquals("Cafe WiFi", device.getString("device_key"))
        assertEquals("aa:bb:cc:dd:ee:02", device.getString("mac_address"))
        // The owner's first store gets no device.
        assertEquals(0, sendAsUser("POST", "api/v3/store/device/list", JSONObject().put("store_id", owner.storeId)).getJSONArray("device_list").length())
    }

    @Test
    fun aBluetoothScanListsOnlyOtherMakersDevicesStopsByItselfAndRegistersTheChosenOne() {
        val owner = newAccount()
        val host = logIn(owner)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Scan and connect permissions, the BLE feature flag and an enabled adapter together let
        // the scan start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)

        val select = openFromHost(host, "goSelectSeldaLinSetting", SelectSeldaLinActivity::class.java)
        select.findViewById<View>(R.id.ll_select_bluetooth).performClick()
        select.findViewById<Button>(R.id.btn_next).performClick()
        val bluetooth = follow(select, BluetoothSelect1Activity::class.java)
        bluetooth.findViewById<View>(R.id.btn_scan_bluetooth_signal).performClick()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // single() checks that exactly one scan is running.
        val callback = scanner.scanCallbacks.single()
        // Five named devices are reported one by one, and the i-th gets an address ending in 0i.
        listOf("AmABCDEFGHIJ12345" to -50, "Cafe Tellavex" to -50, "Albm0123456789" to -50, "Cafe door" to -65, "AmShort12345" to -90)
            .forEachIndexed { i, (name, rssi) ->
                val device = adapter.getRemoteDevice("00:11:22:33:44:0$i")
                shadowOf(device).setName(name)
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, rssi, 0L))
            }
        val list = bluetooth.findViewById<RecyclerView>(R.id.rv_ble_list)
        // Only two of the five names reach the list.
        assertEquals(2, list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // After one second of main-looper time the scan callback is gone, so the screen stopped
        // scanning without a tap.
        assertTrue(scanner.scanCallbacks.isEmpty())

        // Laying the list out binds its rows, so position 0 has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // Row 0 is the device named Cafe door.
        assertTrue(confirm.findViewById<TextView>(R.id.tv_device_name).text.contains("Cafe door"))
        confirm.findViewById<Button>(R.id.btn_ok).performClick()
        waitUntil { bluetooth.isFinishing }
        val device = sendAsUser("POST", "api/v3/store/device/list", JSONObject().put("store_id", owner.storeId))
            .getJSONArray("device_list").getJSONObject(0)
        assertEquals("Cafe door", device.getString("device_key"))
        // Cafe door was reported at index 3, hence the address ending in 03.
        assertEquals("00:11:22:33:44:03", device.getString("mac_address"))
    }

    @Test
    fun theBeaconChoiceOpensTheDeviceRequestSceneOfTheReactNativeHost() {
        val owner = newAccount()
        val select = openFromHost(logIn(owner), "goSelectSeldaLinSetting", SelectSeldaLinActivity::class.java)
        select.findViewById<View>(R.id.ll_select_beacon).performClick()
        select.findViewById<Button>(R.id.btn_next).performClick()
        // Choosing beacon leaves the device-request scene key, and flag set to true, in
        // preferences for the host to read.
        val prefs = app.getSharedPreferences("v3-tellavex-owner", 0)
        assertEquals(com.bradarex.albamowner.data.rn.ReactNativeSceneInfo.DEVICE_REQUEST.sceneKey, prefs.getString("sceneKey", null))
        assertEquals("true", prefs.getString("flag", null))
        follow(select, com.bradarex.albamowner.ReactNativeFragmentActivity::class.java)
    }
}
