/*
 * Inflates the date button layout into this RelativeLayout, then fills its text from the styled
 * attribute; setTitle and getTitle afterwards write and read that same TextView.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R

/**
 * Compound view that shows a single date title loaded from the styled attribute at index 0 of
 * AttrIdTable.payrollDateButtonAttrs.
 */
class PayrollDateButton : RelativeLayout {
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        // initView must run first, because setTypeArray writes to datePickerText, a lateinit field
        // that only initView assigns.
        initView()
        initAttributes(attr, defStyleAttr)
    }

    private lateinit var baseView: RelativeLayout
    private lateinit var datePickerText: TextView

    private fun initAttributes(attr: AttributeSet?, defStyleAttr: Int) {
        // The two-argument constructor passes 0 as defStyleAttr, so no theme default style applies
        // and only the XML attributes are read.
        val array = context.obtainStyledAttributes(attr, AttrIdTable.payrollDateButtonAttrs, defStyleAttr, 0)
        setTypeArray(array)
    }

    private fun setTypeArray(array: TypedArray) {
        val res0 = array.getString(0)
        datePickerText.text = res0
        // The TypedArray is recycled here, so it must not be read after this call.
        array.recycle()
    }

    fun initView() {
        val infService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val li = infService as LayoutInflater
        // attachToRoot is false, so the inflated view is returned and added with addView, while
        // this layout still supplies its layout params.
        val v = li.inflate(R.layout.view_payroll_date_button, this, false)
        addView(v)

        baseView = v.findViewById(R.id.rl_base_view)
        datePickerText = v.findViewById(R.id.tv_date_picker)
    }

    fun setTitle(title: String) {
        datePickerText.text = title
        datePickerText.visibility = View.VISIBLE
    }

    fun getTitle(): String {
        return datePickerText.text.toString()
    }
}
