/*
 * Shows a store's staff in five sections, one for each status code 1, 4, 5, 7 and 9, with a header
 * layout and a RecyclerView for each. Each onResume asks the presenter for the list, and the
 * presenter calls back into listingStoreStaffInfo. That method merges payroll fields from the
 * store-staff records into each StaffData, buckets the records by status and sorts them. After a
 * 500 ms delay it hands them to applyStaffLists, which builds fresh adapters and hides the
 * progress bar. Taps in sections 1, 5 and 7 are gated on the staff role held in AppPreferences.
 * Passing that gate leads to a join approval or rejection through the presenter, or to a React
 * Native editor screen.
 */
package app.staff.list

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

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.StaffListOnGoingBinding
import app.insurance.reason.AppPreferences

import com.google.gson.Gson
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData.StaffData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos
import com.bradarex.albamowner.presentation.stafflist.StaffListActivity

/**
 * Works as the view half of a presenter pair. onCreateView must run before anything else here,
 * because it sets fragContext, mPresenter and every view field; the presenter is only called from
 * onResume and the click listeners.
 */
class StaffListFragment : Fragment(), StaffListView {

    private lateinit var fragContext: StaffListActivity
    override lateinit var mPresenter: StaffListPresenter

    private lateinit var mRecyclerViewCase1: RecyclerView
    private lateinit var mRecyclerViewCase4: RecyclerView
    private lateinit var mRecyclerViewCase5: RecyclerView
    private lateinit var mRecyclerViewCase7: RecyclerView
    private lateinit var mRecyclerViewCase9: RecyclerView
    private lateinit var mCase1Adapter: StaffCase1Adapter
    private lateinit var mCase4Adapter: StaffCase4Adapter
    private lateinit var mCase5Adapter: StaffCase5Adapter
    private lateinit var mCase7Adapter: StaffCase7Adapter
    private lateinit var mCase9Adapter: StaffCase9Adapter
    private lateinit var mCase1TextView: LinearLayout
    private lateinit var mCase4TextView: LinearLayout
    private lateinit var mCase5TextView: LinearLayout
    private lateinit var mCase7TextView: LinearLayout
    private lateinit var mCase9TextView: LinearLayout
    private lateinit var mNoStaffText: TextView
    private lateinit var mNestedScrollView: NestedScrollView

    /**
     * The five comparators are identical and order records by nameIndex through compareValues. If
     * nameIndex can be null, nulls come first. sortedWith is stable, so records with equal
     * nameIndex keep the order the server sent them in.
     */
    class Case1NameComparator : Comparator<StaffData> {
        override fun compare(
            o1: StaffData,
            o2: StaffData
        ): Int =
            compareValues(o1.nameIndex, o2.nameIndex)
    }

    class Case4NameComparator : Comparator<StaffData> {
        override fun compare(
            o1: StaffData,
            o2: StaffData
        ): Int =
            compareValues(o1.nameIndex, o2.nameIndex)
    }

    class Case5NameComparator : Comparator<StaffData> {
        override fun compare(
            o1: StaffData,
            o2: StaffData
        ): Int =
            compareValues(o1.nameIndex, o2.nameIndex)
    }

    class Case7NameComparator : Comparator<StaffData> {
        override fun compare(
            o1: StaffData,
            o2: StaffData
        ): Int =
            compareValues(o1.nameIndex, o2.nameIndex)
    }

    class Case9NameComparator : Comparator<StaffData> {
        override fun compare(
            o1: StaffData,
            o2: StaffData
        ): Int =
            compareValues(o1.nameIndex, o2.nameIndex)
    }

    /**
     * Handles the accept and reject buttons in section 1. The role check below lets through only
     * role codes 4, 6, 16, 18, 32 and 34; any other code, including a missing one that falls into
     * else, gets the fixed message dialog.
     */
    private val mOnItemClickEventListener1: StaffCase1Adapter.Case1ItemClickListener = object : StaffCase1Adapter.Case1ItemClickListener {
        override fun onStaffAction(data: StaffData, position: Int, isBtnMeaning: String) {
            // only these role codes may handle join requests
            val correctToken: Boolean = when (AppPreferences.getStaffRole(fragContext)) {
                "4" -> false; "6" -> false; "16" -> false; "18" -> false; "32" -> false; "34" -> false; else -> true
            }
            if (correctToken) {
                showDialog("", "권한이 없습니다.")
            } else {
                // Any isBtnMeaning other than exactly "accept" takes the reject path. Accept sends
                // code 1 at once, while reject asks for confirmation first and then sends code 2
                // from rejectJoinRequest.
                if (isBtnMeaning == "accept") {
                    mPresenter.joinRequestApproval(1, data.userId)
                } else {
                    joinRequestRejectDialog("요청 거절", data.userName + "의 합류요청을 거절하시겠습니까?", data.userId)
                }
            }
        }
    }

