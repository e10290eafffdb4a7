/*
 * Shows staff records in a RecyclerView, one row per StaffData, with a fast-scroll index that
 * jumps to where each nameIndex value first appears. onCreateViewHolder inflates a row and gives
 * it the adapter's click listener, and onBindViewHolder passes the record at that position to
 * StaffViewHolder.bind. getSections builds the section labels and also fills sectionPositions,
 * which getPositionForSection reads, so getSections must run first. staffList is read with !!
 * throughout, so it must be non-null before the adapter is used.
 */
package com.bradarex.albamowner.presentation.stafflist.inworking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import java.net.URLDecoder

class StaffListInWorkingAdapter(
    context: Context,
    private var staffList: ArrayList<ResponseGetStaffListData.StaffData>?,
    private var clickListener: OnItemClickListener?
): RecyclerView.Adapter<StaffListInWorkingAdapter.StaffViewHolder>(),
    SectionIndexer {

    /**
     * Start index in staffList of each section label, in the same order getSections returns them;
     * null until getSections runs, and rebuilt on each call.
     */
    private var sectionPositions: ArrayList<Int>? = null

    class StaffViewHolder(view: View,
                          private val clickListener: OnItemClickListener?): RecyclerView.ViewHolder(view) {

        private val profileImage = itemView.findViewById<ImageView>(R.id.iv_staff_profile_image)
        private val userNameText = itemView.findViewById<TextView>(R.id.tv_user_name)
        private val teamNameText = itemView.findViewById<TextView>(R.id.tv_team_name)
        private val positionNameText = itemView.findViewById<TextView>(R.id.tv_position_name)
        private val contractTypeText = itemView.findViewById<TextView>(R.id.tv_contract_type)
        private val payContractText = itemView.findViewById<TextView>(R.id.tv_pay_contract)
        private val newEmployLogo = itemView.findViewById<ImageView>(R.id.iv_newploy_logo)
        private val paydayLogo = itemView.findViewById<ImageView>(R.id.payday_logo)
        private val staffInfoLayout = itemView.findViewById<LinearLayout>(R.id.lll_staff_info)

        private val rootView = view

        /**
         * Each field falls back to the same placeholder text when its value is missing: a blank
         * name, a null or blank department or rank, or an employment_type or position code outside
         * 1 to 3.
         */
        fun bind(item: ResponseGetStaffListData.StaffData) {
            // The image path is appended to a fixed prefix and the whole string is URL-decoded
            // before loading; the placeholder drawable shows while loading and on failure, and the
            // image is cropped to a circle.
            Glide.with(itemView)
                .load(URLDecoder.decode("https://img.photohost.example/unsafe/" + item.profileImg, "UTF-8"))
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            val userName = item.userName
            userNameText.text = if(userName.isBlank()) "입력필요" else userName

            val teamName = item.department
            teamNameText.text = if(teamName != null && !teamName.isBlank()) teamName else "입력필요"

            val itemRank = item.rank
            val rankName = if(itemRank != null && !itemRank.isBlank()) itemRank else "입력필요"
            positionNameText.text = rankName

            contractTypeText.text =
                when(item.employment_type) {
                    1 -> "정규직"
                    2 -> "단시간"
                    3 -> "기간제"
                    else -> {"입력필요"}
                }

            var payContractString: String?
            payContractString = "입력필요"
            // Codes 1, 2 and 3 map to three pay kinds; any other value keeps the placeholder set
            // just above.
            when(item.position) {
                1 -> {
                    payContractString = "시급"
                }
                2 -> {
                    payContractString = "일급"
                }
                3 -> {
                    payContractString = "월급"
                }
            }

            payContractText.text = payContractString

            // The badge shows only for these eight roleId values; INVISIBLE keeps the icon's
            // space, so the row layout does not shift.
            if(item.roleId == 4 ||
                item.roleId == 6 ||
                item.roleId == 16 ||
                item.roleId == 18 ||
                item.roleId == 32 ||
                item.roleId == 34 ||
                item.roleId == 8 ||
                item.roleId == 10
            ) {
                newEmployLogo.visibility = View.VISIBLE
            } else {
                newEmployLogo.visibility = View.INVISIBLE
            }

            // Null counts as false, so the icon shows only when the flag is explicitly true.
            if(item.isHavePayrollPermission == true) {
                paydayLogo.visibility = View.VISIBLE
            } else {
                paydayLogo.visibility = View.INVISIBLE
            }

            // Only the info area is clickable; adapterPosition is read at click time, so the
            // listener gets the row's current position.
            staffInfoLayout.setOnClickListener {
                clickListener?.onStaffClick(item, adapterPosition)
            }
        }
    }

    /**
     * Example: nameIndex values A, A, B, A give sections ["A","B"] and positions [0, 2]; a value
     * that appears again later keeps its first position.
     */
    override fun getSections(): Array<String> {
        val sectionIndexStringArray = ArrayList<String>()
        sectionPositions = ArrayList()

        // Every entry is scanned, so each index value gets a section wherever it first appears.
        // With 35 staff, indices 0 to 34 are read.
        val size = staffList!!.size
        for(i in 0 until size) {
            val abcString = staffList!![i].nameIndex.toString()
            if(!sectionIndexStringArray.contains(abcString)) {
                sectionIndexStringArray.add(abcString)
                sectionPositions!!.add(i)
            }
        }

        return sectionIndexStringArray.toTypedArray()
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        holder.bind(staffList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_staff_list_in_working, parent, false)
        // Each holder gets the adapter's listener, which may be null, in which case clicks do
        // nothing.
        return StaffViewHolder(view!!, clickListener)
    }

    override fun getItemCount(): Int {
        return staffList!!.size
    }

    /**
     * sectionIndex must fall within the list built by the last getSections call.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return sectionPositions!![sectionIndex]
    }

    /**
     * Every position reports section 0, whatever its nameIndex.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    interface OnItemClickListener {
        fun onStaffClick(staffData: ResponseGetStaffListData.StaffData, index: Int)
    }
}
