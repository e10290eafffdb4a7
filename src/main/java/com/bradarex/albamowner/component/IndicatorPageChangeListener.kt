/*
 * Moves the Indicator's highlight when ViewPager2 selects a page: the previous dot gets the
 * default drawable, the new one the selected drawable, and currentPosition records the page.
 */
package com.bradarex.albamowner.component

import androidx.viewpager2.widget.ViewPager2

internal class IndicatorPageChangeListener(private val indicator: Indicator) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (indicator.mViewpager.adapter == null) return
        if ((indicator.mViewpager.adapter?.itemCount ?: 0) <= 0) return
        // A negative currentPosition, such as NO_POSITION, means no dot is highlighted yet.
        if (indicator.currentPosition >= 0) {
            indicator.getChildAt(indicator.currentPosition)
                ?.setBackgroundResource(indicator.defaultDrawable)

        }
        indicator.getChildAt(position)
            ?.setBackgroundResource(indicator.selectedDrawable)
        indicator.currentPosition = position
    }
}
