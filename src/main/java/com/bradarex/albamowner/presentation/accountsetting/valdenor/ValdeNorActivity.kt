/*
 * Runs the account resignation screen. The user must tick an agreement checkbox, which enables the
 * resign button, and a tap on that button opens a confirmation popup. Confirming hands off to the
 * presenter's valdeNor, whose results come back through showDialog. Cancelling shows a toast,
 * stores the resign state and flag as "1" in AppPreferences, and finishes with RESULT_OK.
 */
package com.bradarex.albamowner.presentation.accountsetting.valdenor

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.click.DebouncedClickListener
import app.databinding.ValdeNorBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.TermCheckBox
import valdenor.ValdeNorCallback
import valdenor.ValdeNorPresenter
import valdenor.ValdeNorView

class ValdeNorActivity : BaseActivity(), ValdeNorView {
	/**
	 * The field is typed as ValdeNorCallback but assigned a ValdeNorPresenter in onCreate, so only
	 * the callback's methods are reachable here.
	 */
	override lateinit var mPresenter: ValdeNorCallback
	private lateinit var mValdeNorAgreeCheckBox: TermCheckBox
	private lateinit var mValdeNorButton: Button

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val binding = ValdeNorBinding.inflate(layoutInflater)

		setContentView(binding.root)


		initViews(binding)

		this.mPresenter = ValdeNorPresenter(this, this)
	}

	private fun initViews(binding: ValdeNorBinding) {
		with(binding) {
			mValdeNorAgreeCheckBox = cbResignAgree
			mValdeNorButton = resignButton

			mValdeNorAgreeCheckBox.setOnClickListener { view -> toggleAgreeCheckBox(view) }; // 약관을 클릭하면 토글
			mValdeNorButton.setOnClickListener(object : DebouncedClickListener() {
				override fun onThrottledClick(v: View?) {
					showResignGuidePopup()
				}
			})
		}
	}

	private fun toggleAgreeCheckBox(view : View) {
		// The checkbox is flipped here and the result is copied onto the button, so the button is
		// enabled exactly when the box is checked after the click.
		mValdeNorAgreeCheckBox.isChecked = !mValdeNorAgreeCheckBox.isChecked
		mValdeNorButton.isEnabled = mValdeNorAgreeCheckBox.isChecked
	}

	/**
	 * The dialog cannot be cancelled, so OK is the only way to close it; OK runs onDialogOk and
	 * then confirmEvent when one was given.
	 */
	override fun showDialog(title: String?, content: String, confirmEvent: (() -> Unit)?) {
		if (isFinishing) return // 액티비티가 종료 중일 때는 다이얼로그 생성 안 함
		androidx.appcompat.app.AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(content)
			.setPositiveButton(R.string.ok) { dialog, which -> onDialogOk(dialog, which); confirmEvent?.invoke() }
			.setCancelable(false)
			.create()
			.show()

	}

	private fun onDialogOk(dialog: DialogInterface, which: Int) {
	}

	override fun showResignGuidePopup() {
		// This method is also reachable through the ValdeNorView interface, so the guard blocks
		// the popup while the box is unchecked even when it is not reached through the button.
		if(!mValdeNorAgreeCheckBox.isChecked) return
		AlertDialog.Builder(this).apply {
			setTitle(getString(R.string.resign_user))
			setMessage(getString(R.string.resign_user_alert_desc))
			setPositiveButton(R.string.do_resign_user, this@ValdeNorActivity::onConfirmResign)
			setNegativeButton(R.string.cancel, this@ValdeNorActivity::onCancelResign)
			setCancelable(false)
			create()
			show()
		}
	}

	private fun onConfirmResign(dialog: DialogInterface, which: Int) {
		mPresenter.valdeNor()
	}

	private fun onCancelResign(dialog: DialogInterface, which: Int) {
		Toast.makeText(this, getString(R.string.cancel_resign), Toast.LENGTH_LONG).show()
		AppPreferences.putResignState(this, "1")
		AppPreferences.putResignFlag(this, "1")
		// RESULT_OK is returned on cancel too, so the caller cannot tell a cancel from a completed
		// resignation by the result code alone.
		setResult(RESULT_OK)
		finish()
	}
}
