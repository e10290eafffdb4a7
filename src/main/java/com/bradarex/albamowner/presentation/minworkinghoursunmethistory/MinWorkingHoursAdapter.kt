/*
 * Renders a flat list of group rows as a vertical list that mixes date header rows with worker
 * rows showing a name, a profile photo, formatted start and end times, and a confirm button. Each
 * row's own viewType decides which holder is inflated and how it is bound. The whole list is
 * swapped through updateDateGroupList, and each confirm tap is reported to the OnItemClickListener
 * given at construction, together with that row's item.
 */
package com.bradarex.albamowner.presentation.minworkinghoursunmethistory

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
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMinHoursData
import logging.Logger
import java.util.Locale

internal class MinWorkingHoursAdapter(
    private val context : Context,
    private val listener : OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The two view type codes are exposed through getters so that MinWorkingHoursGroupData can
     * default to the date type, which means a worker row must set its viewType to getFormType()
     * explicitly.
     */
    companion object {
        private var DATE_TYPE : Int = 1
        private var FORM_TYPE : Int = 2

        fun getDateType(): Int = DATE_TYPE
        fun getFormType(): Int = FORM_TYPE
    }

    private var dateGroupList : ArrayList<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData> = ArrayList()
    /**
     * Replaces the list reference without notifying anything, so the caller must dispatch change
     * notifications itself, as the activity does through DiffUtil right after calling this.
     */
    fun updateDateGroupList(dateGroupList: ArrayList<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData>){
        this.dateGroupList = dateGroupList
        Logger.log("dateGroupList ${dateGroupList}")
    }

    override fun getItemCount(): Int = dateGroupList.size

    /**
     * The row's viewType picks both the holder that is created and the binding branch, so it has
     * to agree with which of headerDate or minWorkingHoursItemList the row fills.
     */
    override fun getItemViewType(position: Int): Int {
        return dateGroupList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            DATE_TYPE -> (holder as MinWorkingHoursAdapter.DateViewHolder).bindDate(dateGroupList[position].headerDate)
            // A form row whose item is null is skipped and not bound.
            FORM_TYPE -> dateGroupList[position].minWorkingHoursItemList?.let {(holder as MinWorkingHoursAdapter.FormViewHolder).bind(it, position)}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any code other than DATE_TYPE inflates a worker row, so an unexpected view type still
        // gets a FormViewHolder.
        return when(viewType) {
            DATE_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_min_working_hours_date, parent, false)
                DateViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_min_working_hours_form, parent, false)
                FormViewHolder(parent.context, view, listener)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ResponseMinHoursData.MapList, position: Int)
    }

    private class FormViewHolder(
        private val context : Context,
        itemView : View,
        private val listener : OnItemClickListener?
    ) : RecyclerView.ViewHolder(itemView) {
        private val profileImage : ImageView = itemView.findViewById(R.id.iv_profile)
        private val nameText : TextView = itemView.findViewById(R.id.tv_min_working_hours_name)
        private val startTimeText : TextView = itemView.findViewById(R.id.tv_start_time)
        private val endTimeText : TextView = itemView.findViewById(R.id.tv_end_time)
        private val confirmButton : Button = itemView.findViewById(R.id.btn_confirm)

        /**
         * Both times are passed to Date as epoch milliseconds and printed as 24-hour HH:mm in the
         * device's default locale and time zone. A null end time is shown as 00:00.
         */
        fun bind(item : ResponseMinHoursData.MapList, position: Int) {
            val formatter = java.text.SimpleDateFormat("HH:mm", Locale.getDefault())
            val startTime = item.startTime
            val formatStartTime = formatter.format(java.util.Date(startTime))

            var endTimeLong = item.endTime
            val formatEndTime = endTimeLong?.let { formatter.format(java.util.Date(it)) }?: "00:00"
            // The profile path is appended to a fixed image host prefix, and the whole URL is then
            // percent-decoded as UTF-8 before loading. As a result, escapes in profileImg become
            // literal characters and plus signs become spaces.
            val imageUrl = "https://img.service.example/unsafe/" + item.profileImg

            // The same placeholder drawable is shown while loading and when loading fails, and the
            // image is cropped to a circle.
            Glide.with(context)
                    .load(java.net.URLDecoder.decode(imageUrl, "UTF-8"))
                    .placeholder(R.drawable.placeholder_profile)
                    .error(R.drawable.placeholder_profile)
                    .circleCrop()
                    .into(profileImage)
            nameText.text = item.userName
            startTimeText.text = "출근 $formatStartTime"
            endTimeText.text ="퇴근 $formatEndTime"
            // The click reports the position captured when the row was bound, not one looked up at
            // click time.
            confirmButton.setOnClickListener {
                listener?.onItemClick(item, position)
            }
        }
    }

    private class DateViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        private val dateText : TextView = itemView.findViewById(R.id.tv_min_working_hours_date)

        fun bindDate(date : String?) {
            dateText.text = date
        }
    }
}
