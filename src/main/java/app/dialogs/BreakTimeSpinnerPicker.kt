/*
 * Wraps four NumberPickers, inflated from one layout, that choose a break's start hour and minute
 * and its end hour and minute, and keeps the last chosen index of each as a string. setTimeOptions
 * gives each picker its range, labels, divider tint and a listener that copies user scrolls into
 * the matching field. setBreakStartTime and setBreakEndTime push values the other way, into both
 * the field and the picker. The getters read only the fields, so they return "00" until a value is
 * set or scrolled. Call setTimeOptions before the setters so the pickers' ranges cover the indexes
 * being set.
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

class BreakTimeSpinnerPicker : LinearLayout {
    /**
     * Holds the inflated layout, which inflateViews attaches with addView rather than at inflate
     * time.
     */
    private lateinit var rootView: LinearLayout

    private lateinit var npBreakTimeStartHour: NumberPicker
    private lateinit var npBreakTimeStartMinute: NumberPicker
    private lateinit var npBreakTimeEndHour: NumberPicker
    private lateinit var npBreakTimeEndMinute: NumberPicker

    /**
     * Holds the picker index as a string, not the displayed label: with labels "00" to "23",
     * scrolling to "05" stores "5".
     */
    private var breakStartHour = "00"
        private set

    private var breakStartMinute = "00"
        private set

    private var breakEndHour = "00"
        private set

    private var breakEndMinute = "00"
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateViews()
    }

    private fun inflateViews() {
        rootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_break_time_spinner_picker, this, false) as LinearLayout

        npBreakTimeStartHour = rootView.findViewById(R.id.np_break_time_start_hour)
        npBreakTimeStartMinute = rootView.findViewById(R.id.np_break_time_start_minute)
        npBreakTimeEndHour = rootView.findViewById(R.id.np_break_time_end_hour)
        npBreakTimeEndMinute = rootView.findViewById(R.id.np_break_time_end_minute)

        addView(rootView)
    }

    // Tints the selection divider through NumberPicker's private mSelectionDivider field
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        // Scans the declared fields by name, and if no field is called mSelectionDivider nothing
        // is tinted.
        NumberPicker::class.java.declaredFields.forEach { pf ->
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                pf.set(picker, ColorDrawable(color))
            }
        }
    }

    fun getBreakEndTime(): Pair<String, String> {
        return Pair(
            breakEndHour,
            breakEndMinute
        )
    }

    fun getBreakStartTime(): Pair<String, String> {
        return Pair(
            breakStartHour,
            breakStartMinute
        )
    }

    /**
     * Each array's size sets its picker's range to 0 through size - 1, so index i shows array[i].
     * Each call replaces the picker's earlier listener.
     */
    fun setTimeOptions(breakTimeStartHour: Array<String>, breakTimeStartMinute: Array<String>, breakTimeEndHour: Array<String>, breakTimeEndMinute: Array<String>) {
        npBreakTimeStartHour.apply {
            minValue = 0
            maxValue = breakTimeStartHour.size - 1
            displayedValues = breakTimeStartHour
            setDividerColor(npBreakTimeStartHour, ContextCompat.getColor(npBreakTimeStartHour.context, R.color.newploy_base_color))
            // Fires only on user scrolls, because setting a value in code does not reach it, which
            // is why the setters also write the field.
            setOnValueChangedListener { _, _, newVal ->
                breakStartHour = newVal.toString()
            }
        }

        npBreakTimeStartMinute.apply {
            minValue = 0
            maxValue = breakTimeStartMinute.size - 1
            displayedValues = breakTimeStartMinute
            setDividerColor(npBreakTimeStartMinute, ContextCompat.getColor(npBreakTimeStartMinute.context, R.color.newploy_base_color))
            setOnValueChangedListener { _, _, newVal ->
                breakStartMinute = newVal.toString()
            }
        }

        npBreakTimeEndHour.apply {
            minValue = 0
            maxValue = breakTimeEndHour.size - 1
            displayedValues = breakTimeEndHour
            setDividerColor(npBreakTimeEndHour, ContextCompat.getColor(npBreakTimeEndHour.context, R.color.newploy_base_color))
            setOnValueChangedListener { _, _, newVal ->
                breakEndHour = newVal.toString()
            }
        }

        npBreakTimeEndMinute.apply {
            minValue = 0
            maxValue = breakTimeEndMinute.size - 1
            displayedValues = breakTimeEndMinute
            setDividerColor(npBreakTimeEndMinute, ContextCompat.getColor(npBreakTimeEndMinute.context, R.color.newploy_base_color))
            setOnValueChangedListener { _, _, newVal ->
                breakEndMinute = newVal.toString()
            }
        }
    }

    /**
     * Reads each string as a picker index, so "09" selects index 9. A non-numeric string throws
     * NumberFormatException after the fields are already updated.
     */
    fun setBreakEndTime(breakTimeEndHourValue: String, breakTimeEndMinuteValue: String) {
        this.breakEndHour = breakTimeEndHourValue
        this.breakEndMinute = breakTimeEndMinuteValue
        npBreakTimeEndHour.value = breakTimeEndHourValue.toInt()
        npBreakTimeEndMinute.value = breakTimeEndMinuteValue.toInt()
    }

    /**
     * Works like setBreakEndTime for the start pickers: "12" and "30" store those strings and
     * select indexes 12 and 30, which must lie in the ranges from setTimeOptions.
     */
    fun setBreakStartTime(breakTimeStartHourValue: String, breakTimeStartMinuteValue: String) {
        this.breakStartHour = breakTimeStartHourValue
        this.breakStartMinute = breakTimeStartMinuteValue
        npBreakTimeStartHour.value = breakTimeStartHourValue.toInt()
        npBreakTimeStartMinute.value = breakTimeStartMinuteValue.toInt()
    }
}
