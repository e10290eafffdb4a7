/*
 * Binds BLE scan results to list rows, showing each device's name and one of three signal-strength
 * icons chosen from its RSSI. The list is held by reference from its owner, so rows reflect
 * whatever the owner adds once a notify call is made. Row taps are forwarded, with the position
 * the row was bound at, to an optional listener.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.bluetoothSelect

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R

class BluetoothDeviceAdapter(private val devices: ArrayList<ScanResult>)
    : RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewHolder>() {

    class DeviceViewHolder(val rootLayout: LinearLayout) : RecyclerView.ViewHolder(rootLayout)

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Must be set before rows are bound; rows bound while it is null get no click handler.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val tvBleName = holder.rootLayout.findViewById<TextView>(R.id.tv_ble_name)
        val imgRSSILow = holder.rootLayout.findViewById<ImageView>(R.id.img_rssi_low)
        val imgRSSIMid = holder.rootLayout.findViewById<ImageView>(R.id.img_rssi_mid)
        val imgRSSIHigh = holder.rootLayout.findViewById<ImageView>(R.id.img_rssi_high)

        // The name can be null for an unnamed device, though the owning activity only adds named
        // ones.
        tvBleName.text = devices[position].device.name

        // RSSI 값에 따라 신호 세기 아이콘 표시
        when (devices[position].rssi) {
            in -61..0 -> {
                // Ranges are tried in order, so -61 and -60, which fall in both of the first two
                // ranges, show the high icon; -65 shows the middle icon and -75 the low one.
                imgRSSILow.visibility = View.GONE
                imgRSSIMid.visibility = View.GONE
                imgRSSIHigh.visibility = View.VISIBLE
            }
            in -71..-60 -> {
                imgRSSILow.visibility = View.GONE
                imgRSSIMid.visibility = View.VISIBLE
                imgRSSIHigh.visibility = View.GONE
            }
            in -81..-70 -> {
                imgRSSILow.visibility = View.VISIBLE
                imgRSSIMid.visibility = View.GONE
                imgRSSIHigh.visibility = View.GONE
            }
        }

        if (listener != null) {
            // 아이템 클릭 시 현재 position과 함께 리스너에 전달
            holder.itemView.setOnClickListener { view -> listener?.onItemClick(view, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // Inflated without attaching to the parent, and cast to LinearLayout because the holder
        // stores that type.
        val rootLayout = LayoutInflater.from(parent.context).inflate(R.layout.view_rv_item_ble_scan_list, parent, false) as LinearLayout
        return DeviceViewHolder(rootLayout)
    }

    override fun getItemCount() = devices.size
}
