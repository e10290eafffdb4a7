/*
 * Lists staff entries as rows with a round profile photo and a name, with no tap handling.
 * onCreateViewHolder builds every holder with a null listener, whatever the constructor was given.
 * Each bind loads the photo from the image host through Glide and fills the name.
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

class StaffCase9Adapter(
    context: Context,
    private var staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
    listener: StaffPlainCallback? = null
) : RecyclerView.Adapter<StaffCase9Adapter.StaffInfoPlainViewHolder>() {

    // CALLBACK -----------------------------------------------------
    interface StaffPlainCallback

    // VIEW HOLDER --------------------------------------------------
    class StaffInfoPlainViewHolder(private val root: View, listener: StaffPlainCallback?) : RecyclerView.ViewHolder(root) {

        private val profileImage: ImageView = itemView.findViewById(R.id.iv_staff_profile_image)
        private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
        private val rowLayout: LinearLayout = itemView.findViewById(R.id.lll_staff_info)

        fun bind(item: ResponseGetStaffListData.StaffData) {
            // Decoding runs after the path is joined to the prefix, so any percent-escapes in the
            // path become plain characters in the final URL.
            val url = URLDecoder.decode("https://img.staffimages.example/unsafe/${item.profileImg}", "UTF-8")
            Glide.with(itemView)
                .load(url)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            // Blank names fall back to a fixed placeholder text, so the row never shows an empty
            // name.
            nameView.text = item.userName.isBlank().let { if(it) "입력필요" else item.userName }
            return
        }
    }
    // ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffInfoPlainViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_staff_list_on_going_case_9, parent, false)
        return StaffInfoPlainViewHolder(cell, null)
    }
    override fun onBindViewHolder(holder: StaffInfoPlainViewHolder, position: Int) {
        return holder.bind(staffList!![position])
    }
    override fun getItemCount(): Int {
        // Throws if the list is null, since the count is read with a non-null assertion.
        return staffList!!.size
    }
}
