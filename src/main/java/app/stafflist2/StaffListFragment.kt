/*
 * Shows a staff list that the presenter loads on every resume and hands back through
 * listingStoreStaffInfo. That method merges each staff entry with its matching store staff record
 * and orders entries by name index. After a 500 ms delay it binds them into an index fast-scroll
 * RecyclerView, or shows an empty-state text straight away. Tapping a staff row saves that staff's
 * identifiers into AppPreferences and opens ReactNativeFragmentActivity. If the row has no
 * matching store record, the tap shows an error dialog instead. fragContext is set in onCreateView
 * and must exist before the presenter, the dialogs or the binding code run.
 */
package app.stafflist2

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StaffListInWorkingBinding
import app.insurance.reason.AppPreferences
import app.staff.list.StaffListPresenterImpl
import app.insurance.reason.ReasonCatalog
import app.insurance.reason.ReasonCatalog.StaffInfoListTemp
import app.stafflist.NameComparator
import app.stafflist2.StaffListAdapter.OnItemClickListener
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData.StaffData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos
import com.bradarex.albamowner.presentation.stafflist.StaffListActivity
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import java.util.ArrayList

class StaffListFragment : Fragment(), StaffListView {
    override lateinit var mPresenter: StaffListPresenter
    /**
     * Host activity captured in onCreateView; used as the Context for preferences, the adapter,
     * dialogs and the progress bar.
     */
    private lateinit var fragContext: StaffListActivity
    private lateinit var mDataAdapter: StaffListAdapter
    private var mTempList: ArrayList<StaffInfoListTemp>? = null
    private lateinit var mRecyclerView: IndexFastScrollRecyclerView
    private lateinit var mLayout: LinearLayout
    private lateinit var mNoStaffText: TextView


    /**
     * Row tap handler passed to every adapter built in bindStaffList.
     */
    private val mOnItemClickEventListener: OnItemClickListener =
        object : OnItemClickListener {
            override fun onStaffClick(data: StaffData, itemPosition: Int) {
                // A null here means listingStoreStaffInfo found no storeStaffInfo entry for this
                // userId, so there are no store, staff-info or mapper ids to save.
                if(data.isHavePayrollPermission == null){
                    showDialog("","급여서버와 연동 중 에러가 발생하였습니다.")
                }else {
                    // Every value is written before startActivity, because the opened activity
                    // receives no extras and works only from what is stored in AppPreferences.
                    AppPreferences.run {
                        setStaffUserId(fragContext, data.userId.toString())
                        setStoreStaffId(fragContext, data.staffInfoStoreStaffId)
                        setStaffInfoId(fragContext, data.staffInfoStaffInfoId)
                        setSettingMapperId(fragContext, data.staffInfoSettingMapperId)
                        setRoleId(fragContext, data.roleId.toString())
                        setEmploymentType(fragContext, data.employment_type.toString())
                        setHavePayrollPermission(fragContext, data.isHavePayrollPermission.toString())
                        setStaffDetailMode(fragContext, true)
                        setSceneKey(fragContext, ReactNativeSceneInfo.STAFF_INFO_BY_RETIRED_LIST.getSceneKey())
                    }
                    startActivity(Intent(fragContext, ReactNativeFragmentActivity::class.java))
                }
            }
        }

