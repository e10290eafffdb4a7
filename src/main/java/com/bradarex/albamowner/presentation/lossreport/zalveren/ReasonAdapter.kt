/*
 * Shows a single-choice list of ReasonCatalog.ZalveRenInfo entries in which each entry's own
 * viewType picks a header row, a footer row with a next button, or a selectable reason row. Header
 * and footer show fixed text, while reason rows show the entry's key and reason and mark its
 * checked state with icons and the selected state. Taps go out through the two listener
 * interfaces, which are handed to view holders when they are created. setItems swaps the list
 * without notifying the view, so the caller must dispatch the change itself.
 */
package com.bradarex.albamowner.presentation.lossreport.zalveren

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.ReasonCatalog
import com.bradarex.albamowner.R

/**
 * Adapter positions map one to one onto items, header and footer entries included, so getItemCount
 * counts them too.
 */
class ReasonAdapter(private var items: List<ReasonCatalog.ZalveRenInfo>,
                    private var reasonListener: OnReasonClickListener? = null,
                    private var nextListener: OnNextClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewTypeHeader = 0
    private val viewTypeItem = 1
    private val viewTypeFooter = 2

    interface OnReasonClickListener {
        fun onReasonClick(item: ReasonCatalog.ZalveRenInfo, position: Int)
    }

    interface OnNextClickListener {
        fun onNextClick()
    }

    fun setOnNextClickListener(nextListener: OnNextClickListener) {
        this.nextListener = nextListener
    }

    fun setOnReasonClickListener(listener: OnReasonClickListener) {
        reasonListener = listener
    }

    /**
     * Replaces only the list reference and calls no notify method; the caller must dispatch
     * updates afterwards, as ZalveRenActivity does with DiffUtil.
     */
    fun setItems(dataGroupList: ArrayList<ReasonCatalog.ZalveRenInfo>) {
        items = dataGroupList
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 항목의 viewType 값: 0 은 헤더, 2 는 푸터, 그 외는 사유 항목
    override fun getItemViewType(position: Int): Int {
        // For example, an entry with viewType 0 becomes the header, 2 the footer, and 1 or any
        // other value a reason row.
        return when(items[position].viewType) {
            0 -> viewTypeHeader
            2 -> viewTypeFooter
            else -> viewTypeItem
        }
    }

    /*
     * ViewHolder 객체 생성하기
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Listeners are read at creation time, so a holder keeps whichever listener was set when
        // it was made; they must be set before the first layout.
        return when(viewType) {
            viewTypeFooter -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_report_footer, parent, false)
                FooterViewHolder(v, nextListener)
            }

            viewTypeHeader -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_report_header, parent, false)
                HeaderViewHolder(v)
            }

            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_select_reason_recyclerview_item, parent, false)
                ReasonViewHolder(v, reasonListener)
            }
        }
    }

    /**
     * Header and footer ignore the item data, and only reason rows read items[position].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is FooterViewHolder -> {
                holder.bind()
            }
            is HeaderViewHolder -> {
                holder.bind()
            }
            is ReasonViewHolder -> {
                holder.bind(items[position], position)
            }
        }
    }

    class FooterViewHolder(view: View, private val nextListener: OnNextClickListener?): RecyclerView.ViewHolder(view) {
        private val nextButton: Button = view.findViewById(R.id.rv_next_btn)

        fun bind() {
            nextButton.text = "다음"
            // With no next listener the tap does nothing.
            nextButton.setOnClickListener {
                nextListener?.onNextClick()
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerText: TextView = view.findViewById(R.id.rv_header_text)

        @SuppressLint("SetTextI18n")
        fun bind() {
            headerText.text = "1. 국민연금 자격상실 사유를 선택해주세요.\n (국민연금공단 상실부호 기준) "
        }
    }

    class ReasonViewHolder(private val rootView: View, private val reasonListener: OnReasonClickListener?): RecyclerView.ViewHolder(rootView) {
        private val reasonText: TextView = rootView.findViewById(R.id.item_text)
        private val itemLayout = rootView.findViewById<LinearLayout>(R.id.item_layout)
        private val checkIcon: ImageView = rootView.findViewById(R.id.iv_check_reason)
        private val uncheckIcon: ImageView = rootView.findViewById(R.id.iv_uncheck_reason)

        @SuppressLint("SetTextI18n")
        fun bind(item: ReasonCatalog.ZalveRenInfo, position: Int) {
            // For example, key "3" and reason "R" show as "3. R".
            reasonText.text = item.key + ". " + item.reason

            // The position is captured at bind time, so a row keeps the position it was last bound
            // with until it is rebound.
            rootView.setOnClickListener {
                reasonListener?.onReasonClick(item, position)
            }
            // Both branches set all three properties, so a recycled holder never keeps the
            // previous row's checked look.
            if (item.checked) {
                checkIcon.visibility = View.VISIBLE
                uncheckIcon.visibility = View.GONE
                itemLayout.isSelected = true
            } else {
                checkIcon.visibility = View.GONE
                uncheckIcon.visibility = View.VISIBLE
                itemLayout.isSelected = false
            }
        }
    }
}
