/*
 * A RecyclerView adapter that shows only the entries typed "DEDUCT" from a list handed to
 * setDeductItems. Each entry is drawn as a selected button with the checked icon. A tap on a row's
 * remove view sends the item and the position it was bound at to the listener given to the
 * constructor. Each call to setDeductItems replaces the whole list and redraws every row.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData

import app.databinding.OtherAllowanceItemBinding

import logging.Logger

class OtherAllowanceAdapter(
    private val listener: OnAllowanceClickListener
) : RecyclerView.Adapter<OtherAllowanceAdapter.AllowanceViewHolder>() {
    private var items : ArrayList<ResponseGetOtherAllowanceData.Response> = arrayListOf()
    // ViewHolder
    inner class AllowanceViewHolder(
        private val binding: OtherAllowanceItemBinding,
        private val listener: OnAllowanceClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ResponseGetOtherAllowanceData.Response, position: Int) {
            binding.btnOtherAllowanceOne.text = item.name
            binding.btnOtherAllowanceOne.isSelected = true
            binding.btnOtherAllowanceOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)

            binding.tvRemoveButton.setOnClickListener {
                this@OtherAllowanceAdapter.listener.onItemClick(item, position)
            }
        }
    }

    // 리스너 인터페이스
    interface OnAllowanceClickListener {
        fun onItemClick(response: ResponseGetOtherAllowanceData.Response, position: Int)
    }

    fun setDeductItems(allowanceName: ArrayList<ResponseGetOtherAllowanceData.Response>) {
        Logger.log("allowanceName333 $allowanceName")
        items.clear() // 먼저 기존 항목 삭제
        // Only an exact "DEDUCT" type passes. For example, [A:DEDUCT, B:other] becomes [A]. An
        // empty or all-other input leaves zero rows.
        val filtered = allowanceName.filter { it.type == "DEDUCT" }
        // The adapter keeps a new list, so later edits to the caller's list do not show here until
        // setDeductItems is called again.
        items = ArrayList(filtered)
        notifyDataSetChanged()
    }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllowanceViewHolder {
        val binding = OtherAllowanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllowanceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: AllowanceViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
