/*
 * Runs a short Bluetooth LE scan and lists nearby devices so the user can pick one. A button click
 * goes through a location-service check and a permission check. Then setScanning(true) clears
 * devicesArr, starts the scan and posts a stop after SCAN_PERIOD. mLeScanCallback filters each
 * result by name and appends it to devicesArr, which the adapter reads directly. Tapping a row
 * opens BluetoothDeviceDialog for that device and gives it a DeviceSelectListener, which calls
 * back into setScanning and mPresenter. Scanning is stopped again in onPause and finish.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.BluetoothSelect1Binding
import commute.device.SeldaLinPresenter
import commute.device.SeldaLinPresenterImpl
import commute.device.SeldaLinView

class BluetoothSelect1Activity : BaseActivity(), SeldaLinView {
    private lateinit var mScanBluetoothSignalButton: Button
    private lateinit var mStep2Layout: LinearLayout
    private lateinit var mBleListRecyclerView: RecyclerView

    override lateinit var mPresenter: SeldaLinPresenter

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerViewAdapter: BluetoothDeviceAdapter

    /**
     * Shared with BluetoothDeviceAdapter by reference, so every change here must be followed by a
     * notify call before the list redraws.
     */
    private val devicesArr = ArrayList<ScanResult>()

    /**
     * Used as the request code both for the permission request and for the enable-Bluetooth
     * intent.
     */
    private val permissionsCode = 1004

    private var bleManager: BluetoothManager? = null
    private var bleAdapter: BluetoothAdapter? = null
    private var bleScanner : BluetoothLeScanner? = null

    /**
     * True between a start and the matching stop, whether that stop is manual or timed.
     */
    private var scanning = false
    /**
     * Bound to the main looper, so the timed stop runs on the UI thread.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /*
       스캔 유지 시간(ms)
    */
    private val SCAN_PERIOD: Long = 1000

    /**
     * Checks run in order: location service, then runtime permissions for the running API level,
     * then whether the adapter is on. Scanning starts only when all three pass. Otherwise it shows
     * a dialog, a permission request or the system enable-Bluetooth screen and returns.
     */
    private fun checkPermissionsAndScan() {
        if (!isGpsEnabled()) {
            showDialog(
                "",
                "핸드폰의 위치(GPS)기능을 켜주세요. 예시앱은 고객님의 위치정보를 수집하지 않습니다."
            )
            return
        }

        // From API 31 (S), scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older releases use
        // the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions. Fine location is required in both
        // branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val scan = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
            val connect = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)

            //권한이 모두 허용되었는지 확인
            if (fine == PackageManager.PERMISSION_GRANTED && scan == PackageManager.PERMISSION_GRANTED && connect == PackageManager.PERMISSION_GRANTED) {
                // A null adapter makes this comparison false, so a device without Bluetooth falls
                // into the enable request.
                if (bleAdapter?.isEnabled == true) {
                    setScanning(true)
                } else {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(intent, permissionsCode)
                }
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ),
                    permissionsCode
                )
            }
        } else {
            val fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val scan = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
            val connect = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN)

            //권한이 모두 허용되었는지 확인
            if (fine == PackageManager.PERMISSION_GRANTED && scan == PackageManager.PERMISSION_GRANTED && connect == PackageManager.PERMISSION_GRANTED) {
                if (bleAdapter?.isEnabled == true) {
                    setScanning(true)
                } else {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(intent, permissionsCode)
                }
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ),
                    permissionsCode
                )
            }
        }
    }

    /**
     * Only the GPS provider is checked; network-based location being on does not count.
     */
    private fun isGpsEnabled(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The same instance is passed to startScan and stopScan, which lets the scanner match the stop
     * to the running scan.
     */
    private val mLeScanCallback: ScanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission", "NotifyDataSetChanged", "NewApi")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)

            // 숫자 형식 판별용 정규식
            val validatorNum = Regex("-?\\d+(\\.\\d+)?")

            if (result != null) {
                // Devices are compared by their BluetoothDevice, so repeated advertisements from
                // one device are added once. The first ScanResult, with its first RSSI, is the one
                // kept.
                val isDupCheck = devicesArr.any { it.device == result.device }

                // Devices that advertise no name are skipped.
                if (!isDupCheck && result.device.name != null) {
                    if (result.device != null) {
                        val getDevicesName = result.device.name
                        // "Am"으로 시작하는 이름 필터
                        if (getDevicesName.startsWith("Am") && getDevicesName.length >= 5) {
                            val subContent = getDevicesName.substring(getDevicesName.length - 5, getDevicesName.length)
                            // 끝 5자리가 숫자이고 길이가 17이면 제외
                            if (validatorNum.matches(subContent) && getDevicesName.length == 17) {
                                return
                            }
                        }
                        // 이름에 "Tellavex" 또는 "tellavex"이 포함되면 제외
                        if (getDevicesName.contains("Tellavex") ||
                                getDevicesName.contains("tellavex")) {
                            return
                        }

                        // "Albm"으로 시작하고 길이가 14이면 제외
                        if (getDevicesName.startsWith("Albm") && getDevicesName.length == 14) {
                            return
                        }
                        // Only results that pass every filter reach the list, but the redraw below
                        // runs for every non-null result, whether it was added or not.
                        devicesArr.add(result)
                    }
                }
                recyclerViewAdapter.notifyDataSetChanged()
            }
        }

        // A failed scan is only logged; the button and layouts are not changed here.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.d("scanCallback", "BLE Scan Failed : $errorCode")
        }
    }

    private fun onScanButtonClick() {
        checkPermissionsAndScan()
    }

    @SuppressLint("MissingPermission", "NotifyDataSetChanged")
    internal fun setScanning(enable: Boolean) {
        if (enable) {
            handler?.postDelayed({
                scanning = false
                bleAdapter?.bluetoothLeScanner?.stopScan(mLeScanCallback)
            }, SCAN_PERIOD)
            scanning = true

            // 스캔전 배열 업데이트
            devicesArr.clear()
            recyclerViewAdapter.notifyDataSetChanged()
            mScanBluetoothSignalButton.visibility = View.GONE
            mStep2Layout.visibility = View.VISIBLE

            bleAdapter?.bluetoothLeScanner?.startScan(mLeScanCallback)
        } else {
            scanning = false
            bleAdapter?.bluetoothLeScanner?.stopScan(mLeScanCallback)
            mScanBluetoothSignalButton.visibility = View.VISIBLE
            mStep2Layout.visibility = View.GONE
        }
    }

    /**
     * Stopping here and in onPause keeps the scan from running after the screen is left.
     */
    override fun finish() {
        setScanning(false)
        super.finish()
    }

    @SuppressLint("ServiceCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = BluetoothSelect1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before any click can happen, because DeviceSelectListener reads mPresenter from
        // this activity.
        mPresenter = SeldaLinPresenterImpl(this, this)

        // One dialog instance is reused for every row tap.
        val bluetoothSelectDialog = BluetoothDeviceDialog(this@BluetoothSelect1Activity)

        mScanBluetoothSignalButton = binding.btnScanBluetoothSignal
        mStep2Layout = binding.llStep2Text
        mBleListRecyclerView = binding.rvBleList

        bleManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bleAdapter = bleManager?.adapter
        bleScanner = bleAdapter?.bluetoothLeScanner

        /*
           블루투스 지원 여부 판별
        */
        if (bleAdapter == null) {
            // Only a dialog is shown and the rest of setup still runs; with a null adapter, the
            // later scan check falls through to the enable-Bluetooth request.
            showDialog("", "블루투스를 지원하지 않는 기기입니다.")
        }
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showDialog("", "블루투스를 지원하지 않는 기기 입니다.")
        }

        viewManager = LinearLayoutManager(this)
        // The adapter gets the same list object that the scan callback fills, not a copy.
        recyclerViewAdapter = BluetoothDeviceAdapter(devicesArr)

        mBleListRecyclerView.apply {
            layoutManager = viewManager
            adapter = recyclerViewAdapter
        }

        mScanBluetoothSignalButton.setOnClickListener { onScanButtonClick() }

        // The position is the one captured at bind time and indexes devicesArr directly. Each tap
        // passes the dialog a listener built for that row's ScanResult.
        recyclerViewAdapter.setOnItemClickListener(object : BluetoothDeviceAdapter.OnItemClickListener {
            @SuppressLint("MissingPermission")
            override fun onItemClick(view: View, position: Int) {
                val item = devicesArr[position]
                val getItemName = (item).device.name
                bluetoothSelectDialog.show(getItemName)
                bluetoothSelectDialog.setOnClickedListener(DeviceSelectListener(item, this@BluetoothSelect1Activity))
            }
        })
    }

    override fun onPause() {
        setScanning(false)
        super.onPause()
    }

    /**
     * Left empty; any work for the positive button is done by the optional callback.
     */
    private fun onDialogConfirmed(dialog: DialogInterface, whichButton: Int) {}

    /**
     * Does nothing once the activity is finishing, so late calls cannot show a dialog on a closing
     * window.
     */
    override fun showDialog(
        title: String?,
        content: String,
        callback: (() -> Unit)?
    ) {
        if (!isFinishing) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(title)
            alertDialog.setMessage(content)
            alertDialog.setPositiveButton("확인") { dialog: DialogInterface, whichButton: Int ->
                onDialogConfirmed(
                    dialog,
                    whichButton
                )
                callback?.invoke()
            }
            // 다이얼로그 외부화면 터치로 닫히지 않도록 설정
            alertDialog.setCancelable(false)
            alertDialog.create()
            alertDialog.show()
        }
    }
}
