/*
 * Builds a scrollable walkthrough step that inflates its layout, bolds part of a greeting and
 * tells a ButtonVisibleCallback whether the business-name field holds any text. Construction runs
 * initView once, then the host registers a callback and later reads the entry with getCompanyNum.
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

class BusinessNameForm(context: Context) : ScrollView(context) {
    /**
     * Assigned in initView during construction, so getCompanyNum can read it any time after the
     * constructor returns.
     */
    private lateinit var mWalkThroughBusinessNameEditText: EditText
    /**
     * Null until setButtonVisibleCallback is called, so edits made before then are not reported.
     */
    private var buttonVisibleCallback: ButtonVisibleCallback? = null

    init {
        initView(context, null)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)

        val layout = layoutInflater.inflate(R.layout.view_walk_through_form_1, null, false)
        this.addView(layout)

        val firstTv = layout.findViewById<TextView>(R.id.tv_walk_through_1)
        mWalkThroughBusinessNameEditText = layout.findViewById<EditText>(R.id.et_business_name)

        val spannable = SpannableString("안녕하세요. 고객님,\n샘플회사 입니다.")
        // Indices 12 to 16 (end exclusive) skip the first line and its newline, so the first four
        // characters of the second line are bold; a string under 16 characters would make setSpan
        // throw.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            12,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        firstTv.text = spannable

        mWalkThroughBusinessNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Typing one character shows the button and deleting back to empty hides it;
                // spaces alone count as non-empty.
                buttonVisibleCallback?.setButtonVisible(s.toString().isNotEmpty())
            }
        })
    }

    fun getCompanyNum(): String {
        return mWalkThroughBusinessNameEditText.text.toString()
    }

    /**
     * Registering does not report the current text; the host first hears on the next edit.
     */
    fun setButtonVisibleCallback(callback: ButtonVisibleCallback) {
        buttonVisibleCallback = callback
    }

    interface ButtonVisibleCallback {
        fun setButtonVisible(boolean: Boolean)
    }
}
