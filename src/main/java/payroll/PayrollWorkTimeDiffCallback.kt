/*
 * Lets DiffUtil compare two lists of PayrollWorkTimeVo rows, treating rows with the same
 * store_staff_id as one staff member and using full equality to detect changed content.
 */
package payroll

import androidx.recyclerview.widget.DiffUtil
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll

class PayrollWorkTimeDiffCallback(
    private val oldList: ArrayList<ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo>,
    private val newList: ArrayList<ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]

        // A row that keeps its store_staff_id but changes other values is reported as changed, not
        // as removed and reinserted.
        return (oldData.store_staff_id == newData.store_staff_id)
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
