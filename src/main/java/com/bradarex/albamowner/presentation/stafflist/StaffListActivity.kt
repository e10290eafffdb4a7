/*
 * Shows the owner's staff in three tabs (in working, ongoing, retired) and swaps a matching list
 * fragment into one container. onCreate binds the layout, creates the presenter, fills the action
 * bar and navigation bar, starts the invite request and wires the tab clicks. When
 * inviteStaffMessage receives invite data, it writes that data into the action bar and opens the
 * first tab; no tab is selected before that or before a click. The invite coroutine runs on a
 * main-thread scope that onDestroy cancels.
 */
package com.bradarex.albamowner.presentation.stafflist

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar
import com.bradarex.albamowner.component.NavigationButton
import com.bradarex.albamowner.network.payday.data.response.ResponseInviteData
import com.bradarex.albamowner.presentation.stafflist.inworking.StaffListInWorkingFragment
import app.base.BaseActivity
import app.databinding.StaffListBinding
import app.insurance.reason.AppPreferences
import app.staff.list.StaffListFragment as OnGoingStaffListFragment
import app.stafflist2.StaffListFragment as RetiredStaffListFragment
import app.stafflist.StaffInvitePresenter
import app.stafflist.StaffListPresenter
import app.stafflist.StaffListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

//근무중 / 진행중 / 퇴사 직원 목록을 탭으로 보여주는 페이지
class StaffListActivity : BaseActivity(), StaffListView {

    /**
     * Declared as StaffInvitePresenter but always set to a StaffListPresenter built in onCreate.
     */
    override lateinit var mPresenter: StaffInvitePresenter
    private lateinit var staffListBinding: StaffListBinding
    private lateinit var mCustomActionBar: CustomActionBar
    private lateinit var mNavigationBar: NavigationButton
    private lateinit var mInWorkingStaffTab: TextView
    private lateinit var mOnGoingStaffTab: TextView
    private lateinit var mRetiredStaffTab: TextView
    /**
     * selectedTab and the two unselected-tab fields are set only by selectTab, so reading them
     * before the first selection throws.
     */
    private lateinit var selectedTab: TextView
    private lateinit var unselectedTab1: TextView
    private lateinit var unSelectedTab2: TextView

    private lateinit var selectedFragment : Fragment

    /**
     * This scope is not tied to the activity lifecycle, which is why onDestroy cancels it itself.
     */
    private val mInviteScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        staffListBinding = StaffListBinding.inflate(layoutInflater)
        setContentView(staffListBinding.root)

        // The presenter must exist before initActionButtons, because that method launches
        // inviteStaff on it.
        mPresenter = StaffListPresenter(this, this)

        initCustomActionBar()
        initNavigationBar()
        initActionButtons()
        registerBackPressedHandler()
    }

    private fun initCustomActionBar() {
        mCustomActionBar = staffListBinding.customActionBar
        mCustomActionBar.setStoreName(AppPreferences.getStoreName(this).toString(), )
    }
    private fun initNavigationBar() {
        mNavigationBar = staffListBinding.mainNavigationBar
        mNavigationBar.highlightCurrentPage(mCurrentPage)
    }

    private fun initActionButtons() {
        mInWorkingStaffTab = staffListBinding.tvInWorking
        mOnGoingStaffTab = staffListBinding.tvOnGoing
        mRetiredStaffTab = staffListBinding.tvRetired

        // Runs on Dispatchers.Main, so anything that inviteStaff does without switching dispatcher
        // stays on the UI thread.
        mInviteScope.launch {
            mPresenter.inviteStaff()
        }
        mInWorkingStaffTab.setOnClickListener(::onInWorkingTabClicked)
        mOnGoingStaffTab.setOnClickListener(::onOnGoingTabClicked)
        mRetiredStaffTab.setOnClickListener(::onRetiredTabClicked)
    }

    private fun onInWorkingTabClicked(view: View) {
        selectTab(1)
    }

    private fun onOnGoingTabClicked(view: View) {
        selectTab(2)
    }

    private fun onRetiredTabClicked(view: View) {
        selectTab(3)
    }

    // index: 1 = 근무중, 2 = 진행중, 3 = 퇴사
    @SuppressLint("CommitTransaction")
    private fun selectTab(index: Int) {
        // The callers shown pass only 1, 2 or 3; any other value matches no branch and reuses the
        // fields from the previous call.
        when (index) {
            1 -> {
                selectedTab = mInWorkingStaffTab
                unselectedTab1 = mOnGoingStaffTab
                unSelectedTab2 = mRetiredStaffTab
                // Each call builds a new fragment instance, so a list is reloaded from scratch
                // every time its tab is shown.
                selectedFragment = StaffListInWorkingFragment()
            }

            2 -> {
                selectedTab = mOnGoingStaffTab
                unselectedTab1 = mInWorkingStaffTab
                unSelectedTab2 = mRetiredStaffTab
                selectedFragment = OnGoingStaffListFragment()
            }

            3 -> {
                selectedTab = mRetiredStaffTab
                unselectedTab1 = mInWorkingStaffTab
                unSelectedTab2 = mOnGoingStaffTab
                selectedFragment =  RetiredStaffListFragment()
            }
        }

        //replace fragment
        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .replace(R.id.fragment_staff_type, selectedFragment, null).commit()


        //Change format
        selectedTab.apply {
            // The active tab is made unclickable so tapping it again does not rebuild the same
            // fragment, while the other two tabs stay clickable.
            setTextColor(Color.BLUE)
            isClickable = false
        }
        unselectedTab1.apply {
            setTextColor(Color.BLACK)
            isClickable = true
        }
        unSelectedTab2.apply {
            setTextColor(Color.BLACK)
            isClickable = true
        }
    }

    private fun registerBackPressedHandler() {
        onBackPressedDispatcher
            .addCallback(this, BackPressedCallback())
    }

    /**
     * The callback is enabled and has an empty body, so it consumes the back press and back does
     * nothing on this screen.
     */
    private class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /**
     * The confirm button's own handler only dismisses the dialog; showDialog then runs the
     * callback it was passed.
     */
    private fun onDialogConfirmClicked(dialog: DialogInterface, id: Int) { }

    override fun onDestroy() {
        hideProgressBar()
        // Cancelling stops an unfinished invite request from running inviteStaffMessage after the
        // views are gone.
        mInviteScope.cancel()
        super.onDestroy()
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skipping the dialog when the activity is finishing avoids attaching a window to an
        // activity that is closing.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("확인") { dialog, which -> onDialogConfirmClicked(dialog, which); callback?.invoke() }
                .setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    override fun inviteStaffMessage(data: ResponseInviteData.Data) {
        // toString on each field turns a null value into the text "null" rather than failing.
        mCustomActionBar.setInviteInfo(
            data.code.toString(),
            data.invite_message.toString(),
            data.detail_message.toString()
        )
        // Opens the in-working tab only after the invite data has arrived.
        selectTab(1)
    }
}
