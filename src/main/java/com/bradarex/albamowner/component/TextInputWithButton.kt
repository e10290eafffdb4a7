/*
 * RelativeLayout that inflates a text field with an icon, sizes the icon to 35 dp, focuses the
 * field and asks the input method to show the keyboard as soon as the view is built. A TextWatcher
 * passed in is forwarded to the inner EditText.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bradarex.albamowner.R

class TextInputWithButton : RelativeLayout {
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        // textInput is lateinit and set only here, so addTextChangedListener works once
        // construction finishes.
        initView()
    }

    private lateinit var textInput: EditText

    fun addTextChangedListener(
        textChangeListener: TextWatcher
    ) {
        textInput.addTextChangedListener(textChangeListener)
    }

    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 35 dp at density 1.5 is 52.5,
        // giving 53 px.
        return ((dp * density) + 0.5f).toInt()
    }

    fun initView() {
        val infService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val li = infService as LayoutInflater
        val v = li.inflate(R.layout.view_text_input_with_button, this, false)
        addView(v)

        val buttonIcon: ImageView = v.findViewById(R.id.iv_icon)
        buttonIcon.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_select_country))
        buttonIcon.layoutParams.height = dpToPx(35f)
        buttonIcon.layoutParams.width = dpToPx(35f)
        // The layout params were changed in place, so a new layout pass is requested to apply the
        // size.
        buttonIcon.requestLayout()

        textInput = v.findViewById(R.id.et_text_input)
        textInput.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
