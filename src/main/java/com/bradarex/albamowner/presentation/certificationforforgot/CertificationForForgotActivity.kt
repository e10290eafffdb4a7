/*
 * Drives a screen where the user types a code into four input fields after the presenter is asked
 * to send one for the user id passed in the intent. onCreate reads the extras, wires a text
 * watcher and a backspace listener onto each field, creates the presenter and then requests the
 * first code. Only the fourth field's watcher gets the finish callback, which joins the four
 * fields and hands the result to the presenter for checking. The presenter calls back through
 * renderCountDown, noticeForWrongCertNum and showDialog. The timer in mTimer is the only state
 * those calls share.
 */
package com.bradarex.albamowner.presentation.certificationforforgot

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import certification.forgot.CertNumBackspaceListener
import certification.forgot.CertNumTextWatcher
import certification.forgot.ForgotCertificationPresenter
import certification.forgot.ForgotCertificationPresenterImpl
import certification.forgot.ForgotCertificationView
import certification.forgot.TextFinishCallback
import com.bradarex.albamowner.R
import app.databinding.CertificationForgotBinding

/**
 * Holds the views as fields because the presenter callbacks run after onCreate and need them
 * outside the local binding.
 */
class CertificationForForgotActivity : BaseActivity(), ForgotCertificationView {
    private var mUserId: Int = 0
    private var mAccount: String = ""
    private lateinit var mEtCertNum1: EditText
    private lateinit var mEtCertNum2: EditText
    private lateinit var mEtCertNum3: EditText
    private lateinit var mEtCertNum4: EditText
    private lateinit var mTvTimer: TextView
    private lateinit var mTvNoticeForWrongCertNum: TextView
    private lateinit var mBtnResendVerficationCode: TextView
    /**
     * Null when no countdown is running, either before the first renderCountDown or after one has
     * finished.
     */
    private var mTimer: CountDownTimer? = null
    override lateinit var mPresenter: ForgotCertificationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CertificationForgotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras there is no user to verify, so the screen closes before any field,
        // listener or presenter is set up.
        if (intent.extras == null) {
            finish()
            return
        }
        val extras = intent.extras!!
        // A missing userId falls back to 0 and a missing account to an empty string; both are
        // passed to the presenter unchanged.
        mUserId = extras.getInt("userId", 0)
        mAccount = extras.getString("account") ?: ""
        val accountType = extras.getInt("accountType")
        binding.tvAccount.text = mAccount
        // An accountType of 1 or 2 picks the matching notice; any other value, including a missing
        // extra read as 0, leaves the notice blank.
        binding.tvNotice.text = when (accountType) {
            1 -> getString(R.string.mobile_code_sent)
            2 -> getString(R.string.email_code_sent)
            else -> ""
        }
        mEtCertNum1 = binding.etCertNum1
        mEtCertNum2 = binding.etCertNum2
        mEtCertNum3 = binding.etCertNum3
        mEtCertNum4 = binding.etCertNum4
        mTvTimer = binding.tvTimer
        mTvNoticeForWrongCertNum = binding.tvNoticeForWrongCertNum
        mBtnResendVerficationCode = binding.btnResendVerificationCode

