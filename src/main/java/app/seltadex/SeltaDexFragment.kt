/*
 * Shows a settings checklist of five rows, each opening its own settings activity when tapped, and
 * colours each row by whether its step has any progress. The fragment is the view half of a
 * presenter pair: onCreateView builds the presenter and wires the clicks, and onResume asks the
 * presenter for the step percentages and the enterprise flag on a background thread. The presenter
 * answers through showPercent and showEnterpriseSettingView, which hop to the UI thread to apply
 * one of a fixed set of layout changes. A failure can be reported through showDialog, which blocks
 * until OK is pressed.
 */
package app.seltadex

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.SeltaDexBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetPercentOfPersonnelSetting
import com.bradarex.albamowner.presentation.prineto.PrineToActivity
import com.bradarex.albamowner.presentation.prineto.seltaDex.annualLeaveSetting.AnnualLeaveSettingActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeaturesActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.commutepolicy.CommutePolicyActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.schedulersettings.SchedulerSettingsActivity
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission.StaffWorkLogViewPermissionActivity

/**
 * Implements SeltaDexView, so the presenter drives this fragment only through mPresenter and the
 * three show methods.
 */
class SeltaDexFragment: Fragment(), SeltaDexView {

    /**
     * Assigned in onCreateView and used later for intents, dialogs and runOnUiThread, so every
     * other member depends on onCreateView having run first.
     */
    lateinit var fragContext: PrineToActivity

    /**
     * Rebuilt on every onCreateView, so a recreated view gets a fresh presenter bound to the
     * current host and fragment.
     */
    override lateinit var mPresenter: SeltaDexPresenter
    /**
     * Holds the inflated layout; all the apply and reset helpers write through it, so they are
     * valid only after onCreateView.
     */
    private lateinit var seltaDexBinding: SeltaDexBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be a PrineToActivity; any other host makes this cast throw. If the
        // context is null, fragContext stays uninitialized and the next line throws on access.
        context?.apply {
            fragContext = this as PrineToActivity
        }

        // Must come after fragContext is set, since the presenter is handed the host activity as
        // its context.
        mPresenter = SeltaDexPresenterImpl(fragContext, this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        seltaDexBinding = SeltaDexBinding.inflate(inflater, container, false)

        // Each of the five rows starts a separate activity; a row set to GONE by
        // applyEnterpriseDisabledLayout cannot be tapped, so the third destination is then
        // unreachable.
        seltaDexBinding.llSelectSeltaDexFirst.setOnClickListener {
            startActivity(Intent(fragContext, CommutePolicyActivity::class.java))
        }

        seltaDexBinding.llSelectSeltaDexSecond.setOnClickListener {
            startActivity(Intent(fragContext, SchedulerSettingsActivity::class.java))
        }

        seltaDexBinding.llSelectSeltaDexThird.setOnClickListener {
            startActivity(Intent(fragContext, AdvancedFeaturesActivity::class.java))
        }

        seltaDexBinding.llSelectSeltaDexFourth.setOnClickListener {
            startActivity(Intent(fragContext, StaffWorkLogViewPermissionActivity::class.java))
        }

        seltaDexBinding.llSelectSeltaDexFifth.setOnClickListener {
            startActivity(Intent(fragContext, AnnualLeaveSettingActivity::class.java))
        }

        return seltaDexBinding.root
    }

    /**
     * Runs on first display and again on return from any settings activity, so the progress shown
     * reflects changes made there.
     */
    override fun onResume() {
        super.onResume()
        // Views are updated through runOnUiThread by the show* callbacks
        CoroutineScope(Dispatchers.IO).launch {
            // Both requests run in one coroutine, so the enterprise request starts only after the
            // percent request has returned.
            mPresenter.getPercent()
            mPresenter.getEnterprisePermitInfo()
        }
    }

