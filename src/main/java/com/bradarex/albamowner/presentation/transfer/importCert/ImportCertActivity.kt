/*
 * Runs the screen that imports a certificate from a PC onto the phone using a twelve-digit auth
 * number. On creation it asks the presenter for a finance token. financeTokenReflect hands that
 * token to the CFCertTransfer singleton and requests an auth number, and AuthNumberCallback writes
 * the reply back into mAuthNumber and mEtImportNumber. The circular progress bar acts as a
 * ten-minute timer, and each time it fills, the token and auth number are requested again.
 * Pressing OK imports with mAuthNumber; on success ImportPasswordActivity starts, and its
 * RESULT_OK is passed back to this activity's caller before finishing.
 */
package com.bradarex.albamowner.presentation.transfer.importCert

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import callback.ImportCallback
import app.base.BaseActivity
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.transfer.importPassword.ImportPasswordActivity
import app.databinding.TransferImportBinding
import obronex.ImportCertPresenter
import obronex.ImportCertTokenSource
import obronex.ImportCertView
import io.codef.cfcertmanager.CFCertTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportCertActivity : BaseActivity(), ImportCertView {
    override lateinit var mPresenter: ImportCertTokenSource

    private lateinit var transferImportBinding: TransferImportBinding
    private lateinit var mBtnOk: Button
    lateinit var mEtImportNumber: EditText
    lateinit var mCircleProgressBar: CircularProgressBar
    /**
     * Holds the raw, undashed auth number written by AuthNumberCallback. It stays empty until a
     * successful reply, and it is what requestCertImport sends, not the edited text of
     * mEtImportNumber.
     */
    var mAuthNumber : String = ""
    private lateinit var mTvCertImportContent1: TextView
    private lateinit var mTvCertImportContent2: TextView
    private lateinit var mTvCertImportContent3: TextView
    private lateinit var mTvCertImportContent4: TextView
    private val uiScope = MainScope()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; results go to handleImportResult.
     */
    private val importCert = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleImportResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transferImportBinding = TransferImportBinding.inflate(layoutInflater)
        mPresenter = ImportCertPresenter(this, this)

        setContentView(transferImportBinding.root)
        mBtnOk = transferImportBinding.btnImportOk
        mEtImportNumber = transferImportBinding.etImportNumber
        mCircleProgressBar = transferImportBinding.circleProgressBar

        mTvCertImportContent1 = transferImportBinding.tvCertImportContent1
        mTvCertImportContent2 = transferImportBinding.tvCertImportContent2
        mTvCertImportContent3 = transferImportBinding.tvCertImportContent3
        mTvCertImportContent4 = transferImportBinding.tvCertImportContent4

        mBtnOk.setOnClickListener { onOkClicked(it) }

        // Fetches the first token in the main-thread scope; the guide texts and the timer are set
        // up without waiting for it.
        uiScope.launch {
            mPresenter.getFinanceToken()
        }
        setGuideTexts()

        if (areAnimationsEnabled()) {
            mCircleProgressBar.visibility = View.VISIBLE
            mCircleProgressBar.progress = 0f
            // 600000 ms means ten minutes for the bar to go from 0 to 100, which sets the interval
            // between the refreshes done in onProgressChanged.
            mCircleProgressBar.setProgressWithAnimation(100f, 600000L)

            // Only the animated branch installs this listener, so with animations off the bar is
            // hidden and no periodic refresh happens.
            mCircleProgressBar.onProgressChangeListener = { progress ->
                onProgressChanged(progress.toFloat())
            }
        } else {
            mCircleProgressBar.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Detaching the listener before cancelling the scope keeps later progress updates from
        // reaching a destroyed activity.
        mCircleProgressBar.onProgressChangeListener = null
        uiScope.cancel()
        super.onDestroy()
    }

    // True unless every system animation scale is switched off; false when a setting is missing
    private fun areAnimationsEnabled(): Boolean {
        return try {
            !(Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE) == 0f &&
                Settings.Global.getFloat(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE) == 0f &&
                Settings.Global.getFloat(contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE) == 0f)
        } catch (e: Settings.SettingNotFoundException) {
            false
        }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog while finishing, so none is attached to a window being torn down; the
        // optional callback runs after OK is pressed.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok) { dialog, which -> dismissDialog(dialog, which); callback?.invoke() }
                setCancelable(false)
                create()
                show()
            }
        }
    }

    private fun handleImportResult(activityResult: ActivityResult) {
        // Any other result code, such as a cancel from the password screen, leaves this screen
        // open so the import can be retried.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onOkClicked(view: View) {
        requestCertImport()
    }

    private fun onProgressChanged(progress: Float) {
        // Fires when the ten-minute animation reaches exactly 100. The token and auth number are
        // requested again, and only after that call returns is the timer restarted, so a slow
        // request delays the next cycle.
        if (progress == 100f) {
            uiScope.launch {
                mPresenter.getFinanceToken()

                runOnUiThread { // UI 업데이트는 메인 스레드에서 수행
                    resetProgress()
                }
            }
        }
    }

    private fun resetProgress() {
        mCircleProgressBar.progress = 0f
        mCircleProgressBar.setProgressWithAnimation(100f, 600000L)
    }

    private fun requestCertImport() { //codef
        // Imports with the stored raw auth number. Success opens the password screen through
        // importCert; both failure paths show an OK-only dialog on the main thread and log the
        // code and message.
        CFCertTransfer.getInstatnce(this).importCertification(mAuthNumber, object : ImportCallback {
            override fun onImport(success: Boolean, code: String, errorMsg: String) {
                if(success){
                    runOnUiThread {
                        importCert.launch(Intent(this@ImportCertActivity, ImportPasswordActivity::class.java))
                    }
                } else {
                    runOnUiThread {
                        AlertDialog.Builder(this@ImportCertActivity).apply {
                            setMessage(errorMsg)
                            setPositiveButton(R.string.ok) { _, _ ->
                            }
                            setCancelable(false)
                            create()
                            show()
                        }
                    }
                    Log.e(javaClass.name, "$code :: $errorMsg")
                }
            }

            override fun onFailure(code: String, message: String) {
                runOnUiThread {
                    showDialog(null, message, null)
                }
                Log.e(javaClass.name, "$code :: $message")
            }
        })
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
    }

    private fun setGuideTexts() {
        // Each guide line colours the text from the index of a start marker to the index of an end
        // marker plus that marker's length; for example, indexOf("pki") + 3 ends right after
        // "pki".
        SpannableStringBuilder("1) PC에서 샘플소프트 스마트폰 인증서 이동 서비스\n     https://auth.certmove.example/pki 에 접속").apply {
            this.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
                indexOf("https:"),
                indexOf("pki") + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mTvCertImportContent1.text = this
        }
        SpannableStringBuilder("2) PC화면에서 [스마트폰으로 인증서 내보내기]\n     버튼을 클릭해주세요. \n     *최초 접속시, 별도의 프로그램이 설치됩니다.").apply {
            this.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
                indexOf("[스"),
                indexOf("기]") + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mTvCertImportContent2.text = this
        }

        SpannableStringBuilder("3) 스마트폰으로 복사할 인증서를 선택하신 후,\n     인증서 비밀번호를 입력해 주세요.").apply {
            this.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
                indexOf("인증서 비밀번호"),
                indexOf("입력") + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mTvCertImportContent3.text = this
        }

        SpannableStringBuilder("4) 상단에 표시된 인증번호 12자리를 입력후,\n     내보내기 버튼을 클릭합니다.").apply {
            this.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)),
                indexOf("인증번호"),
                indexOf("클릭") + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mTvCertImportContent4.text = this
        }
    }

    override suspend fun financeTokenReflect(financeToken: String?) {
        // Switches to the main dispatcher because this block creates the callback and may show a
        // dialog, while the suspend caller may be on another thread.
        withContext(Dispatchers.Main) {
            val tokenSource = CFCertTransfer.getInstatnce(this@ImportCertActivity)

            tokenSource.setToken(financeToken)
            // A false return is treated as an invalid token and only shows a message; otherwise
            // the number is expected through AuthNumberCallback.
            val tokenValid = tokenSource.requestAuthNuber(AuthNumberCallback(this@ImportCertActivity))

            if (!tokenValid) {
                AlertDialog.Builder(this@ImportCertActivity)
                    .setMessage("codef에서 발급받은 token을 확인하여주세요")
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }
}
