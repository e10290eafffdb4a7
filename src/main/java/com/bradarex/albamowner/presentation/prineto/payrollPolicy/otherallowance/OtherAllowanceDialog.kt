/*
 * Shows one Dialog built from dialog_other_allowance in two modes. Each mode reports a name and a
 * wage flag through OnAllowanceConfirmListener.onConfirm when confirm is pressed.
 * showNormalWageDialog shows a toggleable item that drives wageChecked, which starts out on.
 * showNameInputDialog hides that item and changes the title. Both modes reuse the same Dialog and
 * set its content view again, so views and listeners are rebuilt on each call. wageChecked, name
 * and inputName are fields, so their values carry over from one call to the next.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bradarex.albamowner.R

import logging.Logger

class OtherAllowanceDialog(
    context: Context,
    private val listener: OnAllowanceConfirmListener
) {
    private val dialog: Dialog = Dialog(context)
    /**
     * The screen size is read once, when the object is built. Each mode sizes the window to 90% of
     * the width and 80% of the height, so a 1080x2400 screen gives 972x1920.
     */
    private val screenHeight: Int = context.resources.displayMetrics.heightPixels
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels

    /**
     * Only showNormalWageDialog writes this flag. showNameInputDialog reports whatever value it
     * last had, which is false if the wage mode was never opened.
     */
    private var wageChecked: Boolean = false
    /**
     * The typed text in wage mode. It is reset to "" on each open, and that matches the fresh,
     * empty EditText from the new content view.
     */
    private var name:String = ""
    /**
     * The typed text in name-input mode. It is kept apart from name, so each mode reports only its
     * own input.
     */
    private var inputName:String = ""

    fun showNormalWageDialog() {
        // The content view must be set before the findViewById calls below. The lookups search the
        // dialog's current content, so views found earlier would belong to the old layout.
        dialog.setContentView(R.layout.dialog_other_allowance)
        dialog.window?.setLayout((screenWidth * 0.9).toInt(), (screenHeight * 0.8).toInt())
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()
        // 각 View 참조
        val ivCancel = dialog.findViewById<ImageView>(R.id.iv_cancel_btn)
        val etName = dialog.findViewById<EditText>(R.id.et_allowance_name)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val layoutItem = dialog.findViewById<LinearLayout>(R.id.ll_allowance_item)
        val tvCheckedWage = dialog.findViewById<TextView>(R.id.tv_checked_normal_wage)


        // 닫기
        ivCancel.setOnClickListener { dialog.dismiss() }

        // Both states show the same character. Only its color marks the state: #007dff means
        // checked and #738eab means unchecked.
        val icon = String(Character.toChars(0xF2BD))
        tvCheckedWage.text = icon
        tvCheckedWage.setTextColor(Color.parseColor("#007dff"))
        // Each open starts with the wage item checked, whatever was chosen the last time.
        wageChecked = true
        layoutItem.isSelected = true
        name = ""

        layoutItem.setOnClickListener {
            Logger.log("checkHere ${it.isSelected}")
            // The selection is flipped first, and the branch below then reads the new state. So
            // one tap on a checked item unchecks it and sets wageChecked to false.
            it.isSelected = !it.isSelected

            if (!layoutItem.isSelected) {
                wageChecked = false
                val icon = String(Character.toChars(0xF2BD))
                tvCheckedWage.text = icon
                tvCheckedWage.setTextColor(Color.parseColor("#738eab"))
                Logger.log("통상임금 확인13 ${wageChecked}")
            } else {
                wageChecked = true
                val icon = String(Character.toChars(0xF2BD))
                tvCheckedWage.text = icon
                tvCheckedWage.setTextColor(Color.parseColor("#007dff"))
                Logger.log("통상임금 확인12 ${wageChecked}")
            }
        }

        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit. If the user never types, confirm sends "".
                name = s.toString()
                Logger.log("가만히 있을땐 $name")
            }


        })
        btnConfirm.setOnClickListener {
            Logger.log("무슨값이지11?? $name")
            Logger.log("무슨값이지22?? $wageChecked")
            // Only confirm calls the listener. The close icon, the cancel button and the back key
            // just dismiss. Touches outside the dialog do nothing, because
            // setCanceledOnTouchOutside is false.
            listener.onConfirm(name, wageChecked)
            dialog.dismiss()
        }


        btnCancel.setOnClickListener { dialog.dismiss() }
    }

    fun showNameInputDialog() {
        dialog.setContentView(R.layout.dialog_other_allowance)
        dialog.window?.setLayout((screenWidth * 0.9).toInt(), (screenHeight * 0.8).toInt())
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()

        // View 연결
        val layoutItem = dialog.findViewById<LinearLayout>(R.id.ll_allowance_item)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_allowance_title)
        val ivCancel = dialog.findViewById<ImageView>(R.id.iv_cancel_btn)
        val etInput = dialog.findViewById<EditText>(R.id.et_allowance_name)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)

        // 초기 설정
        tvTitle.text = "공제 이름을 입력해 주세요."
        inputName = ""
        // With the item hidden, wageChecked cannot change in this mode.
        layoutItem.visibility = View.GONE

        ivCancel.setOnClickListener { dialog.dismiss() }

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                Logger.log("allowanceName11 $s")
                // A null Editable leaves inputName at its last value.
                s?.let {
                    inputName = it.toString()
                }
            }
        })

        btnConfirm.setOnClickListener {
            // The wage flag sent here is the value left over from the last showNormalWageDialog
            // call.
            listener.onConfirm(inputName, wageChecked)
            dialog.dismiss()
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
    }

    interface OnAllowanceConfirmListener {
        fun onConfirm(name: String, isWage: Boolean)
    }
}
