/*
 * Rebuilds an Indicator's dots when its ViewPager2 adapter reports a change that alters the item
 * count.
 */
package com.bradarex.albamowner.component

import androidx.recyclerview.widget.RecyclerView

internal class IndicatorAdapterObserver(private val indicator: Indicator) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        // No need to rebuild indicator if count hasn't changed
        val count = indicator.mViewpager.adapter?.itemCount ?: 0
        if (count == indicator.childCount) return
        // Keeps the pager's current item only while the old position still fits the new count.
        indicator.currentPosition =
            if (indicator.currentPosition < count) indicator.mViewpager.currentItem else RecyclerView.NO_POSITION
        indicator.buildDots()
    }

}
