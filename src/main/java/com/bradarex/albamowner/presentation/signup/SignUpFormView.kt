/*
 * Builds a sign-up form of surname, given name, email-or-phone and password fields from a layout,
 * and reports whether the form is complete through ButtonVisibleCallback. Every text change runs
 * updateValidity, which recomputes mIsVaildForm from all four fields and pushes the result to the
 * callback. The password watcher also swaps the rule label between the rule text and a
 * not-acceptable message. applyPrefill switches the form into a prefilled mode that hides the
 * password area and lets the form pass without a valid password; getPassword then returns the
 * stored preset instead of the field text.
 */
package com.bradarex.albamowner.presentation.signup

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.insurance.reason.CountryInfoStore
import com.bradarex.albamowner.R
import java.util.Locale

/**
 * 회원가입 폼
 */
class SignUpFormView(context: Context) : LinearLayout(context) {
    private lateinit var countryCodePicker: com.bradarex.albamowner.component.CountryCodePicker
    private lateinit var surNameInput: com.bradarex.albamowner.component.PasswordToggleEditText
    private lateinit var givenNameInput: com.bradarex.albamowner.component.PasswordToggleEditText
    private lateinit var emailInput: com.bradarex.albamowner.component.PasswordToggleEditText
    private lateinit var passwordInput: com.bradarex.albamowner.component.PasswordToggleEditText
    private lateinit var passwordRuleText: TextView
    private lateinit var passwordTitleText: TextView

    /**
     * One EmailWatcher instance is shared by the surname, given-name and email fields, since each
     * of them only needs to trigger updateValidity.
     */
    private val emailWatcher = EmailWatcher()
    private val passwordWatcher = PasswordWatcher()

    private var buttonVisibleCallback: ButtonVisibleCallback? = null
    /**
     * Written only by updateValidity, so it stays false until the first watched text change.
     */
    var mIsVaildForm = false
    /**
     * When true, updateValidity skips the password requirement and getPassword returns
     * presetPassword.
     */
    private var prefilled = false
    private var presetPassword: String? = null

    interface ButtonVisibleCallback{
        fun onValidityChanged(valid: Boolean)
    }

    /**
     * Only a Context constructor exists, so the layout is always built with null attributes.
     */
    init {
        init(context, null)
    }

    private inner class EmailWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateValidity()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    private inner class PasswordWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val value = s.toString().trim().toString()
            // An empty field and a valid password both show the neutral rule text, so the error
            // message appears only for non-empty text that isInvalidPassword rejects.
            if (value.isEmpty()) {
                passwordRuleText.text = context.getString(R.string.password_rule)
                passwordRuleText.setTextColor(Color.parseColor("#486079"))
            } else if (passwordInput.isInvalidPassword(value)) {
                passwordRuleText.text = context.getString(R.string.not_acceptable)
                passwordRuleText.setTextColor(Color.parseColor("#f12752"))
            } else {
                passwordRuleText.text = context.getString(R.string.password_rule)
                passwordRuleText.setTextColor(Color.parseColor("#486079"))
            }
            // The label is updated first, then the whole form is re-evaluated, so the callback
            // sees the new password state.
            updateValidity()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {

        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent and then added as this LinearLayout's single
        // child.
        val view = inflater.inflate(R.layout.view_sign_up_form_2, null, false)
        addView(view)

        countryCodePicker = view.findViewById(R.id.country_code_picker)
        surNameInput = view.findViewById(R.id.et_sur_name)
        givenNameInput = view.findViewById(R.id.et_given_name)
        emailInput = view.findViewById(R.id.et_email)
        passwordInput = view.findViewById(R.id.et_password_input)
        passwordRuleText = view.findViewById(R.id.tv_password_rule)
        passwordTitleText = view.findViewById(R.id.tv_pw_text)

        // Each input type is the text class plus its variation flag.
        surNameInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        givenNameInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // The hint is chosen once here; updateEmailHint repeats the same choice when country info
        // changes later.
        val countryCode = CountryInfoStore.getCountryInfo()
        if (countryCode?.countryCode == "KR"){
            emailInput.setHint(context.getString(R.string.phone_email_sign_up_placeholder))
        } else {
            emailInput.setHint(context.getString(R.string.email_address))
        }

        surNameInput.addTextWatcher(emailWatcher)
        givenNameInput.addTextWatcher(emailWatcher)
        emailInput.addTextWatcher(emailWatcher)
        passwordInput.addTextWatcher(passwordWatcher)
    }

