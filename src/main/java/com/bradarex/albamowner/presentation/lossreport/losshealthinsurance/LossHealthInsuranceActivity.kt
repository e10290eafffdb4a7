/*
 * Shows a health-insurance loss-reason picker with two annual-pay fields, then forwards the user's
 * choices to the next screen. The list is built from copies of
 * ReasonCatalog.lossHealthInsuranceItems. When a row is tapped, ReasonClickListener marks only
 * that row checked, writes its reason and key into this activity's public fields, and pushes the
 * new list to ReasonAdapter through DiffUtil. The two EditTexts regroup their digits with commas
 * as the user types. The next button checks that a reason and the current-year total are present
 * and adds them to the incoming extras. It then opens LossDraneZaActivity or StoreInfoActivity,
 * depending on two insurance flags.
 */
package com.bradarex.albamowner.presentation.lossreport.losshealthinsurance

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.DialogHelper
import app.insurance.reason.ReasonCatalog
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.lossreport.lossindustrialdisasterinsurance.LossDraneZaActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import app.databinding.LossHealthInsuranceBinding
import app.insurance.loss.InsuranceDiffCallback
import app.insurance.loss.LossHealthInsurancePresenter
import app.insurance.loss.LossInsurancePresenter
import app.insurance.loss.LossInsuranceView
import java.text.DecimalFormat

class LossHealthInsuranceActivity : BaseActivity(), LossInsuranceView {

    /**
     * Only ReasonClickListener sets this, together with key, when a row is tapped; the next button
     * will not continue while either one is empty.
     */
    var reason = ""
    var key = ""

    // MARK: - Properties

    // Views
    private lateinit var mLlBackground: LinearLayout
    private lateinit var mBtnNext: Button
    private lateinit var mEtTotalRemuneration: EditText
    private lateinit var mEtLastYearTotalRemuneration: EditText

    override lateinit var mPresenter: LossHealthInsurancePresenter

    private lateinit var mLossAcqRecyclerView: RecyclerView
    private lateinit var mRecyclerViewCustomActionBar: CustomActionBar2

    // MARK: - Methods

    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LossHealthInsuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = LossInsurancePresenter(this, this)
        mBtnNext = binding.nextButton
        mLlBackground = binding.background
        mEtTotalRemuneration = binding.totalRemuneration
        mEtLastYearTotalRemuneration = binding.lastYearTotalRemuneration
        mLossAcqRecyclerView = binding.rvLossAcq
        mRecyclerViewCustomActionBar = binding.customActionbarInRecyclerView
        // 넘어오는 값
        val extras = intent.extras
        val lossHealthInsuranceItems = ReasonCatalog.lossHealthInsuranceItems
        // Each catalog item is copied so the checked flags toggled on this screen live in these
        // copies, not in the catalog's items; this same ArrayList goes to both the adapter and the
        // click listener.
        val deepCopy = ArrayList(lossHealthInsuranceItems.map { it.copy() })
        val mAdapter = ReasonAdapter(deepCopy)

