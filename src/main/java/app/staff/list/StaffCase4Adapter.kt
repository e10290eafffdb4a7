/*
 * Lists staff entries as display-only rows with a round profile photo and a name, with no tap
 * wired to any view. onCreateViewHolder inflates the case 4 row layout, and onBindViewHolder looks
 * up the item by position and lets the holder fill it.
 */
package app.staff.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import java.net.URLDecoder

class StaffCase4Adapter(
    context: Context,
    private var staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
    private var listener: Case4ItemClickListener?
) : RecyclerView.Adapter<StaffCase4Adapter.StaffProfileViewHolder>() {

    interface Case4ItemClickListener

    // VIEW HOLDER --------------------------------------------------
    class StaffProfileViewHolder(private val root: View, private val listener: Case4ItemClickListener?) : RecyclerView.ViewHolder(root) {
        private val profileImage: ImageView = itemView.findViewById(R.id.iv_staff_profile_image)
        private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)

        fun bind(item: ResponseGetStaffListData.StaffData) {
            // The stored path is appended to a fixed host prefix and the whole string is
            // URL-decoded, so "%20" or "+" in the path becomes a space before Glide loads it.
            val url = URLDecoder.decode("https://img.staffimages.example/unsafe/${item.profileImg}", "UTF-8")
            // into cancels any earlier request on this ImageView, so a recycled row does not show
            // the previous item's photo; the placeholder covers both loading and failure.
            Glide.with(itemView)
                .load(url)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            nameView.text = item.userName.isBlank().let { if(it) "입력필요" else item.userName }
            return
        }
    }
    // ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffProfileViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_staff_list_on_going_case_4, parent, false)
        return StaffProfileViewHolder(cell, listener)
    }
    override fun onBindViewHolder(holder: StaffProfileViewHolder, position: Int) {
        return holder.bind(staffList!![position])
    }
    override fun getItemCount(): Int {
        return staffList!!.size
    }
}
