/*
 * Shows and edits a probation pay setting: whether probation applies and, if it does, which pay
 * rate (1.0, 0.9 or 0.8) is used. onCreate binds the views, colors parts of the explanation text,
 * wires the two operate buttons and asks the presenter for the saved values on an IO coroutine.
 * The presenter answers through probationData, which moves to the UI thread to check the matching
 * buttons. Saving turns the checked buttons into a rate and posts it through the presenter, and
 * presenter messages appear through showDialog.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.probation

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import app.base.BaseActivity
import com.facebook.react.bridge.UiThreadUtil
import com.bradarex.albamowner.R
import app.databinding.ProbationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.payroll.probation.ProbationPresenter
import app.payroll.probation.ProbationService
import app.payroll.probation.ProbationView

class ProbationActivity : BaseActivity(), ProbationView {

    private lateinit var mLlPercentLayout: LinearLayout
    private lateinit var activityProbationBinding: ProbationBinding

    private lateinit var mTvProbationExplain: TextView
    private lateinit var mRbProbationOperateFirst: RadioButton
    private lateinit var mRbProbationOperateSecond: RadioButton
    private lateinit var mRbProbationPercentFirst: RadioButton
    private lateinit var mRbProbationPercentSecond: RadioButton
    private lateinit var mRbProbationPercentThird: RadioButton

    override lateinit var mPresenter: ProbationService
    private lateinit var mRadioOperateButtonArray: Array<RadioButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityProbationBinding = ProbationBinding.inflate(layoutInflater)

        setContentView(activityProbationBinding.root)

        mPresenter = ProbationPresenter(this, this)

        mLlPercentLayout = activityProbationBinding.llPercentLayout
        mTvProbationExplain = activityProbationBinding.tvProbationExplain
        mRbProbationOperateFirst = activityProbationBinding.rbProbationOperateFirst
        mRbProbationOperateSecond = activityProbationBinding.rbProbationOperateSecond
        mRbProbationPercentFirst = activityProbationBinding.rbProbationPercentFirst
        mRbProbationPercentSecond = activityProbationBinding.rbProbationPercentSecond
        mRbProbationPercentThird = activityProbationBinding.rbProbationPercentThird

        activityProbationBinding.btnSave.setOnClickListener { view ->
            onSubmitClick(view)
        }

        highlightExplainText()

        // This must run before any presenter callback reaches updatePercentLayout, which iterates
        // the lateinit mRadioOperateButtonArray, so the load is started only after it.
        setupOperateButtons()

        // The load runs off the main thread; its result returns through probationData rather than
        // as a return value.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.getProbationData()
        }
    }

    private fun setupOperateButtons() {
        mRadioOperateButtonArray = arrayOf(
            activityProbationBinding.rbProbationOperateFirst,
            activityProbationBinding.rbProbationOperateSecond
        )

        for (operateButton in mRadioOperateButtonArray) {
            operateButton.setOnClickListener(OperateButtonClickListener())
        }
    }

    /**
     * Colors three ranges of the explanation. Each range runs from the first occurrence of a start
     * phrase to the end of a closing word, so the end index adds that word's length (2, then 5 for
     * the word plus its punctuation). If a phrase is missing, indexOf gives -1 and setSpan throws,
     * so the string resource must contain all six phrases.
     */
    private fun highlightExplainText() {
        val fullText = mTvProbationExplain.text.toString()
        val spannable = SpannableStringBuilder(fullText)

        // 첫 번째 텍스트 색상 변경

        spannable.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.probation_red_text, null)),
            fullText.indexOf("감액한 급여액이"),
            fullText.indexOf("유의") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.probation_red_text, null)),
            fullText.indexOf("근로계약기간이 1년 미만인"),
            fullText.indexOf("없습니다.") + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.probation_red_text, null)),
            fullText.indexOf("단순노무종사자는"),
            fullText.indexOf("없습니다!") + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        mTvProbationExplain.text = spannable
    }

    private fun onSubmitClick(view: View) {
        // submitProbationData is a suspend function, so it must be called from a coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            submitProbationData()
        }
    }

    /**
     * Float values are matched exactly. For example, 0.9f checks the second percent button, but a
     * rate outside the three listed values checks none and leaves the previous selection.
     */
    private fun applyProbationState(isProbation: Boolean, payRate: Float) {
        if (isProbation){
            mRbProbationOperateFirst.isChecked = true
        }else{
            mRbProbationOperateSecond.isChecked = true
        }
        when (payRate) {
            1.0f -> {
                mRbProbationPercentFirst.isChecked = true
            }
            0.9f -> {
                mRbProbationPercentSecond.isChecked = true
            }
            0.8f -> {
                mRbProbationPercentThird.isChecked = true
            }
        }
        // Setting isChecked in code does not fire the click listener, so the icons and percent
        // section have to be refreshed here by hand.
        updatePercentLayout()
    }

    /**
     * The presenter may call this from a background coroutine, and views may only be changed on
     * the UI thread.
     */
    override suspend fun probationData(isProbation: Boolean, payRate: Float) {
        UiThreadUtil.runOnUiThread {
            applyProbationState(isProbation, payRate)
        }
    }


    /**
     * For the checked operate button, the percent section is shown only when it is the first
     * button, and each button's left icon is swapped to checked or unchecked. If neither button is
     * checked, the section's visibility stays as it was.
     */
    private fun updatePercentLayout() {
        for (operateButton in mRadioOperateButtonArray) {
            if (operateButton.isChecked) {
                // The percent options are only shown while probation is enabled
                if (operateButton == activityProbationBinding.rbProbationOperateFirst) {
                    mLlPercentLayout.visibility = View.VISIBLE
                } else {
                    mLlPercentLayout.visibility = View.GONE
                }
                operateButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_checked,
                    0,
                    0,
                    0
                )
            } else {
                operateButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_unchecked,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Only the callback runs here; a null callback does nothing.
     */
    private fun onDialogOkClick(
        callback: (() -> Unit)?,
        dialogInterface: DialogInterface,
        id: Int
    ) {
        callback?.invoke()

    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // When the activity is finishing, the dialog is skipped so that nothing is shown on a
        // window that is being torn down.
        if (!isFinishing) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { dialogInterface, id ->
                onDialogOkClick(callback, dialogInterface, id)
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Example: probation with the second percent button checked posts (true, 0.9). Without
     * probation the rate is always 1 whatever percent button is checked. With probation but
     * neither of the first two buttons checked, it falls back to 0.8.
     */
    suspend fun submitProbationData() {
        val isProbation = mRbProbationOperateFirst.isChecked
        val payRate: Float

        if (isProbation) {
            payRate = when {
                mRbProbationPercentFirst.isChecked -> 1.0f
                mRbProbationPercentSecond.isChecked -> 0.9f
                else -> 0.8f
            }
        } else {
            payRate = 1f
        }
        mPresenter.postProbationData(isProbation, payRate)

    }

    /**
     * One instance is created per operate button; a click updates the icons and the percent
     * section to follow the new selection.
     */
    inner class OperateButtonClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (mRadioOperateButtonArray.contains(view)) {
                updatePercentLayout()
            }
        }
    }

}
