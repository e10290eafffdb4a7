/*
 * Password field built as a RelativeLayout holding an inflated EditText and a TextView whose glyph
 * switches the text between masked and plain display. Styled attributes set the hint, whether the
 * glyph shows, whether spaces are filtered and a stored flag. Public methods forward text, hint,
 * input type, selection, watchers and background state to the inner views. Keyboard calls go
 * through a lazily fetched InputMethodManager. setupInput makes a touch hide the keyboard instead
 * of opening it.
 */
package com.bradarex.albamowner.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R
import java.util.regex.Pattern

class PasswordToggleEditText : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Order matters: readAttributes writes to the lateinit inner views, which only inflateView
        // sets.
        inflateView()
        readAttributes(attrs, defStyle)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        // The indices read in setTypeArray are positions in
        // AttrIdTable.passwordToggleEditTextAttrs; defStyle is passed through as the default style
        // attribute.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIdTable.passwordToggleEditTextAttrs, defStyle, 0)
        setTypeArray(
            typedArray
        )
    }

    private lateinit var mPasswordEditText: EditText
    private lateinit var mEyeOffTextView: TextView
    private lateinit var mView: View
    private var signPasswordEdit: Boolean = false

    /**
     * Resolved on the first showKeyboard or hideKeyboard call, so the system service is not
     * fetched before then.
     */
    private val inputMethodManager: Lazy<InputMethodManager> = inputMethodManagerOf(this)
    private val mInputMethodManager: InputMethodManager
        get() = inputMethodManager.value

    private fun inflateView() {
        val inflate: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        mView = inflate.inflate(R.layout.view_edittext_password_toggle, this, false)
        addView(mView)
        mPasswordEditText = mView.findViewById(R.id.et_password)
        mEyeOffTextView = mView.findViewById(R.id.tv_eye_off)

        // Starting glyph; togglePasswordVisibility switches between this code point and 0xF0208 as
        // the display mode changes.
        mEyeOffTextView.text = String(Character.toChars(0xF0209))

        mEyeOffTextView.setOnClickListener { view ->
            togglePasswordVisibility(this, view)
        }
    }

    /**
     * Applies the normal background, then reads every value before recycle, since the TypedArray
     * must not be used after that. Unless the attributes say otherwise, the glyph is shown and
     * spaces are filtered.
     */
    private fun setTypeArray(typedArray: TypedArray) {
        mView.background = ContextCompat.getDrawable(context,R.drawable.password_toggle_edittext_background)
        mPasswordEditText.hint = typedArray.getString(0)
        signPasswordEdit = typedArray.getBoolean(2, false)
        val showEye = typedArray.getBoolean(3, true)
        val applySpaceFilter = typedArray.getBoolean(1, true)
        typedArray.recycle()

        if (showEye) mEyeOffTextView.visibility = View.VISIBLE
        else mEyeOffTextView.visibility = View.GONE

        // Assigning the array replaces any filters set earlier, such as a length limit from the
        // layout, with only the space filter.
        if (applySpaceFilter) {
            mPasswordEditText.filters = arrayOf(spaceFilter)
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        mPasswordEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Returns true when the password breaks the rule of 8 to 30 characters with at least one ASCII
     * letter, one digit and no whitespace. For example, "abc12345" gives false, "abcdefgh" has no
     * digit and gives true, and "abc 12345" has a space and gives true.
     */
    fun isInvalidPassword(password: String): Boolean {
        val regex = "^(?=.*[A-Za-z])(?=.*[0-9])(?=\\S+$).{8,30}$"
        val matches: Boolean =
            Pattern.matches(regex, password)
        return !matches
    }

    /**
     * Builds the connection from a fresh EditorInfo on each call; the EditText fills that
     * EditorInfo and it is then discarded.
     */
    fun getInputConnection(): InputConnection {
        val outAttrs = EditorInfo()
        return mPasswordEditText.onCreateInputConnection(outAttrs)
    }

    fun getText(): String = mPasswordEditText.text.toString()

    fun setNormalBackground() {
        mView.background = ContextCompat.getDrawable(
            context,
            R.drawable.password_toggle_edittext_background
        )
    }

    fun setErrorBackground() {
        mView.background = ContextCompat.getDrawable(
            context,
            R.drawable.password_toggle_edittext_background_red
        )
    }

    /**
     * Focus is requested first because the input method service only opens for the view that
     * currently has focus.
     */
    fun showKeyboard() {
        mPasswordEditText.requestFocus()
        mInputMethodManager.showSoftInput(mPasswordEditText, 0)
    }

    fun hideKeyboard() {
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEditText.getWindowToken(), 0)
    }

    /**
     * The touch listener returns true and so consumes every touch, which means the EditText's own
     * touch handling, such as focusing and placing the cursor, never runs. The keyboard is hidden
     * and focus is cleared instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupInput() {
        mPasswordEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        mPasswordEditText.setTextIsSelectable(true)
        mPasswordEditText.setOnTouchListener { v, event -> hideKeyboardOnTouch(this, v, event) }
    }

    /**
     * Forwards the state to the inner EditText, because disabling the RelativeLayout alone does
     * not disable its child.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mPasswordEditText.isEnabled = enabled
        mPasswordEditText.setTextColor(Color.parseColor("#8099b4"))
    }

    fun setHint(hint: String) {
        mPasswordEditText.hint = hint
    }

    fun setInputType(inputType: Int) {
        mPasswordEditText.setInputType(inputType)
    }

    fun setSelection(length: Int) {
        mPasswordEditText.setSelection(length)
    }

    fun setSignPasswordEdit(signPasswordEdit: Boolean) {
        this.signPasswordEdit = signPasswordEdit
    }

    fun setText(text: String) {
        mPasswordEditText.setText(text)
    }

    /**
     * Holds the space filter and helpers that take the owning view as a parameter. The filter
     * returns an empty replacement for any inserted chunk that contains a space and null
     * otherwise, so the whole chunk is dropped, not just its spaces. For example, pasting "ab c"
     * inserts nothing.
     */
    private companion object {
        // Rejects any input chunk that contains a space
        val spaceFilter = InputFilter { str, _, _, _, _, _ ->
            if (str.contains(" ")) {
                ""
            } else null
        }

        /**
         * Compares against the shared singleton instances, so any other transformation, including
         * none, matches neither branch and leaves the field unchanged. Each switch also moves the
         * cursor to the end of the text and swaps the glyph.
         */
        private fun togglePasswordVisibility(text: PasswordToggleEditText, view: View) {
            val transformationMethod = text.mPasswordEditText.transformationMethod

            if (transformationMethod == PasswordTransformationMethod.getInstance()) {
                text.mPasswordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                text.mPasswordEditText.setSelection(text.mPasswordEditText.text.length)
                text.mEyeOffTextView.text = String(Character.toChars(0xF0208))
            } else if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                text.mPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                text.mPasswordEditText.setSelection(text.mPasswordEditText.text.length)
                text.mEyeOffTextView.text = String(Character.toChars(0xF0209))
            }
        }

        private fun inputMethodManagerOf(text: PasswordToggleEditText): Lazy<InputMethodManager> =
            lazy { text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

        /**
         * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open, but showKeyboard
         * passes 0, so a keyboard opened by it is hidden here.
         */
        private fun hideKeyboardOnTouch(text: PasswordToggleEditText, v: View, event: MotionEvent?): Boolean {
            val inputManager: InputMethodManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            text.mPasswordEditText.clearFocus()
            return true
        }
    }
}
