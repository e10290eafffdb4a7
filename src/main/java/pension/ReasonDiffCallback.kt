/*
 * DiffUtil calls areItemsTheSame to pair old and new rows by key, then calls areContentsTheSame
 * only for rows that paired. Example: old [A1, B2] and new [B2, A1'], keyed 1 and 2, is read as a
 * move, and A1' is rebound if any field differs from A1.
 */
package pension

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog

/**
 * Rows are the same entry when their keys match; data class equality decides a rebind.
 */
class ReasonDiffCallback(
    private val oldList: ArrayList<ReasonCatalog.AcqNationalPensionInfo>,
    private val newList: ArrayList<ReasonCatalog.AcqNationalPensionInfo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].key == newList[newItemPosition].key

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
