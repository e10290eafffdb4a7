/*
 * TableLayout that makes RadioButtons spread over several TableRows act as one single-choice
 * group. Each row added through either addView overload has its direct RadioButton children wired
 * to this layout's onClick, which unchecks the previous button, checks the clicked one and
 * remembers it in checkedButton.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow

class ToggleButtonGroupTableLayout : TableLayout, View.OnClickListener {
    private var checkedButton: RadioButton? = null
    /**
     * Only direct children of the row are scanned; views that are not RadioButtons are skipped by
     * the safe cast.
     */
    private fun setChildrenOnClickListener(row: TableRow) {
        val childCount = row.childCount
        var i = 0

        while(i < childCount) {
            val v = row.getChildAt(i)
            val rb = v as? RadioButton
            rb?.setOnClickListener(this)
            ++i
        }
    }

    interface OnCheckedChangeListener {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun addView(row: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(row, index, params)
        val tableRow = row as TableRow?
        if (tableRow != null) {
            setChildrenOnClickListener(tableRow)
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
    }

    fun getCheckedRadioButtonId(): Int {
        // Returns -1 when no button has been clicked or preset.
        return if (checkedButton != null) checkedButton!!.id else -1
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        val tableRow = child as TableRow?
        if (tableRow != null) {
            setChildrenOnClickListener(tableRow)
        }
    }

    override fun onClick(v: View) {
        val view = v as RadioButton
        if (checkedButton != null)
        {
            checkedButton!!.isChecked = false
        }
        view.isChecked = true
        checkedButton = view
    }

    /**
     * Presets the selection by view id, searching all rows, so call it after the rows are added.
     */
    fun setInitClick(unitToggle: Int) {
        val button = findViewById<RadioButton>(unitToggle)
        button.isChecked = true
        checkedButton = button
    }
}