    override fun listingStoreStaffInfo(staffList: ArrayList<StaffData>?,
        storeStaffInfo: ArrayList<StoreStaffInfos>) {
        // A null list and an empty list both take the empty-state branch.
        if(!staffList.isNullOrEmpty()) {
            // Matches names made only of ASCII letters, so "a" and "A" end up as the same key "A";
            // any other index is kept as it is.
            var format: Regex = Regex("^[a-zA-Z]*$")
            var tempAllList = ArrayList<StaffData>()
            var tempList = ArrayList<String>()
            for (i in staffList) {
                if (format.matches(i.nameIndex)) { i.nameIndex = i.nameIndex.uppercase() }
                // tempList gathers each distinct index key once, in order of first appearance.
                if (!tempList.contains(i.nameIndex)) {
                    tempList.add(i.nameIndex)
                }

                // The first storeStaffInfo entry whose tellavexUserId equals the staff userId wins;
                // later duplicates are ignored.
                val item = storeStaffInfo.firstOrNull { it.tellavexUserId == i.userId }
                if(item == null){
                    i.isHavePayrollPermission = null
                }else {

                    // Copies the payroll flag and store ids onto the staff entry itself; the click
                    // handler later reads them from there.
                    i.isHavePayrollPermission = item.isPayrollAdmin
                    i.staffInfoStoreStaffId = item.storeStaffId.toString()
                    i.staffInfoStaffInfoId = item.staffInfoId.toString()
                    i.staffInfoSettingMapperId = item.settingMapperId.toString()
                }
            }
            // Only the distinct keys are sorted, using NameComparator's order, and entries are
            // then gathered key by key.
            tempList.sortWith{
                a, b -> NameComparator.compare(a,b) }
            for (i in tempList) {
                // filter keeps the incoming order inside each key, and every entry's key is in
                // tempList, so each entry appears exactly once. For example, with keys b, A, b and
                // a sorted key order A, b, the result is the A entry, then both b entries in their
                // original order.
                val name = staffList.filter {
                    it.nameIndex == i
                }
                tempAllList.addAll(name)
            }
            // Visibility changes and binding run on the main thread 500 ms later. The progress bar
            // stays up until bindStaffList hides it.
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                mLayout.visibility = View.VISIBLE
                mNoStaffText.visibility = View.GONE
                bindStaffListLater(tempAllList)
            }, 500)
        }else{
            // In the empty case the progress bar is hidden at once, with no delay.
            mLayout.visibility = View.GONE
            mNoStaffText.visibility = View.VISIBLE
            mNoStaffText.text = "퇴직한 직원이 없습니다."
            fragContext.hideProgressBar()

        }
    }
    private fun bindStaffListLater(tempAllList : ArrayList<StaffData>){
        bindStaffList(tempAllList)
    }

    private fun bindStaffList(staffList: ArrayList<StaffData>) {
        // The adapter gets its own ArrayList copy, so later changes to the caller's list do not
        // reach it.
        val list = ArrayList(staffList)
        // A new adapter is built on every load, and it replaces the previous one.
        mDataAdapter = StaffListAdapter(fragContext, list, mOnItemClickEventListener)
        mRecyclerView!!.setAdapter(mDataAdapter)
        mRecyclerView!!.setLayoutManager(LinearLayoutManager(fragContext, RecyclerView.VERTICAL, false))
        mRecyclerView!!.setIndexTextSize(10)
        mRecyclerView!!.setIndexBarCornerRadius(10)
        mRecyclerView!!.setIndexbarMargin(55F)
        mRecyclerView!!.setIndexbarWidth(50F)
        mRecyclerView!!.setIndexBarStrokeVisibility(false)
        // The index bar starts hidden; the scroll listener in onCreateView shows it only while the
        // list is moving.
        mRecyclerView!!.setIndexBarVisibility(false)
        mRecyclerView!!.setIndexBarColor(R.color.staff_list_index_bar_color)
        mRecyclerView!!.setIndexBarTextColor(R.color.input_text_color)
        fragContext.hideProgressBar()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val staffViewBinding: StaffListInWorkingBinding =
            StaffListInWorkingBinding.inflate(
                inflater,
                container,
                false,
            )
        // Assumes the host is a StaffListActivity; the cast throws for any other host.
        context?.let {
            fragContext = it as StaffListActivity
        }

        mTempList = ReasonCatalog.staffInfoListTemps
        // The presenter receives this fragment as its view and calls back into
        // listingStoreStaffInfo.
        mPresenter= StaffListPresenterImpl(fragContext ,this)
        mRecyclerView = staffViewBinding.rcStaffList
        mLayout = staffViewBinding.llStaffListLayout
        mNoStaffText = staffViewBinding.tvNoStaffListText
        // All three edge branches use the same mapping: the bar is shown while dragging or
        // settling and hidden when idle. The state is read from mRecyclerView rather than from
        // newState.
        mRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!mRecyclerView!!.canScrollVertically(-1)) {
                    when (mRecyclerView!!.getScrollState()) {
                        RecyclerView.SCROLL_STATE_IDLE -> mRecyclerView!!.setIndexBarVisibility(false)
                        RecyclerView.SCROLL_STATE_DRAGGING -> mRecyclerView!!.setIndexBarVisibility(
                            true
                        )
                        RecyclerView.SCROLL_STATE_SETTLING -> mRecyclerView!!.setIndexBarVisibility(
                            true
                        )
                    }
                } else {
                    if (!mRecyclerView!!.canScrollVertically(1)) {
                        when (mRecyclerView!!.getScrollState()) {
                            RecyclerView.SCROLL_STATE_IDLE -> mRecyclerView!!.setIndexBarVisibility(false)
                            RecyclerView.SCROLL_STATE_DRAGGING -> mRecyclerView!!.setIndexBarVisibility(
                                true
                            )
                            RecyclerView.SCROLL_STATE_SETTLING -> mRecyclerView!!.setIndexBarVisibility(
                                true
                            )
                        }
                    } else {
                        when (mRecyclerView!!.getScrollState()) {
                            RecyclerView.SCROLL_STATE_IDLE -> mRecyclerView!!.setIndexBarVisibility(false)
                            RecyclerView.SCROLL_STATE_DRAGGING -> mRecyclerView!!.setIndexBarVisibility(
                                true
                            )
                            RecyclerView.SCROLL_STATE_SETTLING -> mRecyclerView!!.setIndexBarVisibility(
                                true
                            )
                        }
                    }
                }
            }
        })
        return staffViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list on each resume, so returning from the staff detail screen rebuilds the
        // adapter.
        mPresenter.getStaffList(2)
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog while the fragment is being removed.
        if(!isRemoving) {
            // Not cancelable, so only the OK button closes it. That runs onDialogOkClicked, which
            // does nothing, then the optional callback.
            AlertDialog
                .Builder(fragContext)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.ok) { dialogInterface, i ->
                    onDialogOkClicked(dialogInterface, i)
                    callback?.invoke()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }
    private fun onDialogOkClicked(dialogInterface: DialogInterface, i: Int) { }
}
