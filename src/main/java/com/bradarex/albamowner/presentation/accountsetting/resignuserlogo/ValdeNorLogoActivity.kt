/*
 * Screen that shows a layout and at once asks a LogoutPresenter to log out. The presenter answers
 * through the view interface, either with a non-cancelable dialog or by calling reStart. reStart
 * sets a flag and finishes the activity, and onDestroy reads that flag to choose between
 * RestartHelper.restartApp and the normal destroy path.
 */
package com.bradarex.albamowner.presentation.accountsetting.resignuserlogo

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.ValdeNorLogoBinding
import app.logout.LogoutListener
import app.logout.LogoutPresenter
import app.logout.ValdeNorLogoView
import app.restart.RestartHelper
import com.bradarex.albamowner.R

class ValdeNorLogoActivity : BaseActivity(), ValdeNorLogoView {
    /**
     * Set only by reStart; it tells onDestroy to restart the app instead of doing the ordinary
     * teardown.
     */
    private var isRestartCheck = false
    override lateinit var mPresenter: LogoutListener

    /**
     * 팝업 "확인"버튼의 클릭위임 함수
     */
    private fun onDialogOkClick(di: DialogInterface, i: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ValdeNorLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = LogoutPresenter(this, this)
        mPresenter.logout()
    }

    override fun onDestroy() {
        when (isRestartCheck) {
            true -> RestartHelper.restartApp(this)
            false -> super.onDestroy()
        }
    }

    override fun reStart() {
        isRestartCheck = true
        finish()
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built once finish has been called.
        if (!isFinishing) {
            AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(R.string.ok) { dialog: DialogInterface, i: Int -> onDialogOkClick(dialog, i) }.setCancelable(false).create().show()
        }
    }
}
