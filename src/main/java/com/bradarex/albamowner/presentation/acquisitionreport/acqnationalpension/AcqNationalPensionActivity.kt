/*
 * Shows a selectable list of national pension acquisition reasons and keeps the single chosen
 * reason and its code. When the footer's next button is pressed, it forwards them with the
 * incoming extras to the next report step. The activity owns reasonList and listens to the
 * adapter: a tap builds a new list with one checked row, points the adapter at it, and dispatches
 * a DiffUtil result computed against the old list. The next screen depends on boolean flags
 * already present in the extras, and showDialog asks for a selection when none was made.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqnationalpension

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.LossAcqReasonListBinding
import app.insurance.reason.ReasonCatalog
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.acquisitionreport.acqhealthinsurance.AcqHealthInsuranceActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance.AcqDraneZaActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import pension.AcqNationalPensionPresenter
import pension.AcqNationalPensionView
import pension.AcqNationalPensionPresenterImpl
import pension.ReasonDiffCallback

class AcqNationalPensionActivity : BaseActivity(), AcqNationalPensionView {

    override lateinit var mPresenter: AcqNationalPensionPresenter
    private lateinit var mLossAcqRecyclerView: RecyclerView
    private lateinit var mRecyclerViewCustomActionBar: CustomActionBar2

    /**
     * Both stay empty until a row is tapped, and onNextClick treats either being empty as no
     * selection.
     */
    private var reason: String = ""
    private var key: String = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = LossAcqReasonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = AcqNationalPensionPresenterImpl(this, this)
        mLossAcqRecyclerView = binding.recyclerViewItemList
        mRecyclerViewCustomActionBar = binding.customActionBarInRecyclerView.apply { setTitle("국민연금") }

        // This may be null when the activity was started without extras; then the chosen code and
        // name are stored nowhere and the store-info branch starts with no extras.
        val intentExtras = intent.extras
        // Each catalog item is copied so that setting checked here changes only this screen's
        // list, not the entries held by ReasonCatalog. Header and footer rows come from this same
        // list through each item's viewType, so list indices equal adapter positions.
        val reasonList = ArrayList(ReasonCatalog.acqNationalPensionItems.map { it.copy() })
        val mAdapter = SelectReasonAdapter(reasonList)
        mLossAcqRecyclerView.adapter = mAdapter
        mLossAcqRecyclerView.layoutManager = LinearLayoutManager(mLossAcqRecyclerView.context, LinearLayoutManager.VERTICAL, false)

        val dividerItemDecoration = DividerItemDecoration(
            mLossAcqRecyclerView.context,
            LinearLayoutManager.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            mLossAcqRecyclerView.resources.getDrawable(
                R.drawable.rv_margin_14_divider,
                null
            )
        )
        mLossAcqRecyclerView.addItemDecoration(dividerItemDecoration)

        mAdapter.setReasonListener(object : SelectReasonAdapter.ReasonSelectedListener {
            override fun onItemSelected(item: ReasonCatalog.AcqNationalPensionInfo, position: Int) {
                // Work on a copy so DiffUtil can compare the previous and new selection state
                val newList = ArrayList(reasonList.map { it.copy() })
                // Exactly one row ends up checked: with position 3, index 3 becomes true and every
                // other index, header and footer included, becomes false.
                newList.forEachIndexed { index, reasonItem -> reasonItem.checked = position == index }

                reason = newList[position].reason
                key = newList[position].key
                // The adapter is pointed at newList before updates are dispatched so the rows it
                // rebinds read the new checked flags; setDataList itself sends no notification.
                mAdapter.setDataList(newList)

                // The diff must be computed before reasonList is cleared, because reasonList still
                // holds the previous selection that newList is compared against.
                val diffUtil = DiffUtil.calculateDiff(ReasonDiffCallback(reasonList, newList))
                reasonList.clear()
                reasonList.addAll(newList)
                diffUtil.dispatchUpdatesTo(mAdapter)
            }
        })

        mAdapter.setNextClickListener(object : SelectReasonAdapter.NextClickListener {
            override fun onNextClick() {
                // Both fields are filled together in onItemSelected, so this check fails only
                // before the first tap.
                if (reason.isNotEmpty() && key.isNotEmpty()) {
                    intentExtras?.putString("nationalPensionCode", key)
                    intentExtras?.putString("nationalPensionName", reason)

                    // Health insurance is checked first. Otherwise employment or industrial
                    // accident insurance leads to AcqDraneZaActivity. With all three flags false,
                    // the flow goes straight to StoreInfoActivity.
                    if (intentExtras?.getBoolean("healthInsurance") == true) {
                        val intent = Intent(applicationContext, AcqHealthInsuranceActivity::class.java)
                        // The == true check above means intentExtras is non-null here, so let runs
                        // with the bundle.
                        intentExtras.let { intent.putExtras(it) }
                        startActivity(intent)
                    } else if (intentExtras?.getBoolean("employmentInsurance") == true
                        || intentExtras?.getBoolean("industrialAccidentInsurance") == true
                    ) {
                        val intent = Intent(applicationContext, AcqDraneZaActivity::class.java)
                        intentExtras.let { intent.putExtras(it) }
                        startActivity(intent)
                    } else {
                        val intent = Intent(applicationContext, StoreInfoActivity::class.java)
                        intentExtras?.let { intent.putExtras(it) }
                        startActivity(intent)
                    }
                } else {
                    showDialog("확인요청", "사유를 선택해주세요.")
                }
            }
        })
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog while the activity is finishing, when its window may already be going
        // away.
        if (!isFinishing) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }
            // The dialog is not cancelable, so it closes only through the OK button, which also
            // runs the optional callback.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }
}
