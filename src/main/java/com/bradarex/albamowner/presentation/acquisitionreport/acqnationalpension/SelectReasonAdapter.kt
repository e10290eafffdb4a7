/*
 * Adapts a list of national pension reasons to a RecyclerView with three row kinds chosen from
 * each item's viewType: a header, selectable reason rows and a footer with a next button. It keeps
 * no selection state itself. A reason row reports its item and position to ReasonSelectedListener,
 * and the owner builds a new list, hands it over with setDataList and dispatches the change.
 * Listeners are passed into view holders when they are created, so they must be set before the
 * first rows are inflated.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqnationalpension

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.ReasonCatalog.AcqNationalPensionInfo
import com.bradarex.albamowner.R

class SelectReasonAdapter(
    private var dataList: MutableList<AcqNationalPensionInfo>,
    private var reasonListener: ReasonSelectedListener? = null,
    private var nextClickListener: NextClickListener? = null,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the row kinds returned by getItemViewType, and they match the viewType values
     * stored in the items.
     */
    private val TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2

    fun setNextClickListener(listener: NextClickListener) {
        nextClickListener = listener
    }

    fun setReasonListener(listener: ReasonSelectedListener) {
        reasonListener = listener
    }

    /**
     * This only swaps the backing list. The caller must notify the adapter, for example by
     * dispatching a DiffUtil result, or visible rows keep showing old data.
     */
    fun setDataList(dataGroupList: ArrayList<AcqNationalPensionInfo>) {
        dataList = dataGroupList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // viewType 0 maps to the header and 2 to the footer; any other value, not only 1, is shown
        // as a reason row.
        return when (dataList[position].viewType) {
            0 -> TYPE_HEADER
            2 -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.bind()
        } else if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is ReasonViewHolder) {
            // Header and footer bind fixed content, so only reason rows read their item.
            holder.bind(dataList[position], position)
        }
    }

    /**
     * Each holder keeps the listener that was current when it was created, so setting a listener
     * later does not reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_report_footer, parent, false),
                nextClickListener
            )
        } else if (viewType == TYPE_HEADER) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_report_header, parent, false)
            )
        } else {
            ReasonViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_select_reason_recyclerview_item, parent, false),
                reasonListener
            )
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerText: TextView = view.findViewById(R.id.rv_header_text)

        @SuppressLint("SetTextI18n")
        fun bind() {
            // The header text is fixed and does not come from the data item.
            headerText.text = "1. 국민연금 자격취득 사유를 선택해주세요.\n (국민연금공단 취득부호 기준) "
        }
    }

    class FooterViewHolder(view: View, private val listener: NextClickListener?) : RecyclerView.ViewHolder(view) {
        private val nextButton: Button = view.findViewById(R.id.rv_next_btn)

        fun bind() {
            nextButton.text = "다음"
            // The click handler is set again on each bind, replacing the earlier one.
            nextButton.setOnClickListener {
                onNextButtonClick()
            }
        }

        private fun onNextButtonClick() {
            listener?.onNextClick()
        }
    }

    /**
     * 자격취득 사유 select 뷰
     */
    class ReasonViewHolder(view: View, private val listener: ReasonSelectedListener?) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        private val textView: TextView = view.findViewById(R.id.item_text)
        private val layout = view.findViewById<LinearLayout>(R.id.item_layout)
        private val checkIcon: ImageView = view.findViewById(R.id.iv_check_reason)
        private val uncheckIcon: ImageView = view.findViewById(R.id.iv_uncheck_reason)

        /**
         * The position captured in the click handler is the one from this bind, and the owner uses
         * it as an index into its own list.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: AcqNationalPensionInfo, position: Int) {
            textView.text = "${item.key}. ${item.reason}"
            rootView.setOnClickListener { onItemClick(item, position) }

            // checked drives the icon pair, with exactly one icon visible, and also the layout's
            // selected state, which a selector-based background can use to highlight the row.
            if (item.checked) {
                checkIcon.visibility = View.VISIBLE
                uncheckIcon.visibility = View.GONE
                layout.isSelected = true
            } else {
                checkIcon.visibility = View.GONE
                uncheckIcon.visibility = View.VISIBLE
                layout.isSelected = false
            }
        }

        private fun onItemClick(item: AcqNationalPensionInfo, position: Int) {
            listener?.onItemSelected(item, position)
        }
    }

    interface ReasonSelectedListener {
        fun onItemSelected(item: AcqNationalPensionInfo, position: Int)
    }

    interface NextClickListener {
        fun onNextClick()
    }
}
