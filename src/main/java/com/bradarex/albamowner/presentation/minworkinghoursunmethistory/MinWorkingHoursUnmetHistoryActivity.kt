/*
 * Hosts the screen that lists unmet minimum working hours. It builds the presenter, asks it for
 * data, and shows the rows the presenter pushes back through minWorkingHoursGroup. Each new row
 * list is diffed against the last shown copy, so the adapter gets fine-grained change
 * notifications. A confirm tap sends that row's rollsMinTimeId to the presenter, and presenter
 * messages appear in blocking OK dialogs.
 */
package com.bradarex.albamowner.presentation.minworkinghoursunmethistory

import android.app.AlertDialog
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.MinWorkingHoursUnmetHistoryBinding
import app.workinghours.WorkingHoursView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMinHoursData
import logging.Logger

class MinWorkingHoursUnmetHistoryActivity : BaseActivity(), MinWorkingHoursView {
    override lateinit var mPresenter: WorkingHoursView
    private lateinit var mMinWorkingHoursAdapter: MinWorkingHoursAdapter
    /**
     * A copy of the rows currently shown, kept as the old side of the next diff.
     */
    private val mGroupDataList : ArrayList<MinWorkingHoursGroupData> = ArrayList()

    /**
     * One list row, which is a date header when viewType is the date type and a worker item
     * otherwise. Because viewType defaults to the date type, a worker row must set it explicitly.
     */
    data class MinWorkingHoursGroupData(
        var headerDate: String? = null,
        var minWorkingHoursItemList: ResponseMinHoursData.MapList? = null,
        var viewType: Int = MinWorkingHoursAdapter.getDateType()
    )

    override fun minWorkingHoursGroup(dateGroupList: ArrayList<MinWorkingHoursGroupData>) {
        mMinWorkingHoursAdapter.updateDateGroupList(dateGroupList)
        // calculateDiff must run before mGroupDataList is cleared, because the callback holds this
        // same ArrayList as its old list. Clearing it first would make every row look newly
        // inserted.
        val minWorkingHoursDiffCallback = MinWorkingHoursDiffCallback(mGroupDataList,dateGroupList)
        val diffResult = DiffUtil.calculateDiff(minWorkingHoursDiffCallback)

        mGroupDataList.clear()
        mGroupDataList.addAll(dateGroupList)

        // The adapter already holds the new list, so the dispatched notifications line up with the
        // item count it now reports.
        diffResult.dispatchUpdatesTo(mMinWorkingHoursAdapter)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MinWorkingHoursUnmetHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = MinWorkingHoursUnmetHistoryPresenter(this, this)
        mPresenter.minWorkingHours()
        mMinWorkingHoursAdapter = MinWorkingHoursAdapter(this, mOnItemClickEventListener)
        with(binding.rvMinWorkingHoursView) {
            adapter = mMinWorkingHoursAdapter
            layoutManager = LinearLayoutManager(this@MinWorkingHoursUnmetHistoryActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@MinWorkingHoursUnmetHistoryActivity, RecyclerView.VERTICAL))
        }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built once the activity is finishing, since its window is going away.
        if (isFinishing) return
        AlertDialog.Builder(this).run {
            setTitle(title)
            setMessage(content)
            setPositiveButton(R.string.ok) { _, _ -> callback?.invoke() }
            // The dialog is not cancelable, so only OK dismisses it, and that is the only path
            // that runs the callback.
            setCancelable(false)
            create()
            show()
        }
    }

    private val mOnItemClickEventListener =
        object : MinWorkingHoursAdapter.OnItemClickListener {
            override fun onItemClick(item: ResponseMinHoursData.MapList, position: Int) {
                val rollsMinTimeId = item.rollsMinTimeId
                Logger.log("rollMinTimeIdCheck ${rollsMinTimeId}")
                mPresenter.minWorkingHoursConfirm(rollsMinTimeId)
            }
        }
}
