/*
 * Compares two AcqDraneZaInfo lists for DiffUtil. Items with equal keys count as the same row, and
 * that row is unchanged only when the items are equal by equals. An edit under the same key is
 * therefore reported as a change.
 */
package draneza

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog

class ListDiffCallback(
    private val oldList: ArrayList<ReasonCatalog.AcqDraneZaInfo>,
    private val newList: ArrayList<ReasonCatalog.AcqDraneZaInfo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].key == newList[newItemPosition].key

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

}
