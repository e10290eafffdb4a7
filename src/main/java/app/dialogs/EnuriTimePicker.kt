/*
 * Wraps two NumberPickers that serve one of two modes: an enuri unit and plus/minus pair stored as
 * int indexes, or a working hour start and end stored as index strings. Whichever of
 * setEnuriOptions and setWorkingHourOptions ran last owns the pickers' labels and listeners. User
 * scrolls then update only that mode's fields, while the other mode's getter keeps its old values.
 * The set methods write both the field and the picker, because changing a NumberPicker value in
 * code does not reach the listeners.
 */
package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.bradarex.albamowner.R

class EnuriTimePicker : LinearLayout {
    private lateinit var rootView: LinearLayout
    private lateinit var npEnuriTimeUnit: NumberPicker
    private lateinit var npEnuriTimePlusMinus: NumberPicker

    private var enuriUnitValue: Int = 0
    /**
     * Reads the fields, not the pickers, so it gives (0, 0) until setEnuriTime or a scroll in
     * enuri mode changes them.
     */
    val enuriTime: Pair<Int, Int>
        get() = Pair(
            enuriUnitValue,
            enuriPlusMinusValue
        )
    private var enuriPlusMinusValue: Int = 0

    val workingHours: Pair<String, String>
        get() = Pair(
            workingHourStart,
            workingHourEnd
        )
    /**
     * Stores the index of the chosen label as a string, for example "7" for the eighth label, or
     * "00" before any change.
     */
    private var workingHourStart: String = "00"
    private var workingHourEnd: String = "00"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateViews()
    }

    private fun inflateViews() {
        rootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_spinner_picker, this, false) as LinearLayout

        npEnuriTimeUnit = rootView.findViewById(R.id.np_enuri_time_unit)
        npEnuriTimePlusMinus = rootView.findViewById(R.id.np_enuri_time_plus_minus)

        addView(rootView)
    }

    // Tints the selection divider through NumberPicker's private mSelectionDivider field
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        NumberPicker::class.java.declaredFields.forEach { pf ->
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                pf.set(picker, ColorDrawable(color))
            }
        }
    }

    fun setEnuriOptions(enuriTimeUnitData: Array<String>, enuriTimePlusMinus: Array<String>) {
        npEnuriTimeUnit.apply {
            minValue = 0
            maxValue = enuriTimeUnitData.size - 1
            displayedValues = enuriTimeUnitData
            setDividerColor(npEnuriTimeUnit, ContextCompat.getColor(npEnuriTimeUnit.context, R.color.newploy_base_color))
            setOnValueChangedListener { _, _, newVal ->
                enuriUnitValue = newVal
            }
        }

        npEnuriTimePlusMinus.apply {
            minValue = 0
            maxValue = enuriTimePlusMinus.size - 1
            displayedValues = enuriTimePlusMinus
            setDividerColor(npEnuriTimePlusMinus, ContextCompat.getColor(npEnuriTimePlusMinus.context, R.color.newploy_base_color))
            setOnValueChangedListener { _, _, newVal ->
                enuriPlusMinusValue = newVal
            }
        }
    }

    fun setEnuriTime(unit: Int, plusMinus: Int) {
        enuriUnitValue = unit
        enuriPlusMinusValue = plusMinus
        npEnuriTimeUnit.value = unit
        npEnuriTimePlusMinus.value = plusMinus
    }

    /**
     * Leaves minValue as it stood, either 0 by default or 0 from setEnuriOptions. It also replaces
     * the enuri listeners, so after this call scrolling no longer changes enuriTime.
     */
    fun setWorkingHourOptions(workingHourStart: Array<String>, workingHourEnd: Array<String>) {
        npEnuriTimeUnit.apply {
            maxValue = workingHourStart.size - 1
            displayedValues = workingHourStart
            setDividerColor(npEnuriTimeUnit, ContextCompat.getColor(npEnuriTimeUnit.context, R.color.newploy_base_color))
            // The qualified name reaches the property, because the plain name here refers to the
            // Array parameter.
            setOnValueChangedListener { _, _, newVal ->
                this@EnuriTimePicker.workingHourStart = newVal.toString()
            }
        }

        npEnuriTimePlusMinus.apply {
            maxValue = workingHourEnd.size - 1
            displayedValues = workingHourEnd
            setDividerColor(npEnuriTimePlusMinus, ContextCompat.getColor(npEnuriTimePlusMinus.context, R.color.newploy_base_color))
            setOnValueChangedListener { _, _, newVal ->
                this@EnuriTimePicker.workingHourEnd = newVal.toString()
            }
        }
    }

    /**
     * Reads each string as a picker index with toInt. A non-numeric string throws after the fields
     * have already been set.
     */
    fun setWorkingHours(workingHourStart: String, workingHourEnd: String) {
        this.workingHourStart = workingHourStart
        this.workingHourEnd = workingHourEnd
        npEnuriTimeUnit.value = workingHourStart.toInt()
        npEnuriTimePlusMinus.value = workingHourEnd.toInt()
    }

    /**
     * Sets only the first picker and enuriUnitValue, and leaves enuriPlusMinusValue and the
     * working hour fields as they were.
     */
    fun setSpinnerOneValue(value: Int) {
        enuriUnitValue = value
        npEnuriTimeUnit.value = value
    }
}
