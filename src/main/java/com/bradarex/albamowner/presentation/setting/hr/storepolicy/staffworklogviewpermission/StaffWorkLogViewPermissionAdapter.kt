/*
 * Shows the shared list of EvveTecStatusInfoData as a mix of section header rows and staff rows,
 * and picks the row type from each item's viewType. A staff row shows a circle-cropped profile
 * image, the name, and a switch that reflects evveTec. A tap on the switch reports its new state
 * and the bound position to OnItemCheckChangeListener, and the activity makes the data change. The
 * adapter only reads evveTec.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.evvetec.EvveTecStatusInfoData
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetEvveTecStatusListData
import java.net.URLDecoder

/**
 * StaffWorkLogViewPermissionAdapter
 * 설명 : 직원 출퇴근 기록 공개 설정 Adapter
 */
class StaffWorkLogViewPermissionAdapter(
    private val mContext: Context,
    private var mEvveTecStatusList: ArrayList<EvveTecStatusInfoData>,
    private val mOnItemCheckChangeEventListener: OnItemCheckChangeListener
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
    }

    /**
     * Implemented by the activity. It is called after the row switch has already toggled, and it
     * receives the resulting checked state.
     */
    interface OnItemCheckChangeListener {
        fun onItemCheckChanged(isChecked: Boolean, position: Int)
    }

    /**
     * 직원 출퇴근 기록 공개설정 status List 설정
     */
    fun setEvveTecStatusList(evveTecStatusList: ArrayList<EvveTecStatusInfoData>) {
        // Replaces only the reference, and the caller must send the change notification itself.
        this.mEvveTecStatusList = evveTecStatusList
    }

    override fun getItemCount(): Int {
        return this.mEvveTecStatusList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value reaches onCreateViewHolder, where 2 selects a staff row.
        return mEvveTecStatusList[position].viewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is EvveTecStatusViewHolder) {
            // A staff item with null evveTecStatusInfo, or a header with null headerData, is left
            // unbound and keeps whatever its recycled view last showed.
            mEvveTecStatusList[position].evveTecStatusInfo?.let { holder.bind(it, position) }
        } else if (holder is SectionHeaderViewHolder) {
            mEvveTecStatusList[position].headerData?.let { holder.bindTitle(it) }
        }
    }

    /**
     * 직원 출퇴근 기록 공개설정 ViewHolder
     */
    class EvveTecStatusViewHolder(
        private val mContext: Context,
        private val view: View,
        private val mOnItemCheckChangeEventListener: OnItemCheckChangeListener
    ) : ViewHolder(view) {

        /**
         * ResponseGetEvveTecStatusListData.EvveTecStatus item
         * 직원 출퇴근 기록 공개 설정 item Data Binding
         */
        fun bind(item: ResponseGetEvveTecStatusListData.EvveTecStatus, position: Int) {
            // 직원 출퇴근 기록 공개 설정 프로필 이미지
            val imageUrl = "https://img.app.example/unsafe/" + item.profileImg
            val imageProfile = view.findViewById<ImageView>(R.id.iv_profile)
            // profileImg is appended to a fixed prefix and the whole string is URL-decoded. The
            // placeholder shows while loading and on error.
            Glide.with(mContext)
                .load(
                    // 이미지 URL Decode해서 Load
                    URLDecoder.decode(imageUrl, "UTF-8")
                )
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(imageProfile)

            // 직원이름
            view.findViewById<TextView>(R.id.tv_title).text = item.userName

            // 직원 출퇴근기록공개설정 스위치
            val scStaffEventLogReceiveOnOff = view.findViewById<SwitchCompat>(R.id.sc_staff_log_view_permission)
            // Any evveTec other than 1 shows the switch as off. Setting isChecked here fires no
            // click, so binding reports nothing to the listener.
            scStaffEventLogReceiveOnOff.isChecked = item.evveTec == 1

            // Each bind replaces the previous click listener, so a recycled view reports the
            // position of its latest bind.
            scStaffEventLogReceiveOnOff.setOnClickListener {
                mOnItemCheckChangeEventListener.onItemCheckChanged(scStaffEventLogReceiveOnOff.isChecked, position)
            }
        }
    }

    /**
     * Section Header ViewHolder
     */
    class SectionHeaderViewHolder(private val view: View) : ViewHolder(view) {
        /**
         * 직원 출퇴근 기록 공개설정 Header Data Binding
         */
        fun bindTitle(item: String) {
            view.findViewById<TextView>(R.id.tv_section_header).text = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than 2 becomes a section header row.
        return if (viewType == 2) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_staff_work_log_view_permission, parent, false)
            EvveTecStatusViewHolder(mContext, itemView, mOnItemCheckChangeEventListener)
        } else {
            val headerView = LayoutInflater.from(parent.context).inflate(R.layout.view_section_header, parent, false)
            SectionHeaderViewHolder(headerView)
        }
    }
}
