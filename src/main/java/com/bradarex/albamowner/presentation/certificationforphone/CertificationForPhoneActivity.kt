/*
 * Runs a phone verification screen. It reads a phone number and a ProfileEntryPoint from the
 * launching intent, asks the presenter for a code, and collects the code through four input
 * fields. Each field gets a CertNumTextWatcher built with the field after it, and the fourth gets
 * genericTextFinishCallback instead; that callback joins the four texts and hands them to the
 * presenter. The presenter then drives the screen through the CertificationView methods:
 * renderCountDown restarts the expiry countdown, noticeForWrongCertNum reports a rejected code,
 * and showDialog shows modal messages.
 */
package com.bradarex.albamowner.presentation.certificationforphone

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.certification.CertificationPresenter
import app.certification.CertificationPresenterImpl
import app.certification.CertificationView
import app.certification.ProfileEntryPoint
import app.databinding.CertificationForPhoneBinding
import certification.forgot.CertNumBackspaceListener
import certification.forgot.CertNumTextWatcher
import certification.forgot.TextFinishCallback
import com.bradarex.albamowner.R

class CertificationForPhoneActivity : BaseActivity(), CertificationView {
    private lateinit var etCertNum1: EditText
    private lateinit var etCertNum2: EditText
    private lateinit var etCertNum3: EditText
    private lateinit var etCertNum4: EditText

    private lateinit var tvTimer: TextView
    private lateinit var tvNoticeForWrongCertNum: TextView
    private lateinit var btnResendVerificationCode: TextView

    /**
     * Nullable because getStringExtra can return null; the empty default is replaced in onCreate
     * whenever an intent is present.
     */
    private var phone: String? = ""
    /**
     * Holds the running countdown; renderCountDown cancels it before starting a new one, and
     * onFinish clears it, so at most one countdown ticks.
     */
    private var timer: CountDownTimer? = null
    /**
     * Used unchanged only when there is no intent; otherwise it is overwritten from the "stack"
     * extra and passed on with every code check.
     */
    private var stack: ProfileEntryPoint = ProfileEntryPoint.PROFILE_UPDATE_ACTIVITY