        // certification logic
        binding.etCertNum1.addTextChangedListener(
            CertNumTextWatcher(
                binding.etCertNum1,
                binding.etCertNum2,
                null
            )
        )
        binding.etCertNum2.addTextChangedListener(
            CertNumTextWatcher(
                binding.etCertNum2,
                binding.etCertNum3,
                null
            )
        )
        binding.etCertNum3.addTextChangedListener(
            CertNumTextWatcher(
                binding.etCertNum3,
                binding.etCertNum4,
                null
            )
        )
        // Only this last watcher is given the finish callback, so verification is attempted only
        // from the fourth field.
        binding.etCertNum4.addTextChangedListener(
            CertNumTextWatcher(
                binding.etCertNum4,
                null,
                mGenericTextFinishCallback
            )
        )
        // The first field gets null as the second argument, while each later field is paired with
        // the field before it.
        binding.etCertNum1.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum1, null))
        binding.etCertNum2.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum2, binding.etCertNum1))
        binding.etCertNum3.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum3, binding.etCertNum2))
        binding.etCertNum4.setOnKeyListener(CertNumBackspaceListener(binding.etCertNum4, binding.etCertNum3))

        // Focuses the first field and forces the soft keyboard open so typing can start without a
        // tap.
        binding.etCertNum1.requestFocus()
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        // The lambda reads mPresenter only when clicked, so it is safe that the presenter is
        // assigned just below.
        mBtnResendVerficationCode.setOnClickListener {
            mPresenter.sendVerificationCodeExt(mUserId, accountType)
        }
        // Must come before the send call on the next line, which would otherwise hit an
        // uninitialized lateinit property.
        mPresenter = ForgotCertificationPresenterImpl(this, this)
        mPresenter.sendVerificationCodeExt(mUserId, accountType)
    }

    /**
     * Initialized at construction, before onCreate runs, so it is already non-null when passed to
     * the fourth watcher.
     */
    private val mGenericTextFinishCallback = object : TextFinishCallback {
        override fun onTextFinished() {
            // Verifies only when all four fields hold text. Otherwise it clears every field, drops
            // its tint and refocuses the first, forcing a fresh entry.
            if (!mEtCertNum1.text.isNullOrEmpty()
                && !mEtCertNum2.text.isNullOrEmpty()
                && !mEtCertNum3.text.isNullOrEmpty()
                && !mEtCertNum4.text.isNullOrEmpty()
            ) {
                // For example, fields "1", "2", "3", "4" join to "1234", trimmed before sending.
                val enteredCertValue =
                    "${mEtCertNum1.text}" + "${mEtCertNum2.text}" + "${mEtCertNum3.text}" + "${mEtCertNum4.text}"
                mPresenter.verifyCodeExt(
                    mUserId,
                    mAccount,
                    enteredCertValue.trim()
                )
            } else {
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
    }

    override fun renderCountDown(second: Int) {
        // Cancels any running countdown so a resend never leaves two timers updating the same
        // label.
        mTimer?.cancel()
        mTvTimer.visibility = View.VISIBLE
        mTvNoticeForWrongCertNum.visibility = View.INVISIBLE
        mBtnResendVerficationCode.visibility = View.GONE
        // Ticks once per second; for example second = 180 gives a 180000 ms run.
        mTimer = object : CountDownTimer((second * 1000).toLong(), 1000) {
            override fun onFinish() {
                mTvTimer.text = getString(R.string.time_expired)
                mTvNoticeForWrongCertNum.visibility = View.VISIBLE
                mTvNoticeForWrongCertNum.text =
                    "인증번호 입력시간이 만료되었습니다.\n다시 시도해주세요."
                mBtnResendVerficationCode.visibility = View.VISIBLE
                // Clearing the reference makes the next renderCountDown's cancel a no-op.
                mTimer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                // Dividing by 60 and then by 1000 yields whole minutes. At 125000 ms that gives 2
                // minutes and (125000 - 120000) / 1000 = 5 seconds. At 45500 ms minutes is 0, so
                // only 45 seconds is shown.
                val diff = millisUntilFinished / 60
                val minutes = diff / 1000
                if (minutes > 0) {
                    val seconds = (millisUntilFinished - 60 * minutes * 1000) / 1000
                    mTvTimer.text = "${getString(R.string.minute, minutes)} " +
                            getString(R.string.second, seconds)
                } else {
                    mTvTimer.text = getString(
                        R.string.second,
                        millisUntilFinished / 1000
                    )
                }
            }
        }
        mTimer?.start()
    }

    /**
     * Shows the error and the resend button, then empties all four fields and refocuses the first
     * one, as the incomplete-entry branch does.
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

    override fun showDialog(title: String?, content: String, onConfirm: (() -> Unit)?) {
        // Skips the dialog once the activity is finishing, since its window may no longer be able
        // to host one.
        if (!isFinishing) {
            // Not cancelable, so only the positive button closes it. When onConfirm is null that
            // button just dismisses the dialog.
            val dialogBuilder = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.ok) { dialog, _ -> onConfirm?.invoke() }
                .setCancelable(false)
            dialogBuilder.create().show()
        }
    }
}
