/*
 * DiffUtil callback over two AcqSubInfo lists: rows match by key, and matched rows are unchanged
 * only when equals holds.
 */
package valrirel

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog.AcqSubInfo

class DraneZaDiffCallback constructor(private val oldList: ArrayList<AcqSubInfo>, private val newList: ArrayList<AcqSubInfo>): DiffUtil.Callback() {

    /**
     * Matching on key alone lets an edited row count as a change rather than a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        oldList[oldItemPosition].let { oldItem ->
            newList[newItemPosition].let { newItem ->
                return oldItem.key == newItem.key
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A false result here makes DiffUtil report a change for the row at that position.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