    /**
     * Overrides nothing, so section 4 taps get only whatever behaviour the interface itself
     * defines.
     */
    private val mOnItemClickEventListener4: StaffCase4Adapter.Case4ItemClickListener = object : StaffCase4Adapter.Case4ItemClickListener {}

    /**
     * Lets through a smaller role set than section 1 (4, 6, 16, 18). It then hands the whole
     * tapped record to the editor as Gson JSON in AppPreferences rather than in intent extras.
     */
    private val mOnItemClickEventListener5: StaffCase5Adapter.Case5ItemClickListener = object : StaffCase5Adapter.Case5ItemClickListener {
        override fun onStaffSelected(data: StaffData, position: Int) {
            // only these role codes may open the staff info editor
            val correctToken: Boolean = when (AppPreferences.getStaffRole(fragContext)) {
                "4" -> false; "6" -> false; "16" -> false; "18" -> false; else -> true
            }
            if (correctToken) {
                showDialog("", "권한이 없습니다.")
            } else {
                val jsonInfo = Gson().toJson(data)

                // The JSON record, the editable flag and the scene key are all written before
                // startActivity, so they are in place when ReactNativeFragmentActivity is
                // launched.
                AppPreferences.setStaffInfo(
                    fragContext,
                    jsonInfo
                )
                AppPreferences.setStaffInfoEditable(fragContext, true)
                AppPreferences.setSceneKey(fragContext, ReactNativeSceneInfo.STAFF_INFO_EDIT5.sceneKey)
                val intent = Intent(fragContext, ReactNativeFragmentActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Same flow as the section 5 listener; only the scene key differs (STAFF_INFO_EDIT7 instead of
     * STAFF_INFO_EDIT5).
     */
    private val mOnItemClickEventListener7: StaffCase7Adapter.Case7ItemClickListener = object : StaffCase7Adapter.Case7ItemClickListener {
        override fun onStaffSelected(data: StaffData, position: Int) {
            // only these role codes may open the staff info editor
            val correctToken: Boolean = when (AppPreferences.getStaffRole(fragContext)) {
                "4" -> false; "6" -> false; "16" -> false; "18" -> false; else -> true
            }
            if (correctToken) {
                showDialog("", "권한이 없습니다.")
            } else {
                val jsonInfo = Gson().toJson(data)

                AppPreferences.setStaffInfo(
                    fragContext,
                    jsonInfo
                )
                AppPreferences.setStaffInfoEditable(fragContext, true)
                AppPreferences.setSceneKey(fragContext, ReactNativeSceneInfo.STAFF_INFO_EDIT7.sceneKey)
                val intent = Intent(fragContext, ReactNativeFragmentActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun onDialogOkClicked(
        di: DialogInterface,
        i: Int
    ) {
    }

    /**
     * Uses the platform AlertDialog builder, while showDialog uses the AppCompat one. It returns
     * without showing anything while the fragment is being removed.
     */
    override fun joinRequestRejectDialog(
        title: String?,
        content: String,
        userId: Int
    ) {
        if (isRemoving) return

        val builder = android.app.AlertDialog.Builder(fragContext)
        builder.setTitle(title)
        builder.setMessage(content)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { di, i -> rejectJoinRequest(userId, di, i) })
        builder.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { di, i -> onRejectDialogCancelled(di, i) })
        // Because the dialog can't be cancelled, a back press or an outside tap can't dismiss it;
        // only OK, which sends the rejection, or Cancel, which does nothing, can.
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    private fun onRejectDialogCancelled(
        di: DialogInterface,
        i: Int
    ) {
    }

    private fun rejectJoinRequest(
        userId: Int,
        di: DialogInterface,
        i: Int
    ) {
        mPresenter.joinRequestApproval(2, userId)
    }

    /**
     * Matches each StaffData to a store-staff record by tellavexUserId == userId. With duplicate
     * ids, find takes the first match. The matched fields are written straight into the caller's
     * StaffData objects.
     */
    override fun listingStoreStaffInfo(staffDataList: ArrayList<StaffData>?,
                                       storeStaffInfoList: ArrayList<StoreStaffInfos>) {

        var tmpCase1List = ArrayList<StaffData>()
        var tmpCase4List = ArrayList<StaffData>()
        var tmpCase5List = ArrayList<StaffData>()
        var tmpCase7List = ArrayList<StaffData>()
        var tmpCase9List = ArrayList<StaffData>()

        if (!staffDataList.isNullOrEmpty()) {
            staffDataList.forEach { staffData ->

                staffData.let { data ->
                    val storeStaffInfo = storeStaffInfoList.find {
                        // Example: for a StaffData with userId 42, the first StoreStaffInfos whose
                        // tellavexUserId is 42 supplies the payroll flag and the three id fields.
                        // With no match, only isHavePayrollPermission is reset to null, and the id
                        // fields keep whatever they held.
                        it.tellavexUserId == data.userId
                    }

                    if (storeStaffInfo != null) {
                        data.isHavePayrollPermission = storeStaffInfo.isPayrollAdmin
                        data.staffInfoStoreStaffId = storeStaffInfo.storeStaffId.toString()
                        data.staffInfoStaffInfoId = storeStaffInfo.staffInfoId.toString()
                        data.staffInfoSettingMapperId = storeStaffInfo.settingMapperId.toString()
                    } else {
                        data.isHavePayrollPermission = null
                    }

                    // Records with any other status fall through the when and appear in no
                    // section. That is why the empty check below can fire even when staffDataList
                    // itself is not empty.
                    when (data.status) {
                        1 -> tmpCase1List.add(data)
                        4 -> tmpCase4List.add(data)
                        5 -> tmpCase5List.add(data)
                        7 -> tmpCase7List.add(data)
                        9 -> tmpCase9List.add(data)
                    }
                }
            } // case 별로 데이타 분류 완료

            // A non-empty input whose statuses are all outside 1, 4, 5, 7 and 9 ends in the same
            // "no staff" state as a null or empty list. Both paths hide the progress bar here,
            // since applyStaffLists is not reached.
            if (tmpCase1List.isEmpty() && tmpCase4List.isEmpty() && tmpCase5List.isEmpty() && tmpCase7List.isEmpty() && tmpCase9List.isEmpty()) {
                mNestedScrollView.visibility = View.GONE
                mNoStaffText.isVisible = true
                mNoStaffText.text = "입사 진행중인 직원이 없습니다."
                fragContext.hideProgressBar()
            } else {
                mNestedScrollView.visibility = View.VISIBLE
                mNoStaffText.isVisible = false
                // sortedWith returns a read-only List, so each result is wrapped back into an
                // ArrayList to match applyStaffLists' parameter types.
                tmpCase1List = ArrayList(tmpCase1List.sortedWith(Case1NameComparator()))
                tmpCase4List = ArrayList(tmpCase4List.sortedWith(Case4NameComparator()))
                tmpCase5List = ArrayList(tmpCase5List.sortedWith(Case5NameComparator()))
                tmpCase7List = ArrayList(tmpCase7List.sortedWith(Case7NameComparator()))
                tmpCase9List = ArrayList(tmpCase9List.sortedWith(Case9NameComparator()))

                // Runs on the main thread after 500 ms. The scroll view is already visible by
                // then, but the sections still show their previous adapters until the posted block
                // runs.
                Handler(Looper.getMainLooper()).postDelayed({

                    applyStaffLists(tmpCase1List, tmpCase4List, tmpCase5List, tmpCase7List, tmpCase9List)

                }, 500L)
            }
        } else {
            mNestedScrollView.visibility = View.GONE
            mNoStaffText.isVisible = true
            mNoStaffText.text = "입사 진행중인 직원이 없습니다."
            fragContext.hideProgressBar()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = StaffListOnGoingBinding.inflate(inflater, container, false)
        // The host context is cast to StaffListActivity, so this fragment can only live inside
        // that activity. A new presenter is created each time the view is inflated.
        context?.let { fragContext = it as StaffListActivity }
        mPresenter = StaffListPresenterImpl(fragContext, this)
        
        mCase1TextView = binding.llCase1
        mCase4TextView = binding.llCase4
        mCase5TextView = binding.llCase5
        mCase7TextView = binding.llCase7
        mCase9TextView = binding.llCase9
        mRecyclerViewCase1 = binding.rc1
        mRecyclerViewCase4 = binding.rc4
        mRecyclerViewCase5 = binding.rc5
        mRecyclerViewCase7 = binding.rc7
        mRecyclerViewCase9 = binding.rc9
        mNestedScrollView = binding.nsvStaffListLayout
        mNoStaffText = binding.tvNoStaffListText

        return binding.root
    }

    /**
     * Shows a non-cancelable message with a single OK button; callback, if given, runs after OK is
     * pressed. Like the reject dialog, it returns without showing anything while the fragment is
     * being removed.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (isRemoving) return

        val builder = androidx.appcompat.app.AlertDialog.Builder(fragContext)
        builder.setTitle(title)
        builder.setMessage(content)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { di, i -> onDialogOkClicked(di, i); callback?.invoke() })
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun onResume() {
        // Reloads on every resume, including a return from the React Native editor, so changes
        // made there appear in the lists. Status argument 3 is passed as the presenter expects.
        super.onResume()
        mPresenter.getStaffList(3)
    }

    /**
     * For each section, an empty list hides its header and RecyclerView, and a non-empty one gets
     * a new adapter and a vertical LinearLayoutManager. A null list leaves that section's
     * visibility and adapter as they were.
     */
    private fun applyStaffLists(
        case1List: ArrayList<StaffData>?,
        case4List: ArrayList<StaffData>?,
        case5List: ArrayList<StaffData>?,
        case7List: ArrayList<StaffData>?,
        case9List: ArrayList<StaffData>?
    ) {
        if (case1List != null) {
            if (case1List.size == 0) {
                mCase1TextView.isVisible = false
                mRecyclerViewCase1.isVisible = false
            } else {
                mCase1TextView.isVisible = true
                mRecyclerViewCase1.isVisible = true
                mCase1Adapter = StaffCase1Adapter(fragContext, case1List, mOnItemClickEventListener1)
                mRecyclerViewCase1.adapter = mCase1Adapter
                mRecyclerViewCase1.layoutManager = LinearLayoutManager(
                    fragContext,
                    RecyclerView.VERTICAL, false
                )
            }
        }
        if (case4List != null) {
            if (case4List.size == 0) {
                mCase4TextView.isVisible = false
                mRecyclerViewCase4.isVisible = false
            } else {
                mCase4TextView.isVisible = true
                mRecyclerViewCase4.isVisible = true
                mCase4Adapter = StaffCase4Adapter(fragContext, case4List, mOnItemClickEventListener4)
                mRecyclerViewCase4.adapter = mCase4Adapter
                mRecyclerViewCase4.layoutManager = LinearLayoutManager(
                    fragContext,
                    RecyclerView.VERTICAL, false
                )
            }
        }
        if (case5List != null) {
            if (case5List.size == 0) {
                mCase5TextView.isVisible = false
                mRecyclerViewCase5.isVisible = false
            } else {
                mCase5TextView.isVisible = true
                mRecyclerViewCase5.isVisible = true
                mCase5Adapter = StaffCase5Adapter(fragContext, case5List, mOnItemClickEventListener5)
                mRecyclerViewCase5.adapter = mCase5Adapter
                mRecyclerViewCase5.layoutManager = LinearLayoutManager(
                    fragContext,
                    RecyclerView.VERTICAL, false
                )
            }
        }
        if (case7List != null) {
            if (case7List.size == 0) {
                mCase7TextView.isVisible = false
                mRecyclerViewCase7.isVisible = false
            } else {
                mCase7TextView.isVisible = true
                mRecyclerViewCase7.isVisible = true
                mCase7Adapter = StaffCase7Adapter(fragContext, case7List, mOnItemClickEventListener7)
                mRecyclerViewCase7.adapter = mCase7Adapter
                mRecyclerViewCase7.layoutManager = LinearLayoutManager(
                    fragContext,
                    RecyclerView.VERTICAL, false
                )
            }
        }
        if (case9List != null) {
            if (case9List.size == 0) {
                mCase9TextView.isVisible = false
                mRecyclerViewCase9.isVisible = false
            } else {
                mCase9TextView.isVisible = true
                mRecyclerViewCase9.isVisible = true
                // Section 9's adapter is built without a click listener, unlike sections 1, 4, 5
                // and 7.
                mCase9Adapter = StaffCase9Adapter(fragContext, case9List)
                mRecyclerViewCase9.adapter = mCase9Adapter
                mRecyclerViewCase9.layoutManager = LinearLayoutManager(
                    fragContext,
                    RecyclerView.VERTICAL, false
                )
            }
        }

        // On the non-empty path, the progress bar is hidden only here, after the 500 ms delay and
        // once all sections have been bound.
        fragContext.hideProgressBar()
    }
}
