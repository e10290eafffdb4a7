/*
 * Shows, for each staff member, whether their work log records are open, with one master switch
 * over all rows and a button that sends the settings. onCreate binds the views and click
 * listeners, then creates EvveTecPresenterImpl and asks it for the list. The presenter answers
 * through setEvveTecStatusList and showDialog. mEvveTecStatusList is the one list shared with the
 * adapter. The master switch, the row switches and the submit button all read or write its evveTec
 * values in place, so the rows on screen and the data sent stay in step.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.staffworklogviewpermission

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.BaseActivity
import app.evvetec.EvveTecPresenter
import app.evvetec.EvveTecPresenterImpl
import app.evvetec.EvveTecStatusInfoData
import app.evvetec.EvveTecView
import app.databinding.StaffWorkLogViewPermissionBinding
import com.bradarex.albamowner.R
import ui.decoration.ColorDividerDecoration

/**
 * StaffWorkLogViewPermissionActivity
 * 설명 : 직원 출퇴근 기록 공개 설정 화면
 */
class StaffWorkLogViewPermissionActivity : BaseActivity(), EvveTecView {
    private var mEvveTecStatusList = ArrayList<EvveTecStatusInfoData>()

    override lateinit var mPresenter: EvveTecPresenter
    private lateinit var mStaffWorkLogViewPermissionScrollView: NestedScrollView
    private lateinit var mNoStaffTextView: TextView
    private lateinit var mStaffWorkLogViewPermissionRecyclerView: RecyclerView
    private lateinit var mStaffWorkLogViewPermissionRecyclerViewAdapter: StaffWorkLogViewPermissionAdapter
    private lateinit var mStaffWorkLogViewPermissionAllSwitch: SwitchCompat
    private lateinit var mStaffWorkLogViewPermissionUpdateButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // view binding
        val binding = StaffWorkLogViewPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mStaffWorkLogViewPermissionScrollView = binding.svStaff
        mNoStaffTextView = binding.tvNoStaff
        mStaffWorkLogViewPermissionRecyclerView = binding.rvStaffWorkLogViewPermission
        mStaffWorkLogViewPermissionAllSwitch = binding.scStaffWorkLogViewPermissionAll
        mStaffWorkLogViewPermissionUpdateButton = binding.btnStaffWorkLogViewPermissionUpdate

        // 스위치 모두 클릭
        mStaffWorkLogViewPermissionAllSwitch.setOnClickListener {
            applyAllSwitchToStatuses(this@StaffWorkLogViewPermissionActivity, it)
        }

        // 설정 업데이트
        mStaffWorkLogViewPermissionUpdateButton.setOnClickListener {
            submitEvveTecSettings(this@StaffWorkLogViewPermissionActivity, it)
        }

        // create presenter
        mPresenter = EvveTecPresenterImpl(this, this)

