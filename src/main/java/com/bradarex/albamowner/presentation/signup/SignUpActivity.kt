/*
 * Drives a two-step sign-up in a ViewFlipper: a terms page, then a form page, sharing one step
 * button whose enabled state each page updates through its callback. Data passed in the launching
 * intent (an AppConfig parcelable under "googleUser" plus string extras) prefills the form. The
 * presenter is created at the end of onCreate and asked for country info, and this view's
 * initCountryInfo then refreshes the form's country code. Pressing the button on the form page
 * gathers values from both pages and hands them to the presenter's signUp.
 */
package com.bradarex.albamowner.presentation.signup

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import com.bradarex.albamowner.R
import app.config.AppConfig
import app.databinding.SignUpBinding
import signup.SignUpPresenter
import signup.SignUpPresenterImpl
import signup.SignUpView

class SignUpActivity : BaseActivity(), SignUpView {

    private lateinit var mVfContent: ViewFlipper
    private lateinit var mSignUpStepButton: Button
    private lateinit var mSignUpForm1Layout: SignUpTermsView
    private lateinit var mSignUpForm2Layout: SignUpFormView

    override lateinit var mPresenter: SignUpPresenter

    /**
     * These start as empty strings or null, but onCreate overwrites each string with null whenever
     * the intent lacks that key, since getStringExtra returns null for absent extras.
     */
    private var mGoogleUserInfo: AppConfig? = null
    private var mGoogleAccount: String? = ""
    private var mGooglePassword: String? = ""
    private var mAuthType: String? = ""
    private var mGoogleFamilyName: String? = ""
    private var mGoogleGivenName: String? = ""
    private var mExpenseEmail: String? = ""
    private var mChangeCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let { it ->
            mGoogleUserInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("googleUser", AppConfig::class.java)
            } else
                it.getParcelableExtra<AppConfig?>("googleUser")

            mGoogleAccount = it.getStringExtra("account")
            mGooglePassword = it.getStringExtra("password")
            mAuthType = it.getStringExtra("authType")
            mGoogleFamilyName = it.getStringExtra("lastName")
            mGoogleGivenName = it.getStringExtra("firstName")
            mExpenseEmail = it.getStringExtra("expenseEmail")
            mChangeCode = it.getStringExtra("changeCode")
        }

        mSignUpForm1Layout = SignUpTermsView(this)
        // On the terms page only the first entry of checkedList enables or disables the button.
        mSignUpForm1Layout.setButtonVisibleCallback(object : SignUpTermsView.ButtonVisibleCallback {
            override fun onButtonVisibilityChanged(checkedList: Array<Boolean>) {
                mSignUpStepButton.isEnabled = checkedList[0]
            }
        })

        mSignUpForm2Layout = SignUpFormView(this)
        // The first argument is true only when a googleUser parcelable was passed, not when only
        // the string extras are present.
        mSignUpForm2Layout.applyPrefill(
            (mGoogleUserInfo != null),
            mGoogleFamilyName,
            mGoogleGivenName,
            mGoogleAccount,
            mGooglePassword,
            mExpenseEmail
        )
        mSignUpForm2Layout.setButtonVisibleCallback(object : SignUpFormView.ButtonVisibleCallback {
            override fun onValidityChanged(isValid: Boolean) {
                mSignUpStepButton.isEnabled = isValid
            }
        })
        // Adding the views in this order makes index 0 the terms view and index 1 the form, which
        // is what showNextStep and showPreviousStep branch on.
        binding.vfContent.addView(mSignUpForm1Layout)
        binding.vfContent.addView(mSignUpForm2Layout)

        mVfContent = binding.vfContent
        mSignUpStepButton = binding.btnSignUpStep
        mSignUpStepButton.setOnClickListener(mOnClickListener)
        // initCountryInfo on this view touches mSignUpForm2Layout, so the presenter is created
        // only after both pages exist.
        mPresenter = SignUpPresenterImpl(this, this)
        mPresenter.initCountryInfo()
    }

    private val mOnClickListener =  View.OnClickListener {
        showNextStep()
    }

    override fun initCountryInfo() {
        mSignUpForm2Layout.refreshCountryCode()
    }

    /**
     * Back on the terms page leaves the activity; on the form page it returns to the terms page.
     */
    override fun onBackPressed() {
        if (mVfContent.displayedChild == 0) {
            super.onBackPressed()
        } else {
            showPreviousStep()
        }
    }


    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Showing a dialog on an activity that is finishing can fail with a window-token error, so
        // the request is dropped.
        if (isFinishing) {
            return
        }
        // Because the dialog is not cancelable, only the OK button closes it.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.ok) { di, which -> onDialogConfirm(di, which) }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showNextStep() {
        mVfContent.setInAnimation(this, R.anim.view_flipper_in_from_right)
        mVfContent.setOutAnimation(this, R.anim.view_flipper_out_to_left)
        when (mVfContent.displayedChild) {
            0 -> {
                mVfContent.showNext()
                mSignUpStepButton.text = getString(R.string.complete)
                // On arrival at the form page the button reflects the form's current validity, not
                // the state left over from the terms page.
                mSignUpStepButton.isEnabled = mSignUpForm2Layout.mIsVaildForm
                mSignUpForm2Layout.updateEmailHint()
            }

            1 -> {
                signUp2()
            }
        }
    }

    private fun showPreviousStep() {
        mVfContent.setInAnimation(this, R.anim.view_flipper_in_from_left)
        mVfContent.setOutAnimation(this, R.anim.view_flipper_out_to_right)
        when (mVfContent.displayedChild) {
            1 -> {
                mVfContent.showPrevious()
                mSignUpStepButton.text = getString(R.string.next)
                // Returning to the terms page enables the button without rechecking the
                // checkboxes.
                mSignUpStepButton.isEnabled = true
            }
        }
    }

    private fun signUp2() {
        val lastName = mSignUpForm2Layout.getGivenName()
        val firstName = mSignUpForm2Layout.getSurName()
        val userEmail = mSignUpForm2Layout.getEmailOrPhone()
        val userPassword = mSignUpForm2Layout.getPassword()
        val isMarketingUse = mSignUpForm1Layout.getMarketingUseCheckBox()
        val isAdvertiseUse = mSignUpForm1Layout.getAdvertiseUseCheckBox()
        val change = mChangeCode
        // The flag is 1 only for a non-empty change code. A null code is sent as an empty string,
        // so null gives flag 0 and code "".
        val changeFlag = !change.isNullOrEmpty()
        val aCode = change ?: ""

        // The checkbox choices and the change flag are sent as 1 or 0, and the eighth argument is
        // always 1.
        mPresenter.signUp(
            lastName,
            firstName,
            userEmail,
            userPassword,
            if (isMarketingUse) 1 else 0,
            if (isAdvertiseUse) 1 else 0,
            if (changeFlag) 1 else 0,
            1,
            mGoogleUserInfo,
            aCode
        )
    }

    companion object {
        private val onDialogConfirm = { di: DialogInterface, which: Int ->

        }
    }
}
