package com.bradarex.albamowner.presentation.transfer.export

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.TransferCertListBinding
import cert.finance.CertListPresenter
import cert.finance.FinancePresenter
import cert.finance.FinanceView
import cert.finance.FinishDialog
import codec.Base64Codec
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomKeyboard
import com.bradarex.albamowner.component.PasswordToggleEditText
import io.codef.cfcertmanager.CFCertManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Password step for the certificate picked on TransferMainActivity (extra "basePassPath", the
 * folder holding signCert.der and signPri.key). The pair is packed into a pfx with the password
 * and registered with the finance server; a successful registration shows FinishDialog.
 */
class CertListActivity : BaseActivity(), FinanceView {
    override lateinit var mPresenter: FinancePresenter

    private lateinit var transferCertListBinding: TransferCertListBinding
    private lateinit var mKeyboard: CustomKeyboard
    private lateinit var mPtPassword: PasswordToggleEditText
    private var mBasePassPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transferCertListBinding = TransferCertListBinding.inflate(layoutInflater)
        setContentView(transferCertListBinding.root)
        mPresenter = CertListPresenter(this, this)
        mBasePassPath = intent.getStringExtra("basePassPath") ?: ""

        mPtPassword = transferCertListBinding.passwordInput
        mKeyboard = transferCertListBinding.keyboard

        mPtPassword.setupInput()
        mKeyboard.setInputConnection(mPtPassword.getInputConnection())
        mKeyboard.setClickListener(object : CustomKeyboard.ClickListener {
            override fun onConfirm() {
                if (mPtPassword.getText().length > 1) {
                    registerCertificate(mPtPassword.getText())
                } else {
                    Toast.makeText(this@CertListActivity, "비밀번호를 입력해주세요", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun registerCertificate(password: String) {
        val pfxBase64 = try {
            val derBase64 = String(Base64Codec.encode(File(mBasePassPath, "signCert.der").readBytes()))
            val keyBase64 = String(Base64Codec.encode(File(mBasePassPath, "signPri.key").readBytes()))
            CFCertManager.getInstatnce(this).der2PfxByBase64(keyBase64, password, password, derBase64)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (pfxBase64.isNullOrBlank()) {
            showDialog(null, "인증서 비밀번호를 확인해주세요", null)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            mPresenter.postFinanceRegister(pfxBase64, password)
        }
    }

    override suspend fun finishFinance() {
        withContext(Dispatchers.Main) {
            if (!isFinishing) {
                FinishDialog(this@CertListActivity).show()
            }
        }
    }

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, which -> onDialogOk(dialog, which, callback) }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    private fun onDialogOk(dialog: DialogInterface, which: Int, callback: (() -> Unit)?) {
        callback?.invoke()
    }
}
