/*
 * Lets the user change their password. Both password fields are checked as the user types, the
 * confirm button is enabled only while both pass, and a click sends both entries to the presenter.
 * Each field's TextWatcher updates its own success flag and rule text, then recomputes the button
 * from both flags, so those flags are the state the button depends on. The presenter is built with
 * this activity as its view and reports back through showDialog and showWrongCurrentPassword. The
 * window is marked secure for the activity's lifetime.
 */
package com.bradarex.albamowner.presentation.accountsetting.changepassword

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
import app.databinding.ChangePasswordBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.PasswordToggleEditText
import changepassword.ChangePasswordPresenter
import changepassword.ChangePasswordPresenterImpl
import changepassword.ChangePasswordView

class ChangePasswordActivity : BaseActivity(), ChangePasswordView {

	override lateinit var mPresenter: ChangePasswordPresenter
	private lateinit var mTvPasswordRuleOldPassword: TextView
	private lateinit var mPtOldPassword: PasswordToggleEditText
	private lateinit var mTvPasswordRuleNewPassword: TextView
	private lateinit var mPtNewPassword: PasswordToggleEditText
	private lateinit var mBtnConfirm: Button
	/**
	 * Set by the two watchers and by showWrongCurrentPassword; both flags must be true for the
	 * confirm button to be enabled.
	 */
	private var mOldPasswordRuleSuccess = false
	private var mNewPasswordRuleSuccess = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays
		// while passwords are on screen; onDestroy clears it again.
		window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

		val binding : ChangePasswordBinding = ChangePasswordBinding.inflate(layoutInflater)

		setContentView(binding.root)

		initViews(binding)

		// The watchers recompute the button only after an edit, so until the first keystroke the
		// button keeps the enabled state the layout gives it.
		setupPasswordWatchers()
		setupConfirmButton()

		this.mPresenter = ChangePasswordPresenterImpl(this, this)
	}

	private fun initViews(binding: ChangePasswordBinding) {
		with(binding) {
			mTvPasswordRuleOldPassword = oldPasswordRuleText
			mPtOldPassword = oldPasswordField
			mTvPasswordRuleNewPassword = newPasswordRuleText
			mPtNewPassword = newPasswordField
			mBtnConfirm = changeButton
		}
	}

	private fun setupPasswordWatchers() {
		mPtOldPassword.addTextWatcher(object: TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(password : Editable?) {
				// Trimming makes input of only spaces count as empty, so "   " resets the rule
				// text instead of showing not_acceptable.
				val password = password.toString().trim()
				if (password.isEmpty()) {
					mOldPasswordRuleSuccess = false
					mTvPasswordRuleOldPassword.apply {
						text = getString(R.string.password_rule)
						setTextColor(Color.parseColor("#486079"))
					}
				} else if (mPtOldPassword.isInvalidPassword(password)) {
					mOldPasswordRuleSuccess = false
					mTvPasswordRuleOldPassword.apply {
						text = getString(R.string.not_acceptable)
						setTextColor(Color.parseColor("#f12752"))
					}
				} else {
					mOldPasswordRuleSuccess = true
					mTvPasswordRuleOldPassword.apply {
						text = getString(R.string.password_rule)
						setTextColor(Color.parseColor("#486079"))
					}
				}
				// This runs on every branch, so a field that goes from valid to empty or invalid
				// disables the button again.
				updateConfirmButton()
			}

		})
		mPtNewPassword.addTextWatcher(object: TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(password : Editable?) {
				// This is the same three-way check as the old-password watcher: empty resets the
				// hint, failing isInvalidPassword shows not_acceptable, and anything else marks
				// the new password as passing.
				val password = password.toString().trim()
				if (password.isEmpty()) {
					mNewPasswordRuleSuccess = false
					mTvPasswordRuleNewPassword.apply {
						text = getString(R.string.password_rule)
						setTextColor(Color.parseColor("#486079"))
					}
				} else if (mPtNewPassword.isInvalidPassword(password)) {
					mNewPasswordRuleSuccess = false
					mTvPasswordRuleNewPassword.apply {
						text = getString(R.string.not_acceptable)
						setTextColor(Color.parseColor("#f12752"))
					}
				} else {
					mNewPasswordRuleSuccess = true
					mTvPasswordRuleNewPassword.apply {
						text = getString(R.string.password_rule)
						setTextColor(Color.parseColor("#486079"))
					}
				}
				updateConfirmButton()
			}
		})
	}


	private fun setupConfirmButton() {
		mBtnConfirm.setOnClickListener { view -> onConfirmClicked(view) }
	}

	private fun onConfirmClicked(view : View) {
		// The fields' text is read again at click time rather than reusing the trimmed strings the
		// watchers checked.
		mPresenter.changePassword(mPtOldPassword.getText(), mPtNewPassword.getText())
	}

	private fun updateConfirmButton() {
		// For example, a valid old password and an empty new one give true && false, so the button
		// is disabled.
		mBtnConfirm.isEnabled = mOldPasswordRuleSuccess && mNewPasswordRuleSuccess
	}

	override fun onDestroy() {
		super.onDestroy()
		window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
	}

	override fun showDialog(title: String?, content: String, confirmEvent: (() -> Unit)?) {
		if (isFinishing) return // 액티비티가 종료 중일 때는 다이얼로그 생성 안 함
		// The dialog cannot be cancelled, so it closes only through OK, which runs onDialogOk and
		// then confirmEvent when one was given.
		androidx.appcompat.app.AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(content)
			.setPositiveButton(R.string.ok) { dialog, which ->
				onDialogOk(dialog, which)
				confirmEvent?.invoke()
			}
			.setCancelable(false)
			.create()
			.show()

	}

	private fun onDialogOk(dialog: DialogInterface, which: Int) {
	}

	/**
	 * The presenter calls this when the current password is rejected. It marks the old field as
	 * failing with the password_not_same text, but the button is not recomputed here, so it
	 * changes only on the next edit to either field.
	 */
	override fun showWrongCurrentPassword() {
		mOldPasswordRuleSuccess = false
		mTvPasswordRuleOldPassword.text = getString(R.string.password_not_same)
		mTvPasswordRuleOldPassword.setTextColor(Color.parseColor("#f12752"))
	}
}
