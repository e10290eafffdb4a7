/*
 * A RelativeLayout that inflates its own row layout, fills the title from the first styled
 * attribute, and swaps its background drawable when the enabled state is set. Construction
 * inflates first and reads attributes second, because the attribute step writes into the title
 * view that inflation looks up.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R

class BaseRightIconArrowDownButton : RelativeLayout {

    private lateinit var mRootView: RelativeLayout

    private lateinit var mTitleTextView: TextView

    /**
     * The two-argument constructor delegates here with defStyle 0. Swapping the two calls would
     * touch mTitleTextView before it is assigned, and the lateinit access would throw.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        context
            .obtainStyledAttributes(attrs, AttrIdTable.baseRightIconArrowDownButtonAttrs, defStyle, 0)
            .apply {
                setTypeArray(this)
            }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Index 0 is the first entry of the attribute array passed to obtainStyledAttributes. An
     * absent attribute yields null and so an empty title. The array is recycled here and must not
     * be read afterwards.
     */
    private fun setTypeArray(typeArray: TypedArray) {
        mTitleTextView.text = typeArray.getString(0)
        typeArray.recycle()
    }

    fun inflateLayout() {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_base_right_icon_arrow_down_button, this, false)

        addView(view)

        mRootView = view.findViewById(R.id.rl_root_view)
        mTitleTextView = view.findViewById(R.id.tv_title)
    }

    fun getTitle(): String {
        return mTitleTextView.text.toString()
    }

    /**
     * Every call replaces the background, even when the enabled state does not change.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            mRootView.background = ContextCompat.getDrawable(context, R.drawable.view_base_picker)
        } else {
            mRootView.background = ContextCompat.getDrawable(context, R.drawable.view_disable_picker)
        }

        super.setEnabled(enabled)
    }

    fun setTitle(title: String) {
        mTitleTextView.text = title
        mTitleTextView.visibility = View.VISIBLE
    }
}