    private fun updateValidity() {
        val surName = surNameInput.getText().trim().length
        val givenName = givenNameInput.getText().trim().length
        // Here the country code is compared to "KR" case-insensitively, while the hint code
        // compares getCountryInfo's countryCode exactly.
        val isValidEmail = if(CountryInfoStore.getCountryCode() != null) {
            if (CountryInfoStore.getCountryCode()!!.uppercase(Locale.getDefault()) == "KR") {
                Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().trim().toString()).matches() || Patterns.PHONE.matcher(emailInput.getText().trim().toString()).matches()
            } else {
                Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().trim().toString()).matches()
            }
        } else {
            Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().trim().toString()).matches()
        }
        // The untrimmed field text is checked here, while PasswordWatcher checks the trimmed text
        // for its label.
        val isValidPassword = !passwordInput.isInvalidPassword(passwordInput.getText())

        // For example, surname "Kim", given name "Minji", a valid email and an empty password give
        // false, unless prefilled is true, in which case they give true.
        mIsVaildForm = surName > 0 && givenName > 0 && isValidEmail && (isValidPassword || prefilled)
        // The callback fires on every change even if validity did not change; changes before
        // setButtonVisibleCallback are not reported.
        buttonVisibleCallback?.onValidityChanged(mIsVaildForm)
    }

    fun setButtonVisibleCallback(callback: ButtonVisibleCallback) {
        buttonVisibleCallback = callback
    }

    /**
     * 국가 정보에 따라 이메일 힌트 업데이트
     */
    fun updateEmailHint(){
        val countryCode = CountryInfoStore.getCountryInfo()
        if (countryCode != null && countryCode.countryCode == "KR"){
            emailInput.setHint(context.getString(R.string.phone_email_sign_up_placeholder))
        } else {
            emailInput.setHint(context.getString(R.string.email_address))
        }
    }

    /**
     * With isPrefilled true, prefillPassword, prefillSurName, prefillGivenName and
     * prefillEmailOrPhone must be non-null, or the !! throws; presetEmail is only used when
     * isPrefilled is false.
     */
    fun applyPrefill(
            isPrefilled: Boolean,
            prefillSurName: String?,
            prefillGivenName: String?,
            prefillEmailOrPhone: String?,
            prefillPassword: String?,
            presetEmail: String?
    ) {
        // Set before the setText calls so that any validity check they trigger already skips the
        // password requirement.
        this.prefilled = isPrefilled
        if (isPrefilled) {
            passwordInput.setText(prefillPassword!!)
            presetPassword = prefillPassword
            passwordInput.visibility = View.GONE
            passwordRuleText.visibility = View.GONE
            passwordTitleText.visibility = View.GONE

            surNameInput.setText(prefillSurName!!)
            givenNameInput.setText(prefillGivenName!!)
            emailInput.setText(prefillEmailOrPhone!!)
            emailInput.isEnabled = false
        } else if (!presetEmail.isNullOrEmpty()) {
            emailInput.setText(presetEmail)
            emailInput.isEnabled = false
        } else {
            passwordInput.visibility = View.VISIBLE
        }
    }

    fun getSurName(): String = surNameInput.getText().trim().toString()
    fun getGivenName(): String = givenNameInput.getText().trim().toString()
    fun getEmailOrPhone(): String = emailInput.getText().trim().toString()
    /**
     * In prefilled mode the hidden field is ignored and the stored preset is returned, falling
     * back to an empty string if none was stored.
     */
    fun getPassword(): String = if (prefilled) {
        presetPassword ?: ""
    } else {
        passwordInput.getText().trim().toString()
    }

    /**
     * CountryCodePicker에 저장된 국가를 다시 불러온다.
     */
    fun refreshCountryCode() {
        countryCodePicker.loadSavedCountry()
    }
}
