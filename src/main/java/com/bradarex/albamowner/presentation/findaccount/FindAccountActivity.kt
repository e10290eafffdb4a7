/*
 * Lets the user enter an email or phone number, drops spaces as they are typed, and enables the
 * find button only when the presenter accepts the text's format. Clicking the button passes the
 * field text to the presenter. The text watcher reads mPresenter when it runs, so mPresenter must
 * be assigned before any text change reaches the watcher.
 */
package com.bradarex.albamowner.presentation.findaccount

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.FindAccountBinding
import com.bradarex.albamowner.R
import ui.findaccount.FindAccountPresenter
import ui.findaccount.FindAccountPresenterImpl
import ui.findaccount.FindAccountView

class FindAccountActivity : BaseActivity(), FindAccountView {
    override lateinit var mPresenter: FindAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FindAccountBinding.inflate(this.layoutInflater).apply {
            this@FindAccountActivity.setContentView(this.root)
            etEmailOrPhone.setInputType(32)
            etEmailOrPhone.addTextWatcher(AccountTextWatcher(this, this@FindAccountActivity))
            btnFindAccount.setOnClickListener { onFindAccountClick(this) }
        }

        mPresenter = FindAccountPresenterImpl(this, this)
    }

    /**
     * 비밀번호 찾기 버튼.
     */
    private fun onFindAccountClick(binding: FindAccountBinding) {
        mPresenter.findAccount(binding.etEmailOrPhone.getText())
    }

    /**
     * 아이디 유효성 체크.
     */
    private class AccountTextWatcher(
        private val binding: FindAccountBinding,
        private val activity: FindAccountActivity
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            if (text.contains(" ")) {
                val withoutSpaces = text.replace(" ", "")
                binding.etEmailOrPhone.setText(withoutSpaces)
                // When the input was only spaces, the result is empty, so no selection is set.
                if (withoutSpaces.isNotEmpty()) {
                    binding.etEmailOrPhone.setSelection(withoutSpaces.length)
                }
            } else {
                val checked = this.activity.mPresenter.isPhoneOrEmailFormat(editable.toString())
                binding.btnFindAccount.isEnabled = checked
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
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
                setPositiveButton(R.string.ok, this@FindAccountActivity::onDialogConfirm)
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
