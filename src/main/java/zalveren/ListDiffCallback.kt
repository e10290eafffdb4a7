/*
 * Lets DiffUtil compare two lists of ZalveRenInfo: rows match by key, then full equality decides
 * whether a matched row needs rebinding.
 */
package zalveren

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog
import java.util.ArrayList

/**
 * 키값이 변경되는 경우 항목이 변경된 것으로 처리
 */
class ListDiffCallback(private val oldList: ArrayList<ReasonCatalog.ZalveRenInfo>,
                       private val newList: ArrayList<ReasonCatalog.ZalveRenInfo>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Same key with different contents yields a change; a new key yields a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].key == newList[newItemPosition].key

}
