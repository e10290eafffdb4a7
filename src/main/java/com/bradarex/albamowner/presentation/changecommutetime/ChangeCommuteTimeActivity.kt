/*
 * Shows a store's commute time change requests as a date-grouped list. onCreate builds the
 * presenter, asks it for the list and wires up the adapter. The presenter later calls
 * changeCommuteTimeListGroup with flat header and member rows, which are diffed against the
 * previous snapshot and pushed into the adapter. Tapping a member row opens
 * ModifyWorkRecordActivity with the store id and request id, and a RESULT_OK return reloads the
 * whole list through the same path.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.ChangeCommuteTimeBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeData
import com.bradarex.albamowner.presentation.changecommutetime.modifyworkrecord.ModifyWorkRecordActivity
import logging.Logger
import app.commute.ChangeCommuteTimePresenterContract
import ui.decoration.ColorDividerDecoration
import java.util.ArrayList

class ChangeCommuteTimeActivity : BaseActivity(), ChangeCommuteTimeView {
    override lateinit var mPresenter: ChangeCommuteTimePresenterContract
    private lateinit var mChangeCommuteTimeAdapter: ChangeCommuteTimeAdapter

    /**
     * Requests the list for the saved store. A missing or non-numeric user id becomes 0, and with
     * no store id no request is sent at all. Size 0 and an empty memo are passed as the first two
     * arguments.
     */
    private fun loadCommuteTimeList() {
        val userId = AppPreferences.getUserId(this)?.toIntOrNull() ?: 0

        mStoreId?.let {            mPresenter.changeCommuteTimeList(0, "", userId, it)
        }
    }

    /**
     * Read from preferences once, on first access. It is null when no store id is saved, which
     * both skips loading and leaves storeId out of the click bundle.
     */
    private val mStoreId: Int? by lazy {
        readStoreId(this)
    }
    /**
     * Snapshot of the rows currently shown, kept apart from the adapter's own list so DiffUtil has
     * the old state to compare against.
     */
    private val mDateGroupList = ArrayList<ChangeCommuteTimeGroup>()

    private fun readStoreId(activity: ChangeCommuteTimeActivity): Int? {
        Logger.debug("storeId Init")
        return AppPreferences.getStoreId(activity)?.toInt()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val requestCodeModifyWorkRecordActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadCommuteTimeList()
            }
        }

    private val mOnItemClickEventListener = object : ChangeCommuteTimeAdapter.OnItemClickListener {
        override fun onItemClick(item: ResponseChangeCommuteTimeData.RollsModifyMemberVOS, position: Int) {
            val rollsModifyRequestId = item.rollsModifyRequestId
            Logger.debug("rollsModifyRequestId $rollsModifyRequestId")
            val bundle = Bundle().apply {
                mStoreId?.let { putInt("storeId", it) }
                putInt("rollsModifyRequestId", rollsModifyRequestId)
            }
            val intent = Intent(this@ChangeCommuteTimeActivity, ModifyWorkRecordActivity::class.java)
            intent.putExtras(bundle)
            requestCodeModifyWorkRecordActivity.launch(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * The adapter gets the new list first. Then the diff between the old snapshot and the new list
     * is computed, the snapshot is replaced, and the diff tells the adapter which rows changed.
     * Example: old [header, A] and new [header, A, B] dispatch one insertion at position 2.
     */
    override fun changeCommuteTimeListGroup(dateGroupList: ArrayList<ChangeCommuteTimeGroup>) {
        val list = mChangeCommuteTimeAdapter
        list.setDateGroupList(dateGroupList)
        val diffCallback = ChangeCommuteTimeDiffCallback(mDateGroupList, dateGroupList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        mDateGroupList.clear()
        mDateGroupList.addAll(dateGroupList)
        diffResult.dispatchUpdatesTo(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ChangeCommuteTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = ChangeCommuteTimePresenter(this,this)
        // Loading starts before the adapter is assigned. The enqueued response is handled only
        // after onCreate returns, when mChangeCommuteTimeAdapter is already set.
        loadCommuteTimeList()
        val changeCommuteTimeAdapter = ChangeCommuteTimeAdapter(this, mOnItemClickEventListener)
        mChangeCommuteTimeAdapter = changeCommuteTimeAdapter
        binding.timeList.adapter = changeCommuteTimeAdapter
        binding.timeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.timeList.addItemDecoration(
            ColorDividerDecoration(
                this,
                1f,
                binding.timeList.resources.getColor(R.color.recyclerview_country_divider, null)
            )
        )
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skipped once the activity is finishing, since the dialog would have no live window to
        // attach to.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { dialog, which -> onDialogOk(callback, dialog, which) }
            // Not cancelable, so the callback can run only through the OK button.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    private fun onDialogOk(callback: (() -> Unit)?, dialog: DialogInterface?, which: Int) {
        callback?.invoke()
    }

    /**
     * One row of the flat list. A header row carries headerDate with viewTypeDate, and a member
     * row carries item with viewTypeForm. Equality and hash cover all three fields, and the diff
     * callback relies on them to match rows.
     */
    class ChangeCommuteTimeGroup(
        var headerDate: String? = null,
        var item: ResponseChangeCommuteTimeData.RollsModifyMemberVOS? = null,
        var viewType: Int = ChangeCommuteTimeAdapter.viewTypeDate,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeCommuteTimeGroup) return false
            if (headerDate != other.headerDate) return false
            if (item != other.item) return false
            if (viewType != other.viewType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = headerDate?.hashCode() ?: 0
            result = 31 * result + (item?.hashCode() ?: 0)
            result = 31 * result + viewType
            return result
        }

        override fun toString(): String {
            return "ChangeCommuteTimeGroupData(headerDate=$headerDate, changeCommuteTimeItemList=$item, viewType=$viewType)"
        }
    }
}
