/*
 * Runs the owner's first setup as two form pages in a ViewFlipper, a business name page and then a
 * registration number page. Both pages share one Next button, whose enabled state each form drives
 * through its callback. On the first page Next flips forward; on the second it asks the presenter
 * to check sync, and the presenter answers through the PaydayView methods here. setTemplateList
 * turns the matching template's two store ids plus both form values into a createOwner request,
 * and completePaydaySync asks for a repetition check on the registration number. showDialog
 * reports results, and startStoreListActivity records that a store was created and opens
 * ReactNativeFragmentActivity.
 */
package com.bradarex.albamowner.presentation.walkthrough

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.WalkThroughBinding
import app.insurance.reason.AppPreferences
import logging.Logger
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.network.payday.data.response.ResponseTemplateData
import com.bradarex.albamowner.presentation.supportweb.SupportWebActivity
import payday2.PaydayPresenter
import payday2.PaydayView
import payday2.WalkThroughPresenter

class WalkThroughActivity: BaseActivity(), PaydayView {
    override lateinit var mPresenter: PaydayPresenter

    private lateinit var mVfContent: ViewFlipper
    private lateinit var mWalkThroughNextStepButton: Button
    private lateinit var mWalkThroughForm1: BusinessNameForm
    private lateinit var mWalkThroughForm2: BusinessRegNumForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityWalkThroughBinding = WalkThroughBinding.inflate(layoutInflater)
        setContentView(activityWalkThroughBinding.root)

        // Both values are written as "1" each time this screen is created, before any form is
        // shown.
        AppPreferences.setFirstValue(this, "1")
        AppPreferences.setSecondValue(this, "1")

        mWalkThroughForm1 = BusinessNameForm(this)
        mWalkThroughForm2 = BusinessRegNumForm(this)

        // The callback reads mWalkThroughNextStepButton only when it fires, so a form must not
        // report before the button is assigned below, or the lateinit access throws.
        mWalkThroughForm1.setButtonVisibleCallback(object : BusinessNameForm.ButtonVisibleCallback {
            override fun setButtonVisible(flag: Boolean) {
                mWalkThroughNextStepButton.isEnabled = flag
            }
        })

        mWalkThroughForm2.setButtonVisibleCallback(object : BusinessRegNumForm.ButtonVisibleCallback {
            override fun setButtonVisible(flag: Boolean) {
                mWalkThroughNextStepButton.isEnabled = flag
            }
        })

        mVfContent = activityWalkThroughBinding.vfContent
        mWalkThroughNextStepButton = activityWalkThroughBinding.btnWalkThrough

        // The order of addView fixes the child indexes that advanceStep switches on: 0 is the name
        // form and 1 is the registration number form.
        mVfContent.addView(mWalkThroughForm1)
        mVfContent.addView(mWalkThroughForm2)

        mWalkThroughNextStepButton.setOnClickListener(mOnClickListener)