    /**
     * Skipped while the fragment is being removed. The dialog is not cancelable, so back and
     * outside taps do nothing and OK is the only way to close it; a null title shows no title.
     */
    override fun showDialog(title: String?, content: String, r: (() -> Unit)?) {
        if (!isRemoving) {
            AlertDialog.Builder(fragContext)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    onDialogConfirm(dialog, which)
                    // The optional callback runs after the confirm handler and only when the
                    // caller passed one.
                    r?.invoke()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Only the exact string "0" hides the third row; any other value, including an empty string or
     * "00", shows it.
     */
    override suspend fun showEnterpriseSettingView(value: String) {
        if (value == "0") {
            fragContext.runOnUiThread { applyEnterpriseDisabledLayout() }
        } else {
            fragContext.runOnUiThread { applyEnterpriseEnabledLayout() }
        }
    }

    /**
     * Each of the five steps is judged on its own, and progress is shown as all or nothing: step1
     * = 0.3f or 42f both display "100" in blue, while 0f or any negative value displays "0" in
     * red.
     */
    override suspend fun showPercent(data: ResponseGetPercentOfPersonnelSetting.Data) {
        if (data.step1 > 0f) {
            fragContext.runOnUiThread { applyStep1Highlight() }
        } else {
            fragContext.runOnUiThread { resetStep1Views() }
        }

        if (data.step2 > 0f) {
            fragContext.runOnUiThread { applyStep2Highlight() }
        } else {
            fragContext.runOnUiThread { resetStep2Views() }
        }

        if (data.step3 > 0f) {
            fragContext.runOnUiThread { applyStep3Highlight() }
        } else {
            fragContext.runOnUiThread { resetStep3Views() }
        }

        if (data.step4 > 0f) {
            fragContext.runOnUiThread { applyStep4Highlight() }
        } else {
            fragContext.runOnUiThread { resetStep4Views() }
        }

        if (data.step5 > 0f) {
            fragContext.runOnUiThread { applyStep5Highlight() }
        } else {
            fragContext.runOnUiThread { resetStep5Views() }
        }
    }

    /**
     * Hiding the third row would leave a gap in the numbering, so the fourth and fifth titles are
     * relabelled as items 3 and 4 to keep the visible list consecutive.
     */
    private fun applyEnterpriseDisabledLayout() {
        seltaDexBinding.llSelectSeltaDexThird.visibility = View.GONE
        seltaDexBinding.tvTitleFourth.text = "3. 근무기록 조회"
        seltaDexBinding.tvTitleFifth.text = "4. 연차제도"
    }

    /**
     * Restores the third row and the original numbering 4 and 5; it must stay the exact inverse of
     * the disabled layout, since onResume can switch between them at any time.
     */
    private fun applyEnterpriseEnabledLayout() {
        seltaDexBinding.llSelectSeltaDexThird.visibility = View.VISIBLE
        seltaDexBinding.tvTitleFourth.text = "4. 근무기록 조회"
        seltaDexBinding.tvTitleFifth.text = "5. 연차제도"
    }

    /**
     * Marks the first step complete: the label reads 100, the bar is full, the percent number and
     * icon turn blue and both description lines turn black. The other highlight methods repeat
     * this pattern for their own rows.
     */
    private fun applyStep1Highlight() {
        seltaDexBinding.tvSelectSeltaDexFirstPercentNumber.text = "100"
        seltaDexBinding.pbSelectSeltaDexFirst.progress = 100
        seltaDexBinding.tvSelectSeltaDexFirstPercentNumber.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexFirstPercentIcon.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexFirstTextFirst.setTextColor(
            Color.BLACK
        )
        seltaDexBinding.tvSelectSeltaDexFirstTextSecond.setTextColor(
            Color.BLACK
        )
    }

    /**
     * The exact opposite of applyStep1Highlight, with the same four views reset to 0, red and
     * light grey, so that whichever of the pair runs last decides how the row looks.
     */
    private fun resetStep1Views() {
        seltaDexBinding.tvSelectSeltaDexFirstPercentNumber.text = "0"
        seltaDexBinding.pbSelectSeltaDexFirst.progress = 0
        seltaDexBinding.tvSelectSeltaDexFirstPercentNumber.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexFirstPercentIcon.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexFirstTextFirst.setTextColor(
            Color.LTGRAY
        )
        seltaDexBinding.tvSelectSeltaDexFirstTextSecond.setTextColor(
            Color.LTGRAY
        )
    }

    /**
     * Same complete state as step one, applied to the second row's views.
     */
    private fun applyStep2Highlight() {
        seltaDexBinding.tvSelectSeltaDexSecondPercentNumber.text = "100"
        seltaDexBinding.pbSelectSeltaDexSecond.progress = 100
        seltaDexBinding.tvSelectSeltaDexSecondPercentNumber.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexSecondPercentIcon.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexSecondTextFirst.setTextColor(
            Color.BLACK
        )
        seltaDexBinding.tvSelectSeltaDexSecondTextSecond.setTextColor(
            Color.BLACK
        )
    }

    /**
     * Same empty state as step one, applied to the second row's views.
     */
    private fun resetStep2Views() {
        seltaDexBinding.tvSelectSeltaDexSecondPercentNumber.text = "0"
        seltaDexBinding.pbSelectSeltaDexSecond.progress = 0
        seltaDexBinding.tvSelectSeltaDexSecondPercentNumber.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexSecondPercentIcon.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexSecondTextFirst.setTextColor(
            Color.LTGRAY
        )
        seltaDexBinding.tvSelectSeltaDexSecondTextSecond.setTextColor(
            Color.LTGRAY
        )
    }

    /**
     * Completed state for the third row; it is applied even while that row is hidden, so the row
     * is already up to date when it becomes visible.
     */
    private fun applyStep3Highlight() {
        seltaDexBinding.tvSelectSeltaDexThirdPercentNumber.text = "100"
        seltaDexBinding.pbSelectSeltaDexThird.progress = 100
        seltaDexBinding.tvSelectSeltaDexThirdPercentNumber.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexThirdPercentIcon.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexThirdTextFirst.setTextColor(
            Color.BLACK
        )
        seltaDexBinding.tvSelectSeltaDexThirdTextSecond.setTextColor(
            Color.BLACK
        )
    }

    /**
     * Empty state for the third row; like the highlight, it applies whether or not the row is
     * visible.
     */
    private fun resetStep3Views() {
        seltaDexBinding.tvSelectSeltaDexThirdPercentNumber.text = "0"
        seltaDexBinding.pbSelectSeltaDexThird.progress = 0
        seltaDexBinding.tvSelectSeltaDexThirdPercentNumber.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexThirdPercentIcon.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexThirdTextFirst.setTextColor(
            Color.LTGRAY
        )
        seltaDexBinding.tvSelectSeltaDexThirdTextSecond.setTextColor(
            Color.LTGRAY
        )
    }

    /**
     * Completed state for the fourth row, whose title number depends on the enterprise layout.
     */
    private fun applyStep4Highlight() {
        seltaDexBinding.tvSelectSeltaDexFourthPercentNumber.text = "100"
        seltaDexBinding.pbSelectSeltaDexFourth.progress = 100
        seltaDexBinding.tvSelectSeltaDexFourthPercentNumber.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexFourthPercentIcon.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexFourthTextFirst.setTextColor(
            Color.BLACK
        )
        seltaDexBinding.tvSelectSeltaDexFourthTextSecond.setTextColor(
            Color.BLACK
        )
    }

    /**
     * Empty state for the fourth row.
     */
    private fun resetStep4Views() {
        seltaDexBinding.tvSelectSeltaDexFourthPercentNumber.text = "0"
        seltaDexBinding.pbSelectSeltaDexFourth.progress = 0
        seltaDexBinding.tvSelectSeltaDexFourthPercentNumber.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexFourthPercentIcon.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexFourthTextFirst.setTextColor(
            Color.LTGRAY
        )
        seltaDexBinding.tvSelectSeltaDexFourthTextSecond.setTextColor(
            Color.LTGRAY
        )
    }

    /**
     * Completed state for the fifth row, the last of the five pairs showPercent chooses between.
     */
    private fun applyStep5Highlight() {
        seltaDexBinding.tvSelectSeltaDexFifthPercentNumber.text = "100"
        seltaDexBinding.pbSelectSeltaDexFifth.progress = 100
        seltaDexBinding.tvSelectSeltaDexFifthPercentNumber.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexFifthPercentIcon.setTextColor(
            Color.BLUE
        )
        seltaDexBinding.tvSelectSeltaDexFifthTextFirst.setTextColor(
            Color.BLACK
        )
        seltaDexBinding.tvSelectSeltaDexFifthTextSecond.setTextColor(
            Color.BLACK
        )
    }

    /**
     * Empty state for the fifth row, used when step5 is zero or below.
     */
    private fun resetStep5Views() {
        seltaDexBinding.tvSelectSeltaDexFifthPercentNumber.text = "0"
        seltaDexBinding.pbSelectSeltaDexFifth.progress = 0
        seltaDexBinding.tvSelectSeltaDexFifthPercentNumber.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexFifthPercentIcon.setTextColor(
            Color.RED
        )
        seltaDexBinding.tvSelectSeltaDexFifthTextFirst.setTextColor(
            Color.LTGRAY
        )
        seltaDexBinding.tvSelectSeltaDexFifthTextSecond.setTextColor(
            Color.LTGRAY
        )
    }

    /**
     * The confirm handler takes no action of its own; OK closes the dialog and runs the caller's callback.
     */
    private fun onDialogConfirm(dialog: DialogInterface?, which: Int) {}
}
