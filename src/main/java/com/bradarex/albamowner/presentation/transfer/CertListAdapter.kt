package com.bradarex.albamowner.presentation.transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import io.codef.cfcertmanager.CFCertManager
import obronex.CertData

/**
 * Rows of the certificate folders found on the phone (viewType 0) and the trailing "add" row
 * (viewType 1). A certificate row shows the CN and O of its subject name, read from signCert.der,
 * and a check mark while it is the selected one.
 */
class CertListAdapter(
    private val mContext: Context,
    private val mItems: List<CertData>,
    private val mCertManager: CFCertManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
        fun onAddClick()
    }

    private var mListener: OnItemClickListener? = null
    private var mSelectedPosition = -1

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun getItemCount(): Int = mItems.size

    override fun getItemViewType(position: Int): Int = mItems[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return if (viewType == VIEW_TYPE_ADD) {
            AddViewHolder(inflater.inflate(R.layout.item_transfer_cert_add, parent, false))
        } else {
            CertViewHolder(inflater.inflate(R.layout.item_transfer_cert, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CertViewHolder) {
            val subject = mCertManager.getCertNameRFC2253(mItems[position].certPath + "/signCert.der") ?: ""
            holder.name.text = rdnValue(subject, "CN")
            holder.issuer.text = rdnValue(subject, "O")
            holder.check.visibility = if (position == mSelectedPosition) View.VISIBLE else View.INVISIBLE
            holder.itemView.isSelected = position == mSelectedPosition
            holder.itemView.setOnClickListener {
                mSelectedPosition = holder.bindingAdapterPosition
                mListener?.onItemClick(mSelectedPosition)
            }
        } else {
            holder.itemView.setOnClickListener { mListener?.onAddClick() }
        }
    }

    private fun rdnValue(subject: String, key: String): String {
        for (part in subject.split(",")) {
            val pair = part.split("=", limit = 2)
            if (pair.size == 2 && pair[0].trim().equals(key, ignoreCase = true)) return pair[1]
        }
        return ""
    }

    class CertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_cert_name)
        val issuer: TextView = view.findViewById(R.id.tv_cert_issuer)
        val check: ImageView = view.findViewById(R.id.iv_cert_check)
    }

    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val VIEW_TYPE_ADD = 1
    }
}
