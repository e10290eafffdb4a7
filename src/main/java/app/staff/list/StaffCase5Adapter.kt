/*
 * Lists staff entries as rows with a round profile photo and a name, where tapping the row area
 * reports the selected entry and its position to a listener. Holders are built with the case 5 row
 * layout, and each bind reloads the photo, fills the name and points the row's click listener at
 * the newly bound item. RecyclerView must not query the adapter while the list is null.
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

class StaffCase5Adapter(
    context: Context,
    private var staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
    private var listener: Case5ItemClickListener?
) : RecyclerView.Adapter<StaffCase5Adapter.StaffInfoClickViewHolder>() {

    // CALLBACK -----------------------------------------------------
    interface Case5ItemClickListener {
        /**
         * position is the holder's adapter position at tap time, not the one it had when bound.
         */
        fun onStaffSelected(data: ResponseGetStaffListData.StaffData, position: Int)
    }

    // VIEW HOLDER --------------------------------------------------
    class StaffInfoClickViewHolder(
        private val root: View, private val listener: Case5ItemClickListener?) : RecyclerView.ViewHolder(root) {

        private val profileImage: ImageView = itemView.findViewById(R.id.iv_staff_profile_image)
        private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
        private val rowLayout: LinearLayout = itemView.findViewById(R.id.lll_staff_info)

        private fun onRowClick(data: ResponseGetStaffListData.StaffData, view: View) {
            // With a null listener the tap does nothing.
            listener?.onStaffSelected(data, adapterPosition)
        }

        fun bind(item: ResponseGetStaffListData.StaffData) {
            val url = URLDecoder.decode("https://img.staffimages.example/unsafe/${item.profileImg}", "UTF-8")
            Glide.with(itemView)
                .load(url)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            // Placeholder text replaces names that are empty or contain only whitespace.
            nameView.text = item.userName.isBlank().let { if(it) "입력필요" else item.userName }

            // Only the row layout is clickable here; setting the listener on each bind keeps a
            // recycled row tied to its current item.
            rowLayout.setOnClickListener { onRowClick(item, it) }

            return
        }
    }
    // ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffInfoClickViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_staff_list_on_going_case_5, parent, false)
        return StaffInfoClickViewHolder(cell, listener)
    }
    override fun onBindViewHolder(holder: StaffInfoClickViewHolder, position: Int) {
        return holder.bind(staffList!![position])
    }
    override fun getItemCount(): Int {
        return staffList!!.size
    }
}
