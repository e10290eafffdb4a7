/*
 * Runs an email verification screen. It reads the target address from the intent, links four code
 * fields so each text watcher hands off to the next field and each backspace listener to the
 * previous one, and asks the presenter to send a code. The presenter answers through
 * renderCountDown, showDialog and noticeForWrongCertNum, which start the entry timer, show
 * messages and reset the fields. When the last field finishes, its callback joins all four fields
 * and sends the code with the email to verifyCodeExt. The resend button repeats the first request.
 */
package com.bradarex.albamowner.presentation.certificationforemail

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import certification.CertificationForEmailPresenter
import certification.CertificationForEmailPresenterImpl
import certification.CertificationForEmailView
import certification.forgot.CertNumBackspaceListener
import certification.forgot.CertNumTextWatcher
import certification.forgot.TextFinishCallback
import com.bradarex.albamowner.R
import app.databinding.CertificationEmailBinding

class CertificationForEmailActivity :BaseActivity(), CertificationForEmailView{

    override lateinit var mPresenter: CertificationForEmailPresenter

    /**
     * Stays "" when the intent has no "email" extra. The same value goes to every verification and
     * verifyCodeExt call.
     */
    private var mEmail: String = ""
    private lateinit var mEtCertNum1: EditText
    private lateinit var mEtCertNum2: EditText
    private lateinit var mEtCertNum3: EditText
    private lateinit var mEtCertNum4: EditText
    private lateinit var mTvTimer: TextView
    /**
     * Null while no countdown is running. renderCountDown cancels any existing timer before it
     * replaces it, and onFinish sets this back to null.
     */
    private var mTimer: CountDownTimer? = null

    private lateinit var mTvNoticeForWrongCertNum : TextView
    private lateinit var mBtnResendVerficationCode: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = CertificationEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both a null intent and a missing extra give the empty string, so mEmail is never null.
        mEmail = if (intent != null) intent.getStringExtra("email") ?: "" else ""
        binding.tvTargetAccount.text = "$mEmail"
        binding.tvNoticeAccount.text = getString(R.string.email_code_sent)


        mEtCertNum1 = binding.etCertNum1
        mEtCertNum2 = binding.etCertNum2
        mEtCertNum3 = binding.etCertNum3
        mEtCertNum4 = binding.etCertNum4
        mTvTimer = binding.tvTimer
        mTvNoticeForWrongCertNum = binding.tvNoticeForWrongCertNum
        mBtnResendVerficationCode = binding.btnResendVerificationCode

        // TextWatchers
        binding.etCertNum1.addTextChangedListener(CertNumTextWatcher(binding.etCertNum1, binding.etCertNum2, null))
        binding.etCertNum2.addTextChangedListener(CertNumTextWatcher(binding.etCertNum2, binding.etCertNum3, null))
        binding.etCertNum3.addTextChangedListener(CertNumTextWatcher(binding.etCertNum3, binding.etCertNum4, null))
        // The last field has no next field, so it gets the finish callback instead. That property
        // is declared further down, but its initializer runs when the activity is constructed, so
        // it is already set here.
        binding.etCertNum4.addTextChangedListener(CertNumTextWatcher(binding.etCertNum4, null, mGenericTextFinishCallback))

