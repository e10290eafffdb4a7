/*
 * Finishes a certificate import: the user types the certificate password on an in-app keyboard,
 * and confirming hands that text to CFCertTransfer, which completes the import into the app's NPKI
 * folder. The keyboard is given the password field's input connection, so keystrokes go into the
 * field instead of through the system keyboard. On a zero result the activity returns RESULT_OK
 * with an intent naming TransferMainActivity and finishes. Any other code leaves the user on this
 * screen behind a non-cancelable dialog.
 */
package com.bradarex.albamowner.presentation.transfer.importPassword

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.base.BaseActivity
import app.databinding.TransferImportPasswordBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomKeyboard
import com.bradarex.albamowner.component.PasswordToggleEditText
import com.bradarex.albamowner.presentation.transfer.TransferMainActivity
import io.codef.cfcertmanager.CFCertTransfer

class ImportPasswordActivity : BaseActivity() {
    private lateinit var transferImportPasswordBinding: TransferImportPasswordBinding
    private lateinit var mKeyboard: CustomKeyboard
    private lateinit var mPtPassword: PasswordToggleEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transferImportPasswordBinding = TransferImportPasswordBinding.inflate(layoutInflater)
        setContentView(transferImportPasswordBinding.root)

        mPtPassword = transferImportPasswordBinding.passwordField
        mKeyboard = transferImportPasswordBinding.keyboard

        mPtPassword.setupInput()
        mKeyboard.setInputConnection(mPtPassword.getInputConnection())
        mKeyboard.setClickListener(object : CustomKeyboard.ClickListener {
            override fun onConfirm() {

                // The text needs at least two characters: "a" or an empty field only shows a toast
                // and nothing is imported, while "ab" goes on to the import.
                if (mPtPassword.getText().length > 1) {
                    // runOnUiThread runs the block at once when already on the main thread and
                    // posts it otherwise, so the import and any dialog it shows always happen on
                    // the main thread.
                    runOnUiThread {
                        importCertificate(this@ImportPasswordActivity)
                    }
                } else {
                    Toast.makeText(this@ImportPasswordActivity, "비밀번호를 입력해주세요", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun importCertificate(activity: ImportPasswordActivity) {
        val certTransfer = CFCertTransfer.getInstatnce(activity)
        // The same folder TransferMainActivity lists the certificates from.
        certTransfer.setBaseNPKIPath(activity.filesDir.path
                + "/data/" + activity.packageName + "/NPKI")
        // completeImportCertification returns an int code; only 0 counts as success, and every
        // other value leads to the failure dialog.
        var errorcode = certTransfer.completeImportCertification(activity.mPtPassword.getText())
        Log.d("test", "" + errorcode)
        if (errorcode == 0) {
            val intent = Intent(activity, TransferMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The intent is passed to setResult, not started, so the caller receives it as result
            // data when this activity finishes.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            var dialog = AlertDialog.Builder(activity)
            dialog.setMessage("가져오기 실패")
                    .setPositiveButton(R.string.ok, ){
                        dialog, i ->onAlertOk(dialog,i)
                    }
                    .setCancelable(false)

            val alert = dialog.create()
            alert.show()
        }

    }

    private fun onAlertOk(dialog: DialogInterface, i: Int) {

    }
}
