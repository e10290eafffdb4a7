/*
 * Lets the user pick one national pension loss reason and then forwards to the next loss-report
 * screen. A working list of copied catalog entries feeds ReasonAdapter. On each tap,
 * ReasonSelectListener rebuilds that list with only the tapped row checked, stores its key and
 * reason on the activity, and applies the change through DiffUtil. The next button needs both
 * values set. It then writes them into the incoming extras and picks the next screen from the
 * extras' insurance flags; without a selection it shows a dialog instead.
 */
package com.bradarex.albamowner.presentation.lossreport.zalveren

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
import app.insurance.reason.ReasonCatalog
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.lossreport.losshealthinsurance.LossHealthInsuranceActivity
import com.bradarex.albamowner.presentation.lossreport.lossindustrialdisasterinsurance.LossDraneZaActivity
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import app.databinding.LossAcqReasonListBinding
import zalveren.ListDiffCallback
import zalveren.ZalveRenPresenter
import zalveren.ZalveRenPresenterImpl
import zalveren.ZalveRenView

class ZalveRenActivity : BaseActivity(), ZalveRenView {
    private lateinit var mLossAcqRecyclerView: RecyclerView

    // 커스텀 액션바
    private lateinit var mRecyclerViewCustomActionBar: CustomActionBar2

    override lateinit var mPresenter: ZalveRenPresenter
    /**
     * Both stay empty until a reason row is tapped; onNextClick treats either being empty as no
     * selection.
     */
    var reason = ""
    var key = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LossAcqReasonListBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // 프레젠터에 this 를 넘겨서 View 등록
        mPresenter = ZalveRenPresenterImpl(this, this)

        mLossAcqRecyclerView = binding.recyclerViewItemList
        mRecyclerViewCustomActionBar = binding.customActionBarInRecyclerView
        mRecyclerViewCustomActionBar.setTitle("국민연금")

        val extras = intent.extras

        // 어댑터 생성
        val items = ArrayList(ReasonCatalog.zalveRenItems.map { it.copy() })

        val adapter = ReasonAdapter(items)
        mLossAcqRecyclerView.adapter = adapter
        mLossAcqRecyclerView.layoutManager = LinearLayoutManager(mLossAcqRecyclerView.context, LinearLayoutManager.VERTICAL, false)

        // 디바이더 설정
        val divider = DividerItemDecoration(mLossAcqRecyclerView.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(mLossAcqRecyclerView.resources.getDrawable(R.drawable.rv_margin_14_divider, null))
        }
        mLossAcqRecyclerView.addItemDecoration(divider)

        // 아이템 클릭 이벤트 설정
        adapter.setOnReasonClickListener(ReasonSelectListener(items, this, adapter))
        adapter.setOnNextClickListener (
            object : ReasonAdapter.OnNextClickListener {
                override fun onNextClick() {
                    if (reason.isNotEmpty() && key.isNotEmpty()) {
                        // When the activity was started without extras, extras is null, so nothing is
                        // written and the code and name are never passed on.
                        extras?.putString("nationalPensionCode", key)
                        extras?.putString("nationalPensionName", reason)

                        // The checks run in order, so healthInsurance wins. For example, if
                        // health, employment and industrial accident are all true,
                        // LossHealthInsuranceActivity opens; the second screen needs both
                        // employment and industrial accident true and health not true.
                        if (extras?.getBoolean("healthInsurance") == true) {
                            val intent = Intent(applicationContext, LossHealthInsuranceActivity::class.java)

                            // extras is non-null here because the safe-call getBoolean returned
                            // true.
                            intent.putExtras(extras)
                            startActivity(intent)
                        } else if (extras?.getBoolean("employmentInsurance") == true && extras.getBoolean("industrialAccidentInsurance") == true) {
                            val intent = Intent(applicationContext, LossDraneZaActivity::class.java)

                            intent.putExtras(extras)
                            startActivity(intent)
                        } else {
                            val intent = Intent(applicationContext, StoreInfoActivity::class.java)

                            // Only this fallback branch can be reached with null extras, so it
                            // guards putExtras.
                            if (extras != null) {
                                intent.putExtras(extras)
                            }
                            startActivity(intent)
                        }
                    } else showDialog("확인요청", "사유를 선택해주세요.")
                }
            }
        )
    }

    private class ReasonSelectListener(private val items: ArrayList<ReasonCatalog.ZalveRenInfo>,
                                       private val activity: ZalveRenActivity,
                                       private val adapter: ReasonAdapter):
            ReasonAdapter.OnReasonClickListener {

        override fun onReasonClick(item: ReasonCatalog.ZalveRenInfo, position: Int) {
            // A fresh list of copies is built so the diff can compare the old checked flags
            // against the new ones instead of one shared object.
            val newList = ArrayList(items.map { it.copy() })
                        
            // For example, tapping position 3 checks only index 3 and unchecks every other entry,
            // header and footer included.
            newList.forEachIndexed { index, dataGroup ->
                dataGroup.checked = index == position
            }

            activity.reason = newList[position].reason
            activity.key = newList[position].key
            adapter.setItems(newList)

            // calculateDiff runs synchronously while items still holds the old contents; clearing
            // items first would make ListDiffCallback compare the new list with itself and
            // dispatch no change.
            val diffResult = DiffUtil.calculateDiff(
                ListDiffCallback(items, newList))

            // Afterwards items mirrors newList, so the next tap copies the current state, while
            // the adapter holds newList as a separate object.
            items.clear()
            items.addAll(newList)

            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built once the activity is finishing.
        if(!isFinishing) {
            val build = AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok) { dialog, id ->
                    invokeDialogCallback(callback, dialog, id)
                }
                // The dialog can't be cancelled, so it closes only through the OK button, which is
                // what runs the callback.
                setCancelable(false)
            }
            build.create()
            build.show()
        }
    }

    // 다이얼로그 콜백
    private fun invokeDialogCallback(callback: (() -> Unit)?, dialog: DialogInterface?, id: Int) {
        // Only the callback is used; dialog and id are ignored.
        callback?.invoke()
    }
}
