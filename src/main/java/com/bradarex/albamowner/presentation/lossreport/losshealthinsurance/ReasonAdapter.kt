/*
 * Adapts LossHealthInsuranceInfo items for a RecyclerView, mapping each item's viewType to either
 * a selectable reason row or a hidden divider row. Reason rows show "key. reason" with a check or
 * uncheck icon and report taps through OnReasonClickListener. Callers swap the list with
 * setReasonList and must send change notifications themselves.
 */
package com.bradarex.albamowner.presentation.lossreport.losshealthinsurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.ReasonCatalog.LossHealthInsuranceInfo
import com.bradarex.albamowner.R

class ReasonAdapter(
    list: List<LossHealthInsuranceInfo>,
    private var listener: OnReasonClickListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var reasonList: List<LossHealthInsuranceInfo> = list

    private val defaultViewType = 0
    private val reasonViewType = 1
    private val dividerViewType = 2

    fun setOnReasonClickListener(listener: OnReasonClickListener) {
        this.listener = listener
    }

    // 클릭한 reason 값까지 넘겨준다.
    interface OnReasonClickListener {
        fun onReasonSelected(item: LossHealthInsuranceInfo, position: Int)
    }

    // 갱신된 데이터 set
    fun setReasonList(dataGroupList: ArrayList<LossHealthInsuranceInfo>) {
        this.reasonList = dataGroupList
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }

    override fun getItemViewType(position: Int): Int {

        // viewType 0 and 2 keep their own types, while 1 and any other value become reason rows.
        return when(reasonList[position].viewType){
            0->{
                defaultViewType
            }
            1->{
                reasonViewType
            }
            2->{
                dividerViewType
            }
            else->{
                reasonViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReasonViewHolder -> {
                // Divider holders carry no data, so only reason rows are bound.
                holder.bind(reasonList[position], position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only 0, 1 or 2, so the else branch always builds a divider
        // holder and hides it with GONE.
        return if (i == reasonViewType) {

            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.view_select_reason_recyclerview_item, parent, false)
            ReasonViewHolder(view, listener)

        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.view_recyclerview_divider_item, parent, false)
            if (i == defaultViewType || i == dividerViewType)
                view.visibility = View.GONE
            DividerViewHolder(view)
        }

    }

    class ReasonViewHolder(view: View, private val listener: OnReasonClickListener?) : RecyclerView.ViewHolder(view) {
        private val itemText: TextView
        private val itemLayout: LinearLayout
        private val checkIcon: ImageView
        private val uncheckIcon: ImageView

        init {
            itemText = itemView.findViewById(R.id.item_text)
            itemLayout = itemView.findViewById(R.id.item_layout)
            checkIcon = itemView.findViewById(R.id.iv_check_reason)
            uncheckIcon = itemView.findViewById(R.id.iv_uncheck_reason)
        }



        /**
         * position is the adapter position at bind time. It is passed with the item on tap, and
         * the click listener uses it to index its own list.
         */
        fun bind(item: LossHealthInsuranceInfo, position: Int) {
            itemText.text = item.key+". "+item.reason
            itemView.setOnClickListener {
                listener?.onReasonSelected(item, position)
            }

            // checked decides which of the two icons is shown and sets the selected state of the
            // row layout to match.
            if(item.checked){
                checkIcon.visibility = View.VISIBLE
                uncheckIcon.visibility = View.GONE
                itemLayout.isSelected = true
            }else{
                checkIcon.visibility = View.GONE
                uncheckIcon.visibility = View.VISIBLE
                itemLayout.isSelected = false
            }

        }
    }

    open class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