    override lateinit var mPresenter: CertificationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = CertificationForPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            phone = getIntent().getStringExtra("phone")
            // Turn the "82" country code prefix into a domestic leading "0"
            phone = phone?.let {
                Regex("^82").replace(it, "0")
            }
            stack = getIntent().getSerializableExtra("stack") as ProfileEntryPoint

        }
        binding.tvTargetAccount.text = phone

        binding.tvNoticeAccount.text = getString(R.string.mobile_code_sent)

        etCertNum1 = binding.etCertNum1
        etCertNum2 = binding.etCertNum2
        etCertNum3 = binding.etCertNum3
        etCertNum4 = binding.etCertNum4
        tvTimer = binding.tvTimer
        tvNoticeForWrongCertNum = binding.tvNoticeForWrongCertNum
        btnResendVerificationCode = binding.btnResendVerificationCode

        // Each watcher receives its own field and the following one; only the last receives the
        // finish callback.
        etCertNum1.addTextChangedListener(CertNumTextWatcher(etCertNum1, etCertNum2, null))
        etCertNum2.addTextChangedListener(CertNumTextWatcher(etCertNum2, etCertNum3, null))
        etCertNum3.addTextChangedListener(CertNumTextWatcher(etCertNum3, etCertNum4, null))
        etCertNum4.addTextChangedListener(CertNumTextWatcher(etCertNum4, null, genericTextFinishCallback))


        // The first field gets no previous field, since there is nothing before it.
        etCertNum1.setOnKeyListener(CertNumBackspaceListener(etCertNum1, null))
        etCertNum2.setOnKeyListener(CertNumBackspaceListener(etCertNum2, etCertNum1))
        etCertNum3.setOnKeyListener(CertNumBackspaceListener(etCertNum3, etCertNum2))
        etCertNum4.setOnKeyListener(CertNumBackspaceListener(etCertNum4, etCertNum3))

        binding.etCertNum1.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        btnResendVerificationCode.setOnClickListener(this::requestVerificationCode)

        // Must be assigned before verification is called, because mPresenter is lateinit and would
        // throw if read first.
        mPresenter = CertificationPresenterImpl(this, this)
        mPresenter.verification(phone!!)
    }

    /**
     * Property initializers run during construction, so this is already set when onCreate passes
     * it to the fourth watcher, even though it is declared below onCreate.
     */
    private val genericTextFinishCallback: TextFinishCallback =
        object : TextFinishCallback {
            override fun onTextFinished() {
                if (!etCertNum1.text.isNullOrEmpty() &&
                    !etCertNum2.text.isNullOrEmpty() &&
                    !etCertNum3.text.isNullOrEmpty() &&
                    !etCertNum4.text.isNullOrEmpty()
                ) {
                    // Fields holding "1", "2", "3" and "4" produce "1234".
                    val authCode = "${etCertNum1.text}" +
                            "${etCertNum2.text}" +
                            "${etCertNum3.text}" +
                            "${etCertNum4.text}"

                    mPresenter.verifyCodeExt(phone!!, authCode, stack)
                } else {
                    etCertNum1.setText("")
                    etCertNum1.backgroundTintList = null
                    etCertNum2.setText("")
                    etCertNum2.backgroundTintList = null
                    etCertNum3.setText("")
                    etCertNum3.backgroundTintList = null
                    etCertNum4.setText("")
                    etCertNum4.backgroundTintList = null
                    etCertNum1.requestFocus()
                }
            }
        }

    override fun renderCountDown(seconds: Int) {
        // Cancelling first stops an earlier countdown from still writing to tvTimer after a
        // resend.
        timer?.cancel()

        tvTimer.visibility = View.VISIBLE
        tvNoticeForWrongCertNum.visibility = View.INVISIBLE
        btnResendVerificationCode.visibility = View.GONE

        etCertNum1.setText("")
        etCertNum1.backgroundTintList = null
        etCertNum2.setText("")
        etCertNum2.backgroundTintList = null
        etCertNum3.setText("")
        etCertNum3.backgroundTintList = null
        etCertNum4.setText("")
        etCertNum4.backgroundTintList = null
        etCertNum1.requestFocus()

        // For seconds = 180 this counts down 180000 ms and ticks once per 1000 ms.
        timer = object : CountDownTimer((seconds * 1000).toLong(), 1000) {
            override fun onTick(millisecondsUntilDone: Long) {
                val one_minute_millis = (60 * 1000).toLong()
                // For 125000 ms left, minute = 125000 / 60 / 1000 = 2 and second = (125000 -
                // 120000) / 1000 = 5; for 45000 ms, minute is 0 and only 45 seconds are shown.
                val minute = (millisecondsUntilDone / 60) / 1000;
                if (minute > 0) {
                    val second = (millisecondsUntilDone - (minute * one_minute_millis)) / 1000;
                    tvTimer.text = getString(R.string.minute, minute) + " " + getString(R.string.second, second)
                } else {
                    val second = (millisecondsUntilDone / 1000)
                    tvTimer.text = getString(R.string.second, second)
                }
            }

            // On expiry a fixed message is shown and the resend button comes back so a new code
            // can be requested.
            override fun onFinish() {
                tvTimer.text = getString(R.string.time_expired)
                tvNoticeForWrongCertNum.visibility = View.VISIBLE
                tvNoticeForWrongCertNum.text = "인증번호 입력시간이 만료되었습니다.\n다시 시도해주세요."
                btnResendVerificationCode.visibility = View.VISIBLE
                timer = null
            }
        }.start()
    }

    /**
     * The countdown is not cancelled here, so it keeps running while the fields are cleared for
     * another try.
     */
    override fun noticeForWrongCertNum() {
        tvNoticeForWrongCertNum.visibility = View.VISIBLE
        tvNoticeForWrongCertNum.text =  getString(R.string.wrong_code_text)
        btnResendVerificationCode.visibility = View.VISIBLE

        etCertNum1.setText("")
        etCertNum1.backgroundTintList = null
        etCertNum2.setText("")
        etCertNum2.backgroundTintList = null
        etCertNum3.setText("")
        etCertNum3.backgroundTintList = null
        etCertNum4.setText("")
        etCertNum4.backgroundTintList = null
        etCertNum1.requestFocus()
    }

    /**
     * The dialog and button index are ignored; only the optional callback runs.
     */
    private fun onDialogOk(callback: (() -> Unit)?, di: DialogInterface, i: Int) {
        callback?.invoke()
    }

    /**
     * Bound as the resend button's click handler; the clicked view is not used.
     */
    private fun requestVerificationCode(view: View) {
        mPresenter.verification(phone!!)
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skipping the dialog while the activity is finishing avoids attaching a window to an
        // activity that is going away.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                this.setPositiveButton(R.string.ok) { dialog, which -> this@CertificationForPhoneActivity.onDialogOk(callback, dialog, which) }
                // Not cancelable, so the dialog only closes through OK, which runs the callback.
                setCancelable(false)
            }.create().show()
        }
    }
}
