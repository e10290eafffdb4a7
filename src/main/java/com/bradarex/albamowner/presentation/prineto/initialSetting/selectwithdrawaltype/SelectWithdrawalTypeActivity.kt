/*
 * Lets the user pick one of three withdrawal types (auto transfer, virtual account, Hana bank) and
 * then acts on that choice. The shared state is the `presentSelectedType` key. Row taps or a
 * previously stored code reported back through `showPreviousSelectedType` set that key, and
 * `updateSelectionUi` redraws from it. The next button reads the same key to pick the next screen
 * or presenter call. `onCreate` must bind every lateinit view before `createInitView` runs,
 * because that method and the listeners it installs touch those views.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import app.base.BaseActivity
import app.databinding.SelectWithdrawalTypeBinding
import app.dialogs.TermsDialog
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.hanaRegister.HanaRegisterActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.withdrawalaccountsetting.WithdrawalAccountSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll.setting.WithdrawalTypeActions
import payroll.setting.WithdrawalTypePresenter
import payroll.setting.WithdrawalTypeView

class SelectWithdrawalTypeActivity : BaseActivity(), WithdrawalTypeView {
    // layout
    private lateinit var mHanaBankButton: LinearLayout
    private lateinit var mHanaBankIcon: ImageView
    private lateinit var mHanaBankText: TextView
    private lateinit var mVirtualAccountButton: LinearLayout
    private lateinit var mVirtualAccountIcon: ImageView
    private lateinit var mVirtualAccountText: TextView
    private lateinit var mAutoTransferButton: LinearLayout
    private lateinit var mAutoTransferIcon: ImageView
    private lateinit var mAutoTransferText: TextView

    // Using MVP Pattern
    override lateinit var mPresenter: WithdrawalTypeActions

    // 공통 Components
    private lateinit var mSelectWithdrawalTypeBinding: SelectWithdrawalTypeBinding
    private lateinit var mNextButton: Button
    private lateinit var mWebViewDialog: TermsDialog

    // Values
    private var presentSelectedType: String = ""

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only the auto-transfer path launches through it, and a
     * RESULT_OK from that screen also closes this one.
     */
    private val mSelectSuccessAndGoInitialSettingView = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    /**
     * Colours fixed character ranges of each row's current text, with the end index exclusive. For
     * example, auto transfer gets 57 until 68, which is 11 characters. Each text must be at least
     * as long as its end index, or `setSpan` throws `IndexOutOfBoundsException`.
     */
    private fun applyHighlightSpans() {
        val highlightBg = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
        val spannable1 = ForegroundColorSpan(highlightBg)
        // The three names refer to one span instance, not three copies.
        val spannable2 = spannable1
        val spannable3 = spannable1

        val spannablesForAutoTransferType = SpannableStringBuilder(mAutoTransferText.text.toString())
        val spannablesForVirtualAccountType = SpannableStringBuilder(mVirtualAccountText.text.toString())
        val spannablesForHanaBankType = SpannableStringBuilder(mHanaBankText.text.toString())

        spannablesForAutoTransferType.setSpan(spannable1, 57, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablesForVirtualAccountType.setSpan(spannable2, 0, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablesForHanaBankType.setSpan(spannable3, 17, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mAutoTransferText.text = spannablesForAutoTransferType
        mVirtualAccountText.text = spannablesForVirtualAccountType
        mHanaBankText.text = spannablesForHanaBankType
    }

    private fun createInitView() {
        // The survey request runs in a coroutine on the main dispatcher, so the spans and
        // listeners below are set up without waiting for it.
        CoroutineScope(Dispatchers.Main).launch { mPresenter.getPayrollStoreSurvey() }

        applyHighlightSpans()
        setClickListeners()
        mNextButton.setOnClickListener { onNextButtonClick(it) }
    }

    private fun onNextButtonClick(view: View) {
        pressNextButton()
    }

    /**
     * Any result code other than RESULT_OK, such as the user backing out, leaves this screen open
     * so another type can be chosen.
     */
    private fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) finish()
    }

    /**
     * Dispatches on the stored key. Only auto transfer waits for a result; the Hana screen is
     * started without a result callback, so it never closes this one.
     */
    private fun pressNextButton() {
        when (presentSelectedType) {
            "autoTransferType" -> {
                val intent = Intent(this, WithdrawalAccountSettingActivity::class.java)
                mSelectSuccessAndGoInitialSettingView.launch(intent)
            }
            "hanaBankType" -> {
                val intent = Intent(this, HanaRegisterActivity::class.java)
                startActivity(intent)
            }
            "virtualAccountType" -> { CoroutineScope(Dispatchers.Main).launch { mPresenter.requestChangeCompanyTypeAndSetVirtualAccount() } }
        }
    }

    private fun setClickListeners() {
        mAutoTransferButton.setOnClickListener { onAutoTransferClick(it) }
        mVirtualAccountButton.setOnClickListener { onVirtualAccountClick(it) }
        mHanaBankButton.setOnClickListener { onHanaBankClick(it) }
    }

    private fun onAutoTransferClick(view: View) {
        presentSelectedType = "autoTransferType"
        updateSelectionUi()
    }

    private fun onVirtualAccountClick(view: View) {
        presentSelectedType = "virtualAccountType"
        updateSelectionUi()
    }

    private fun onHanaBankClick(view: View) {
        presentSelectedType = "hanaBankType"
        updateSelectionUi()
    }

    /**
     * Clears all three colour filters before tinting one, so at most one icon is highlighted
     * whichever choice came before. The tint is posted to the icon's message queue, so it runs
     * after the current UI work finishes rather than immediately.
     */
    private fun updateSelectionUi() {
        mNextButton.isEnabled = true
        mAutoTransferIcon.colorFilter = null
        mVirtualAccountIcon.colorFilter = null
        mHanaBankIcon.colorFilter = null

        when (presentSelectedType) {
            "autoTransferType" -> mAutoTransferIcon.post { tintAutoTransferIcon() }
            "virtualAccountType" -> mVirtualAccountIcon.post { tintVirtualAccountIcon() }
            "hanaBankType" -> mHanaBankIcon.post { tintHanaBankIcon() }
        }
    }

    /**
     * Tints with the same base colour used for the text highlights in `applyHighlightSpans`.
     */
    private fun tintAutoTransferIcon() {
        val tintColor = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
        mAutoTransferIcon.setColorFilter(tintColor)
    }

    private fun tintVirtualAccountIcon() {
        val tintColor = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
        mVirtualAccountIcon.setColorFilter(tintColor)
    }

    private fun tintHanaBankIcon() {
        val tintColor = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
        mHanaBankIcon.setColorFilter(tintColor)
    }

    @SuppressLint("SetTextI18n", "PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSelectWithdrawalTypeBinding = SelectWithdrawalTypeBinding.inflate(layoutInflater)
        setContentView(mSelectWithdrawalTypeBinding.root)

        mPresenter = WithdrawalTypePresenter(this, this)
        mWebViewDialog = TermsDialog(this)

        mAutoTransferButton = mSelectWithdrawalTypeBinding.autoTransferLayout
        mAutoTransferIcon = mSelectWithdrawalTypeBinding.autoTransferIcon
        mAutoTransferText = mSelectWithdrawalTypeBinding.autoTransferText

        mVirtualAccountButton = mSelectWithdrawalTypeBinding.virtualAccountLayout
        mVirtualAccountIcon = mSelectWithdrawalTypeBinding.virtualAccountIcon
        mVirtualAccountText = mSelectWithdrawalTypeBinding.virtualAccountText

        mHanaBankButton = mSelectWithdrawalTypeBinding.hanaBankLayout
        mHanaBankIcon = mSelectWithdrawalTypeBinding.hanaBankIcon
        mHanaBankText = mSelectWithdrawalTypeBinding.hanaBankText

        mNextButton = mSelectWithdrawalTypeBinding.nextButton
        // Kept disabled until `updateSelectionUi` runs for a choice, so the next button cannot
        // fire while the key is empty.
        mNextButton.isEnabled = false

        // Must come after all the view bindings above, since it reads the text views and sets
        // listeners on the rows and button.
        createInitView()
    }

    /**
     * Only `callback` is used; when it is null, pressing OK just dismisses the dialog.
     */
    private fun onDialogButtonClick(callback: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        if (callback != null) callback()
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog while the activity is finishing, so no dialog is built against a
        // closing window.
        if(!isFinishing) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) {
                    dialog: DialogInterface, which: Int -> onDialogButtonClick(callback, dialog, which)
            }
            // Not cancelable, so the dialog can only be closed with OK, which is the only path
            // that runs the callback.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Maps a stored code to a selection key and redraws it as if the user had tapped that row.
     * "004" and "088" both select auto transfer. Any other code changes nothing, so the next
     * button stays disabled if no choice was made yet.
     */
    override fun showPreviousSelectedType(selectedType: String) {
        when(selectedType) {
            "081" -> {
                presentSelectedType = "hanaBankType"
                updateSelectionUi()
            }
            "000" -> {
                presentSelectedType = "virtualAccountType"
                updateSelectionUi()
            }
            "004" -> {
                presentSelectedType = "autoTransferType"
                updateSelectionUi()
            }
            "088" -> {
                presentSelectedType = "autoTransferType"
                updateSelectionUi()
            }
        }
    }
}
