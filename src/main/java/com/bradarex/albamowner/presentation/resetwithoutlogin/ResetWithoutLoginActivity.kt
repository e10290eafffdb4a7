/*
 * A password reset screen that needs a userId and a newPasswordToken from the launching intent. It
 * closes at once if the intent has no extras. As the user types, the password is checked with
 * PasswordToggleEditText.isInvalidPassword. The result toggles the confirm button and switches the
 * rule hint between its normal and not_acceptable states. On confirm, the password, token and id
 * go to the presenter, which replies through showDialog. The window is marked secure while the
 * screen exists.
 */
package com.bradarex.albamowner.presentation.resetwithoutlogin

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.PasswordToggleEditText
import app.databinding.ResetWithoutLoginBinding
import resetwithoutlogin.CertificationSignupPresenter
import resetwithoutlogin.ResetWithoutLoginPresenter
import resetwithoutlogin.ResetWithoutLoginView

class ResetWithoutLoginActivity : BaseActivity(), ResetWithoutLoginView {


    //region views
    private lateinit var mTvPasswordRule: TextView
    private lateinit var mBtnConfirm: Button
    private lateinit var mPtPassword: PasswordToggleEditText
    //endregion

    //region presenter
    override lateinit var mPresenter: ResetWithoutLoginPresenter
    //endregion

    //region Life Cycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        // It is set before any content is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val binding = ResetWithoutLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The early return skips all later setup, so the lateinit views and the presenter stay
        // unset on this path while the activity finishes.
        if (intent.extras == null) {
            finish()
            return
        }
        val extras = intent.extras!!
        // getInt returns 0 when the key is missing.
        val userId = extras.getInt("userId")
        extras.getString("account")
        // This can be null. onConfirmClick asserts it with !!, so the caller must supply it.
        val newPasswordToken = extras.getString("newPasswordToken")

        mTvPasswordRule = binding.tvPasswordRule
        mBtnConfirm = binding.btnPasswordChange
        // The lambda captures the binding, token and id, so onConfirmClick receives them without
        // extra fields.
        mBtnConfirm.setOnClickListener { v -> onConfirmClick(binding, newPasswordToken, userId, v) }

        mPtPassword = binding.ptPassword
        mPtPassword.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before checking, so input made only of spaces counts as
                // empty and keeps the button disabled.
                val password = s.toString().trim()
                // There are three states. Empty text disables the button and shows the normal
                // rule. A valid password enables it with the normal rule. An invalid one disables
                // it and shows not_acceptable in another colour.
                if (password.length == 0) {
                    mBtnConfirm.isEnabled = false
                    mTvPasswordRule.text = getString(R.string.password_rule)
                    mTvPasswordRule.setTextColor(Color.parseColor("#486079"))
                } else if (!mPtPassword.isInvalidPassword(password)) {
                    mBtnConfirm.isEnabled = true
                    mTvPasswordRule.text = getString(R.string.password_rule)
                    mTvPasswordRule.setTextColor(Color.parseColor("#486079"))
                } else {
                    mBtnConfirm.isEnabled = false
                    mTvPasswordRule.text = getString(R.string.not_acceptable)
                    mTvPasswordRule.setTextColor(Color.parseColor("#f12752"))
                }
            }
        })
        binding.ptPassword.showKeyboard()
        // The concrete CertificationSignupPresenter is stored under the ResetWithoutLoginPresenter
        // type, and onConfirmClick calls it through that type.
        mPresenter = CertificationSignupPresenter(this, this)
    }

    private fun onConfirmClick(binding: ResetWithoutLoginBinding, newPasswordToken: String?, userId: Int, v: View?) {
        val password = binding.ptPassword.getText()
        mPtPassword.hideKeyboard()
        // The !! throws if the intent carried no newPasswordToken.
        mPresenter.resetPassword(password, newPasswordToken!!, userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the secure flag that onCreate set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Unlike the profile screen, this dialog shows the title. It cannot be cancelled, so the
        // callback runs only after OK.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .apply {
                        setTitle(title)
                        setMessage(content)
                                .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                                    onDialogOkClick(dialog, which)
                                    // This runs after onDialogOkClick, whose body is empty, so the
                                    // callback is the only action taken on OK.
                                    callback?.invoke()
                                }
                                .setCancelable(false)
                    }
                    .create()
                    .show()
        }
    }

    private fun onDialogOkClick(dialog: DialogInterface, which: Int) {
    }
    //endregion

}
