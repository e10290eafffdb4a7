/*
 * Runs the signup step where the user enters a four-digit verification code. onCreate reads the
 * account details from the intent, creates the presenter and asks it to send a code. Four
 * single-character fields are chained by text watchers and backspace listeners, and the last
 * field's watcher submits the joined code through the presenter. The presenter reports back
 * through renderCountDown (new code sent, timer restarted), noticeForWrongCertNum (code rejected)
 * and showDialog, and those methods all work on the same field and timer state.
 */
package com.bradarex.albamowner.presentation.certificationforsignup

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.CertificationSignupBinding
import certification.forgot.CertNumBackspaceListener
import certification.forgot.CertNumTextWatcher
import certification.forgot.TextFinishCallback
import com.bradarex.albamowner.R
import signup.certification.CertificationCallback
import signup.certification.CertificationSignupPresenter
import signup.certification.CertificationSignupView

class CertificationForSignupActivity : BaseActivity(), CertificationSignupView {
    private lateinit var mEtCertNum1: EditText
    private lateinit var mEtCertNum2: EditText
    private lateinit var mEtCertNum3: EditText
    private lateinit var mEtCertNum4: EditText
    private lateinit var mTvTimer: TextView
    private lateinit var mTvNoticeForWrongCertNum: TextView
    private lateinit var mBtnResendVerficationCode: TextView

    /**
     * Holds the running countdown so a later renderCountDown can cancel it; onFinish sets it back
     * to null.
     */
    private var mTimer: CountDownTimer? = null
    private var mAccount: String = ""
    private var mUserId: String = ""
    private var mPassword: String = ""
    /**
     * The value 1 selects the mobile display and message in onCreate; any other value is shown as
     * an email account. It also stays 1 when the intent has no "accountType" extra.
     */
    private var mAccountType = 1

    // Submits the code once all four digits are filled, otherwise resets the inputs
    private val mGenericTextFinishCallback = object:TextFinishCallback {
        // Runs when the fourth field's watcher reports it is finished. If any field is empty, all
        // four are cleared and focus returns to the first; otherwise the digits are joined in
        // field order, e.g. "1","2","3","4" becomes "1234", and sent for checking.
        override fun onTextFinished() {
            if (mEtCertNum1.text.isNullOrEmpty() ||
                mEtCertNum2.text.isNullOrEmpty() ||
                mEtCertNum3.text.isNullOrEmpty() ||
                mEtCertNum4.text.isNullOrEmpty()) {
                mEtCertNum1.setText("")
                // A null tint makes the field use its default background colour again, which
                // undoes any tint set while the digit was entered.
                mEtCertNum1.backgroundTintList = null
                mEtCertNum2.setText("")
                mEtCertNum2.backgroundTintList = null
                mEtCertNum3.setText("")
                mEtCertNum3.backgroundTintList = null
                mEtCertNum4.setText("")
                mEtCertNum4.backgroundTintList = null
                mEtCertNum1.requestFocus()
            } else {
                val certNum = mEtCertNum1.text.toString() + mEtCertNum2.text.toString() + mEtCertNum3.text.toString() + mEtCertNum4.text.toString()
                mPresenter.verifyCodeExt(mAccount, mUserId, mPassword, mAccountType, certNum)
            }
        }

    }

