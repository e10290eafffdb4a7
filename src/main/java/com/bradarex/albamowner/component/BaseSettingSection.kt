/*
 * A settings card that shows a feature's name, an on/off switch, optional side labels and an
 * editable numeric value, all filled from an AdvancedFeatureDetail by setSettingInfo. The switch's
 * internal checked-change handler enables or disables the card and its field, so the switch
 * decides whether the value can be edited. getEnable and getValue read the section back as a 1/0
 * flag and a normalized number string. For the MIN_WORK_HOURS type, a text watcher also rewrites
 * the field while the user types.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeatures.AdvancedFeatureDetail
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeatures.AdvancedFeatureType
import java.text.DecimalFormat

class BaseSettingSection : RelativeLayout {

    private lateinit var mRootView: LinearLayout
    private lateinit var mSettingInfoTitleTextView: TextView
    private lateinit var mSettingInfoNoticeImageView: ImageView
    private lateinit var mSettingVisibleSwitchCompat: SwitchCompat
    private lateinit var mSettingContentContainer: CardView
    private lateinit var mSettingContentLeftTextView: TextView
    private lateinit var mSettingContentRightTextView: TextView
    private lateinit var mSettingContentEditText: EditText

    /**
     * No styled attributes are read here. All content arrives through setSettingInfo.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun inflateLayout() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_base_setting_section, this, false).apply {
                mRootView = this as LinearLayout
                mSettingInfoTitleTextView = mRootView.findViewById(R.id.tv_setting_info_title)
                mSettingInfoNoticeImageView = mRootView.findViewById(R.id.iv_setting_notice)
                mSettingVisibleSwitchCompat = mRootView.findViewById(R.id.sc_setting_visible)
                mSettingContentContainer = mRootView.findViewById(R.id.cv_setting_container)
                mSettingContentLeftTextView = mRootView.findViewById(R.id.tv_left_text)
                mSettingContentRightTextView = mRootView.findViewById(R.id.tv_right_text)
                mSettingContentEditText = mRootView.findViewById(R.id.et_setting_content)

                // The handler runs only when the checked state actually changes, whether from a
                // tap or from setChecked.
                mSettingVisibleSwitchCompat.setOnCheckedChangeListener { compoundButton, isChecked ->
                    onVisibleChanged(compoundButton, isChecked)
                }
            }
        addView(mRootView)
    }

    fun getEnable(): Int {
        return if (mSettingVisibleSwitchCompat.isChecked) 1 else 0
    }

    /**
     * Blank text and a lone "." give "0". Anything else goes through Float and is formatted with
     * at most five decimals and no trailing zeros, so "1.50" gives "1.5" and "3.0" gives "3".
     * Non-numeric text makes toFloat throw. The decimal separator in the result follows the
     * default locale.
     */
    fun getValue(): String {
        return mSettingContentEditText.text.toString().trim().let { text ->
            if (text == "." || text.isEmpty()) {
                "0"
            } else {
                DecimalFormat("#.#####").format(text.toFloat())
            }
        }
    }

    fun setChecked(boolean: Boolean) {
        mSettingVisibleSwitchCompat.isChecked = boolean
    }

    private fun onVisibleChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        mSettingContentContainer.isEnabled = isChecked
        mSettingContentEditText.isEnabled = isChecked
    }

    fun setNoticeClickListener(onClickListener: OnClickListener) {
        mSettingInfoNoticeImageView.setOnClickListener(onClickListener)
    }

    fun setSettingInfo(data: AdvancedFeatureDetail) {
        mSettingInfoTitleTextView.text = data.name
        with(mSettingVisibleSwitchCompat) {
            // Only the exact string "1" turns the switch on. If the switch already holds the
            // requested state, onVisibleChanged is not called and the field keeps its current
            // enabled state.
            isChecked = data.enabled == "1"
        }

        with(mSettingContentLeftTextView) {
            // A null label leaves the view's visibility and text unchanged, so calling this again
            // keeps labels from an earlier call.
            data.leftText?.let {
                visibility = View.VISIBLE
                text = it
            }
        }

        with(mSettingContentRightTextView) {
            data.rightText?.let {
                visibility = View.VISIBLE
                text = it
            }
        }

        if (data.type == AdvancedFeatureType.MIN_WORK_HOURS) {
            with(mSettingContentEditText) {
                // Each call with this type adds one more watcher to the same field.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Empty or unparsable input becomes "0"; whole numbers are rewritten
                    // in their canonical form (e.g. leading zeros dropped).
                    override fun afterTextChanged(editable: Editable?) {
                        // setText here re-enters this method. The new "0" parses to itself, so the
                        // second pass changes nothing and the recursion stops.
                        if (editable.isNullOrBlank()) {
                            mSettingContentEditText.setText("0")
                            // The cursor is placed after the single zero, so typing continues to
                            // its right.
                            mSettingContentEditText.setSelection(1)
                        } else {
                            val editString = editable.toString()
                            try {
                                // Integers are normalized through Int, so "007" becomes "7". Any
                                // other text goes through Float, which throws for input like "."
                                // and lands in the catch.
                                val minString = if (editString.toIntOrNull() == null) {
                                    editString.toFloat().toString()
                                } else {
                                    editString.toInt().toString()
                                }

                                // Only integer results are written back, so decimals stay as
                                // typed. "1.50" maps to "1.5" but the field keeps "1.50", and "1."
                                // is also kept. Digits too long for Int, such as "99999999999",
                                // take the Float path, produce exponent text and are likewise left
                                // alone.
                                if (minString.toIntOrNull() != null && editString != minString) {
                                    mSettingContentEditText.setText(minString)
                                    mSettingContentEditText.setSelection(minString.length)
                                }
                            } catch (e: Exception) {
                                mSettingContentEditText.setText("0")
                                mSettingContentEditText.setSelection(1)
                            }

                        }
                    }
                })
            }
        }

        // The value is set after the watcher is attached, so for MIN_WORK_HOURS the initial value
        // is normalized the same way as typed input. A null value keeps the existing text.
        data.value?.let {
            mSettingContentEditText.setText(it)
        }

        mSettingContentEditText.clearFocus()
    }

    /**
     * This click listener runs alongside the checked-change handler set during inflation and does
     * not replace it.
     */
    fun setSwitchClickListener(onClickListener: OnClickListener) {
        mSettingVisibleSwitchCompat.setOnClickListener(onClickListener)
    }
}