        mLossAcqRecyclerView.adapter = mAdapter
        mLossAcqRecyclerView.layoutManager = LinearLayoutManager(
            mLossAcqRecyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        val dividerItemDecoration = DividerItemDecoration(
            mLossAcqRecyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            mLossAcqRecyclerView.resources.getDrawable(
                R.drawable.rv_margin_14_divider,
                null
            )
        )
        mLossAcqRecyclerView.addItemDecoration(dividerItemDecoration)

        // 타이틀
        mRecyclerViewCustomActionBar.setTitle("건강보험")


        // Tapping the background outside the inputs closes the soft keyboard.
        mLlBackground.setOnClickListener { view ->
            this.hideKeyboard(view)
        }


        mAdapter.setOnReasonClickListener(
            ReasonClickListener(deepCopy, this, mAdapter)
        )

        // Reformats the field in place: the text is stripped of commas, parsed as a Long and
        // regrouped, so typing 1234 gives 1,234. Calling setText re-enters onTextChanged, and the
        // comparison with lastFormatted stops that second pass from formatting again.
        mEtTotalRemuneration.addTextChangedListener(object : TextWatcher {
            private var lastFormatted = ""

            private fun formatAmount(input: String): String {
                // Empty text maps to empty text and is not parsed.
                if (input.isEmpty()) return ""
                val number = input.toLong()
                val formatter = DecimalFormat("###,###")
                return formatter.format(number)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() != lastFormatted) {
                    val plainText = s.toString().replace(",", "")
                    lastFormatted = formatAmount(plainText)
                    mEtTotalRemuneration.setText(lastFormatted)
                    mEtTotalRemuneration.text?.let {
                        // setText replaces the whole text, so after each rewrite the cursor is put
                        // back at the end.
                        Selection.setSelection(it, lastFormatted.length)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Uses the same formatting as the current-year field, but keeps its own lastFormatted
        // state.
        mEtLastYearTotalRemuneration.addTextChangedListener(object : TextWatcher {
            private var lastFormatted = ""

            private fun formatAmount(input: String): String {
                if (input.isEmpty()) return ""
                val number = input.toLong()
                val formatter = DecimalFormat("###,###")
                return formatter.format(number)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() != lastFormatted) {
                    val plainText = s.toString().replace(",", "")
                    lastFormatted = formatAmount(plainText)
                    mEtLastYearTotalRemuneration.setText(lastFormatted)
                    mEtLastYearTotalRemuneration.text?.let {
                        Selection.setSelection(it, lastFormatted.length)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })



        // Checks run in order: a selected reason first, then the current-year total. The
        // previous-year total may be left empty. Only when both checks pass are the values stored
        // in the extras bundle read in onCreate, so pressing again overwrites the same keys.
        mBtnNext.setOnClickListener { view ->
            // 사유를 선택하지 않으면 이동하지못합니다.
            when {
                reason.isEmpty() || key.isEmpty() -> {
                    DialogHelper.showAlert(this, "확인요청", "사유를 선택해주세요.")
                    mLossAcqRecyclerView.requestFocus()
                }
                // 전체 연봉 입력하지 않으면 이동하지못합니다.
                mEtTotalRemuneration.text.isEmpty() -> DialogHelper.showAlert(
                    this,
                    "확인요청",
                    "연간보수총액을 입력해주세요."
                )
                else -> {
                    // extras is null when the activity was started without extras. In that case
                    // these puts are skipped and StoreInfoActivity opens with no extras.
                    extras?.putString("healthInsuranceCode", key)
                    extras?.putString("healthInsuranceName", reason)
                    extras?.putString(
                        "presentTotalAnnualRemuneration",
                        mEtTotalRemuneration.text.toString()
                    )
                    extras?.putString(
                        "previousTotalAnnualRemuneration",
                        mEtLastYearTotalRemuneration.text.toString()
                    )
                    // Goes to LossDraneZaActivity only when both employmentInsurance and
                    // industrialAccidentInsurance are true. A missing key reads as false and falls
                    // through to StoreInfoActivity.
                    if (extras != null && extras.getBoolean("employmentInsurance")) {
                        if (extras.getBoolean("industrialAccidentInsurance")) {
                            // 산재 신청하는 화면으로 이동
                            val intent =
                                Intent(applicationContext, LossDraneZaActivity::class.java)
                            intent.putExtras(extras)
                            startActivity(intent)
                            return@setOnClickListener
                        }
                    }
                    val intent =
                        Intent(applicationContext, StoreInfoActivity::class.java)
                    extras?.let { intent.putExtras(it) }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 확인 다이얼로그를 보여줍니다.
     */
    override fun showDialog(
        title: String?,
        content: String,
        callback: (() -> Unit)?
    ) {
            // Skipped while the activity is finishing. The dialog cannot be cancelled, so the OK
            // button is the only way to close it and the only path that runs callback.
            if (!isFinishing) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(title)
                builder.setMessage(content)
                builder.setPositiveButton(R.string.ok) { dialog, which ->
                    callback?.invoke()
                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
    }

    /**
     * Keeps single selection. It holds the same ArrayList the adapter was built with and treats it
     * as the currently shown state.
     */
    private class ReasonClickListener(
        private val list: ArrayList<ReasonCatalog.LossHealthInsuranceInfo>,
        private val activity: LossHealthInsuranceActivity,
        private val adapter: ReasonAdapter
    ) : ReasonAdapter.OnReasonClickListener {

        override fun onReasonSelected(item: ReasonCatalog.LossHealthInsuranceInfo, position: Int) {
            // Works on fresh copies so that list still holds the old state for the diff. Every row
            // is unchecked except the tapped one: tapping position 2 while position 1 is checked
            // clears 1 and sets 2.
            val mutableCopy = ArrayList(list.map { it.copy() })
            mutableCopy.forEachIndexed { index, cur ->
                cur.checked = position == index
            }
            activity.reason = mutableCopy[position].reason
            activity.key = mutableCopy[position].key
            adapter.setReasonList(mutableCopy)

            // The diff must be computed before list is cleared, because it compares the old
            // contents of list with mutableCopy.
            val diffResult = DiffUtil.calculateDiff(
                InsuranceDiffCallback(
                    list,
                    mutableCopy
                )
            )
            // list is refilled with the new state so the next tap copies from the current
            // selection.
            list.clear()
            list.addAll(mutableCopy)
            // Dispatched after the adapter already holds mutableCopy, so the rows it notifies are
            // rebound from the new list.
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
