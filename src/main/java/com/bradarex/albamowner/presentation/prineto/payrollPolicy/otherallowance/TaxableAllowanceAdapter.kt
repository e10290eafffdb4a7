/*
 * Lists only the entries whose type is TAXABLE, each shown as a selected button with a checked
 * icon and a remove control. submitTaxableAllowances filters the incoming list into a new one and
 * swaps it in. A tap on remove hands the bound item and its position to the
 * AllowanceDeleteListener given at construction.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import app.databinding.OtherAllowanceItemBinding
import logging.Logger

class TaxableAllowanceAdapter(
    private val deleteListener: AllowanceDeleteListener
) : RecyclerView.Adapter<TaxableAllowanceAdapter.AllowanceViewHolder>() {

    /**
     * This is always a list built by this adapter, never the caller's, so later changes to the
     * caller's list reach the screen only on the next submit.
     */
    private var allowances = arrayListOf<ResponseGetOtherAllowanceData.Response>()

    interface AllowanceDeleteListener {
        fun onDeleteClick(item: ResponseGetOtherAllowanceData.Response,position: Int)
    }

    inner class AllowanceViewHolder(
        private val itemBinding: OtherAllowanceItemBinding,
        private val onDeleteClickEventListener: AllowanceDeleteListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ResponseGetOtherAllowanceData.Response, position: Int) {
            itemBinding.btnOtherAllowanceOne.text = item.name
            itemBinding.btnOtherAllowanceOne.isSelected = true
            itemBinding.btnOtherAllowanceOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            // The listener is set on each bind and replaces the one from the view's earlier use,
            // so a recycled holder reports its current item.
            itemBinding.tvRemoveButton.setOnClickListener {
                Logger.debug("실행중????")
                onDeleteClickEventListener.onDeleteClick(item,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllowanceViewHolder {
        val binding = OtherAllowanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllowanceViewHolder(binding, deleteListener)
    }

    override fun onBindViewHolder(holder: AllowanceViewHolder, position: Int) {
        val allowance = allowances[position]
        holder.bind(allowance, position)
    }

    override fun getItemCount() = allowances.size

    fun submitTaxableAllowances(allowances: ArrayList<ResponseGetOtherAllowanceData.Response>) {
        Logger.debug("allowanceName222 ${allowances}")

        this.allowances.clear()

        val taxableAllowances = arrayListOf<ResponseGetOtherAllowanceData.Response>()
        allowances.forEach {
            // This is an exact, case-sensitive match. For example, [A TAXABLE, B DEDUCT, C
            // TAXABLE] becomes [A, C], and getItemCount returns 2.
            if (it.type == "TAXABLE") {
                taxableAllowances.add(it)
            }
        }
        this.allowances = taxableAllowances
        // The whole list is replaced with no diff, so every row is rebound.
        notifyDataSetChanged()
        Logger.debug("mOtherAllowanceList ${this.allowances}")

    }
}