        mPresenter = WalkThroughPresenter(this, this)
    }

    override fun nextPage(page: Int) {
        // Only page 1 is handled; any other value does nothing.
        when (page) {
            1 -> {
                val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard's current state, hiding it if shown and
                // showing it if hidden, before the template list is requested.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                mPresenter.getTemplateList()
            }
        }
    }

    override fun setTemplateList(templateList: List<ResponseTemplateData.TemplateInfo>) {
        // Both ids come from the first template with exactly this title. If nothing matches, or
        // either id is null, createOwner is skipped and nothing else happens: a list whose only
        // match has a null newployStoreId leaves the screen unchanged.
        val mPayday = templateList.firstOrNull {it.templateTitle == "근로기준법 추천 템플릿"}?.tellavexStoreId
        val mPaySave = templateList.firstOrNull {it.templateTitle == "근로기준법 추천 템플릿"}?.newployStoreId

        val mActivityCompany = mWalkThroughForm1.getCompanyNum()
        val mActivityCompanyReg = mWalkThroughForm2.getCompanyRegNum()

        // The nested lets call createOwner only when both ids are non-null; the vals are passed by
        // name because the inner it shadows the outer one.
        mPayday?.let {
            mPaySave?.let {
                mPresenter.createOwner(mPayday, mPaySave,mActivityCompany,mActivityCompanyReg, 4)
            }
        }
    }

    override fun completePaydaySync() {
        // The registration number is read from the second form at call time, so it is whatever the
        // field holds now.
        mPresenter.repetitionConfirm(mWalkThroughForm2.getCompanyRegNum())
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            // A substring test on the message picks the popup. Any content containing this text
            // gets the custom welcome layout, whatever else it says, and all other messages get a
            // plain dialog.
            if (content.contains("사업장 생성 완료")) {
                val view = layoutInflater.inflate(R.layout.view_welcome_popup, null)
                val popupTextView = view.findViewById<TextView>(R.id.tv_guide_popup)
                val spannable = SpannableString("사업장 생성 완료!\n고객님의 세팅을 돕기위해,\n담당 컨설턴트가 연락드릴게요!")
                // Offsets count UTF-16 characters of the literal: 0 to 10 covers the whole first
                // line, up to the first newline at index 10, so editing the text shifts what is
                // bolded.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Index 26 is the first character after the second newline at index 25; the span
                // runs 11 characters and ends before index 37.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    26,
                    37,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                popupTextView.text = spannable

                // Close and OK get listeners only when a callback is given. Neither handler
                // dismisses the dialog; each shows the progress bar and then runs the callback.
                if (callback != null) {

                    val closeButton: ImageView = view.findViewById(R.id.iv_nav_close_button)
                    closeButton.setOnClickListener { view ->
                        onPopupCloseClicked(
                            this,
                            callback,
                            view
                        )
                    }

                    val okButton: Button = view.findViewById(R.id.btn_welcome_guide_ok)
                    okButton.setOnClickListener { view ->
                        onPopupOkClicked(
                            this,
                            callback,
                            view
                        )
                    }

                }

                // The popup is not cancelable, so back presses and outside taps do not close it.
                val builder = AlertDialog.Builder(this)
                builder.setView(view)
                builder.setCancelable(false)
                builder.show()

            } else {
                val activity = this@WalkThroughActivity

                val dialog = AlertDialog.Builder(this)
                // AlertDialog closes itself after the positive button's handler has run.
                dialog.setMessage(content)
                    .setPositiveButton(R.string.ok,) {dialog, id ->
                        onPopupDialogOk(
                            callback,
                            activity,
                            dialog,
                            id
                        )
                    }
                    .setCancelable(false)

                val alert = dialog.create()
                alert.show()
            }
        }
    }

    private fun onPopupDialogOk(
        callback: (() -> Unit)?,
        activity: WalkThroughActivity,
        dialog: DialogInterface,
        id: Int
    ) {
        // With no callback, OK opens SupportWebActivity instead.
        if (callback != null) {
            callback()
        } else {
            activity.startActivity(Intent(activity, SupportWebActivity::class.java))
        }
    }

    private val mOnClickListener = View.OnClickListener { view ->
        onNextButtonClicked(this@WalkThroughActivity, view)
    }

    private fun onNextButtonClicked(activity: WalkThroughActivity, view: View) {
        activity.advanceStep()
    }

    /**
     * Animations are set on every call before the switch. Only the flip from child 0 uses them,
     * because child 1 hands off to the presenter without flipping, and any other index does
     * nothing.
     */
    private fun advanceStep() {
        mVfContent.setInAnimation(this, R.anim.view_flipper_in_from_right)
        mVfContent.setOutAnimation(this, R.anim.view_flipper_out_to_left)
        when (mVfContent.displayedChild) {
            0 -> {
                mVfContent.showNext()
                mWalkThroughNextStepButton.text = "무료체험 시작하기"
                // Next is disabled after the flip, so the second form must report valid input
                // through its callback before Next works again.
                mWalkThroughNextStepButton.isEnabled = false
            }
            1 -> {
                mPresenter.checkPaydaySync()
            }
        }
    }

    override fun startStoreListActivity() {
        Logger.log("go storeList after create new store")
        val intent = Intent(this@WalkThroughActivity, com.bradarex.albamowner.ReactNativeFragmentActivity::class.java)
        // The flag is saved before the new activity starts. If that activity is already in the
        // task, CLEAR_TOP finishes every activity above it, this screen included.
        AppPreferences.setStoreCreated(this@WalkThroughActivity, "true")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun onPopupCloseClicked(activity: WalkThroughActivity, callback: () -> Unit, view: View) {
        // The progress bar is shown before the callback runs, so it is visible while the
        // callback's work proceeds.
        activity.showProgressBar()
        callback()
    }

    private fun onPopupOkClicked(activity: WalkThroughActivity, callback: () -> Unit, view: View) {
        activity.showProgressBar()
        callback()
    }
}
