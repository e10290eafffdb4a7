/*
 * A RelativeLayout that wraps an inflated LinearLayout row, whose description comes from the first
 * styled attribute or from setText. The outer view only hosts the row. Enabled state and click
 * listeners are forwarded to the inner root, and setEnabled also swaps the row's background and
 * the description's text color selector. Inflation must run before attribute reading, because the
 * attribute step fills the description view.
 */
package com.bradarex.albamowner.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R

class BaseRightIconButton : RelativeLayout {

    private lateinit var mRootView: LinearLayout
    private lateinit var mRightIconDescription: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        context
            .obtainStyledAttributes(attrs, AttrIdTable.baseRightIconButtonAttrs, defStyle, 0)
            .apply {
                setTypeArray(this)
            }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun inflateLayout() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_base_right_icon_button, this, false)
            .apply {
                // The cast throws ClassCastException unless the layout's root element is a
                // LinearLayout. The description lookup then searches inside that root.
                mRootView = this as LinearLayout
                this@BaseRightIconButton.addView(mRootView)
                mRightIconDescription = mRootView.findViewById(R.id.tv_description)
            }
    }

    private fun setTypeArray(typeArray: TypedArray) {
        mRightIconDescription.text = typeArray.getString(0)
        typeArray.recycle()
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun setEnabled(enabled: Boolean) {
        // The base call comes first. The row and its text are then enabled one by one, because
        // child views do not take on a parent's enabled state. This lets their own state-based
        // drawables and colors follow.
        super.setEnabled(enabled)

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
     * The listener goes on the inner row, not on this view, so taps on the row trigger it. Passing
     * null clears it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mRootView.setOnClickListener(listener)
    }

    fun setText(text: String) {
        mRightIconDescription.text = text
    }
}
