/*
 * Shows the sub-reasons of one insurance group as a single-choice list and passes the choice on to
 * the store-info screen. onCreate filters the catalog by the group key from the launching intent
 * and hands a copied list to ReasonAdapter. Each click builds a new list with one checked item,
 * stores that item's reason and key in fields, and pushes the change through DiffUtil. The next
 * button reads those fields, writes them into the intent extras and starts StoreInfoActivity, or
 * shows a dialog when nothing has been chosen yet.
 */
package com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurancesub

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.AcqDraneZaInsuranceSubBinding
import app.insurance.reason.ReasonCatalog
import app.insurance.reason.ReasonCatalog.AcqSubInfo
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar2
import com.bradarex.albamowner.presentation.storeinfo.StoreInfoActivity
import valrirel.AcqDraneZaPresenter
import valrirel.AcqDraneZaPresenterImpl
import valrirel.AcqDraneZaView
import valrirel.DraneZaDiffCallback

class AcqDraneZaSubActivity : BaseActivity(),
    AcqDraneZaView {

    private lateinit var mRecyclerViewCustomActionBar: CustomActionBar2
    private lateinit var mLossAcqRecyclerView: RecyclerView
    private lateinit var mBtnNext : Button
    /**
     * Set together with key on each row click; both stay empty until then, which the next button
     * treats as no selection.
     */
    private var reason: String = ""
    override lateinit var mPresenter: AcqDraneZaPresenter
    private var key: String = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AcqDraneZaInsuranceSubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = AcqDraneZaPresenterImpl(
            mAcqDraneZaSubView = this,
            mContext = this
        )
        val extras = intent.extras
        val selectSubKey = extras?.getString("selectSubKey", "") ?: ""
        mLossAcqRecyclerView = binding.recyclerView
        mRecyclerViewCustomActionBar = binding.actionBar
        mBtnNext = binding.nextButton

        mRecyclerViewCustomActionBar.setTitle("고용/산재 보험")

        // 초기 data 생성
        val allItems: List<AcqSubInfo> = ReasonCatalog.acqSubItems

        // 선택된 그룹에 속한 항목들만
        val dataGroup = arrayListOf<AcqSubInfo>()
        allItems.forEach {
            // A catalog key belongs to the group whose number is its integer value divided by ten,
            // so with selectSubKey "2" the keys "20" through "29" pass and "3" or "31" do not.
            // Both strings must parse as integers, since toInt throws otherwise.
            if(it.key.toInt() / 10 == selectSubKey.toInt()){
                // Copies each item so that toggling checked later never touches the catalog's own
                // objects.
                dataGroup.add(AcqSubInfo(it.key, it.reason, it.checked, it.viewType))
            }
        }

        // data set -> recyclerview adapter set -> item click
        val adapter = ReasonAdapter(dataGroup)
        mLossAcqRecyclerView.adapter = adapter

        mLossAcqRecyclerView.layoutManager = LinearLayoutManager(
            mLossAcqRecyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        val dividerItemDecoration = DividerItemDecoration(
            mLossAcqRecyclerView.context,
            DividerItemDecoration.VERTICAL
        )

        dividerItemDecoration.setDrawable(mLossAcqRecyclerView.resources.getDrawable(R.drawable.rv_margin_14_divider, null))
        mLossAcqRecyclerView.addItemDecoration(dividerItemDecoration)

        // item click
        adapter.setListener(object : ReasonAdapter.OnReasonClickListener {
            override fun onItemClick(item: AcqSubInfo, position: Int) {
                // Fresh copies are needed because if checked were changed on the objects inside
                // dataGroup, the old and new lists would share the same state and the diff would
                // find nothing to redraw.
                val newList = ArrayList<AcqSubInfo>()
                for (oldItem in dataGroup) {
                    val newItem =
                        AcqSubInfo(oldItem.key, oldItem.reason, oldItem.checked, oldItem.viewType)
                    newList.add(newItem)
                }

                // Leaves exactly one checked row, the clicked one; clicking the row that is
                // already checked produces the same states again.
                for (i in newList.indices) {
                    if (position == i) newList[i].checked =
                        true
                    else newList[i].checked = false
                }

                reason = newList[position].reason

                key = newList[position].key

                // diff util
                adapter.setDataGroupList(newList)
                val myDiffUtilCallback = DraneZaDiffCallback(dataGroup, newList)
                val diffResult = DiffUtil.calculateDiff(myDiffUtilCallback)
                dataGroup.clear()
                dataGroup.addAll(newList)
                diffResult.dispatchUpdatesTo(adapter)
            }
        })

        mBtnNext.setOnClickListener {
            ValidationCheckBeforeGo(extras,it)
        }
    }

    private fun ValidationCheckBeforeGo(extras: Bundle?, v: View){
        if (reason.isNotEmpty() && key.isNotEmpty()) {
            // The chosen code and name go into the extras under the employment keys, the
            // industrial-accident keys, or both when both flags are true; without extras the next
            // screen starts with none.
            if (extras?.getBoolean("employmentInsurance") == true) {
                extras.putString("employmentInsuranceCode", key)
                extras.putString("employmentInsuranceName", reason)
            }

            if (extras?.getBoolean("industrialAccidentInsurance") == true) {
                extras.putString("industrialAccidentInsuranceCode", key)
                extras.putString("industrialAccidentInsuranceName", reason)
            }

            val intent = Intent(this, StoreInfoActivity::class.java)
            if(extras != null) intent.putExtras(extras)

            startActivity(intent)

        } else {
            showDialog("확인요청", "사유를 선택해주세요.")
        }
    }

    override fun showDialog(title: String?, content: String, listener: (() -> Unit)?){
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { dialog, which -> runDialogCallback(listener, dialog, which) }
            // Not cancelable, so the dialog closes only through the OK button, which runs the
            // optional listener.
            builder.setCancelable(false)
            val dialog = builder.create()
            builder.show()
        }
    }
    private fun runDialogCallback(listener: (() -> Unit)?, dialog: DialogInterface, which: Int){
        if (listener != null) listener()
    }
}
