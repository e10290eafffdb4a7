/*
 * Shows a list of loss reasons for the employment and industrial accident insurance step and lets
 * the user check one of them. When the footer's next button is pressed, the choice is sent on to
 * StoreInfoActivity. The activity keeps its own working copy of the catalog items, and
 * ReasonAdapter renders that copy. On each reason click, ItemClickListener rewrites the checked
 * flags and pushes the change through DiffUtil. The chosen key and reason sit in two activity
 * fields until the next button reads them.
 */
package com.bradarex.albamowner.presentation.lossreport.lossindustrialdisasterinsurance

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
import app.disaster.DiffCallback
import app.disaster.LossDisasterPresenter
import app.disaster.LossDisasterPresenterImpl
import app.disaster.LossDisasterView
import app.insurance.reason.ReasonCatalog
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity

/**
 * Screen for picking one loss reason from ReasonCatalog.lossDraneZaItems. The chosen
 * key and reason are forwarded to StoreInfoActivity together with the extras this screen received.
 */
class LossDraneZaActivity: BaseActivity(), LossDisasterView{

    override lateinit var mPresenter: LossDisasterPresenter
    private lateinit var mLossAcqRecyclerView: RecyclerView
    private lateinit var mRecyclerViewCustomActionBar: CustomActionBar2
    /**
     * Both stay empty until a reason row is clicked, and onNextClick refuses to continue while
     * either one is empty.
     */
    var reason : String = ""
    var key : String = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding : LossAcqReasonListBinding = LossAcqReasonListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = LossDisasterPresenterImpl(this, this)
        mLossAcqRecyclerView = binding.recyclerViewItemList

        mRecyclerViewCustomActionBar = binding.customActionBarInRecyclerView
        mRecyclerViewCustomActionBar.setTitle("고용/산재보험")

        val bundle = intent.extras

        // Each catalog entry is copied so that toggling checked here never touches the shared
        // ReasonCatalog instances.
        val sortedGroups = ReasonCatalog.lossDraneZaItems
            .map { it.copy() }
        // ItemClickListener takes this ArrayList and clears and refills it on every click, so it
        // stays in step with what the adapter shows.
        val myDataGroups = ArrayList(sortedGroups)

        val reasonAdapter = ReasonAdapter(myDataGroups)
        mLossAcqRecyclerView.apply {
            adapter = reasonAdapter
            layoutManager = LinearLayoutManager(mLossAcqRecyclerView.context, RecyclerView.VERTICAL, false)
        }

        val dividerItemDecoration = DividerItemDecoration(mLossAcqRecyclerView.context, DividerItemDecoration.VERTICAL)
        val drawable = mLossAcqRecyclerView.resources.getDrawable(R.drawable.rv_margin_14_divider, null)
        dividerItemDecoration.setDrawable(drawable)
        mLossAcqRecyclerView.addItemDecoration(dividerItemDecoration)

        // Both listeners are set here, before the first layout pass, because ReasonAdapter hands a
        // listener to a view holder only when that holder is created; a holder built earlier would
        // keep a null listener.
        reasonAdapter.setReasonListener(ItemClickListener(myDataGroups, this, reasonAdapter))

        reasonAdapter.setFooterListener(object : ReasonAdapter.OnNextClickListener{

            override fun onNextClick() {
                if (reason.isNotEmpty() && key.isNotEmpty()) {
                    // The same key and reason are stored under both the employment insurance names
                    // and the industrial accident insurance names. If the screen got no extras,
                    // bundle is null, these puts do nothing, and StoreInfoActivity starts without
                    // them.
                    bundle?.putString("employmentInsuranceCode", key)
                    bundle?.putString("employmentInsuranceName", reason)
                    bundle?.putString("industrialAccidentInsuranceCode", key)
                    bundle?.putString("industrialAccidentInsuranceName", reason)

                    val intent = Intent(
                        applicationContext,
                        StoreInfoActivity::class.java
                    )

                    // 이전 페이지에서 넘어온 bundle 저장
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }

                    startActivity(intent)
                } else {
                    // Reached while no reason row has been clicked yet, since only
                    // ItemClickListener fills in key and reason.
                    showDialog("확인요청", "사유를 선택해주세요.")
                }
            }
        })
    }

    /**
     * Handles a reason click by building a fresh copy of the list with only the clicked index
     * checked. It stores that entry's key and reason on the activity, then hands the old and new
     * lists to DiffUtil.
     */
    class ItemClickListener(
        private val dataGroups: ArrayList<ReasonCatalog.LossDraneZaInfo>, private val activity: LossDraneZaActivity, private val adapter: ReasonAdapter
        ) : ReasonAdapter.OnReasonClickListener {

        override fun onReasonClick(item: ReasonCatalog.LossDraneZaInfo, position: Int) {

            //기존 데이터와 새로운 데이터 복사
            val updatedDataGroups = ArrayList(dataGroups.map { it.copy() })

            // Every entry is reset whatever its viewType, so after a click at position 3 only
            // index 3 has checked true and any earlier selection is cleared.
            updatedDataGroups.forEachIndexed { index, item ->
                item.checked = (index == position)
            }
            activity.reason = updatedDataGroups[position].reason
            activity.key = updatedDataGroups[position].key

            //데이터 갱신
            adapter.setDataGroups(updatedDataGroups)

            //DiffUtil을 이용해서 기존 데이터와 새로운 데이터의 변경사항 확인
            val diffCallback = DiffCallback(dataGroups, updatedDataGroups)
            // The diff is computed while dataGroups still holds the old flags; clearing it first
            // would give DiffCallback an emptied old list, because it holds this same list
            // reference.
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            //데이터 변경사항을 리사이클러뷰에 적용
            dataGroups.clear()
            dataGroups.addAll(updatedDataGroups)
            // setDataGroups has already swapped in the new list, so the rebinds triggered by this
            // dispatch read the updated checked flags.
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * The isFinishing check keeps a dialog from being shown on an activity that is closing.
     * Because the dialog is not cancelable, the OK button is the way to close it, and that button
     * runs callback when one is given.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Activity가 종료되지 않았을 때만 팝업창 표시
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this@LossDraneZaActivity)
            builder.setTitle(title)
            builder.setMessage(content)

            builder.setPositiveButton(R.string.ok) { _, _ -> callback?.invoke() }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }
}
