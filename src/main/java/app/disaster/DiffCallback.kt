package app.disaster

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog

/**
 * 아이템이 새로 갱신될 때 UI를 새로 그릴 리스트와 아이템 검출
 */

class DiffCallback(private val oldList: ArrayList<ReasonCatalog.LossDraneZaInfo>,
                   private val newList: ArrayList<ReasonCatalog.LossDraneZaInfo>
): DiffUtil.Callback() {

    /**
     * Same key means the same row, even if its other fields changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.get(oldItemPosition)
        val newItem = newList.get(newItemPosition)
        return oldItem.key == newItem.key
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Relies on equals of LossDraneZaInfo; a change here triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.get(oldItemPosition) == newList.get(newItemPosition)
    }

}
