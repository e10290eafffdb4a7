/*
 * Screen that lists health-insurance reasons from ReasonCatalog, lets the user pick one, and
 * passes the choice to the next screen. The list is a copy of the catalog entries and is shared
 * with HealthInsuranceSelectListener. Each selection builds a fresh copy with only the tapped
 * entry checked, stores its reason and key on the activity, and updates the adapter through
 * DiffUtil. The footer's next button reads those two fields, writes them into the incoming extras,
 * and starts StoreInfoActivity or AcqDraneZaActivity depending on two boolean flags in that
 * bundle.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqhealthinsurance

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.LossAcqReasonListBinding
import app.insurance.reason.ReasonCatalog
import app.insurance.reason.ReasonCatalog.AcqHealthInsuranceInfo
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance.AcqDraneZaActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import healthinsurance.AcqHealthInsuranceContract
import healthinsurance.AcqHealthInsurancePresenter
import healthinsurance.AcqHealthInsuranceView
import healthinsurance.HealthInsuranceDiffCallback

/**
 * 건강보험 사유 리스트를 표시하고 선택하는 화면을 구현하는 Activity.
 *
 * 사용자가 건강보험 사유 리스트에서 선택하고, 선택한 사유를 처리한 후
 * 다음 단계로 진행하는 기능을 제공.
 *
 * @see AcqHealthInsuranceView
 */
class AcqHealthInsuranceActivity : BaseActivity(), AcqHealthInsuranceView {
    override lateinit var mPresenter: AcqHealthInsuranceContract
    private lateinit var mLossAcqRecyclerView: RecyclerView
    private lateinit var mRecyclerViewCustomActionBar : CustomActionBar2
    /**
     * Both stay empty until a reason is selected, and the next button will not continue while
     * either is empty.
     */
    var reason : String = ""
    var key : String = ""

    /**
     * "확인" 버튼 클릭 처리
     */
    private fun onDialogPositiveClick(callback : (() -> Unit)?, di: DialogInterface, i: Int) {
       callback?.invoke()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LossAcqReasonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = AcqHealthInsurancePresenter(this, this)

        mLossAcqRecyclerView = binding.recyclerViewItemList
        mRecyclerViewCustomActionBar = binding.customActionBarInRecyclerView
        mRecyclerViewCustomActionBar.setTitle("건강보험")

        // The next-button handler adds the selected code and name to this bundle and forwards it,
        // so the earlier values travel on to the next screen.
        val bundle = intent.extras

        // The entries are copied, so setting checked on them leaves the catalog objects unchanged.
        val healthReasonList = ArrayList(ReasonCatalog.acqHealthInsuranceItems.map{it.copy()})
        val adapter = HealthInsuranceReasonAdapter(healthReasonList)
        mLossAcqRecyclerView.adapter = adapter
        mLossAcqRecyclerView.layoutManager = LinearLayoutManager(mLossAcqRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        val divider = DividerItemDecoration(mLossAcqRecyclerView.context,DividerItemDecoration.VERTICAL)
        divider.setDrawable(mLossAcqRecyclerView.resources.getDrawable(R.drawable.rv_margin_14_divider, null))
        mLossAcqRecyclerView.addItemDecoration(divider)
        adapter.setItemListener(HealthInsuranceSelectListener(healthReasonList, this, adapter))
        adapter.setFooterListener(object : HealthInsuranceReasonAdapter.OnNextClickListener {
            /**
             * 다음버튼 클릭시 실행되는 함수
             */
            override fun onNextClick() {
                if (reason.isNotEmpty() && key.isNotEmpty()) {
                    bundle?.putString("healthInsuranceCode", key)
                    bundle?.putString("healthInsuranceName", reason)
                    // The flow goes to StoreInfoActivity only when neither employmentInsurance nor
                    // industrialAccidentInsurance is true; a missing key reads as false. With a
                    // null bundle both checks see null, so that case also goes to
                    // StoreInfoActivity.
                    if (bundle?.getBoolean("employmentInsurance") != true &&
                        bundle?.getBoolean("industrialAccidentInsurance") != true) {
                        val intent = Intent(applicationContext, StoreInfoActivity::class.java)
                        bundle?.let { intent.putExtras(it) }
                        startActivity(intent)
                    } else {
                        val intent = Intent(applicationContext, AcqDraneZaActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                } else {
                    // Shown when no reason has been chosen. No callback is passed, so OK only
                    // closes the dialog.
                    showDialog("확인요청", "사유를 선택해주세요.")
                }
            }
        })
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, i: Int -> onDialogPositiveClick(callback, dialog, i) }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * 리사이클러뷰 이용지 사유 선택시 선택한 아이템의 사유를 저장하는 리스너 클래스
     *
     * 연관관계:
     * - [HealthInsuranceReasonAdapter.OnReasonSelectListener] 를 상속 구현받습니다.
     *
     * @see HealthInsuranceReasonAdapter.OnReasonSelectListener
     */
    private class HealthInsuranceSelectListener(
        val list: ArrayList<AcqHealthInsuranceInfo>,
        val activity: AcqHealthInsuranceActivity,
        private val adapter: HealthInsuranceReasonAdapter
    ) : HealthInsuranceReasonAdapter.OnReasonSelectListener {

        override fun onReasonSelected(item: AcqHealthInsuranceInfo, position: Int) {
            // The work is done on copies, so the entries in list keep their previous checked
            // values for the diff below.
            val copyList = ArrayList(list.map{it.copy()})

            // Exactly one entry ends up checked: tapping position 2 of four gives false, false,
            // true, false.
            copyList.forEachIndexed { index, healthInsuranceInfo ->
                healthInsuranceInfo.checked = position == index
            }

            activity.reason = copyList[position].reason
            activity.key = copyList[position].key

            // The adapter gets the new list before the diff is dispatched, so the change
            // notifications refer to items it already holds.
            adapter.setItems(copyList)

            val diff = HealthInsuranceDiffCallback(list, copyList)
            val result = DiffUtil.calculateDiff(diff)
            // list is refilled in place after the diff has been computed against its old contents,
            // so the next selection copies from the current state.
            list.clear()
            list.addAll(copyList)
            result.dispatchUpdatesTo(adapter)
        }
    }
}