        // 직원 출퇴근 기록 공개 설정 리스트 가져오기
        mPresenter.getEvveTecStatusList()
    }

    /**
     * 전체 스위치 클릭시 모든 항목에 적용
     */
    private fun applyAllSwitchToStatuses(activity: StaffWorkLogViewPermissionActivity, it: View) {
        // The size check also covers the lateinit adapter, because the list only gets items in the
        // same branch that creates the adapter.
        if (activity.mEvveTecStatusList.size > 0) {
            activity.mEvveTecStatusList.map {
                // Header rows have null evveTecStatusInfo and are skipped by the safe call.
                // Turning the switch on sets every staff row to 1, and turning it off sets every
                // staff row to 0.
                it.evveTecStatusInfo?.evveTec = if (activity.mStaffWorkLogViewPermissionAllSwitch.isChecked) 1 else 0
            }
            // This passes the same list object the adapter already holds. The range change then
            // rebinds every row so each switch shows the new value.
            activity.mStaffWorkLogViewPermissionRecyclerViewAdapter.setEvveTecStatusList(activity.mEvveTecStatusList)
            activity.mStaffWorkLogViewPermissionRecyclerViewAdapter.notifyItemRangeChanged(0, activity.mEvveTecStatusList.size)
        }
    }

    /**
     * 직원 출퇴근 기록 공개 설정 Update
     */
    private fun submitEvveTecSettings(activity: StaffWorkLogViewPermissionActivity, it: View) {
        // Sends the master switch state and the live list, header rows included, so the data
        // reflects every toggle made since loading.
        activity.mPresenter.getEvveTecSetting(activity.mStaffWorkLogViewPermissionAllSwitch.isChecked, activity.mEvveTecStatusList)
    }

    /**
     * 직원 출퇴근 기록 공개 설정 리스트
     */
    override fun setEvveTecStatusList(headerVisible: Boolean, list: ArrayList<EvveTecStatusInfoData>?) {
        // 직원이 있을 경우 List 뿌리기
        if (headerVisible && list != null && list.isNotEmpty()) {
            mStaffWorkLogViewPermissionScrollView.visibility = View.VISIBLE
            mNoStaffTextView.visibility = View.GONE

            // Appends into the existing list instead of replacing it, so the adapter built below
            // shares this same object.
            mEvveTecStatusList.addAll(list)

            // A row with no status info counts as open, so the all switch starts on only when
            // every known row has evveTec 1.
            mStaffWorkLogViewPermissionAllSwitch.isChecked = mEvveTecStatusList.all {
                (it.evveTecStatusInfo?.evveTec ?: 1) == 1
            }

            (mStaffWorkLogViewPermissionRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            mStaffWorkLogViewPermissionRecyclerView.layoutManager = LinearLayoutManager(this)
            // The row callback writes the new value into the shared list first, then works out the
            // master switch from the updated list.
            mStaffWorkLogViewPermissionRecyclerViewAdapter = StaffWorkLogViewPermissionAdapter(this, mEvveTecStatusList, object : StaffWorkLogViewPermissionAdapter.OnItemCheckChangeListener {
                override fun onItemCheckChanged(isChecked: Boolean, position: Int) {
                    mEvveTecStatusList[position].evveTecStatusInfo?.evveTec = if (isChecked) 1 else 0
                    val isAllChecked = mEvveTecStatusList.all {
                        (it.evveTecStatusInfo?.evveTec ?: 1) == 1
                    }
                    // Turning a row off always clears the master switch. Turning a row on sets it
                    // only if every staff row is now 1. For example, with three rows where two are
                    // at 1, turning the third on checks it.
                    mStaffWorkLogViewPermissionAllSwitch.isChecked = isChecked && isAllChecked
                }
            })

            mStaffWorkLogViewPermissionRecyclerView.adapter = mStaffWorkLogViewPermissionRecyclerViewAdapter

            // divider color 적용
            val dividerColor = mStaffWorkLogViewPermissionRecyclerView.resources.getColor(R.color.recyclerview_country_divider, null)
            mStaffWorkLogViewPermissionRecyclerView.addItemDecoration(ColorDividerDecoration(this, 1f, dividerColor))
            // The adapter is set above with the list already filled, so this announces all rows as
            // inserted from position 0.
            mStaffWorkLogViewPermissionRecyclerViewAdapter.notifyItemRangeInserted(0, mEvveTecStatusList.size)
        } else {
            // A false headerVisible, a null list or an empty list hides the list and shows the
            // no-staff text instead.
            mStaffWorkLogViewPermissionScrollView.visibility = View.GONE
            mNoStaffTextView.visibility = View.VISIBLE
        }
    }

    /**
     * MessageDialog Callback 처리
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built once the activity is finishing. Because it can't be cancelled, the
        // callback runs only when OK is pressed.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setMessage(content)

                .setPositiveButton(R.string.ok)
                { _, _ ->
                    callback?.invoke()
                }
                .setCancelable(false)
                .create().show()
        }
    }
}
