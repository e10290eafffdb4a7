/*
 * Shows a completion dialog whose confirm and close buttons lead to the same place. Either button
 * records the certification-finished scene key when the signup flow is "register". It then
 * dismisses the dialog and brings ReactNativeFragmentActivity to the front. The handlers are wired
 * once, in init, after the layout is inflated.
 */
package cert.finance

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo

class FinishDialog(context: Context) : Dialog(context) {
    /**
     * Assigned in init, which runs after these declarations, so the non-null vals are set before
     * any click can arrive.
     */
    private val confirmButton: RelativeLayout
    private val closeButton: ImageView

    private fun onConfirmClick(context: Context, dialog: Dialog, view: View) {

        val launchActivity = Intent(context, ReactNativeFragmentActivity::class.java)

        // Only the "register" signup flow stores the scene key; any other flow value, or none,
        // opens the activity without changing it.
        if (AppPreferences.getSignupFlow(context) == "register") {
            AppPreferences.saveSceneKey(context, ReactNativeSceneInfo.CERT_FINISHED.getSceneKey())
        }

        // Dismissed before starting the activity, so the dialog is not left attached to a window
        // the new activity may cover or clear.
        dialog.dismiss()

        // With CLEAR_TOP and SINGLE_TOP, an instance of the activity already in the task is reused
        // through onNewIntent, and activities above it are finished instead of stacking a new
        // copy.
        launchActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(launchActivity)
    }

    /**
     * Same steps as onConfirmClick, so closing the dialog finishes the flow exactly as confirming
     * does.
     */
    private fun onCloseClick(context: Context, dialog: Dialog, view: View) {
        val launchActivity = Intent(context, ReactNativeFragmentActivity::class.java)

        if (AppPreferences.getSignupFlow(context) == "register") {
            AppPreferences.saveSceneKey(context, ReactNativeSceneInfo.CERT_FINISHED.getSceneKey())
        }

        dialog.dismiss()

        launchActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(launchActivity)
    }

    init {
        // The layout must be set first, because the findViewById calls below look the buttons up
        // in it.
        setContentView(R.layout.finisih_custom_dialog)
        val _closeButton = findViewById<ImageView>(R.id.iv_close_button)
        val _confirmButton = findViewById<RelativeLayout>(R.id.rl_confirm_btn)

        confirmButton = _confirmButton
        closeButton = _closeButton

        confirmButton.setOnClickListener { view: View ->
            onConfirmClick(
                context,
                this@FinishDialog,
                view
            )
        }
        closeButton.setOnClickListener { view: View ->
            onCloseClick(
                context,
                this@FinishDialog,
                view
            )
        }
    }
}
