/*
 * Shows the staff who are currently working. On each resume it asks the presenter for the staff
 * list. The presenter's callback, listingStoreStaffInfo, copies payroll-side store staff fields
 * onto each StaffData, groups entries by name index, orders the groups with NameComparator, and
 * after 500 ms binds them to a new adapter. A null or empty list shows a text message instead.
 * Tapping an entry either shows an error dialog or writes that staff member's ids into
 * AppPreferences and opens ReactNativeFragmentActivity. The host must be a StaffListActivity,
 * whose progress bar this fragment hides once loading ends.
 */
package com.bradarex.albamowner.presentation.stafflist.inworking

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import app.stafflist.NameComparator
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData.StaffData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo
import com.bradarex.albamowner.presentation.stafflist.StaffListActivity
import app.staff.list.StaffListPresenterImpl
import app.stafflist2.StaffListPresenter
import app.stafflist2.StaffListView
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import java.util.Locale

class StaffListInWorkingFragment : Fragment(), StaffListView {

	/**
	 * Assigned in onCreateView by casting the context, so it is ready before the presenter is
	 * built there.
	 */
	private lateinit var fragContext: StaffListActivity

	private lateinit var mLayout: LinearLayout
	private lateinit var mNoStaffText: TextView

	private lateinit var mRecyclerView: IndexFastScrollRecyclerView
	private lateinit var mDataAdapter: StaffListInWorkingAdapter

	override lateinit var mPresenter: StaffListPresenter

	private fun updateStaffList(staffListData :ArrayList<StaffData>) {
		setupStaffList(staffListData)
	}

	/**
	 * Copies the list and builds a new adapter on every call. The index bar starts hidden, and the
	 * scroll listener set in onCreateView shows it.
	 */
	private fun setupStaffList(staffListData :ArrayList<StaffData>) {
		val arrayList = ArrayList<StaffData>(staffListData)
		mDataAdapter = StaffListInWorkingAdapter(this.fragContext, arrayList, mOnItemClickEventListener)
		mRecyclerView.setAdapter(mDataAdapter)
		mRecyclerView.setLayoutManager(LinearLayoutManager(this.fragContext
			, LinearLayoutManager.VERTICAL, false))
		mRecyclerView.setIndexTextSize(10)
		mRecyclerView.setIndexBarCornerRadius(10)
		mRecyclerView.setIndexbarMargin(55.0f)
		mRecyclerView.setIndexbarWidth(50.0f)
		mRecyclerView.setIndexBarStrokeVisibility(false)
		mRecyclerView.setIndexBarVisibility(false)
		mRecyclerView.setIndexBarColor(R.color.staff_list_index_bar_color)
		mRecyclerView.setIndexBarTextColor(R.color.input_text_color)

		fragContext.hideProgressBar()
	}

	/**
	 * Entries come back in group order: the groups are sorted by name index, and within a group
	 * the entries keep their incoming order.
	 */
	override fun listingStoreStaffInfo(list : ArrayList<StaffData>?, storeStaffInfo : ArrayList<ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos>) {
		if (!list.isNullOrEmpty()) {
			val indexList = mutableListOf<String>()
			val sortArrayList = ArrayList<StaffData>()
			// Only indices made of ASCII letters are uppercased, so "a" and "A" join one group.
			// Other indices are kept as they are.
			val validator = Regex("^[a-zA-Z]*$")

			for (data in list) {
				if (validator.matches(data.nameIndex)) {
					data.nameIndex = data.nameIndex.uppercase(Locale.ROOT)
				}

				// indexList holds each distinct index once, in the order it was first seen.
				if (!indexList.contains(data.nameIndex))
					indexList.add(data.nameIndex)

				// A null permission marks staff with no matching store staff record. The click
				// handler relies on this to show its error dialog.
				if (storeStaffInfo.none { it.tellavexUserId == data.userId }) {
					data.isHavePayrollPermission = null
				} else {
					// If several records share a tellavexUserId, the first one wins. When a
					// looked-up field is null, toString stores the text "null".
					data.isHavePayrollPermission = storeStaffInfo.firstOrNull() { it.tellavexUserId == data.userId }?.isPayrollAdmin
					data.staffInfoStoreStaffId = storeStaffInfo.firstOrNull() { it.tellavexUserId == data.userId }?.storeStaffId.toString()
					data.staffInfoStaffInfoId = storeStaffInfo.firstOrNull() { it.tellavexUserId == data.userId }?.staffInfoId.toString()
					data.staffInfoSettingMapperId = storeStaffInfo.firstOrNull() { it.tellavexUserId == data.userId }?.settingMapperId.toString()
				}
			}

			// Example: indices B, A, B give indexList [B, A]. That list is sorted with
			// NameComparator, and then each group's entries are appended in that order.
			val sortList = indexList.sortedWith { a: String?, b: String? ->
				NameComparator.compare(a!!, b!!)
			}

			for (sortCode in sortList) {
				sortArrayList.addAll(list.filter { it.nameIndex == sortCode })
			}

			// The view updates and adapter setup run on the main thread 500 ms later.
			// setupStaffList hides the progress bar when that work is done.
			Handler(Looper.getMainLooper()).postDelayed({
			mLayout.visibility = View.VISIBLE
			mNoStaffText.visibility = View.GONE
			updateStaffList(sortArrayList)
			}, 500)
		} else {
			// When there are no staff, the progress bar is hidden here, because setupStaffList
			// never runs.
			mLayout.visibility = View.GONE
			mNoStaffText.visibility = View.VISIBLE
			mNoStaffText.text = "재직중인 직원이 없습니다."

			fragContext.hideProgressBar()
		}
	}


