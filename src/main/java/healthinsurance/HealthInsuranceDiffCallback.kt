/*
 * Lets DiffUtil compare two lists of AcqHealthInsuranceInfo entries, matching rows by key first
 * and then checking full equality to find changed content.
 */
package healthinsurance

import androidx.recyclerview.widget.DiffUtil
import app.insurance.reason.ReasonCatalog

class HealthInsuranceDiffCallback(
    private val oldList: ArrayList<ReasonCatalog.AcqHealthInsuranceInfo>,
    private val newList: ArrayList<ReasonCatalog.AcqHealthInsuranceInfo>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]

        // A row whose key stays the same but whose object is unequal is reported as updated, not
        // as removed and inserted.
        return (oldData.key == newData.key)
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
