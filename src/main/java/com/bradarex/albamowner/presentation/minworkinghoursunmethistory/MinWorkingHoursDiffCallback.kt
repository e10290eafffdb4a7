/*
 * Tells DiffUtil how the previously shown group rows differ from the new ones, so that only
 * changed rows are notified. Two rows count as the same item when both are headers with equal
 * dates, or when both carry worker items that are equal. Content equality uses the data class
 * equals across all three fields.
 */
package com.bradarex.albamowner.presentation.minworkinghoursunmethistory

import androidx.recyclerview.widget.DiffUtil

class MinWorkingHoursDiffCallback(
    private val oldList: ArrayList<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData>,
    private val newList: ArrayList<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The header check runs first, so a row carrying both a date and an item is matched by
        // date alone. A header never matches a row that has only an item.
        return when {
            (oldItem.headerDate != null && newItem.headerDate != null) -> oldItem.headerDate == newItem.headerDate// 헤더 비교
            (oldItem.minWorkingHoursItemList != null && newItem.minWorkingHoursItemList != null) -> {
                oldItem.minWorkingHoursItemList == newItem.minWorkingHoursItemList // 아이템 비교
            }
            else -> false
        }

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
