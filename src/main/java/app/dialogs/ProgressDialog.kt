/*
 * Shows a non-cancelable loading dialog built from a progress layout, with an optional description
 * line under the spinner. The constructor inflates the layout and creates the dialog once. Callers
 * then pair showMessage, which updates the text and shows the dialog, with dismiss.
 */
package app.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bradarex.albamowner.R

class ProgressDialog(mContext: Context) {

    private val dialog: AlertDialog
    private var descriptionView: TextView? = null

    init {
        // If no inflater is returned, contentView and descriptionView stay null: the dialog is
        // still built but has no custom view, and the description calls in showMessage do nothing.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        var contentView: View? = null

        if (inflater != null) {
            contentView = inflater.inflate(R.layout.progressbar_base, null)
            val progressBar = contentView.findViewById<ProgressBar>(R.id.progressBar)
            descriptionView = contentView.findViewById(R.id.tv_progress_description)
        }

        // Because it is not cancelable, neither back nor an outside touch closes it; only dismiss
        // does.
        dialog = AlertDialog.Builder(mContext)
            .setView(contentView)
            .setCancelable(false)
            .create()

        // The transparent window background lets only the layout's own drawing show, over a light
        // 0.25 dim.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.25f)
    }

    fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    /**
     * Calling this while the dialog is already showing only updates the description; a null
     * description hides that line instead of clearing it.
     */
    fun showMessage(description: String? = null) {
        val safeDialog = dialog ?: return

        if (description != null) {
            descriptionView?.text = description
            descriptionView?.visibility = View.VISIBLE
        } else {
            descriptionView?.visibility = View.GONE
        }

        if (!safeDialog.isShowing) {
            dialog?.show()
        }
    }
}
