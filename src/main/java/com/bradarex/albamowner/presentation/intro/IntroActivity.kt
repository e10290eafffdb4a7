/*
 * Acts as the entry screen. Sign-up, login and invite-code entry each open their screen through an
 * explicit intent, and Google login is passed to the presenter. One shared click listener
 * dispatches on the clicked view's id. After the presenter is created, it is asked to check dev
 * mode, and its answer comes back through isDevMode, which shows or hides the dev description
 * label.
 */
package com.bradarex.albamowner.presentation.intro

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.IntroBinding
import app.intro.IntroPresenter
import app.intro.IntroPresenterImpl
import app.intro.IntroView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.login.LoginActivity
import com.bradarex.albamowner.presentation.signup.SignUpActivity
import com.bradarex.albamowner.presentation.validinvitecode.ValidInviteCodeActivity

class IntroActivity : BaseActivity(), IntroView {

    override lateinit var mPresenter: IntroPresenter
    private lateinit var mIntroViewBinding: IntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIntroViewBinding = IntroBinding.inflate(this.layoutInflater).apply {
            this@IntroActivity.setContentView(this.root)
            // mOnClickListener is declared further down, but property initializers run when the
            // activity is constructed, before onCreate, so it is already set here.
            btnSignUp.setOnClickListener(mOnClickListener)
            rlLogin.setOnClickListener(mOnClickListener)
            rlGoogleLogin.setOnClickListener(mOnClickListener)
            llHasInviteCode.setOnClickListener(mOnClickListener)
        }
        mPresenter = IntroPresenterImpl(this, this)
        mPresenter.checkDevMode()
    }

    /**
     * Ids that match no branch are ignored.
     */
    private val mOnClickListener: View.OnClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.btn_sign_up -> {
                    val signUpIntent = Intent(this@IntroActivity, SignUpActivity::class.java)
                    startActivity(signUpIntent)
                }

                R.id.rl_login -> {
                    val loginIntent = Intent(this@IntroActivity, LoginActivity::class.java)
                    startActivity(loginIntent)
                }

                R.id.rl_google_login -> {
                    mPresenter.googleLogin()
                }

                R.id.ll_has_invite_code -> {
                    val validIntent = Intent(this@IntroActivity, ValidInviteCodeActivity::class.java)
                    startActivity(validIntent)
                }
            }
        }

    /**
     * A true value shows the dev description. A false value uses GONE, so the label takes no
     * layout space.
     */
    override fun isDevMode(devMode: Boolean) {
        if(devMode) {
            mIntroViewBinding.tvDevDescription.visibility = View.VISIBLE
        } else {
            mIntroViewBinding.tvDevDescription.visibility = View.GONE
        }
    }

    /**
     * 다이얼로그 보여주기.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is shown on an activity that is finishing. The dialog cannot be cancelled, so
        // only the OK button closes it.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok, this@IntroActivity::onDialogConfirm)
                setCancelable(false)
                create().show()
            }
        }
    }

    /**
     * 다이얼로그 확인 버튼.
     */
    private fun onDialogConfirm(dialog: DialogInterface, which: Int) {
    }
}
