/*
 * Shows a bottom sheet with one NumberPicker over the carriers array, and passes the chosen
 * carrier name to the registered listener when OK is tapped.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradarex.albamowner.R

/**
 * Lets the user pick a mobile carrier from a fixed list and reports the pick through the listener.
 * A sheet the system restores has lost its carrier and listener, and closes.
 */
class CarrierBottomSheet(carrier: String? = null) : BottomSheetDialogFragment() {

    interface OnCarrierSelectedListener {
        fun onCarrierSelected(carrier: String)
    }

    private var listener: OnCarrierSelectedListener? = null
    fun setListener(listener: OnCarrierSelectedListener) {
        this.listener = listener
    }

    private val carriers = arrayOf("SKT", "KT", "LGU+")
    /**
     * Starts from the constructor argument, mapping "LGU" to "LGU+" and null to "SKT". Any other
     * string is kept as it is.
     */
    private var selectedCarrier = if(carrier == "LGU") "LGU+" else carrier ?: "SKT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hometax_bottm_sheet, container, false)
        val npTel = view.findViewById<NumberPicker>(R.id.np_tel)
        val btnOk = view.findViewById<TextView>(R.id.btn_ok)
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)

        npTel.run {
            minValue = 0
            maxValue = carriers.size - 1
            displayedValues = carriers
            // indexOf returns -1 for a carrier not in the array, and selectedCarrier then keeps
            // the passed string until the user scrolls.
            value = carriers.indexOf(selectedCarrier)

            setOnValueChangedListener { _, _, newVal ->
                selectedCarrier = carriers[newVal]
            }
        }

        btnOk.setOnClickListener {
            // With no listener set, OK only closes the sheet. Cancel never reports a carrier.
            listener?.onCarrierSelected(selectedCarrier)
            dismiss()
        }

        btnCancel.setOnClickListener {
            dismiss()
        }

        return view
    }
}
