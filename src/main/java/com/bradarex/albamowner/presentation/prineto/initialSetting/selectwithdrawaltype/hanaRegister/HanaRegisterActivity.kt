/*
 * Screen where the user either registers an existing account number for quick settlement (type 0)
 * or opens a new account (type 1), then acts on that choice. The choice lives in
 * mPresentSelectedType. Taps on either option, or typing in the account field, set it and refresh
 * the icons and the next button. For type 0, the trimmed account number goes to the presenter
 * inside a main-scope coroutine. showCreateHanaCredential loads a given string in the terms
 * dialog, and type 1 opens a fixed page in that same dialog. onCreate must bind every view before
 * setupViews attaches listeners.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.hanaRegister

import app.base.BaseActivity
import app.dialogs.TermsDialog
import app.databinding.HanaRegisterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bradarex.albamowner.R
import app.payroll.HanaRegisterPresenter
import app.payroll.HanaRegisterPresenterImpl
import app.payroll.HanaRegisterView

class HanaRegisterActivity : BaseActivity(), HanaRegisterView {

    override lateinit var mPresenter: HanaRegisterPresenter

    private lateinit var mWebViewDialog: TermsDialog
    /**
     * -1 means nothing is chosen yet; no when branch matches it, so the next button and
     * updateButtonStates do nothing until a choice is made.
     */
    private var mPresentSelectedType: Int = -1
    private lateinit var mActivityHanaRegisterBinding: HanaRegisterBinding

    private lateinit var mHanaRegisterButton: LinearLayout
    private lateinit var mHanaRegisterIcon: ImageView
    private lateinit var mRegisterText: TextView

    private lateinit var mAccountHana: EditText
    private lateinit var mAccountError: TextView

    private lateinit var mHanaNewRegisterButton: LinearLayout
    private lateinit var mNewRegisterIcon: ImageView
    private lateinit var mNewRegisterText: TextView

    private lateinit var mNextButton: Button

    /**
     * Runs on the main dispatcher and is cancelled in onDestroy, so coroutines started by the next
     * button stop with the activity.
     */
    private val mScope = MainScope()

    /**
     * Keeps the icons and the next button in step with the current choice. Type 0 enables the
     * button only when the trimmed account text is non-empty; type 1 always enables it.
     */
    private fun updateButtonStates() {
        when (mPresentSelectedType) {
            0 -> {  // hana 빠른 정산 선택
                mNextButton.isEnabled = mAccountHana.text.toString().trim().isNotEmpty() // 계좌번호 기입 후 완료버튼 활성화
                mHanaRegisterIcon.setImageResource(R.drawable.hana_add_select)
                mNewRegisterIcon.setImageResource(R.drawable.hana_new_add)
            }
            1 -> {  // hana 신규 계좌 개설 선택
                mNextButton.isEnabled = true // 완료 버튼 활성화
                mHanaRegisterIcon.setImageResource(R.drawable.hana_add)
                mNewRegisterIcon.setImageResource(R.drawable.hana_new_add_select)
            }
        }
    }

    /**
     * Colours each option label from the first occurrence of its keyword to the end of the text,
     * then writes the spanned text back to the view.
     */
    private fun styleRegisterTexts() {
        val blueColor = ResourcesCompat.getColor(resources, R.color.newploy_base_color, null)
        val spanColor = ForegroundColorSpan(blueColor)

        val registerContent = mRegisterText.text.toString()
        val registerContentSpanning = SpannableStringBuilder(registerContent)

        val newRegisterContent = mNewRegisterText.text.toString()
        val newRegisterContentSpanning = SpannableStringBuilder(newRegisterContent)

        // With SPAN_EXCLUSIVE_EXCLUSIVE, characters later inserted at either edge of the span are
        // not coloured.
        registerContentSpanning.setSpan(spanColor, registerContentSpanning.indexOf("간편급여이체"), registerContentSpanning.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        newRegisterContentSpanning.setSpan(spanColor, newRegisterContentSpanning.indexOf("신규계좌"), newRegisterContentSpanning.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mRegisterText.setText(registerContentSpanning)
        mNewRegisterText.setText(newRegisterContentSpanning)
    }

    private fun setupViews() {
        setupRegisterButtons()
        styleRegisterTexts()

        mNextButton.setOnClickListener {
            pressNextButton()
        }
    }

    /**
     * Both branches run inside mScope, so any work still pending when onDestroy cancels the scope
     * is dropped.
     */
    private fun pressNextButton() {
        when (mPresentSelectedType) {
            0 -> {  // hana 빠른 정산 선택
                mScope.launch {
                    val accountHana = mAccountHana.text.toString().trim()
                    mPresenter.requestHanaCredential(accountHana)
                }
            }
            1 -> {  // hana 신규 계좌 개설 선택
                mScope.launch {
                    mWebViewDialog.showUrl("https://www.employer-portal.example/hana-business-account-create/")
                }
            }
        }
    }

    private fun setupRegisterButtons() {
        mHanaRegisterButton.setOnClickListener {
            mPresentSelectedType = 0
            updateButtonStates()
        }

        mHanaNewRegisterButton.setOnClickListener {
            mPresentSelectedType = 1
            updateButtonStates()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mWebViewDialog = TermsDialog(this)

        mActivityHanaRegisterBinding = HanaRegisterBinding.inflate(layoutInflater)
        setContentView(mActivityHanaRegisterBinding.root)

        mPresenter = HanaRegisterPresenterImpl(this, this)

        mHanaRegisterButton = mActivityHanaRegisterBinding.llHanaRegister
        mHanaRegisterIcon = mActivityHanaRegisterBinding.ivHanaRegisterIcon
        mRegisterText = mActivityHanaRegisterBinding.tvRegisterText

        mAccountHana = mActivityHanaRegisterBinding.etAccountHanaNum
        mAccountError = mActivityHanaRegisterBinding.tvAccountError

        mHanaNewRegisterButton = mActivityHanaRegisterBinding.llHanaNewRegister
        mNewRegisterIcon = mActivityHanaRegisterBinding.ivHanaAddIcon
        mNewRegisterText = mActivityHanaRegisterBinding.tvNewRegisterText

        mNextButton = mActivityHanaRegisterBinding.btnNext

        // Any edit forces the choice back to type 0 and applies the same icon and button rules as
        // branch 0 of updateButtonStates. For example, typing only spaces trims to empty and
        // disables the button.
        mAccountHana.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mNextButton.isEnabled = s.toString().trim().isNotEmpty() // 계좌번호 기입 후 완료버튼 활성화
                mPresentSelectedType = 0
                mHanaRegisterIcon.setImageResource(R.drawable.hana_add_select)
                mNewRegisterIcon.setImageResource(R.drawable.hana_new_add)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        // Must follow every lateinit assignment above, because the listeners and
        // styleRegisterTexts read those fields.
        setupViews()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no launched coroutine touches views of a destroyed
        // activity.
        mScope.cancel()
        super.onDestroy()
    }

    /**
     * Switches to the main dispatcher because the dialog must be shown on the UI thread, whatever
     * context the caller suspends from.
     */
    override suspend fun showCreateHanaCredential(credential: String) {
        withContext(Dispatchers.Main) {
            mWebViewDialog.showUrl(credential)
        }
    }

    override fun showDialog(title: String?, content: String, action: (() -> Unit)?) {
        // Skips the dialog while the activity is finishing, since showing a window then can fail.
        if (isFinishing.not()) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(title)
            alertDialog.setMessage(content)
            alertDialog.setPositiveButton(R.string.ok, { _, _ ->
                action?.invoke()
            })
            // Not cancelable, so only the OK button closes it, and that button is where the
            // optional action runs.
            alertDialog.setCancelable(false)
            alertDialog.create()
            alertDialog.show()
        }
    }
}
