/*
 * Draws a row or column of plain Views as page dots for a ViewPager2, one dot per adapter item.
 * The dot at the current page gets the selected background and every other dot gets the default
 * one. The constructor reads sizes, margins, drawables, orientation and gravity from XML, then
 * fills any still-unset values with defaults. setViewPager must run before buildDots or the page
 * callback fires, because both read the lateinit mViewpager. buildDots rebuilds every dot, while
 * the page callback only swaps the backgrounds of the old and new dot, tracked through
 * currentPosition.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R

class Indicator : LinearLayout {

    /**
     * -1 means unset; applyDefaults replaces every negative size or margin with a dp-derived
     * value, so after construction these hold pixels.
     */
    private var dotMargin = -1
    private var dotMarginLeft = -1
    private var dotMarginRight = -1
    private var dotMarginTop = -1
    private var dotMarginBottom = -1
    private var dotWidth = -1
    private var dotHeight = -1
    internal var defaultDrawable = R.drawable.indicator_default
    internal var selectedDrawable = R.drawable.indicator_select

    /**
     * Index of the dot currently drawn as selected, or -1 when none is; it lets onPageSelected
     * repaint just the previous dot instead of every dot.
     */
    internal var currentPosition = -1

    /**
     * Holds the owning Indicator and updates its dots on selection; getChildAt gives null for an
     * index with no dot, so such a position is stored but nothing is painted.
     */
    private class IndicatorPageChangeListener : ViewPager2.OnPageChangeCallback {
        private var indicator: Indicator? = null

        constructor(indicator: Indicator?) : super() {
            this.indicator = indicator
        }

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * A repeated position returns early. Otherwise, with currentPosition 1 and position 3,
         * child 1 gets defaultDrawable, currentPosition becomes 3, and child 3 gets
         * selectedDrawable.
         */
        override fun onPageSelected(position: Int) {
            val indicator = indicator ?: return
            if (indicator.currentPosition == position) {
                return
            }
            if (indicator.currentPosition >= 0) {
                val prev = indicator.getChildAt(indicator.currentPosition)
                prev?.setBackgroundResource(indicator.defaultDrawable)
            }
            indicator.currentPosition = position
            val selected = indicator.getChildAt(indicator.currentPosition)
            selected?.setBackgroundResource(indicator.selectedDrawable)
        }
    }

    private val pageChangeListener: IndicatorPageChangeListener = IndicatorPageChangeListener(this)

    /**
     * Rebuilds all dots on inserts and removes only; onChanged and range changes are not
     * overridden, so those leave the dots as they are.
     */
    private inner class IndicatorAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            buildDots()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            buildDots()
        }
    }

    private val adapterDataObserver: RecyclerView.AdapterDataObserver = IndicatorAdapterObserver()
    /**
     * Exposed so the owner can register it on the pager's adapter; Indicator never registers it
     * itself.
     */
    val adapterDataSetObserver: RecyclerView.AdapterDataObserver
        get() = adapterDataObserver

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, truncated to 14.
     */
    fun dpToPx(dp: Float): Int {
        val densityDpi = resources.displayMetrics.density
        return (dp * densityDpi + 0.5f).toInt()
    }

    private fun addDot(drawableRes: Int) {
        val dot = View(context)
        dot.setBackgroundResource(drawableRes)
        addView(dot, dotWidth, dotHeight)
        val params = dot.layoutParams as LayoutParams
        // A positive uniform margin overrides all four per-side values; at 0, the default, the
        // per-side values apply, and applyDefaults also sets those to 0 unless given.
        if (dotMargin > 0) {
            params.leftMargin = dotMargin
            params.rightMargin = dotMargin
            params.topMargin = dotMargin
            params.bottomMargin = dotMargin
        } else {
            params.leftMargin = dotMarginLeft
            params.rightMargin = dotMarginRight
            params.topMargin = dotMarginTop
            params.bottomMargin = dotMarginBottom
        }
        dot.layoutParams = params
    }

    /**
     * Stores the pager first so buildDots and later observer calls can reach it; with no adapter
     * it returns before any dots or callback are set up.
     */
    fun setViewPager(viewPager: ViewPager2) {
        mViewpager = viewPager
        if (mViewpager.adapter == null) {
            return
        }
        // Reset so that the forced onPageSelected call below never matches the stored position and
        // always paints the current dot.
        currentPosition = -1
        buildDots()
        // Unregistering first stops repeated calls from stacking duplicate callbacks on the same
        // pager.
        mViewpager.unregisterOnPageChangeCallback(pageChangeListener)
        mViewpager.registerOnPageChangeCallback(pageChangeListener)
        pageChangeListener.onPageSelected(mViewpager.currentItem)
    }

    /**
     * Clears the layout and adds one dot per adapter item, marking the pager's current item as
     * selected; with zero items it leaves the view empty. It does not touch the currentPosition
     * field.
     */
    internal fun buildDots() {
        removeAllViews()
        val adapterCount = mViewpager.adapter?.itemCount ?: 0
        if (adapterCount <= 0) {
            return
        }
        val currentPosition = mViewpager.currentItem
        for (i in 0 until adapterCount) {
            if (currentPosition == i) {
                addDot(selectedDrawable)
            } else {
                addDot(defaultDrawable)
            }
        }
    }

    lateinit var mViewpager: ViewPager2

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * Runs after readAttributes, so only values that are still negative fall back: dots become 5dp
     * square and margins become 0.
     */
    private fun applyDefaults() {
        dotWidth = if (dotWidth < 0) dpToPx(5f) else dotWidth
        dotHeight = if (dotHeight < 0) dpToPx(5f) else dotHeight
        dotMargin = if (dotMargin < 0) dpToPx(0f) else dotMargin
        dotMarginLeft = if (dotMarginLeft < 0) dpToPx(0f) else dotMarginLeft
        dotMarginRight = if (dotMarginRight < 0) dpToPx(0f) else dotMarginRight
        dotMarginTop = if (dotMarginTop < 0) dpToPx(0f) else dotMarginTop
        dotMarginBottom = if (dotMarginBottom < 0) dpToPx(0f) else dotMarginBottom
        defaultDrawable = if (defaultDrawable == 0) R.drawable.indicator_select else defaultDrawable
        selectedDrawable = if (selectedDrawable == 0) defaultDrawable else selectedDrawable
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        readAttributes(context, attrs)
        applyDefaults()
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attributeSet, AttrIdTable.indicatorAttrs)
        // Indices into AttrIdTable.indicatorAttrs; the default of -1 marks a dimension as unset
        // for applyDefaults.
        dotWidth = typedArray.getDimensionPixelSize(12, -1)
        dotHeight = typedArray.getDimensionPixelSize(5, -1)
        dotMargin = typedArray.getDimensionPixelSize(6, -1)
        dotMarginLeft = typedArray.getDimensionPixelSize(8, -1)
        dotMarginRight = typedArray.getDimensionPixelSize(9, -1)
        dotMarginTop = typedArray.getDimensionPixelSize(10, -1)
        dotMarginBottom = typedArray.getDimensionPixelSize(7, -1)
        defaultDrawable = typedArray.getResourceId(2, R.drawable.indicator_default)
        selectedDrawable = typedArray.getResourceId(3, defaultDrawable)
        val orientationIndex = typedArray.getInt(11, -1)
        // Only a value of 1 gives vertical; a missing value (-1) or any other value gives
        // horizontal.
        orientation = if (orientationIndex != 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val gravity = typedArray.getInt(4, -1)
        // A negative value means the attribute is absent, so the dots are centred.
        setGravity(if (gravity >= 0) gravity else Gravity.CENTER)
        typedArray.recycle()
    }

    companion object
}
