/*
 * Lists staff entries with the case 7 row layout, each row showing a round profile photo and a
 * name and reporting a tap on the row area to a listener as the tapped item and its position.
 * onCreateViewHolder gives every holder the adapter's listener, and onBindViewHolder passes the
 * item at the given position to the holder's bind. Item count and binding both dereference the
 * list, so it must be set before the RecyclerView lays out.
 */
package app.staff.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import java.net.URLDecoder

class StaffCase7Adapter(
    context: Context,
    private var staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
    private var listener: Case7ItemClickListener?) : RecyclerView.Adapter<StaffCase7Adapter.StaffInfoLinkViewHolder>() {

    interface Case7ItemClickListener {
        fun onStaffSelected(data: ResponseGetStaffListData.StaffData, position: Int)
    }

    // VIEW HOLDER --------------------------------------------------
    class StaffInfoLinkViewHolder(private val root: View, private val listener: Case7ItemClickListener?) : RecyclerView.ViewHolder(root) {

        private val profileImage: ImageView = itemView.findViewById(R.id.iv_staff_profile_image)
        private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
        private val rowLayout: LinearLayout = itemView.findViewById(R.id.lll_staff_info)

        private fun onRowClick(data: ResponseGetStaffListData.StaffData, view: View) {
            // If the row was removed before the tap is handled, the position passed is -1.
            listener?.onStaffSelected(data, adapterPosition)
        }

        fun bind(item: ResponseGetStaffListData.StaffData) {
            val url = URLDecoder.decode("https://img.staffimages.example/unsafe/${item.profileImg}", "UTF-8")
            // Glide.with(itemView) ties the request to the lifecycle of the screen hosting the
            // view, so a load stops when that screen is destroyed.
            Glide.with(itemView)
                .load(url)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            nameView.text = item.userName.isBlank().let { if(it) "입력필요" else item.userName }

            rowLayout.setOnClickListener { onRowClick(item, it) }

            return
        }
    }
    // ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffInfoLinkViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_staff_list_on_going_case_7, parent, false)
        return StaffInfoLinkViewHolder(cell, listener)
    }
    override fun onBindViewHolder(holder: StaffInfoLinkViewHolder, position: Int) {
        return holder.bind(staffList!![position])
    }
    override fun getItemCount(): Int {
        // The count comes straight from the list, so any change to it needs a matching notify call
        // before RecyclerView sees it.
        return staffList!!.size
    }
}
