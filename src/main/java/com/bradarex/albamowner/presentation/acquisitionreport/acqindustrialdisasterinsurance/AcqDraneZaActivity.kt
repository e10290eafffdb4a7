/*
 * Shows the reason entries from ReasonCatalog.acqDraneZaItems as a single-choice list. Once a
 * reason is chosen, it opens AcqDraneZaSubActivity with the incoming extras plus the chosen key.
 * onCreate copies the catalog entries, so setting checked on them leaves the catalog's own entries
 * unchanged. It then connects DraneZaReasonAdapter to IndustrialReasonSelectListener and to a
 * footer listener. The selection listener writes the chosen reason and key into this activity's
 * public fields, and the footer listener reads them to choose between a warning dialog and moving
 * on. The listeners are set after the adapter is attached, which still comes before RecyclerView
 * creates holders at the next layout pass.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance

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
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurancesub.AcqDraneZaSubActivity
import draneza.AcqDraneZaPresenter
import draneza.AcqDraneZaView
import draneza.ListDiffCallback
import draneza.AcqDraneZaContract

class AcqDraneZaActivity: BaseActivity(), AcqDraneZaView {

    private lateinit var mRecyclerViewCustomActionBar: CustomActionBar2
    override lateinit var mPresenter: AcqDraneZaContract
    private lateinit var mLossAcqRecyclerView: RecyclerView
    /**
     * Both fields stay empty until a row is tapped. The footer treats either one being empty as no
     * selection.
     */
    var reason = ""
    var key = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LossAcqReasonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = AcqDraneZaPresenter(this, this)

        mLossAcqRecyclerView = binding.recyclerViewItemList
        mRecyclerViewCustomActionBar = binding.customActionBarInRecyclerView
        mRecyclerViewCustomActionBar.setTitle("고용/산재보험")
        // Extras of the launching intent, possibly null. They are forwarded to the next screen
        // with selectSubKey added.
        val sampleIntent = intent.extras
        val list = ArrayList(ReasonCatalog.acqDraneZaItems.map { it.copy() })

        val reasonAdapter = DraneZaReasonAdapter(list)

        mLossAcqRecyclerView.adapter = reasonAdapter
        mLossAcqRecyclerView.layoutManager =
            LinearLayoutManager(mLossAcqRecyclerView.context, RecyclerView.VERTICAL, false)
        val divider =
            DividerItemDecoration(mLossAcqRecyclerView.context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(mLossAcqRecyclerView.resources.getDrawable(R.drawable.rv_margin_14_divider, null))
        mLossAcqRecyclerView.addItemDecoration(divider)

        // list is shared with the listener, which rewrites its contents on every tap, so the
        // activity and the listener always see the same selection state.
        reasonAdapter.setItemListener(IndustrialReasonSelectListener(list,this,reasonAdapter))
        reasonAdapter.setFooterListener(object : DraneZaReasonAdapter.OnNextClickListener{
            override fun onNextClick() {
                // An empty field means no row has been tapped yet.
                if (reason.isEmpty() || key.isEmpty()) {
                    showDialog(
                        "확인요청",
                        "사유를 선택해주세요."
                    )
                } else {
                    // The key is written into the original extras Bundle, which is then copied
                    // into the new intent. If there were no extras, the next screen starts without
                    // selectSubKey.
                    sampleIntent?.putString("selectSubKey", key)
                    val intent = Intent(this@AcqDraneZaActivity, AcqDraneZaSubActivity::class.java)
                    sampleIntent?.let { intent.putExtras(it) }
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Shows nothing once the activity is finishing, so no window is opened for a closing screen.
     * The dialog can only be closed with OK, which runs callback if one is given.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Keeps single selection: each tap rebuilds the whole list with only the tapped position
     * checked.
     */
    class IndustrialReasonSelectListener(
        private val list: ArrayList<ReasonCatalog.AcqDraneZaInfo>,
        private val activity: AcqDraneZaActivity,
        private val adapter: DraneZaReasonAdapter
    ) : DraneZaReasonAdapter.OnReasonSelectListener {
        override fun onReasonSelected(item: ReasonCatalog.AcqDraneZaInfo, position: Int) {
            // Uses fresh copies so that the entries in list keep their old checked flags for the
            // diff to compare against.
            val copyShuffleDraneZaList =
                ArrayList(list.map { it.copy() })

            // Example: a tap at position 3 sets checked true at index 3 and false at every other
            // index, header and footer entries included.
            copyShuffleDraneZaList.forEachIndexed { index, acqDisasterInfo ->
                acqDisasterInfo.checked = position ==index
            }
            // position comes from the row's last bind, so it indexes this list only while rows
            // keep their order.
            activity.reason = copyShuffleDraneZaList[position].reason
            activity.key = copyShuffleDraneZaList[position].key
            // The adapter reads the new list before the diff is dispatched, so rebinds caused by
            // dispatchUpdatesTo see the new checked flags.
            adapter.setItems(copyShuffleDraneZaList)
            // The diff must be computed before list is overwritten on the next two lines.
            // Otherwise it would compare the new contents with themselves and find no change.
            val diffResult =
                DiffUtil.calculateDiff(ListDiffCallback(list, copyShuffleDraneZaList))
            // list now holds the new state, so the next tap diffs against it.
            list.clear()
            list.addAll(copyShuffleDraneZaList)
            diffResult.dispatchUpdatesTo(adapter)
        }

    }
}
