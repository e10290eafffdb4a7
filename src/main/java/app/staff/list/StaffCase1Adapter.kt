/*
 * Lists staff entries as rows with a round profile photo, a name and accept and reject buttons,
 * passing each tap to a listener with an action string. Each bind loads the photo with Glide,
 * fills the name and rewires both buttons to the item just bound. The list must be non-null
 * whenever RecyclerView asks for the count or a row.
 */
package app.staff.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import java.net.URLDecoder

class StaffCase1Adapter(
    context: Context,
    private var staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
    private var listener: Case1ItemClickListener?
) : RecyclerView.Adapter<StaffCase1Adapter.AcceptViewHolder>() {

    // CALLBACK -----------------------------------------------------
    interface Case1ItemClickListener {
        /**
         * The shown holder sends only "accept" or "reject" as action, one per button.
         */
        fun onStaffAction(data: ResponseGetStaffListData.StaffData, position: Int, action: String)
    }

    // VIEW HOLDER --------------------------------------------------
    class AcceptViewHolder(private val root: View, private val listener: Case1ItemClickListener?) : RecyclerView.ViewHolder(root) {
        private val profileImage: ImageView = itemView.findViewById(R.id.iv_staff_profile_image)
        private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
        private val acceptButton: Button = itemView.findViewById(R.id.btn_accept)
        private val rejectButton: Button = itemView.findViewById(R.id.btn_reject)

        private fun onAcceptClick(data: ResponseGetStaffListData.StaffData, view: View) {
            // adapterPosition is read at tap time, so it follows moves since binding; it is -1
            // when the row is no longer in the adapter.
            listener?.onStaffAction(data, adapterPosition, "accept")
        }

        private fun onRejectClick(data: ResponseGetStaffListData.StaffData, view: View) {
            listener?.onStaffAction(data, adapterPosition, "reject")
        }

        fun bind(item: ResponseGetStaffListData.StaffData) {
            val url = URLDecoder.decode("https://img.staffimages.example/unsafe/${item.profileImg}", "UTF-8")
            Glide.with(itemView)
                .load(url)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            // Empty or whitespace-only names show a fixed placeholder text, so "  " gives the
            // placeholder while "abc" stays "abc".
            nameView.text = item.userName.isBlank().let { if(it) "입력필요" else item.userName }

            // Set on each bind, replacing the old listener, so a recycled holder reports the item
            // it now shows rather than the one it showed before.
            acceptButton.setOnClickListener { onAcceptClick(item, it) }
            rejectButton.setOnClickListener { onRejectClick(item, it) }

            return
        }
    }
    // ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_staff_list_on_going_case_1, parent, false)
        return AcceptViewHolder(cell, listener)
    }
    override fun onBindViewHolder(holder: AcceptViewHolder, position: Int) {
        return holder.bind(staffList!![position])
    }
    override fun getItemCount(): Int {
        return staffList!!.size
    }
}
