package address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradarex.albamowner.R

/**
 * Shows the given adapter under a title; the adapter is passed to the constructor, not a Bundle,
 * so a sheet the system restores has neither and closes.
 */
class AddressBottomSheetDialog(
    private val titleName: String = "",
    private var adapter: AddressAdapter = AddressAdapter()
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // Uses the Material light bottom sheet theme instead of the default dialog style.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_MaterialComponents_Light_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_address_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_title_name).text = titleName

        val regionNameRV = view.findViewById<RecyclerView>(R.id.rv_city_name)
        // The sheet does not set the layout manager, so the list only shows if one comes from
        // elsewhere.
        regionNameRV.adapter = adapter

    }
}