	@SuppressLint("ClickableViewAccessibility", "Recycle")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		val binding = StaffListInWorkingBinding.inflate(inflater, container, false)
		if (context != null) fragContext = context as StaffListActivity
		mPresenter = StaffListPresenterImpl(this.fragContext, this)

		mRecyclerView = binding.rcStaffList
		mLayout = binding.llStaffListLayout
		mNoStaffText = binding.tvNoStaffListText

		// The index bar is shown while the list is being dragged or is settling, and hidden once
		// scrolling is idle.
		mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				Log.d("7952310bb1", recyclerView.scrollState.toString())
				when (mRecyclerView.scrollState) {
					RecyclerView.SCROLL_STATE_IDLE -> {
						mRecyclerView.setIndexBarVisibility(false)
					}
					RecyclerView.SCROLL_STATE_DRAGGING -> {
						mRecyclerView.setIndexBarVisibility(true)
					}
					RecyclerView.SCROLL_STATE_SETTLING -> {
						mRecyclerView.setIndexBarVisibility(true)
					}
				}
			}
		})
		return binding.root
	}

	private val mOnItemClickEventListener = object : StaffListInWorkingAdapter.OnItemClickListener {

		override fun onStaffClick(item: StaffData, position: Int) {
			// Staff without a matching payroll record cannot be opened. The tap shows this error
			// dialog instead.
			if (item.isHavePayrollPermission == null) showDialog("", "급여서버와 연동 중 에러가 발생하였습니다.")
			else {
				AppPreferences.setStaffUserId(fragContext, item.userId.toString())
				AppPreferences.setStoreStaffId(fragContext, item.staffInfoStoreStaffId)
				AppPreferences.setStaffInfoId(fragContext, item.staffInfoStaffInfoId)
				AppPreferences.setSettingMapperId(fragContext, item.staffInfoSettingMapperId)
				AppPreferences.setRoleId(fragContext, item.roleId.toString())
				AppPreferences.setEmploymentType(fragContext, item.employment_type.toString())
				AppPreferences.setHavePayrollPermission(fragContext, item.isHavePayrollPermission.toString())
				// These preferences are written before the activity starts, so the React Native
				// screen can read the selected staff member and the scene key.
				AppPreferences.setIsInWorkingList(fragContext, true)
				AppPreferences.setSceneKey(fragContext, ReactNativeSceneInfo.STAFF_INFO_BY_IN_WORKING_LIST.sceneKey)

				val intent = Intent(fragContext, ReactNativeFragmentActivity::class.java)
				startActivity(intent)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so the list is rebuilt when the user returns from the detail
		// screen.
		mPresenter.getStaffList(1)
	}

	override fun showDialog(
		title: String?,
		content: String,
		callback: (() -> Unit)?
	) {
		// No dialog is shown while the fragment is being removed, and in that case the callback
		// never runs. The dialog cannot be cancelled, so only the OK button closes it, and that
		// button runs the callback.
		if (!isRemoving)
			return AlertDialog.Builder(this.fragContext)
				.setTitle(title)
				.setMessage(content)
				.setPositiveButton(
					R.string.ok
				) { _, _ ->
					callback?.invoke()
				}
				.setCancelable(false)
				.create()
				.show()
	}
}