    /**
     * Declared by the view interface and set in onCreate before anything calls it; the click and
     * text callbacks only read it when they run.
     */
    override lateinit var mPresenter: CertificationCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CertificationSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            mAccount = it.getStringExtra("account") ?: ""
            mUserId = it.getStringExtra("userId") ?: ""
            mPassword = it.getStringExtra("password") ?: ""
            mAccountType = it.getIntExtra("accountType", 1)
        }

        // For account type 1, the first two characters are dropped and a leading 0 is added, so
        // "xy1234" is shown as "01234"; other types show the account unchanged.
        binding.tvTargetAccount.text = if (mAccountType == 1) "0${mAccount.substring(2, mAccount.length)}" else mAccount
        binding.tvNoticeAccount.text = if (mAccountType == 1) getString(R.string.mobile_code_sent) else getString(
            R.string.email_code_sent)

        mEtCertNum1 = binding.etCertNum1
        mEtCertNum2 = binding.etCertNum2
        mEtCertNum3 = binding.etCertNum3
        mEtCertNum4 = binding.etCertNum4
        mTvTimer = binding.tvTimer
        mTvNoticeForWrongCertNum = binding.tvNoticeForWrongCertNum
        mBtnResendVerficationCode = binding.btnResendVerificationCode
        mBtnResendVerficationCode.paintFlags = mBtnResendVerficationCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Each watcher gets its own field and the next field in the chain; only the fourth has no
        // next field and receives the finish callback.
        binding.etCertNum1.addTextChangedListener(CertNumTextWatcher(binding.etCertNum1, binding.etCertNum2, null))
        binding.etCertNum2.addTextChangedListener(CertNumTextWatcher(binding.etCertNum2, binding.etCertNum3, null))
        binding.etCertNum3.addTextChangedListener(CertNumTextWatcher(binding.etCertNum3, binding.etCertNum4, null))
        binding.etCertNum4.addTextChangedListener(CertNumTextWatcher(binding.etCertNum4, null, mGenericTextFinishCallback))

        // Each backspace listener gets its field and the previous one; the first field has no
        // previous field, so it gets null.
        binding.etCertNum1.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum1, null))
        binding.etCertNum2.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum2, binding.etCertNum1))
        binding.etCertNum3.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum3, binding.etCertNum2))
        binding.etCertNum4.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum4, binding.etCertNum3))

        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the soft keyboard right away so the user can type into the first field without
        // tapping it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        mBtnResendVerficationCode.setOnClickListener {
            mPresenter.verification(mAccount, mUserId, mAccountType)
        }

        // Must come before the verification call below, because that call and every later callback
        // reach the presenter through this property.
        mPresenter = CertificationSignupPresenter(this, this)

        mPresenter.verification(mAccount, mUserId, mAccountType)


    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog while the activity is finishing, so no window is opened on an activity
        // that is closing.
        if (!isFinishing) {
            val dialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.ok)
                { _, _ -> callback?.invoke() }
                .setCancelable(false)
                .create()
            dialog.show()
        }
    }


    override fun renderCountDown(expireTime: Int) {
        // Stops any earlier countdown so that two timers don't both write to the timer text after
        // a resend.
        mTimer?.cancel()
        mTvTimer.visibility = View.VISIBLE
        mTvNoticeForWrongCertNum.visibility = View.INVISIBLE
        mBtnResendVerficationCode.visibility = View.GONE
        mEtCertNum1.setText("")
        mEtCertNum1.backgroundTintList = null
        mEtCertNum2.setText("")
        mEtCertNum2.backgroundTintList = null
        mEtCertNum3.setText("")
        mEtCertNum3.backgroundTintList = null
        mEtCertNum4.setText("")
        mEtCertNum4.backgroundTintList = null
        mEtCertNum1.requestFocus()
        // expireTime is in seconds and the timer ticks once per second.
        mTimer = object : CountDownTimer((expireTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Takes 125000 ms: minutes = 2 and seconds = (125000 − 120000) / 1000 = 5. Below
                // one minute, e.g. 45000 ms, only "45" seconds is shown.
                if (millisUntilFinished / 1000 / 60 > 0) {
                    val minutes = millisUntilFinished / 1000 / 60
                    val seconds = (millisUntilFinished - millisUntilFinished / 1000 / 60 * 1000 * 60) / 1000
                    mTvTimer.text = getString(R.string.minute, minutes) + " " +  getString(R.string.second, seconds)
                } else {
                    mTvTimer.text = getString(R.string.second, millisUntilFinished / 1000)
                }
            }

            // When time runs out, the expired text and a fixed notice are shown and the resend
            // button appears again. The timer reference is cleared because this timer has ended.
            override fun onFinish() {
                mTvTimer.text = getString(R.string.time_expired)
                mTvNoticeForWrongCertNum.visibility = View.VISIBLE
                mTvNoticeForWrongCertNum.text = "인증번호 입력시간이 만료되었습니다.\n다시 시도해주세요."
                mBtnResendVerficationCode.visibility = View.VISIBLE
                mTimer = null
            }

        }.start()
    }

    /**
     * The presenter calls this when the code is rejected. It shows the wrong-code notice and the
     * resend button, then clears all four fields so the user can type the code again from the
     * first one.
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
