/*
 * Works like ErrorStaffAdapter: each string in the given list becomes one row of the same
 * view_error_staff_list layout, here marked as an hourly worker with zero work hours. The caller's
 * list is kept by reference and read at bind time, so edits to it need a notify call.
 */
package payroll

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R

class ErrorStaffHourlyAdapter(private val errorStaffList: ArrayList<String>) :
    RecyclerView.Adapter<ErrorStaffHourlyAdapter.ErrorStaffHourlyViewHolder>() {

    override fun onBindViewHolder(holder: ErrorStaffHourlyViewHolder, position: Int) {
        holder.bind(errorStaffList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorStaffHourlyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_error_staff_list, parent, false)
        return ErrorStaffHourlyViewHolder(itemView)
    }

    override fun getItemCount() = errorStaffList.size


    class ErrorStaffHourlyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val infoText: TextView = view.findViewById(R.id.tv_error_staff_info)


        @SuppressLint("SetTextI18n")
        fun bind(item: String){
            // Only the name varies per row; the hourly label and the zero count are fixed text.
            infoText.text = "- $item (시급직, 근무시간: 0시간)"
        }
    }

}
