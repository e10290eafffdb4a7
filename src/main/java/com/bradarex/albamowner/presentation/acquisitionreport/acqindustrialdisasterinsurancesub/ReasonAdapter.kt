/*
 * Binds AcqSubInfo items to rows and maps the catalog's viewType onto one of three holder types.
 * Items whose viewType is neither 0 nor 2 get a ReasonViewHolder that shows "key. reason" with a
 * checked or unchecked icon and reports clicks to the listener. Types 0 and 2 get a hidden divider
 * view that is never bound. The list is replaced wholesale through setDataGroupList, and the
 * caller dispatches the matching change notifications.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurancesub

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.ReasonCatalog.AcqSubInfo
import com.bradarex.albamowner.R

class ReasonAdapter(private var dataGroupList: ArrayList<AcqSubInfo>, private var listener: OnReasonClickListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var emptyViewType = 0
    private val itemViewType = 1
    private val dividerViewType = 2

    fun setListener(listener: OnReasonClickListener) {
        this.listener = listener
    }

    /**
     * Replaces the list without notifying, so the caller must follow with change notifications, as
     * the activity does through DiffUtil.
     */
    fun setDataGroupList(dataGroupList: ArrayList<AcqSubInfo>){
        this.dataGroupList = dataGroupList
    }

    /**
     * The listener is captured when the holder is created, so setListener must run before the
     * first layout for rows to report clicks.
     */
    class ReasonViewHolder(private val itemView: View, private val listener: OnReasonClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        private val reasonText = itemView.findViewById<TextView>(R.id.item_text)
        private val itemLayout = itemView.findViewById<LinearLayout>(R.id.item_layout)
        private val checkSelectReason = itemView.findViewById<ImageView>(R.id.iv_check_reason)
        private val uncheckSelectReason = itemView.findViewById<ImageView>(R.id.iv_uncheck_reason)

        @SuppressLint("SetTextI18n")
        fun bind(item: AcqSubInfo, position: Int) {
            // Shows the key before the reason; for example, key "21" and reason "X" give "21. X".
            reasonText.text = item.key + ". " + item.reason
            itemView.setOnClickListener { onItemClicked(item, position) }

            // The checked flag decides which of the two icons is visible and sets the layout's
            // selected state, so only one icon ever shows.
            if (item.checked) {
                checkSelectReason.visibility = View.VISIBLE
                uncheckSelectReason.visibility = View.GONE
                itemLayout.isSelected = true
            } else {
                checkSelectReason.visibility = View.GONE
                uncheckSelectReason.visibility = View.VISIBLE
                itemLayout.isSelected = false
            }
        }

        private fun onItemClicked(item: AcqSubInfo, position: Int) {
            listener?.onItemClick(item, position)
        }


    }

    open class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun getItemCount(): Int {
        return dataGroupList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataGroupList[position].viewType) {
            0 -> emptyViewType
            2 -> dividerViewType
            else -> itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReasonViewHolder) {
            holder.bind(dataGroupList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_select_reason_recyclerview_item, parent, false)

            ReasonViewHolder(view, listener)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_recyclerview_divider_item, parent, false)


            // Both non-item types inflate the divider layout and hide it with GONE, so those rows
            // take no visible space; onBindViewHolder skips them.
            if (viewType == emptyViewType || viewType == dividerViewType) {
                view.visibility = View.GONE
            }

            DividerViewHolder(view)
        }
    }

    interface OnReasonClickListener {
        fun onItemClick(item: AcqSubInfo, position: Int)
    }


}
