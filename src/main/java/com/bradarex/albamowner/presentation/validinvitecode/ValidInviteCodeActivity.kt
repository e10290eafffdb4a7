/*
 * Asks the user for an invite code and can open sign-up with an e-mail and that code. A text
 * watcher copies every edit into mInviteCode and enables Next only while the text is non-empty.
 * Next launches a main-dispatcher coroutine that passes mInviteCode to the presenter's suspending
 * postValidInviteCode. The presenter is built with this activity as its InviteCodeView, so it can
 * answer through goSignUp or showDialog.
 */
package com.bradarex.albamowner.presentation.validinvitecode

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.InviteCodeBinding
import app.invitecode.InviteCodePresenter
import app.invitecode.InviteCodePresenterImpl
import app.invitecode.InviteCodeView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.signup.SignUpActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValidInviteCodeActivity: BaseActivity(), InviteCodeView {
    /**
     * Assigned in onCreate before the Next listener is set, so a click never finds it
     * uninitialized.
     */
    override lateinit var mPresenter: InviteCodePresenter

    private lateinit var mActivityInviteCode : InviteCodeBinding

    private lateinit var mTvTitle: TextView
    private lateinit var mEtInviteCode : EditText
    private lateinit var mBtnNext : Button

    /**
     * The watcher keeps this in step with the edit text. It starts empty and changes only on
     * edits, so the value sent is always the last text typed.
     */
    var mInviteCode : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivityInviteCode = InviteCodeBinding.inflate(layoutInflater)
        setContentView(mActivityInviteCode.root)

        mPresenter = InviteCodePresenterImpl(this, this)

        mTvTitle = mActivityInviteCode.tvContentTitle
        mEtInviteCode = mActivityInviteCode.etInviteCode
        mBtnNext = mActivityInviteCode.btnNext

        val content = mTvTitle.text.toString()
        val spannableString = SpannableStringBuilder(content)
        // Bolds only the first occurrence of that word in the title. The title must contain the
        // word, because indexOf returns -1 otherwise and setSpan throws on a negative start.
        spannableString.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            spannableString.indexOf("뉴플로이"),
            spannableString.indexOf("뉴플로이") + "뉴플로이".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvTitle.text = spannableString

        mEtInviteCode.addTextChangedListener(mInviteTextWatcher)
        mBtnNext.setOnClickListener { view -> onNextClicked(this@ValidInviteCodeActivity, view) }
    }

    override fun showDialog(title : String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built once the activity is finishing, since showing one on a closing window
        // can fail.
        if (!isFinishing) {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(title)
            dialog.setMessage(content)
                .setPositiveButton(R.string.ok, ){
                    dialog, i ->onDialogOk(dialog,i)
                }
                .setCancelable(false)

            val alert = dialog.create()
            alert.show()
        }
    }

    private fun onDialogOk(dialog: DialogInterface, i: Int) {

    }

    override suspend fun goSignUp(email: String, inviteCode: String) {
        // runOnUiThread makes sure sign-up is started from the main thread, whichever thread the
        // suspending caller resumes on.
        runOnUiThread {
            startSignUp(this@ValidInviteCodeActivity, email, inviteCode)
        }
    }

    private fun startSignUp(activity: ValidInviteCodeActivity, email: String, inviteCode: String) {
        val bundle = Bundle()
        // SignUpActivity presets and locks the e-mail from "expenseEmail" and sends "changeCode"
        // as the invite code, so renaming either side breaks the hand-off.
        bundle.putString("expenseEmail", email)
        bundle.putString("changeCode", inviteCode)
        val intent = Intent(activity, SignUpActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    private val mInviteTextWatcher : TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // s.toString() on a null Editable yields the text "null", which would be stored here
            // and would enable Next.
            mInviteCode = s.toString()
            // Whitespace counts as content: "  " enables Next and is sent unchanged.
            mBtnNext.isEnabled =
                s.toString().isNotEmpty()
        }
    }

    private fun onNextClicked(activity: ValidInviteCodeActivity, view: View) {
        // Dispatchers.Main keeps the presenter call, and any view work done when it resumes, on
        // the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            activity.mPresenter.postValidInviteCode(activity.mInviteCode)
        }
    }
}
