/*
 * Renders the flat row list as two kinds of rows. Date headers show a text label, and member rows
 * show a circular profile image and a name and report taps to the listener. The list reference is
 * swapped by setDateGroupList, and change notifications come from the activity's DiffUtil result
 * rather than from this class.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeData
import logging.Logger
import java.net.URLDecoder
import java.util.ArrayList

class ChangeCommuteTimeAdapter(
    private val context: Context,
    private var listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dateGroupList = ArrayList<ChangeCommuteTimeActivity.ChangeCommuteTimeGroup>()

    /**
     * Row type ids stored in each ChangeCommuteTimeGroup. The setters are private, so other
     * classes can read them but not change them.
     */
    companion object {
        var viewTypeDate = 1
            private set
        var viewTypeForm = 2
            private set
    }

    /**
     * Keeps the passed list itself rather than a copy and sends no notification. The caller
     * dispatches the updates afterwards.
     */
    fun setDateGroupList(dateGroupList: ArrayList<ChangeCommuteTimeActivity.ChangeCommuteTimeGroup>) {
        this.dateGroupList = dateGroupList
        Logger.debug("dateGroupList $dateGroupList")
    }

    override fun getItemCount(): Int {
        return dateGroupList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dateGroupList[position].viewType
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val viewType = getItemViewType(position)

        // A form row whose item is null is left unbound, so a recycled holder keeps its previous
        // content.
        if (viewType == viewTypeDate) {
            val dateViewHolder = holder as DateViewHolder
            val date = dateGroupList[position].headerDate
            dateViewHolder.bindDate(date)
        } else if (viewType == viewTypeForm) {
            val item = dateGroupList[position].item
            if (item != null) {
                (holder as FormViewHolder).bind(item, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type other than viewTypeDate gets the form layout.
        return if (viewType == viewTypeDate) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_change_commute_time_date, parent, false)
            DateViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_change_commute_time_form, parent, false)
            FormViewHolder(parent.context, view,listener)
        }
    }

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateText: TextView = itemView.findViewById(R.id.tv_change_commute_time_date)

        fun bindDate(date: String?) {
            dateText.text = date
        }
    }

    class FormViewHolder(private val context: Context, itemView: View, private val listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {
        private val profileImage: ImageView = itemView.findViewById(R.id.iv_profile)
        private val nameText: TextView = itemView.findViewById(R.id.tv_change_commute_time_name)

        /**
         * The image path from the response is appended to a fixed base, trimmed and URL-decoded as
         * UTF-8 before Glide loads it. The placeholder is shown both while loading and when
         * loading fails.
         */
        fun bind(item: ResponseChangeCommuteTimeData.RollsModifyMemberVOS,position: Int) {
            // 프로필 이미지 URL 앞뒤 공백 제거
            val profileImgUrl = "https://img.example/unsafe/${item.profileImg}"
            val processedProfileImgUrl = profileImgUrl.trim()

            // Glide를 사용하여 이미지 로드
            Glide.with(context)
                .load(URLDecoder.decode(processedProfileImgUrl, "UTF-8"))
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)


            nameText.text = item.userName

            // The click reports the item and the position captured when this holder was bound.
            itemView.setOnClickListener {
                listener?.onItemClick(item, position)
            }
        }
    }

    /**
     * Implemented by the activity to open the edit screen for the tapped member.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ResponseChangeCommuteTimeData.RollsModifyMemberVOS, position: Int)
    }
}
