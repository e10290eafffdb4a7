/*
 * Shows a fixed-layout confirmation dialog with three buttons and reports only the save choice to
 * a caller-supplied listener. show() sets the layout, sizes the window, shows it and then wires
 * the buttons: OK sends "pressSave" to the listener before dismissing, while No and Cancel only
 * dismiss.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.withdrawalaccountsetting

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bradarex.albamowner.R
import kotlin.math.roundToInt

class WithdrawalAccountDialog (context: Context) {

    interface IWithdrawalAccountDialogListener {
        fun onPressed(actionCode: String)
    }

    private val dialog: Dialog = Dialog(context)
    private val displayHeight = context.resources.displayMetrics.heightPixels
    private val displayWidth = context.resources.displayMetrics.widthPixels
    /**
     * Must be set through setOnClickedListener before the user presses OK, because onSaveClick
     * reads it and a lateinit property throws when read while unset.
     */
    private lateinit var onClickedListener: IWithdrawalAccountDialogListener

    fun show() {
        dialog.setContentView(R.layout.dialog_check_after_ars)
        val window = dialog.window
        val layoutParams = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width is 90% of the screen width, e.g. 1080 px gives 972.0, rounded to 972, while the
        // height wraps the content.
        val width = displayWidth * 0.9
        window?.setLayout(width.roundToInt(), layoutParams)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()

        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)

        btnOk.setOnClickListener { onSaveClick(it) }
        btnNo.setOnClickListener { onNoClick(it) }
        btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onSaveClick(oView: View) {
        onClickedListener.onPressed("pressSave")
        dialog.dismiss()
    }

    private fun onNoClick(oView: View) {
        dialog.dismiss()
    }

    private fun onCancelClick(oView: View) {
        dialog.dismiss()
    }

    fun setOnClickedListener(listener: IWithdrawalAccountDialogListener) {
        this.onClickedListener = listener
    }
}
