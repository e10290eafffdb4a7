/*
 * A RelativeLayout that wraps an inflated LinearLayout row holding a description label and a
 * SwitchCompat. The label comes from the first styled attribute or from setText. The switch state
 * is read and written through getChecked and setChecked, and checked-change listeners go straight
 * to the switch. Row clicks and enabled state are forwarded to the inner row, and setEnabled swaps
 * the row's background and the label's colors. setEnabled leaves the switch itself untouched.
 */
package com.bradarex.albamowner.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R

class BaseRightSwitchButton : RelativeLayout {

    private lateinit var mRootView: LinearLayout
    private lateinit var mRightIconDescription: TextView
    private lateinit var mSwitch: SwitchCompat

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        context
            .obtainStyledAttributes(attrs, AttrIdTable.baseRightSwitchButtonAttrs, defStyle, 0)
            .apply {
                setTypeArray(this)
            }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun inflateLayout() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_base_right_switch_button, this, false)
            .apply {
                // The cast requires the layout root to be a LinearLayout. Both child lookups
                // search inside that root.
                mRootView = this as LinearLayout
                this@BaseRightSwitchButton.addView(mRootView)
                mRightIconDescription = mRootView.findViewById(R.id.tv_description)
                mSwitch = mRootView.findViewById(R.id.sc_main)
            }
    }

    private fun setTypeArray(typeArray: TypedArray) {
        mRightIconDescription.text = typeArray.getString(0)
        typeArray.recycle()
    }

    fun getChecked(): Boolean {
        return mSwitch.isChecked
    }

    /**
     * Changing the state through this setter fires any listener registered with
     * setOnCheckedChangeListener. Setting the value it already has fires nothing.
     */
    fun setChecked(boolean: Boolean) {
        mSwitch.isChecked = boolean
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Only the row and the label change enabled state, so the switch stays enabled while this
        // view is disabled.
        mRootView.isEnabled = enabled
        mRightIconDescription.isEnabled = enabled

        if (enabled) {
            mRootView.background = ContextCompat.getDrawable(context, R.drawable.fill_base_button_selector)
            mRightIconDescription.setTextColor(resources.getColorStateList(R.color.fill_base_button_text_selector, context.theme))
        } else {
            mRootView.background = ContextCompat.getDrawable(context, R.drawable.fill_base_disabled)
            mRightIconDescription.setTextColor(resources.getColorStateList(R.color.button_fill_base_disabled_text_color, context.theme))
        }
    }

    /**
     * The switch holds a single listener, so a second call replaces the first.
     */
    fun setOnCheckedChangeListener(onChangeListener: CompoundButton.OnCheckedChangeListener) {
        mSwitch.setOnCheckedChangeListener(onChangeListener)
    }

    /**
     * This listener covers the row only. A tap handled by the switch toggles it and is reported
     * through the checked-change listener instead.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mRootView.setOnClickListener(listener)
    }

    fun setText(text: String) {
        mRightIconDescription.text = text
    }
}
