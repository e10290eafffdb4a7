/*
 * Shows countries between a leading and a trailing divider row and reports taps to a listener.
 * Every position is offset by one: position 0 is the header, the last position is the footer, and
 * any position p between them shows countries[p-1]. The header and footer use the same divider
 * layout, but the header view is hidden when it is created. updateCountries replaces the whole
 * list by announcing that every old row, dividers included, was removed, and then that every new
 * row was inserted.
 */
package com.bradarex.albamowner.presentation.selectcountry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData

class CountryAdapter(
    private var countries: List<ResponseGetGlobalInfoData.CountryInfo>,
    private val listener: OnCountryClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val HEADER_TYPE = 0
    private val ITEM_TYPE = 1
    private val FOOTER_TYPE = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_select_country_recyclerview_item, parent, false
                )
                CountryViewHolder(view, listener)
            } else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_select_country_recyclerview_divider_item, parent, false
                )
                // The hidden header still takes up position 0, which is why the country indexes
                // are shifted.
                if (viewType == HEADER_TYPE) view.visibility = View.GONE
                DividerViewHolder(view)
            }
        }
    }

    fun updateCountries(newCountries: List<ResponseGetGlobalInfoData.CountryInfo>) {
        // itemCount is read before and after the assignment, so the removal uses the old size + 2
        // and the insertion uses the new size + 2. For example, replacing 5 countries with 2
        // removes 7 rows and inserts 4.
        notifyItemRangeRemoved(0, itemCount)
        countries = newCountries
        notifyItemRangeInserted(0, itemCount)
    }

    override fun getItemCount(): Int {
        // The two extra rows are the header and the footer, so an empty list still gives a count
        // of 2.
        return countries.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 countries itemCount is 5: position 0 is the header, position 4 is the footer and
        // positions 1–3 are countries. With an empty list, position 1 is the footer.
        return if (position == 0) HEADER_TYPE
                else if (position == itemCount - 1) FOOTER_TYPE
                else ITEM_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CountryViewHolder -> {
                // Row 1 shows countries[0]. The position handed to the listener is the adapter
                // row, which is one more than the list index.
                holder.bind(countries[position-1], position)
            } else -> {}
        }
    }

    class DividerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {}

    class CountryViewHolder(
        itemView: View,
        private val listener: OnCountryClickListener
    ): RecyclerView.ViewHolder(itemView) {
        private val nameText = itemView.findViewById<TextView>(R.id.tv_country_name)
        private val codeText = itemView.findViewById<TextView>(R.id.tv_country_code)

        fun bind(item: ResponseGetGlobalInfoData.CountryInfo, position: Int) {

            nameText.text = item.countryName
            // The phone code gets a leading plus, so "82" is shown as "+82".
            codeText.text = "+${item.countryPhoneCode}"

            itemView.setOnClickListener {
                listener.onItemClick(item, position)
            }
        }
    }

    interface OnCountryClickListener {
        fun onItemClick(item: ResponseGetGlobalInfoData.CountryInfo, position: Int)
    }
}
