/*
 * Provides a login form with an ID field, a password field and a country code picker, filled in
 * from intent extras when they are present. Each edit caches the field value, asks the presenter
 * to validate both values, and clears any error styling. The presenter answers through
 * isValidForms, which enables or disables the login button. A login click sends the current field
 * texts to the presenter, and a failure comes back through loginError, which marks both fields,
 * shows the message and disables the button until the next edit. The window is kept secure while
 * the activity is alive.
 */
package com.bradarex.albamowner.presentation.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.LoginPresenter
import app.auth.LoginPresenterImpl
import app.auth.LoginView
import app.base.BaseActivity
import app.databinding.LoginBinding
import app.insurance.reason.CountryInfoStore
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CountryCodePicker
import com.bradarex.albamowner.component.PasswordToggleEditText
import com.bradarex.albamowner.presentation.findaccount.FindAccountActivity

class LoginActivity : BaseActivity(), LoginView {

    override lateinit var mPresenter: LoginPresenter

    private lateinit var mCountryCodePickerView: CountryCodePicker

    private lateinit var mIdEditText: PasswordToggleEditText

    private lateinit var mPasswordEditText: PasswordToggleEditText

    private lateinit var mBtnLogin: Button

    private lateinit var mLoginErrorTextView: TextView

    /**
     * Stays null until the first ID edit that contains no spaces. It is passed to isValidForms as
     * it is.
     */
    private var mId: String? = null

    private var mPassword = ""

    /**
     * Defaults to "login" and is replaced by the "mixpanelName" extra when that extra exists. It
     * is passed on with every login call.
     */
    private var mMixpanelName = "login"

    private var mSignupType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LoginBinding.inflate(this.layoutInflater).apply {
            this@LoginActivity.setContentView(this.root)
            // FLAG_SECURE stops screenshots and screen recording of this window.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // The presenter and the view fields are assigned before the watchers are attached and
            // before the prefill setText calls below. Those calls run the watchers, which call
            // checkForms and touch these views.
            mPresenter = LoginPresenterImpl(this@LoginActivity, this@LoginActivity)
            mCountryCodePickerView = this.countryCodePicker
            mIdEditText = this.ptId
            mPasswordEditText = this.ptPassword
            mBtnLogin = this.btnLogin
            mLoginErrorTextView = this.tvLoginError

            this.ptId.setInputType(32)
            this.ptId.addTextWatcher(mIdTextWatcher)
            this.ptPassword.addTextWatcher(mPasswordTextWatcher)

            // Prefill the form from intent extras.
            val intent = this@LoginActivity.intent
            if (intent != null) {
                var account = intent.getStringExtra("account") ?: ""

                if (account.isNotEmpty()) {
                    // For a phone-number account, the country code is replaced by "0". For
                    // example, "+821012345678" with code "+82" becomes "01012345678". "+82" is
                    // used when no country info is stored.
                    if (Patterns.PHONE.matcher(account).matches()) {
                        val countryCode = CountryInfoStore.getCountryInfo()?.countryPhoneCode ?: "+82"
                        account = account.replace(countryCode, "0")
                    }
                    // setText runs mIdTextWatcher, which caches mId and validates the form.
                    ptId.setText(account)
                }
                val password = intent.getStringExtra("password")
                ptPassword.setText(password ?: "")
                this@LoginActivity.mMixpanelName = intent.getStringExtra("mixpanelName") ?: "login"
                this@LoginActivity.mSignupType = intent.getStringExtra("signupType") ?: ""
            }

            // Set underline.
            val spannableString = SpannableString(tvFindPassword.text.toString())
            // The underline spans the whole link text, from 0 to its length.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            tvFindPassword.setText(spannableString)

            // Set onClickListener.
            tvFindPassword.setOnClickListener(this@LoginActivity::onFindAccountLinkClick)
            mBtnLogin.setOnClickListener { onLoginClick(this) }
        }

        mPresenter.initCountryInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the secure flag that was added in onCreate.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Sends the latest cached values. The result arrives later through isValidForms.
     */
    private fun checkForms() {
        mPresenter.isValidForms(mId, mPassword)
    }

    private val mIdTextWatcher = object : TextWatcher {
        // Same space-stripping as in the find-account screen. The setText call re-enters this
        // watcher, and only a space-free pass updates mId, validates, and clears the error state.
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            if (text.contains(" ")) {
                val withoutSpaces = text.replace(" ", "")
                mIdEditText.setText(withoutSpaces)
                if (withoutSpaces.isNotEmpty()) {
                    mIdEditText.setSelection(withoutSpaces.length)
                }
            } else {
                mId = text
                checkForms()
                mIdEditText.setNormalBackground()
                mPasswordEditText.setNormalBackground()
                mLoginErrorTextView.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    private val mPasswordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The password is cached exactly as typed. Spaces are not removed.
            mPassword = editable.toString()
            checkForms()
            mIdEditText.setNormalBackground()
            mPasswordEditText.setNormalBackground()
            mLoginErrorTextView.visibility = View.GONE
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    override fun initCountryInfo() {
        mCountryCodePickerView.loadSavedCountry()
    }

    override fun isValidForms(isValid: Boolean) {
        mBtnLogin.isEnabled = isValid
    }

    /**
     * The button stays disabled until an edit runs checkForms again.
     */
    override fun loginError(errMsg: String) {
        mLoginErrorTextView.visibility = View.VISIBLE
        mLoginErrorTextView.text = errMsg
        mIdEditText.setErrorBackground()
        mPasswordEditText.setErrorBackground()
        mBtnLogin.isEnabled = false
    }

    /**
     * 비밀번호 찾기.
     */
    private fun onFindAccountLinkClick(findAccountLink: View) {
        // 비밀번호 찾기 페이지로 이동.
        val intent = Intent(this@LoginActivity, FindAccountActivity::class.java)
        this@LoginActivity.startActivity(intent)
    }

    /**
     * 로그인 버튼 클릭시.
     */
    private fun onLoginClick(binding: LoginBinding) {
        // The login call reads the live field text rather than the cached mId and mPassword.
        val albamonId = binding.ptId.getText()
        val password = binding.ptPassword.getText()
        // "tellavex" and null are fixed arguments for this form-based login path.
        mPresenter.login(albamonId, password, "tellavex", mMixpanelName, mSignupType, null)
    }

    /**
     * 다이얼로그 보여주기.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is shown on an activity that is finishing. The dialog cannot be cancelled, so
        // only the OK button closes it.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok, this@LoginActivity::onDialogConfirm)
                setCancelable(false)
                create().show()
            }
        }
    }

    /**
     * 다이얼로그 확인 버튼.
     */
    private fun onDialogConfirm(dialog: DialogInterface, which: Int) {
    }
}
