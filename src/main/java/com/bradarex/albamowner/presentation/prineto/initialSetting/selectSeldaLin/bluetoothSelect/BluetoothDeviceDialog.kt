/*
 * Shows a fixed, non-cancellable confirmation dialog holding one Bluetooth device name, and
 * reports that name through a listener when OK is tapped. Callers set the listener with
 * setOnClickedListener, then call show. Close only dismisses the dialog, while OK calls the
 * listener and then dismisses.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.bradarex.albamowner.R
import kotlin.math.roundToInt

class BluetoothDeviceDialog(context : Context) {
    private val dialog = Dialog(context)
    /**
     * Screen width in pixels, read once at construction. show uses 90% of it, so a width of 1080
     * gives a 972-pixel-wide dialog.
     */
    private val dialogWidth = context.resources.displayMetrics.widthPixels

    interface BluetoothDeviceSelectListener{
        fun onDeviceSelected(deviceName : String)
    }
    /**
     * Must be set before OK is tapped, because notifySelected reads it without a check and an
     * unset lateinit throws.
     */
    private lateinit var onClickedListener: BluetoothDeviceSelectListener

    fun show(thisDeviceName : String) {
        // The dialog is shown before its content is set. Every call re-applies the layout and
        // re-finds the views, so the same instance can be shown again.
        dialog.show()
        dialog.setContentView(R.layout.dialog_check_bt_device_select)
        dialog.window?.setLayout(
            (dialogWidth * 0.9).roundToInt(),
            WindowManager.LayoutParams.WRAP_CONTENT // 높이 설정
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        val btnClose = dialog.findViewById<Button>(R.id.btn_close)
        val deviceName = dialog.findViewById<TextView>(R.id.tv_device_name)
        deviceName.text = thisDeviceName
        btnClose.setOnClickListener { dismissDialog(it) }
        btnOk.setOnClickListener { notifySelected(deviceName, it) }
    }

    private fun dismissDialog(view: View) {
        dialog.dismiss()
    }
    private fun notifySelected(deviceName: TextView, view: View) {
        // Sends the label's text, which show filled with thisDeviceName, and only then closes the
        // dialog.
        onClickedListener.onDeviceSelected(deviceName.text.toString())
        dialog.dismiss()
    }

    fun setOnClickedListener(listener: BluetoothDeviceSelectListener) {
        onClickedListener = listener
    }
}
