/*
 * Routes the registration button according to the payment option picked in the spinner. Each
 * selection swaps the button's click listener. The first option opens either the signature screen
 * or the card entry screen, chosen by the activity's cardInfo flag, and forwards the card extras.
 * Any other option asks for confirmation before leaving for the staff-info scene. The listener
 * keeps the binding, activity and extras it was built with, so cardInfo must already be set on the
 * activity when the button is tapped.
 */
package com.bradarex.albamowner.presentation.paymentcard.paymentthrough

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.databinding.PaymentThroughBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.presentation.paymentcard.PaymentCardActivity
import com.bradarex.albamowner.presentation.paymentcard.signature.SignatureActivity

class PaymentSpinnerListener(
    private val binding: PaymentThroughBinding,
    private val activity: PaymentThroughActivity,
    private val cardExtras: Bundle?) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long) {

        // The literal must match the first entry of the spinner list in PaymentThroughActivity
        // character for character; if the two drift apart, every option falls through to the reset
        // dialog.
        if (binding.spinner.getItemAtPosition(position) == "1,000원/건(팩스발송 완료시)") {
            // Setting a new listener replaces the previous one, so only the action for the current
            // selection runs.
            binding.btnRegistration.setOnClickListener {
                openNextScreen(activity,cardExtras, it)
            }
        } else {
            binding.btnRegistration.setOnClickListener {
                showCancelDialog(activity, it)
            }
        }
    }

    /**
     * Keeps whatever click listener the last selection installed.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    companion object {
        private fun openNextScreen(activity: PaymentThroughActivity, cardExtras: Bundle?, it: View) {
            // True sends the user straight to signing, false sends them to card entry first; both
            // screens get the same extras bundle unchanged.
            if (isCardInfo(activity)) {
                val signatureIntent = Intent(activity, SignatureActivity::class.java)
                cardExtras?.let { signatureIntent.putExtras(it) }
                activity.startActivity(signatureIntent)
            } else {
                val paymentCardIntent = Intent(activity, PaymentCardActivity::class.java)
                cardExtras?.let { paymentCardIntent.putExtras(it) }
                activity.startActivity(paymentCardIntent)
            }
        }

        private fun showCancelDialog(activity: PaymentThroughActivity, it: View) {
            // Both preferences are written only on OK, so cancel keeps the entered report.
            val commitCancelDialog = AlertDialog.Builder(activity)
            commitCancelDialog.setMessage("취득, 상실신고 내용이 초기화됩니다.")
            commitCancelDialog.setPositiveButton(R.string.ok) { _, _ ->
                AppPreferences.setResetFlag(activity, "true")
                AppPreferences.setSceneKey(activity, ReactNativeSceneInfo.STAFF_INFO.sceneKey)
                activity.startActivity(Intent(activity, ReactNativeFragmentActivity::class.java))
            }
            // Cancel only closes the dialog.
            commitCancelDialog.setNegativeButton(R.string.cancel) { _, _ ->
            }
            commitCancelDialog.show()
        }

        private fun isCardInfo(activity: PaymentThroughActivity): Boolean {
            // This is the flag PaymentThroughActivity took from the "cardInfo" extra, false if
            // that key was absent.
            return activity.cardInfo
        }
    }
}
