/*
 * Builds the walkthrough step that takes a business registration number, inflating its layout into
 * this ScrollView and bolding part of the heading. Each edit is checked against a fixed
 * digit-and-hyphen pattern, and the result is pushed to a ButtonVisibleCallback that the host
 * registers. The host reads the typed value back with getCompanyRegNum.
 */
package com.bradarex.albamowner.presentation.walkthrough

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.bradarex.albamowner.R

class BusinessRegNumForm(context: Context) : ScrollView(context) {
    private lateinit var mWalkThroughCertificateOfBusinessRegistrationNumberEditText: EditText
    /**
     * Stays null until setButtonVisibleCallback runs; until then validation results are dropped.
     */
    private var buttonVisibleCallback: ButtonVisibleCallback? = null

    init {
        initView(context, null)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)

        val layout = layoutInflater.inflate(R.layout.view_walk_through_form_2, null, false)
        this.addView(layout)

        val firstTv = layout.findViewById<TextView>(R.id.tv_walk_through_1)
        mWalkThroughCertificateOfBusinessRegistrationNumberEditText = layout.findViewById<EditText>(R.id.et_certificate_of_business_registration_number)

        val spannable = SpannableString("고객님의 사업장을\n남이 사용하지 않도록..")
        // The heading is 23 characters long, so the range 10 to 23 starts just after the newline
        // and bolds the whole second line.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            10,
            23,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        firstTv.text = spannable

        mWalkThroughCertificateOfBusinessRegistrationNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Business registration number format: 000-00-00000
                val compile = "^[0-9]{3}+-[0-9]{2}+-[0-9]{5}"
                val pValidator = Regex(compile)
                // The button is shown only while the whole text matches this pattern.
                buttonVisibleCallback?.setButtonVisible(pValidator.matches(s.toString()))
            }
        })
    }

    /**
     * Returns the raw text with its hyphens and does not check it against the pattern again.
     */
    fun getCompanyRegNum(): String {
        return mWalkThroughCertificateOfBusinessRegistrationNumberEditText.text.toString()
    }

    fun setButtonVisibleCallback(callback: ButtonVisibleCallback) {
        buttonVisibleCallback = callback
    }

    interface ButtonVisibleCallback {
        fun setButtonVisible(boolean: Boolean)
    }
}
