/*
 * Shows a full-width, non-cancellable dialog that names the Wi-Fi network currently joined and
 * asks whether it is the workplace network. OK reports that name through a listener and close just
 * dismisses. The listener must be set with setOnClickedListener before OK is tapped. show can be
 * called again on the same instance because it re-applies the layout and rebinds the buttons.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.wifiSelect

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.bradarex.albamowner.R

class WifiNameDialog(context: Context) {
    private val dialog = Dialog(context)

    interface WifiNameSelectListener{
        fun onWifiNameSelected(wifiName: String)
    }
    private lateinit var onClickedListener: WifiNameSelectListener

    fun show(wifiName : String) {
        dialog.show()
        dialog.setContentView(R.layout.dialog_check_wifi_device_select)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT // 높이 설정
        )
        // A transparent window background means only the layout's own drawing is visible, instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        val btnClose = dialog.findViewById<Button>(R.id.btn_close)
        val deviceName = dialog.findViewById<TextView>(R.id.tv_wifi_name)
        // The Korean text says the phone is connected to that network and asks the user to press
        // register if it is the workplace Wi-Fi.
        deviceName.text = "현재 '${wifiName}'에 접속 중입니다.\n사업장 내 Wi-Fi가 맞으면\n등록 버튼을 눌러주세요."
        btnClose.setOnClickListener { dismissDialog(it) }
        // OK passes the name given to show, not the label text, because the label holds a whole
        // sentence.
        btnOk.setOnClickListener { notifySelected(wifiName, it) }
    }

    private fun dismissDialog(view: View) {
        dialog.dismiss()
    }
    private fun notifySelected(wifiName: String, view: View) {
        onClickedListener.onWifiNameSelected(wifiName)
        dialog.dismiss()
    }

    fun setOnClickedListener(listener: WifiNameSelectListener) {
        onClickedListener = listener
    }
}
