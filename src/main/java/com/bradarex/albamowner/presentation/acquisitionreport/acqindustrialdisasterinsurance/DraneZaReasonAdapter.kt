/*
 * Shows the DraneZa reason entries as a RecyclerView list of header, selectable rows and a footer
 * next button, chosen from each entry's viewType code. The adapter keeps the entry list and two
 * nullable listeners, and passes the listeners into holders when they are created, not when they
 * are bound. Taps are only reported outward. The listener builds the new list, calls setItems and
 * dispatches the DiffUtil result, and the adapter rebinds rows from items during that dispatch.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance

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

class DraneZaReasonAdapter(
    list: ArrayList<ReasonCatalog.AcqDraneZaInfo>,
    private var itemListener: OnReasonSelectListener? = null,
    private var footerListener: OnNextClickListener? = null,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ids returned to RecyclerView. Data codes 0 and 2 pick header and footer, and any other code
     * picks itemType.
     */
    private val headerType = 0
    private val itemType = 1
    private val footerType = 2

    /**
     * Starts as the same ArrayList the caller passed in, until setItems swaps in another one.
     */
    private var items = list

    /**
     * Only holders created afterwards get this listener, because onCreateViewHolder copies it at
     * creation.
     */
    fun setFooterListener(listener: OnNextClickListener){
        this.footerListener = listener
    }
    fun setItemListener(listener: OnReasonSelectListener){
        this.itemListener = listener
    }
    /**
     * Only swaps the reference. RecyclerView learns of the change only when the caller dispatches
     * updates, as IndustrialReasonSelectListener does with its diff result.
     */
    fun setItems(dataGroupList: ArrayList<ReasonCatalog.AcqDraneZaInfo>){
        this.items = dataGroupList
    }

    override fun getItemCount(): Int = items.size

    /**
     * Example: viewType 0 gives headerType; viewType 1 or 5 gives itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].viewType){
            0 -> headerType
            2 -> footerType
            else -> itemType
        }
    }

    /**
     * Only reason rows use the entry and position; header and footer content is fixed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) holder.bind()
        else if (holder is HeaderViewHolder) holder.bind()
        else if (holder is ReasonItemViewHolder) holder.bind(items[position],position)
    }

    /**
     * Each type gets its own layout. A listener still null here stays null in that holder for its
     * whole life.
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
        fun bind(item: ReasonCatalog.AcqDraneZaInfo, position: Int) {
            // Text is the key, a period and the reason, e.g. key 7 and reason x give "7. x".
            textView.text = "${item.key}. ${item.reason}"
            // Rebound on each bind so recycled holders report their current entry and position.
            // The position is the one at bind time.
            rootView.setOnClickListener {
                listener?.onReasonSelected(item,position)
            }
            // checked shows the check icon and marks the layout selected; unchecked shows the
            // other icon instead.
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
         * The button gets a fixed label, and a click reaches the listener only if one was present
         * at creation.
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
            // Fixed header text; the header entry's fields are not used.
            headerText.text = "1. 고용보험(선택함) 직종부호를 선택해주세요. \n (근로복지공단 직종부호 기준) "
        }

    }

    interface OnReasonSelectListener {
        /**
         * Called with the tapped entry and the position its row was bound at, which the listener
         * uses to index its own list.
         */
        fun onReasonSelected(item: ReasonCatalog.AcqDraneZaInfo, position: Int)
    }

    interface OnNextClickListener {
        fun onNextClick()
    }
}
