/*
 * Lists address items as rows showing each region name, and reports a tapped row with its item and
 * position to an optional listener. setItems replaces the whole list and redraws every row. The
 * listener can be given in the constructor or set later.
 */
package address

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R

class AddressAdapter(private var listener: OnItemClickListener? = null) :
    RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    private var items: List<AddressItem> = ArrayList()

    interface OnItemClickListener {
        fun onItemClick(view: AddressItem, position: Int)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_address_list_item,
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<AddressItem>) {
        // An empty list is ignored, so the rows shown before stay on screen instead of being
        // cleared.
        if (items.isNotEmpty()) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class AddressViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        fun bind(addressItem: AddressItem, position: Int) {
            with(rootView) {
                findViewById<TextView>(R.id.textView).text = addressItem.regionName
                // The position is fixed when the row is bound, while the listener is read at tap
                // time, so a later setListener still takes effect.
                this.setOnClickListener { listener?.onItemClick(addressItem, position) }
            }
        }

    }

}
