/*
 * Tells DiffUtil how two lists of loss health insurance entries differ: rows are matched by key,
 * and a matched row is unchanged only when the entries are equal.
 */
package app.insurance.loss

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog

class InsuranceDiffCallback(
    private val oldList: ArrayList<ReasonCatalog.LossHealthInsuranceInfo>,
    private val newList: ArrayList<ReasonCatalog.LossHealthInsuranceInfo>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].key == newList[newItemPosition].key
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on the entry's equals, so same-key entries that are not equal get rebound.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
