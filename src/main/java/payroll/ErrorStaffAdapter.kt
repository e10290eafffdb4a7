/*
 * Shows each string in the given list as one row of view_error_staff_list, marked as a daily-wage
 * worker with zero workdays. The adapter keeps the caller's list by reference and reads it at bind
 * time, so changes to that list need a notify call before they show.
 */
package payroll

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R

class ErrorStaffAdapter(private val errorStaffList: ArrayList<String>) :
    RecyclerView.Adapter<ErrorStaffAdapter.ErrorStaffViewHolder>() {

    override fun onBindViewHolder(holder: ErrorStaffViewHolder, position: Int) {
        holder.bind(errorStaffList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorStaffViewHolder {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_error_staff_list, parent, false)
        return ErrorStaffViewHolder(itemView)
    }

    override fun getItemCount() = errorStaffList.size


    class ErrorStaffViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val infoText: TextView = view.findViewById(R.id.tv_error_staff_info)


        @SuppressLint("SetTextI18n")
        fun bind(item: String){
            infoText.text = "- $item (일급직, 근무일수: 0일)"
        }
    }

}
