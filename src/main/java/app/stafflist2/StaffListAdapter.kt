/*
 * Feeds a RecyclerView of staff rows and supplies fast-scroll sections keyed by each staff
 * member's nameIndex. Each StaffViewHolder finds its views once and fills them in bind, sending
 * row taps back through the shared listener with the item and its position. getSections must run
 * before getPositionForSection, because only getSections fills the start-position table.
 */
package app.stafflist2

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
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData.StaffData
import java.net.URLDecoder

class StaffListAdapter(
    context: Context,
    private var staffList: ArrayList<StaffData>?,
    private var listener: OnItemClickListener?
) : RecyclerView.Adapter<StaffListAdapter.StaffViewHolder>(), SectionIndexer {

    // 섹션별 시작 위치
    private var sectionStartPositions: ArrayList<Int?>? = null

    /**
     * Every item is scanned, so each distinct index gets a section. This
     * call also rebuilds sectionStartPositions, which getPositionForSection reads.
     */
    override fun getSections(): Array<String?>? {
        val list: ArrayList<String?> = ArrayList()

        // Reset on every call so the positions always match the sections array returned below.
        sectionStartPositions = ArrayList()

        // 리스트에 담기 (중복제거), 전체 항목
        val loop = staffList!!.size
        // Example: nameIndex values a, a, b, c, c give sections [a, b, c] and starts [0, 2, 3];
        // with a, b, a, the second a joins the first section.
        for (i in 0 until loop) {
            if (!list.contains(staffList!![i].nameIndex.toString())) {
                list.add(staffList!![i].nameIndex.toString())
                sectionStartPositions!!.add(i)
            }
        }

        // 배열로 변환
        val array = arrayOfNulls<String>(list.size)
        // Copies the labels into a String array sized to the section count; an empty staff list
        // yields an empty array.
        return list.toArray(array)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_rv_item_staff_list_in_working, parent, false)
        // Each holder keeps the listener the adapter held when the holder was created.
        return StaffViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        holder.bind(staffList!![position])
    }

    override fun getItemCount(): Int {
        return staffList!!.size
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Returns the first row index for the section; throws if getSections has not yet run or
        // sectionIndex is out of range.
        return sectionStartPositions!![sectionIndex]!!
    }

    override fun getSectionForPosition(i: Int): Int {
        return 0
    }

    // 리스너 객체 전달
    interface OnItemClickListener {
        fun onStaffClick(
            staffData: StaffData,
            adapterPosition: Int
        ) // 직원클릭
    }

    class StaffViewHolder(
        private val rootView: View,
        private val listener: OnItemClickListener?
    ) : RecyclerView.ViewHolder(rootView) {
        private val profileImage: ImageView = itemView.findViewById(R.id.iv_staff_profile_image)
        private val nameText: TextView = itemView.findViewById(R.id.tv_user_name)
        private val teamText: TextView = itemView.findViewById(R.id.tv_team_name)
        private val positionText: TextView = itemView.findViewById(R.id.tv_position_name)
        private val contractTypeText: TextView = itemView.findViewById(R.id.tv_contract_type)
        private val payText: TextView = itemView.findViewById(R.id.tv_pay_contract)
        private val newployLogo: ImageView = itemView.findViewById(R.id.iv_newploy_logo)
        private val paydayLogo: ImageView = itemView.findViewById(R.id.payday_logo)
        private val staffInfoLayout: LinearLayout = itemView.findViewById(R.id.lll_staff_info)

        /**
         * Sets every view on each call, because recycled holders still show the previous row's
         * values.
         */
        fun bind(item: StaffData) {

            // The profile path is appended to a fixed base, and the whole URL is percent-decoded
            // before Glide loads it; the placeholder also covers load errors.
            val profileImgURL = "https://img.service.example/unsafe/" + item.profileImg
            // Glide
            Glide.with(itemView)
                .load(URLDecoder.decode(profileImgURL, "UTF-8"))
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)
            // 이름
            nameText.text =
                if (item.userName.isBlank()) "입력필요" else item.userName
            // 부서명
            teamText.text = if (item.department.isNullOrBlank()) {
                "입력필요"
            } else {
                item.department
            }
            // 직급
            positionText.text =
                if (item.rank.isNullOrBlank()) "입력필요" else item.rank
            // 고용형태
            if (item.employment_type == 1) {
                // Employment type codes 1 to 3 each get a label; any other value shows the same
                // fill-in prompt used for blank fields.
                contractTypeText.text = "정규직"
            } else if (item.employment_type == 2) {
                contractTypeText.text = "단시간"
            } else if (item.employment_type == 3) {
                contractTypeText.text = "기간제"
            } else {
                contractTypeText.text = "입력필요"
            }
            // 급여
            if (item.position == 1) {
                // The pay label comes from item.position, with the same 1 to 3 mapping and
                // fallback.
                payText.text = "시급"
            } else if (item.position == 2) {
                payText.text = "일급"
            } else if (item.position == 3) {
                payText.text = "월급"
            } else {
                payText.text = "입력필요"
            }
            // 로고 유무
            newployLogo.visibility = View.INVISIBLE
            // Both logos are hidden for every row, whatever the item holds.
            paydayLogo.visibility = View.INVISIBLE
            // 클릭
            staffInfoLayout.setOnClickListener {
                // adapterPosition is read at tap time rather than bind time, so it follows later
                // moves; it can be RecyclerView.NO_POSITION once the holder is detached.
                listener?.onStaffClick(
                    item,
                    adapterPosition
                )
            }
        }
    }
}
