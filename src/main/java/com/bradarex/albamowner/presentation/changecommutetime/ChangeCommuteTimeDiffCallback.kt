/*
 * Compares the old and new flat row lists for DiffUtil.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList

class ChangeCommuteTimeDiffCallback(
    private val oldList: ArrayList<ChangeCommuteTimeActivity.ChangeCommuteTimeGroup>,
    private val newList: ArrayList<ChangeCommuteTimeActivity.ChangeCommuteTimeGroup>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Uses the equals of ChangeCommuteTimeGroup, so any change in date, item or view type makes
     * two rows count as different items.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Header rows compare by date and member rows by item. A pair mixing a header with a
        // member row, or with neither field set, returns false.
        return if (oldItem.headerDate != null && newItem.headerDate != null) {
            oldItem.headerDate == newItem.headerDate
        } else if (oldItem.item != null && newItem.item != null) {
            oldItem.item == newItem.item}
        else false
    }

}
