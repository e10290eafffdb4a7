/*
 * Shows a list of health-insurance reason entries in a RecyclerView, where each entry's viewType
 * field decides how it is drawn: as a header, a selectable reason row or a footer with a next
 * button. The adapter holds the list and two optional listeners. onCreateViewHolder hands the
 * current listener to each new holder, so setItemListener and setFooterListener must run before
 * rows are first created if their clicks are to arrive. Reason rows report the tapped entry and
 * its position, and the caller decides what changes. setItems only swaps the backing list, so the
 * caller must tell RecyclerView about the change.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqhealthinsurance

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

class HealthInsuranceReasonAdapter(
    list: List<ReasonCatalog.AcqHealthInsuranceInfo>,
    private var itemListener: OnReasonSelectListener? = null,
    private var footerListener: OnNextClickListener? = null,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type ids given to RecyclerView. They equal the data codes 0 and 2 for header and footer, and
     * getItemViewType maps any other data code to itemType.
     */
    private val headerType = 0
    private val itemType = 1
    private val footerType = 2

    /**
     * The backing list. setItems replaces it wholesale, and positions passed to holders index
     * whichever list is current at bind time.
     */
    private var items = list

    /**
     * Only footer holders created after this call get the new listener, because the listener is
     * copied into FooterViewHolder when the holder is created.
     */
    fun setFooterListener(listener: OnNextClickListener){
        this.footerListener = listener
    }
    fun setItemListener(listener: OnReasonSelectListener){
        this.itemListener = listener
    }
    /**
     * Only reassigns the reference and sends no notification, so the caller must dispatch updates
     * itself, for example through a DiffUtil result.
     */
    fun setItems(dataGroupList: ArrayList<ReasonCatalog.AcqHealthInsuranceInfo>){
        this.items = dataGroupList
    }

    override fun getItemCount(): Int = items.size

    /**
     * Example: an entry with viewType 2 becomes footerType, and an entry with viewType 1, 3 or any
     * other value becomes itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].viewType){
            0 -> headerType
            2 -> footerType
            else -> itemType
        }
    }

    /**
     * Header and footer holders ignore the entry; only reason rows read items[position].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) holder.bind()
        else if (holder is HeaderViewHolder) holder.bind()
        else if (holder is ReasonItemViewHolder) holder.bind(items[position],position)
    }

    /**
     * Reason rows and the footer capture whichever listener the adapter holds at this moment; a
     * null listener gives rows that do nothing when clicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == footerType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_report_footer, parent, false)
            FooterViewHolder(view, footerListener)
        } else if (viewType == headerType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_report_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_select_reason_recyclerview_item, parent, false)
            ReasonItemViewHolder(view, itemListener)
        }
    }

    class ReasonItemViewHolder(private val rootView: View, private val listener: OnReasonSelectListener?) :
        RecyclerView.ViewHolder(rootView) {
        private val textView = itemView.findViewById<TextView>(R.id.item_text)
        private val layout = itemView.findViewById<LinearLayout>(R.id.item_layout)

        private val checkIcon = itemView.findViewById<ImageView>(R.id.iv_check_reason)
        private val uncheckIcon = itemView.findViewById<ImageView>(R.id.iv_uncheck_reason)

        @SuppressLint("SetTextI18n")
        fun bind(item: ReasonCatalog.AcqHealthInsuranceInfo, position: Int) {
            // Label is the key, a period and the reason, so key A with reason x shows "A. x".
            textView.text = "${item.key}. ${item.reason}"
            // The click handler is replaced on every bind, so a recycled holder reports the entry
            // and position it shows now, not those of an earlier row.
            rootView.setOnClickListener {
                listener?.onReasonSelected(item,position)
            }
            // Exactly one of the two icons is visible, and the layout's selected state follows
            // item.checked.
            if(item.checked){
                checkIcon.visibility = View.VISIBLE
                uncheckIcon.visibility = View.GONE
                layout.isSelected = true
            } else {
                checkIcon.visibility = View.GONE
                uncheckIcon.visibility = View.VISIBLE
                layout.isSelected = false
            }
        }
    }

    class FooterViewHolder(private val rootView: View, private val listener: OnNextClickListener?) :
        RecyclerView.ViewHolder(rootView) {
        private val nextButton = itemView.findViewById<Button>(R.id.rv_next_btn)

        /**
         * Sets a fixed label and forwards clicks to the listener captured at creation.
         */
        fun bind() {
            nextButton.text = "다음"
            nextButton.setOnClickListener {
                listener?.onNextClick()
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerText = itemView.findViewById<TextView>(R.id.rv_header_text)

        @SuppressLint("SetTextI18n")
        fun bind() {
            // Fixed header text; none of the header entry's fields are shown.
            headerText.text = "1. 건강보험 자격취득 사유를 선택해주세요.\n (건강보험공단 취득부호 기준) "
        }

    }

    interface OnReasonSelectListener {
        /**
         * Receives the tapped entry and the position its row had when it was last bound.
         */
        fun onReasonSelected(item: ReasonCatalog.AcqHealthInsuranceInfo, position: Int)
    }

    interface OnNextClickListener {
        fun onNextClick()
    }
}
