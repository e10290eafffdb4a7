/*
 * Shows a list of break times, each row with its start, its end and a sentence built from them,
 * and reports a tap on a row's remove button to the listener passed in. setValneVikList replaces
 * the whole list and redraws every row. The adapter has no other way to change its items.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewBreakTimeBinding
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import logging.Logger

class ValneVikAdapter (private val mOnItemClickEventListener: OnItemClickListener) : RecyclerView.Adapter<ValneVikAdapter.BreakTimeViewHolder>() {

    /**
     * After setValneVikList this field holds the caller's list object itself. Later edits the
     * caller makes are shown only after another notify.
     */
    private var valneVikList = arrayListOf<ResponseGetValneVikData.BreakTime>()

    @SuppressLint("NotifyDataSetChanged")
    fun setValneVikList(valneVikList: ArrayList<ResponseGetValneVikData.BreakTime>) {
        this.valneVikList = valneVikList
        // A full refresh also rebinds every row, which renews the position captured by each remove
        // listener.
        notifyDataSetChanged()
        Logger.d("mValneVikList ${this.valneVikList}")
    }

    inner class BreakTimeViewHolder(private val itemBinding: ViewBreakTimeBinding,
                                    private val onItemClickEventListener: OnItemClickListener)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ResponseGetValneVikData.BreakTime, position: Int) {

            itemBinding.tvBreakStartTime.text = item.start
            itemBinding.tvBreakEndTime.text = item.end
            // Start and end are inserted exactly as received, with no formatting.
            itemBinding.tvBreakTimeContent.text = "${item.start}부터 ${item.end}까지 휴식"
            itemBinding.tvRemoveButton.setOnClickListener {
                // The position is the one captured at bind time, so it stays current only until
                // the list changes without a rebind.
                onItemClickEventListener.onItemClick(item, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(time: ResponseGetValneVikData.BreakTime, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakTimeViewHolder = BreakTimeViewHolder(
            ViewBreakTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false), mOnItemClickEventListener)

    override fun getItemCount(): Int = valneVikList.size
    override fun onBindViewHolder(holder: BreakTimeViewHolder, position: Int) {
        holder.bind(valneVikList[position], position)
    }
}
