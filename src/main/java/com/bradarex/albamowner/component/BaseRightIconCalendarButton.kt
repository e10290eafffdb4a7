/*
 * A RelativeLayout that inflates its row layout and exposes the title text for reading and
 * writing, seeded from the first styled attribute at construction. Inflation comes before
 * attribute reading because the title view must be looked up before it is written.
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

class BaseRightIconCalendarButton : RelativeLayout {

    private lateinit var mTitleTextView: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        context
            .obtainStyledAttributes(attrs, AttrIdTable.baseRightIconCalendarButtonAttrs, defStyle, 0)
            .apply {
                setTypeArray(this)
            }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A missing attribute yields null and so an empty title. The array is recycled straight after
     * and must not be used again.
     */
    private fun setTypeArray(typeArray: TypedArray) {
        mTitleTextView.text = typeArray.getString(0)
        typeArray.recycle()
    }

    fun inflateLayout() {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_base_right_icon_calendar_button, this, false)

        addView(view)

        mTitleTextView = view.findViewById(R.id.tv_title)
    }

    fun getTitle(): String {
        return mTitleTextView.text.toString()
    }

    /**
     * Visibility is forced on, so a title hidden by the layout appears once set. getTitle returns
     * the current text even while the view is hidden.
     */
    fun setTitle(title: String) {
        mTitleTextView.text = title
        mTitleTextView.visibility = View.VISIBLE
    }
}
