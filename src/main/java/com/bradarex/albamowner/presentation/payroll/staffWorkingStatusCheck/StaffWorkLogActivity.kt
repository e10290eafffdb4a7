/*
 * Shows one payroll's per-staff work log rows, lets the owner tick which staff to include, and
 * sends the ticked and unticked staff ids to the presenter. onCreate reads the payroll settings
 * from stored JSON. Each onResume either asks the presenter for before and after work logs or,
 * when isReal is false, shows sample rows for the current month. The presenter answers through
 * getStaffWorkLogData, whose nowProcessValue branch decides whether updated values are merged in,
 * error rows are flagged and the OK button submits. mTotalWorkLogList is the list the adapter
 * shows; the click handlers replace its contents with edited copies and send a DiffUtil result to
 * the adapter.
 */
package com.bradarex.albamowner.presentation.payroll.staffWorkingStatusCheck

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.ActivityStaffWorkLogBinding
import app.insurance.reason.AppPreferences
import app.insurance.reason.PayrollSampleData
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionUpdatedDataForPayroll
import java.util.Calendar
import kotlin.math.roundToInt
import org.json.JSONObject
import payroll.ErrorStaffAdapter
import payroll.ErrorStaffHourlyAdapter
import payroll.PayrollPresenter
import payroll.PayrollView
import payroll.PayrollWorkTimeDiffCallback
import payroll.StaffWorkLogPresenter

class StaffWorkLogActivity : BaseActivity(), PayrollView {
    private lateinit var staffWorkLogBinding: ActivityStaffWorkLogBinding
    override lateinit var mPresenter: PayrollPresenter
    private lateinit var mDateInfo: TextView
    private lateinit var mStaffWorkLogRecyclerView: RecyclerView
    private lateinit var mOkButton: Button
    private lateinit var mStaffWorkLogAdapter: StaffWorkLogAdapter
    private lateinit var mLayoutErrorCase: LinearLayout
    private lateinit var mErrorCaseWorkTimeLayout: LinearLayout
    private lateinit var mErrorCaseWorkDayLayout: LinearLayout
    private lateinit var mWorkTimeErrorStaffList: RecyclerView
    private lateinit var mWorkDayErrorStaffList: RecyclerView
    private lateinit var mUpdateNoticeLayout: RelativeLayout
    private lateinit var mUpdateNoticeText: TextView
    /**
     * Rows as the presenter first returned them; updated values are written into these same
     * objects by applyUpdatedWorkLogs.
     */
    private lateinit var mBeforeWorkLogList: ArrayList<PayrollWorkTimeVo>
    /**
     * The list the adapter shows. After refreshWorkLogView or showBeforeWorkLogs it is the same
     * list object as mBeforeWorkLogList, so the in-place clear and addAll in the click handlers
     * change both.
     */
    private lateinit var mTotalWorkLogList: ArrayList<PayrollWorkTimeVo>
    /**
     * Only assigned in the nowProcessValue 1 branch; it is read only while updatedStaffDataSize is
     * non-zero, which no other branch allows.
     */
    private lateinit var mUpdatedWorkLogList: ArrayList<ResponseWorkConditionUpdatedDataForPayroll.ResponseData.PayrollWorkTimeVo>
    private lateinit var updatedStoreStaffIds: List<Int>
    private lateinit var errStaffListByWorkDay: List<String>
    private lateinit var errStaffListByWorkTime: List<String>
    private var mCheckedStaffIdList = arrayListOf<Int>()
    private var mUnCheckedStaffIdList = arrayListOf<Int>()
    private var payrollId = 0
    private var status = 0
    private var yyyyMm = ""
    private var startDate = ""
    private var endDate = ""
    /**
     * Selects the branch in getStaffWorkLogData and the rule for enabling the OK button when error
     * rows exist; it is also passed to the adapter.
     */
    private var nowProcessValue = 0
    private var isReal = false
    /**
     * Count of staff whose logs changed. Non-zero makes refreshWorkLogView merge the changes and
     * makes submitWorkLogUpdate call postUpdatedStaffWorkLog instead of processValidationCheck.
     */
    private var updatedStaffDataSize: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        staffWorkLogBinding = ActivityStaffWorkLogBinding.inflate(layoutInflater).also { setContentView(it.root) }
        mPresenter = StaffWorkLogPresenter(this, this)
        staffWorkLogBinding.run {
            mDateInfo = dateInfo
            mStaffWorkLogRecyclerView = staffWorkLogRecyclerView
            mOkButton = okButton
            mUpdateNoticeLayout = updateNoticeLayout
            mUpdateNoticeText = updateNoticeText
            mLayoutErrorCase = layoutErrorCase

            mErrorCaseWorkTimeLayout = errorCaseWorkTimeLayout
            mErrorCaseWorkDayLayout = errorCaseWorkDayLayout
            mWorkTimeErrorStaffList = workTimeErrorStaffList
            mWorkDayErrorStaffList = workDayErrorStaffList


        }

