/*
 * Handles the device dialog's confirmation for one scanned device. When the returned name matches
 * that device's name, scanning stops and the presenter receives the name, a 0 and the device
 * address on the main thread. Any other name shows an error dialog.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceSelectListener(private val result: ScanResult
                           , private val activity: BluetoothSelect1Activity)
    : BluetoothDeviceDialog.BluetoothDeviceSelectListener {

    @SuppressLint("MissingPermission")
    override fun onDeviceSelected(sendThisDeviceName: String) {
        if (sendThisDeviceName == result.device.name) {
            activity.setScanning(false)
            CoroutineScope(Dispatchers.Main).launch {
                activity.mPresenter.postSeldaLinBluetooth(result.device.name, 0, result.device.address)
            }
        } else {
            activity.showDialog(
                "",
                "잘못된 시도입니다."
            )
        }
    }
}
