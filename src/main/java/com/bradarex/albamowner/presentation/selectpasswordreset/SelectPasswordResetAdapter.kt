/*
 * Adapts the account rows built by SelectPasswordResetActivity for a RecyclerView. Each row shows
 * its label and account text, and taps go to the listener given at construction. The adapter keeps
 * the caller's list object itself, so the rows it shows follow that list. Every holder receives
 * the same listener, and on each bind it attaches a click handler that carries that row's item and
 * position.
 */
package com.bradarex.albamowner.presentation.selectpasswordreset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.selectpasswordreset.SelectPasswordResetActivity.SelectPasswordResetData

class SelectPasswordResetAdapter(
    list: MutableList<SelectPasswordResetData>,
    mOnItemClickEventListener: OnItemClickListener
) : RecyclerView.Adapter<SelectPasswordResetAdapter.ItemViewHolder>() {
    /**
     * This is the caller's list, not a copy, so edits to it also change what this adapter reports.
     */
    private var items: MutableList<SelectPasswordResetData>

    interface OnItemClickListener {
        fun onItemClick(item: SelectPasswordResetData, position: Int)
    }

    private val onItemClickListener: OnItemClickListener

    /**
     * 어댑터 생성자
     *
     * @param list  아답터에서 관리할 데이타 목록
     */
    init {
        items = list
        onItemClickListener = mOnItemClickEventListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_select_password_reset_recyclerview_item, parent, false)
        // All holders share the adapter's single listener.
        return ItemViewHolder(parent.context, view, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder(
        private val context: Context,
        private val rootView: View,
        private val clickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(rootView) {
        private val accountTypeText: TextView
        private val accountText: TextView

        /**
         * Views are looked up once per holder rather than on every bind.
         */
        init {
            accountTypeText = rootView.findViewById(R.id.tv_account_type)
            accountText = rootView.findViewById(R.id.tv_account)
        }

        /**
         * bind view data
         *
         * @param item     set data.
         * @param position adapter position when item view clicked
         */
        fun bind(item: SelectPasswordResetData, position: Int) {
            accountTypeText.setText(item.accountType)
            accountText.setText(item.account)

            // The handler is replaced on each bind, so a recycled view reports its newest item,
            // along with the position given at bind time.
            rootView.setOnClickListener { v -> clickListener.onItemClick(item, position) }
        }
    }
}
