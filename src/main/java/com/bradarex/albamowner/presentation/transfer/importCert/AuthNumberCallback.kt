/*
 * Receives the reply to an auth-number request made for ImportCertActivity and reflects it in that
 * activity's UI. On a "CF-00000" code it stores the raw number in the activity's mAuthNumber,
 * which the later import call reads, and shows a dashed copy in the input field. Any other code,
 * or a failure, shows an OK-only dialog that cannot be cancelled. All UI work is posted with
 * runOnUiThread, so these callbacks may arrive on any thread.
 */
package com.bradarex.albamowner.presentation.transfer.importCert

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import callback.AuthNoCallback
import com.bradarex.albamowner.R

class AuthNumberCallback(private val activity: ImportCertActivity) : AuthNoCallback {
    override fun onAuthNo(authNumber: String, code: String, erroMsg: String) {
        if(code.equals("CF-00000",ignoreCase = true)) {
            activity.mAuthNumber = authNumber
            // The number is split into four-character groups and needs at least 12 characters. For
            // example, "123456789012" gives "1234", "5678" and "9012", and is shown as
            // "1234-5678-9012".
            val authNumber1 = authNumber.substring(0, 4)
            val authNumber2 = authNumber.substring(4, 8)
            val authNumber3 = authNumber.substring(8, 12)

            activity.runOnUiThread {
                showAuthNumber(authNumber1, authNumber2, authNumber3)
            }
        } else {
            activity.runOnUiThread {
                showErrorDialog(erroMsg)
            }
        }
    }

    override fun onFailure(code: String, message: String) {
        activity.runOnUiThread {
            showMessageDialog(message)
        }
    }

    private fun showAuthNumber(number1: String, number2: String, number3: String) {
        val authNumber = "$number1-$number2-$number3"
        activity.mEtImportNumber.setText(authNumber)
    }

    private fun showErrorDialog(errorMsg: String) {
        AlertDialog.Builder(activity).apply {
            setMessage(errorMsg)
            setPositiveButton(R.string.ok) { dialog, which -> dismissErrorDialog(dialog, which) }
            setCancelable(false)
            create()
            show()
        }
    }

    private fun dismissErrorDialog(dialog: DialogInterface?, which: Int) {
    }

    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(activity).apply {
            setMessage(message)
            setPositiveButton(R.string.ok) { dialog, which -> dismissMessageDialog(dialog, which) }
            setCancelable(false)
            create()
            show()
        }
    }

    private fun dismissMessageDialog(dialog: DialogInterface?, which: Int) {
    }
}