        // Key listeners
        binding.etCertNum1.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum1, null))
        // The first field was given no previous field, so backspace in it has nowhere to move.
        binding.etCertNum2.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum2, binding.etCertNum1))
        binding.etCertNum3.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum3, binding.etCertNum2))
        binding.etCertNum4.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum4, binding.etCertNum3))

        binding.etCertNum1.requestFocus()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open so the user can type into the focused first field right
        // away.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        mBtnResendVerficationCode.setOnClickListener { resendVerificationCode(this, it) }

        // The presenter must be assigned before any field can call mPresenter in the finish
        // callback.
        mPresenter = CertificationForEmailPresenterImpl(this, this)
        mPresenter.verification(mEmail)

    }

    /**
     * The argument is used as seconds: it is multiplied by 1000 to get milliseconds, so 180 gives
     * a 180000 ms timer that ticks every 1000 ms.
     */
    override fun renderCountDown(millis: Int) {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTvTimer.visibility = View.VISIBLE
        mTvNoticeForWrongCertNum.visibility = View.INVISIBLE
        mBtnResendVerficationCode.visibility = View.GONE
        mTimer = object : CountDownTimer((millis * 1000).toLong(), 1000) {
            override fun onFinish() {
                mTvTimer.text = getString(R.string.time_expired)

                mTvNoticeForWrongCertNum.visibility = View.VISIBLE
                // Sets a fixed notice text. The resend button shown next is the way to get a new
                // code.
                mTvNoticeForWrongCertNum.text = "\uc778\uc99d\ubc88\ud638 \uc785\ub825\uc2dc\uac04\uc774 \ub9cc\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694."
                mBtnResendVerficationCode.visibility = View.VISIBLE

                // Clearing the field lets the next renderCountDown skip the cancel.
                mTimer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and seconds. For example, 125000 ms gives
                // 2 minutes, and 125000 - 120000 = 5000 ms gives 5 seconds. Below 60000 ms only
                // seconds are shown.
                if (millisUntilFinished / 60 / 1000 > 0) {
                    mTvTimer.text = getString(R.string.minute, millisUntilFinished / 60 / 1000) + " " + getString(R.string.second, (millisUntilFinished - millisUntilFinished / 60 / 1000 * 60 * 1000) / 1000)
                } else {
                    mTvTimer.text = getString(R.string.second, millisUntilFinished / 1000)
                }
            }
        }
        mTimer!!.start()

    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is shown while the activity is finishing. The dialog cannot be cancelled, so
        // only the OK button closes it, and that button runs the callback if one is given.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
                .setPositiveButton(R.string.ok) { _, _ -> callback?.invoke() }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    private val mGenericTextFinishCallback: TextFinishCallback = object : TextFinishCallback {
        override fun onTextFinished() {

            // The code is sent only when all four fields hold text. Otherwise every field is
            // cleared and focus goes back to the first one.
            if (!mEtCertNum1.text.isNullOrEmpty() && !mEtCertNum2.text.isNullOrEmpty() && !mEtCertNum3.text.isNullOrEmpty() && !mEtCertNum4.text.isNullOrEmpty()) {
                val code: StringBuilder = StringBuilder()
                code.append(mEtCertNum1.text.toString())
                code.append(mEtCertNum2.text.toString())
                code.append(mEtCertNum3.text.toString())
                code.append(mEtCertNum4.text.toString())
                mPresenter.verifyCodeExt(mEmail,code.toString())
            } else {
                mEtCertNum1.setText("")
                // Setting the tint list to null removes any tint set on the field.
                mEtCertNum1.backgroundTintList = null
                mEtCertNum2.setText("")
                mEtCertNum2.backgroundTintList = null
                mEtCertNum3.setText("")
                mEtCertNum3.backgroundTintList = null
                mEtCertNum4.setText("")
                mEtCertNum4.backgroundTintList = null
                mEtCertNum1.requestFocus()
            }
        }
    }

    /**
     * The activity and view arguments only route the call. It repeats the verification request
     * that onCreate made.
     */
    private fun resendVerificationCode(activity: CertificationForEmailActivity, view: View) {
        activity.mPresenter.verification(activity.mEmail)
    }


    /**
     * Shows the wrong-code message and the resend button, then clears the fields the same way as
     * the incomplete-input branch. Any running countdown is not touched.
     */
    override fun noticeForWrongCertNum() {
        mTvNoticeForWrongCertNum.visibility = View.VISIBLE
        mTvNoticeForWrongCertNum.text = getString(R.string.wrong_code_text)
        mBtnResendVerficationCode.visibility = View.VISIBLE

        mEtCertNum1.setText("")
        mEtCertNum1.backgroundTintList = null
        mEtCertNum2.setText("")
        mEtCertNum2.backgroundTintList = null
        mEtCertNum3.setText("")
        mEtCertNum3.backgroundTintList = null
        mEtCertNum4.setText("")
        mEtCertNum4.backgroundTintList = null
        mEtCertNum1.requestFocus()
    }

}