        val appPreference = AppPreferences
        // When nothing is stored, every field keeps its default, so isReal stays false and
        // onResume shows the sample rows.
        val payrollInfo = appPreference.getPayrollInfo(this@StaffWorkLogActivity)
        if (!payrollInfo.isNullOrEmpty()) {
            // getInt, getString and getBoolean throw a JSONException if their key is missing, so
            // the stored JSON must hold all seven keys.
            val jsonObject = JSONObject(payrollInfo.toString())
            payrollId = jsonObject.getInt("payrollId")
            yyyyMm = jsonObject.getString("yyyyMM")
            nowProcessValue = jsonObject.getInt("nowProcessValue")
            isReal = jsonObject.getBoolean("isReal")
            status = jsonObject.getInt("status")

            startDate = jsonObject.getString("startDate")

            endDate = jsonObject.getString("endDate")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again or rebuilt after returning from
        // another screen, and any unsent ticks are lost.
        if (isReal) mPresenter.getStaffWorkLog(payrollId)
        else showCurrentMonthWorkLogs()
    }

    override fun getStaffWorkLogData(
        beforeData: ResponseWorkConditionDataForPayroll.ResponseData,
        afterData: ResponseWorkConditionUpdatedDataForPayroll.ResponseData
    ) {
        // With 1, every row starts ticked and the updated logs are merged. With 2, ticks follow
        // payroll_staff_enabled and no merge happens. Any other value shows the rows with the OK
        // button disabled. In all three branches the first row starts expanded.
        when (nowProcessValue) {
            1 -> {
                beforeData.payroll_process_work_time_list.forEach {
                    it.isChecked = true
                }
                beforeData.payroll_process_work_time_list[0].isDetailed = true
                mBeforeWorkLogList = beforeData.payroll_process_work_time_list
                mUpdatedWorkLogList = afterData.payroll_process_work_time_list
                updatedStaffDataSize = mUpdatedWorkLogList.size
                // The UI work is posted with runOnUiThread so this callback may be invoked off the
                // main thread.
                runOnUiThread {
                    refreshWorkLogView()
                }
            }
            2 -> {
                beforeData.payroll_process_work_time_list.forEach {
                    it.isChecked = it.payroll_staff_enabled
                }
                beforeData.payroll_process_work_time_list[0].isDetailed = true
                mBeforeWorkLogList = beforeData.payroll_process_work_time_list
                // Zero keeps refreshWorkLogView on its no-update path, which never reads
                // mUpdatedWorkLogList.
                updatedStaffDataSize = 0
                runOnUiThread {
                    refreshWorkLogView()
                }
            }
            else -> {
                beforeData.payroll_process_work_time_list.forEach {
                    it.isChecked = it.payroll_staff_enabled
                }
                beforeData.payroll_process_work_time_list[0].isDetailed = true
                mBeforeWorkLogList = beforeData.payroll_process_work_time_list
                showBeforeWorkLogs()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBeforeWorkLogs() {
        // Reset so a later submit could not take the postUpdatedStaffWorkLog path.
        updatedStaffDataSize = 0
        mUpdateNoticeLayout.visibility = View.GONE
        mLayoutErrorCase.visibility = View.GONE
        mTotalWorkLogList = mBeforeWorkLogList
        mOkButton.text = "확인완료(${mBeforeWorkLogList.filter { it.isChecked }.size})"
        // Left disabled, and no click listener is set in this path.
        mOkButton.isEnabled = false
        setPayrollMonthInfo()
        setupStaffWorkLogAdapter()
    }

    @SuppressLint("SetTextI18n")
    private fun showCurrentMonthWorkLogs() {
        mUpdateNoticeLayout.visibility = View.GONE
        mLayoutErrorCase.visibility = View.GONE
        mOkButton.isEnabled = true
        // Sample rows; the label, adapter and finish-only button work as in the real flow but
        // nothing is sent.
        mTotalWorkLogList = PayrollSampleData.payrollWorkTimes
        mOkButton.text = "확인완료(${mTotalWorkLogList.filter { it.isChecked }.size})"
        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added. getActualMaximum gives the month's real
        // length, for example 29 for February in a leap year.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val endDay: String = calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        mDateInfo.text = "${year}년 ${month}월 귀속($year.$month.01 - $year.$month.$endDay)"
        setupStaffWorkLogAdapter()

        // In the sample view, OK only closes the screen.
        mOkButton.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshWorkLogView() {
        // The label counts ticked rows. With nowProcessValue 1 every row was ticked, so five rows
        // give a count of 5.
        mOkButton.text = "확인완료(${mBeforeWorkLogList.filter { it.isChecked }.size})"
        setPayrollMonthInfo()
        if (updatedStaffDataSize != 0) {
            mUpdateNoticeLayout.visibility = View.VISIBLE
            mUpdateNoticeText.text = "근무기록이 변경되어, 총 ${updatedStaffDataSize}명의 정보가 수정되었습니다."
            // These ids come from mUpdatedWorkLogList itself, so the lookup of each id in that
            // list inside applyUpdatedWorkLogs always finds a row.
            updatedStoreStaffIds = mUpdatedWorkLogList.map {
                it.store_staff_id
            }
            applyUpdatedWorkLogs()
            mTotalWorkLogList = mBeforeWorkLogList
        } else {
            mUpdateNoticeLayout.visibility = View.GONE
            mTotalWorkLogList = mBeforeWorkLogList
        }
        // Must run after the merge, since work_time and work_day may just have changed from zero
        // or to zero.
        updateErrorCaseViews()
        // The adapter is rebuilt after the error pass so it sees the isError flags that pass set.
        setupStaffWorkLogAdapter()
        mOkButton.setOnClickListener {
            submitWorkLogUpdate()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPayrollMonthInfo() {
        // Only a seven-character value is split: characters 0 to 3 are the year and 5 to 6 the
        // month, as in "YYYY-MM". Any other length is shown unchanged.
        if (yyyyMm.length == 7) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.MONTH] =
                yyyyMm.substring(5 until 7).toInt() - 1
            val year: String = yyyyMm.substring(0 until 4)
            val month: String = yyyyMm.substring(5 until 7)

            // startDate and endDate have their dashes replaced with dots for display.
            mDateInfo.text = year + "년 " + month + "월 귀속" + "(${
                startDate.replace(
                    "-",
                    "."
                )
            } - ${endDate.replace("-", ".")})"
        } else {
            mDateInfo.text = yyyyMm
        }
    }

    private fun applyUpdatedWorkLogs() {
        // For each changed staff id, every field that differs is copied from the updated row onto
        // the before row and its _is_changed flag is set. A field that is equal has its flag
        // cleared, so the flags always describe the latest merge.
        updatedStoreStaffIds.forEach { staffId ->
            val beforeLogIndex = mBeforeWorkLogList.indexOfFirst { log -> log.store_staff_id == staffId }
            val afterLogIndex = mUpdatedWorkLogList.indexOfFirst { log -> log.store_staff_id == staffId }
            // A staff member present only in the updated list has no row to merge into and is
            // skipped.
            if (beforeLogIndex == -1) return@forEach

            val beforeLog = mBeforeWorkLogList.get(beforeLogIndex)
            val afterLog = mUpdatedWorkLogList.get(afterLogIndex)

            if (beforeLog.work_day != afterLog.work_day) {
                beforeLog.work_day = afterLog.work_day
                beforeLog.work_day_is_changed = true
            } else {
                beforeLog.work_day_is_changed = false
            }

            if (beforeLog.work_time != afterLog.work_time) {
                beforeLog.work_time = afterLog.work_time
                beforeLog.work_time_is_changed = true
            } else {
                beforeLog.work_time_is_changed = false
            }

            // The overtime, night and holiday values come from the nested extra_work_time object
            // of the updated row.
            if (beforeLog.work_time_allowance_overtime != afterLog.extra_work_time.work_time_allowance_overtime) {
                beforeLog.work_time_allowance_overtime =
                    afterLog.extra_work_time.work_time_allowance_overtime
                beforeLog.work_time_allowance_overtime_is_changed = true
            } else {
                beforeLog.work_time_allowance_overtime_is_changed = false
            }

            if (beforeLog.work_time_allowance_night != afterLog.extra_work_time.work_time_allowance_night) {
                beforeLog.work_time_allowance_night =
                    afterLog.extra_work_time.work_time_allowance_night
                beforeLog.work_time_allowance_night_is_changed = true
            } else {
                beforeLog.work_time_allowance_night_is_changed = false
            }

            if (beforeLog.work_time_allowance_holiday != afterLog.extra_work_time.work_time_allowance_holiday) {
                beforeLog.work_time_allowance_holiday =
                    afterLog.extra_work_time.work_time_allowance_holiday
                beforeLog.work_time_allowance_holiday_is_changed = true
            } else {
                beforeLog.work_time_allowance_holiday_is_changed = false
            }

            // The weekly count in the updated response is rounded to an Int before it is
            // compared and stored, so both sides are compared in the same form.
            if (beforeLog.work_time_allowance_weekly_count != afterLog.weekly_work_time.work_time_allowance_weekly_count.roundToInt()) {
                beforeLog.work_time_allowance_weekly_count =
                    afterLog.weekly_work_time.work_time_allowance_weekly_count.roundToInt()
                beforeLog.work_time_allowance_weekly_count_is_changed = true
            } else {
                beforeLog.work_time_allowance_weekly_count_is_changed = false
            }
        }
    }

    /**
     * A row is an error when salary_type is 3 with work_time 0, or salary_type 2 with work_day 0.
     * Those rows get isError set, their names fill the two error lists, and the OK button and
     * error layouts follow from that.
     */
    private fun updateErrorCaseViews() {
        val cachedErrorCaseStaffIdsByWorkTime =
            mTotalWorkLogList.filter { it.salary_type == 3 && it.work_time == 0 }
                .map { it.store_staff_id }
        val cachedErrorCaseStaffIdsByWorkDay =
            mTotalWorkLogList.filter { it.salary_type == 2 && it.work_day == 0 }
                .map { it.store_staff_id }

        errStaffListByWorkTime =
            mTotalWorkLogList.filter { it.salary_type == 3 && it.work_time == 0 }
                .map { it.staff_name }
        errStaffListByWorkDay =
            mTotalWorkLogList.filter { it.salary_type == 2 && it.work_day == 0 }
                .map { it.staff_name }

        // Every row sharing a flagged store_staff_id is marked, not only the row that failed the
        // test.
        cachedErrorCaseStaffIdsByWorkTime.forEach { staffId ->
            mTotalWorkLogList.forEach {
                if (it.store_staff_id == staffId) {
                    it.isError = true
                }
            }
        }
        cachedErrorCaseStaffIdsByWorkDay.forEach { staffId ->
            mTotalWorkLogList.forEach {
                if (it.store_staff_id == staffId) {
                    it.isError = true
                }
            }
        }

        // With no error rows, the error panel is hidden and OK is enabled whatever the ticks are.
        if (errStaffListByWorkTime.isEmpty() && errStaffListByWorkDay.isEmpty()) {
            mLayoutErrorCase.visibility = View.GONE
            mOkButton.isEnabled = true
            return
        }

        mLayoutErrorCase.visibility = View.VISIBLE
        // 정보가 에러인 경우 무조건 버튼 비활성화
        if (nowProcessValue == 1) {
            mOkButton.isEnabled = false
        } else {
            val isCheckedStaffList =
                mTotalWorkLogList.filter { it.isChecked }
            mOkButton.isEnabled =
                isCheckedStaffList.none { it.salary_type == 3 && it.work_time == 0 } && isCheckedStaffList.none { it.salary_type == 2 && it.work_day == 0 }
        }

        // When both kinds of error exist, both sub-layouts are shown with their own lists and the
        // method returns early. Otherwise only the non-empty kind is shown.
        if (errStaffListByWorkTime.isNotEmpty() && errStaffListByWorkDay.isNotEmpty()) {
            mErrorCaseWorkTimeLayout.visibility = View.VISIBLE
            mErrorCaseWorkDayLayout.visibility = View.VISIBLE
            mWorkTimeErrorStaffList.adapter =
                ErrorStaffHourlyAdapter(ArrayList(errStaffListByWorkTime))
            mWorkTimeErrorStaffList.layoutManager = LinearLayoutManager(
                mWorkTimeErrorStaffList.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            mWorkDayErrorStaffList.adapter =
                ErrorStaffAdapter(ArrayList(errStaffListByWorkDay))
            mWorkDayErrorStaffList.layoutManager = LinearLayoutManager(
                mWorkDayErrorStaffList.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            return
        }

        if (errStaffListByWorkTime.isNotEmpty()) {
            mErrorCaseWorkTimeLayout.visibility = View.VISIBLE
            mErrorCaseWorkDayLayout.visibility = View.GONE
            mWorkTimeErrorStaffList.adapter =
                ErrorStaffHourlyAdapter(ArrayList(errStaffListByWorkTime))
            mWorkTimeErrorStaffList.layoutManager = LinearLayoutManager(
                mWorkTimeErrorStaffList.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        } else {
            mErrorCaseWorkDayLayout.visibility = View.VISIBLE
            mErrorCaseWorkTimeLayout.visibility = View.GONE
            mWorkDayErrorStaffList.adapter =
                ErrorStaffAdapter(ArrayList(errStaffListByWorkDay))
            mWorkDayErrorStaffList.layoutManager = LinearLayoutManager(
                mWorkDayErrorStaffList.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    private fun setupStaffWorkLogAdapter() {
        // A new adapter is built on each call, so the listener below is attached again each time.
        mStaffWorkLogAdapter =
            StaffWorkLogAdapter(mTotalWorkLogList, nowProcessValue, status)
        mStaffWorkLogRecyclerView.adapter = mStaffWorkLogAdapter
        mStaffWorkLogRecyclerView.layoutManager = LinearLayoutManager(
            mStaffWorkLogRecyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        mStaffWorkLogAdapter.setListener(object :
            StaffWorkLogAdapter.ItemListener {
            @SuppressLint("SetTextI18n")
            override fun onProfileClick(item: PayrollWorkTimeVo, position: Int) {
                // Rows are copied before editing so the old list keeps its prior state for the
                // diff to compare against.
                val newList = ArrayList(mTotalWorkLogList.map { it.copy() })
                // Only the clicked row flips. An unticked row becomes ticked only at position, and
                // a ticked row stays ticked except at position. Clicking row 2 when rows 0 and 2
                // are ticked leaves only row 0 ticked.
                newList.forEachIndexed { index, staffWorkLog ->
                    staffWorkLog.isChecked = when (staffWorkLog.isChecked) {
                        false -> {
                            index == position
                        }
                        else -> {
                            index != position
                        }
                    }
                }
                mOkButton.text = "확인완료(${newList.filter { it.isChecked }.size})"
                // Enabled only if at least one row is ticked and no ticked row has isError set.
                mOkButton.isEnabled =
                    newList.any { it.isChecked } && newList.filter { it.isChecked }
                        .none { it.isError }
                val callback = PayrollWorkTimeDiffCallback(
                    mTotalWorkLogList,
                    newList
                )
                val diffResult = DiffUtil.calculateDiff(callback)
                // The list is replaced in place, not reassigned, so the adapter, which was given
                // this list, sees the new rows before the updates are dispatched.
                mTotalWorkLogList.clear()
                mTotalWorkLogList.addAll(newList)
                diffResult.dispatchUpdatesTo(mStaffWorkLogAdapter)
            }

            override fun onArrowClick(item: PayrollWorkTimeVo, position: Int) {
                val newList = ArrayList(mTotalWorkLogList.map { it.copy() })
                // Works as an accordion: every row collapses, then the clicked row takes the
                // opposite of its old state. Clicking the open row leaves all rows closed;
                // clicking a closed row opens only that one.
                val cachedIsDetailed = newList[position].isDetailed
                newList.forEach {
                    it.isDetailed = false
                }
                newList[position].isDetailed = !cachedIsDetailed
                val callback = PayrollWorkTimeDiffCallback(
                    mTotalWorkLogList,
                    newList
                )
                val diffResult = DiffUtil.calculateDiff(callback)
                mTotalWorkLogList.clear()
                mTotalWorkLogList.addAll(newList)
                diffResult.dispatchUpdatesTo(mStaffWorkLogAdapter)
            }
        })
    }

    private fun submitWorkLogUpdate() {
        // Every row lands in exactly one of the two lists, keyed by store_staff_id. With nothing
        // ticked, a toast asks the user to pick a staff member and no request is sent.
        mCheckedStaffIdList.clear()
        mUnCheckedStaffIdList.clear()
        // Every row lands in exactly one of the two lists, keyed by store_staff_id, as the
        // validation request names them.
        mCheckedStaffIdList =
            ArrayList(mTotalWorkLogList.filter { it.isChecked }
                .map { it.store_staff_id })
        mUnCheckedStaffIdList =
            ArrayList(mTotalWorkLogList.filter { !it.isChecked }
                .map { it.store_staff_id })
        if (mCheckedStaffIdList.isEmpty()) Toast.makeText(
            this,
            "직원을 선택해주세요.",
            Toast.LENGTH_SHORT
        ).show()
        else {
            if (updatedStaffDataSize != 0) mPresenter.postUpdatedStaffWorkLog(
                payrollId,
                1,
                mCheckedStaffIdList,
                mUnCheckedStaffIdList
            )
            else mPresenter.processValidationCheck(
                payrollId,
                1,
                mCheckedStaffIdList,
                mUnCheckedStaffIdList
            )
        }
    }

    override fun showDialog(
        title: String?,
        content: String,
        callback: (() -> Unit)?
    ) {
        // Skipped while the activity is finishing so that no dialog is shown on a closing window.
        if (isFinishing) return
        // Not cancelable, so the callback runs only when the OK button is pressed.
        AlertDialog.Builder(this).setMessage(content)
            .setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }.setCancelable(false).create().show()
    }
}
