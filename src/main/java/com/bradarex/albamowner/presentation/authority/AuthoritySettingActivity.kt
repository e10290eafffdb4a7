/*
 * Runs a screen where the authority level is picked from three tabs, and passes the choice to a
 * presenter that reports back through the AuthorityView callbacks below. Each tab shows its own
 * fragment in one container. onCreate builds the presenter, asks for the selected staff record and
 * the current authority, and wires the tab and confirm buttons. Three flags record which tab is
 * showing; they decide which role code the confirm button sends and whether payroll changes apply.
 * Staff id, current store id and the store-id list from payroll data are shared state that the
 * payroll callbacks edit before sending the whole list back.
 */
package com.bradarex.albamowner.presentation.authority

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.authority.AuthorityContract
import app.authority.AuthorityPresenter
import app.authority.AuthorityView
import app.authority.MiddleAuthorityFragment
import app.authority.ViewAuthorityFragment
import app.base.BaseActivity
import app.databinding.AuthoritySettingBinding
import app.insurance.reason.AppPreferences
import logging.Logger
import authority.AuthorityFragment
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData

/**
 * Serves as both the screen and the view side of the presenter contract; mPresenter is assigned in
 * onCreate, and every callback here relies on it.
 */
class AuthoritySettingActivity: BaseActivity(), AuthorityView {
    private lateinit var authoritySettingBinding: AuthoritySettingBinding
    override lateinit var mPresenter: AuthorityContract
    private var mFullAuthorityFragment: AuthorityFragment? = null
    private lateinit var selectedFragment: androidx.fragment.app.Fragment
    private lateinit var selectedTab: LinearLayout
    private lateinit var nonSelectedTab1: LinearLayout
    private lateinit var nonSelectedTab2: LinearLayout
    private lateinit var selectedText: TextView
    private lateinit var nonSelectedText1: TextView
    private lateinit var nonSelectedText2: TextView
    /**
     * Read only by callPayrollAuthority, where true adds the current store to the payroll list and
     * false removes it.
     */
    var mAuthorityOn = false
    /**
     * Both are filled by selectStaffIdData; while either is null, the payroll update paths send
     * nothing.
     */
    private var mCurrentStoreId: Int? = null
    private var mStaffId: Int? = null
    /**
     * Passed as the first argument of addPayrollAuthority, and no code here changes it.
     */
    private var mAuthorityCode: String = "O"
    /**
     * Copied from the staff record and handed to AuthorityFragment; it stays false until
     * selectStaffIdData runs, so a tab 1 fragment built earlier receives false.
     */
    private var mAuthenticated: Boolean = false
    /**
     * Last role id reported by authorityRoleId; selectStaffIdData picks its fragment from it, so
     * at 0 (no role yet) nothing is replaced.
     */
    private var mRoleId = 0
    /**
     * payrollAuthorityData appends to this list, and the payroll callbacks edit it for the current
     * store; each update sends the whole list.
     */
    private val mStoreIds = mutableListOf<String>()

    /**
     * Shows tab 1, 2 or 3: it marks the matching layout and label as selected and the other two as
     * unselected, puts a new fragment in the container, then restyles the tabs. Any other number
     * matches no branch, so the lateinit fields keep the previous tab's values, or throw if they
     * were never set.
     */
    @SuppressLint("CommitTransaction")
    private fun showAuthorityTab(tabPosition: Int) {
        when (tabPosition) {
            1 -> {
                selectedTab = authoritySettingBinding.llFullAuthority
                selectedText = authoritySettingBinding.tvFullAuthority
                nonSelectedTab1 = authoritySettingBinding.llMiddleAuthority
                nonSelectedTab2 = authoritySettingBinding.llViewAuthority
                nonSelectedText1 = authoritySettingBinding.tvMiddleAuthority
                nonSelectedText2 = authoritySettingBinding.tvViewAuthority
                // Each call builds a new fragment that replaces the one in the container, so state
                // in the old fragment is lost; the payroll proxy state known so far goes with it.
                selectedFragment = AuthorityFragment().apply {
                    // The current mAuthenticated is copied in under the key "authenticated"; later
                    // changes to the field do not reach this fragment.
                    arguments = Bundle().apply { putBoolean("authenticated", mAuthenticated) }
                }
            }

            2 -> {
                selectedTab = authoritySettingBinding.llMiddleAuthority
                selectedText = authoritySettingBinding.tvMiddleAuthority
                nonSelectedTab1 = authoritySettingBinding.llFullAuthority
                nonSelectedTab2 = authoritySettingBinding.llViewAuthority
                nonSelectedText1 = authoritySettingBinding.tvFullAuthority
                nonSelectedText2 = authoritySettingBinding.tvViewAuthority
                selectedFragment = MiddleAuthorityFragment()
            }

            3 -> {
                selectedTab = authoritySettingBinding.llViewAuthority
                selectedText = authoritySettingBinding.tvViewAuthority
                nonSelectedTab1 = authoritySettingBinding.llFullAuthority
                nonSelectedTab2 = authoritySettingBinding.llMiddleAuthority
                nonSelectedText1 = authoritySettingBinding.tvFullAuthority
                nonSelectedText2 = authoritySettingBinding.tvMiddleAuthority
                selectedFragment = ViewAuthorityFragment()
            }
        }

        // commit() only schedules the transaction, so the fragment swap happens after this method
        // returns, while the restyling below takes effect at once.
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_authority_setting, selectedFragment, null)
        }.commit()

        // The selected tab gets the filled background and white text; the other two get the
        // bordered background and black text.
        selectedTab.setBackgroundResource(R.drawable.background_newploy_color)
        selectedText.setTextColor(Color.WHITE)
        nonSelectedTab1.setBackgroundResource(R.drawable.background_button_border)
        nonSelectedTab2.setBackgroundResource(R.drawable.background_button_border)
        nonSelectedText1.setTextColor(Color.BLACK)
        nonSelectedText2.setTextColor(Color.BLACK)
    }

    /**
     * After onCreate exactly one flag is true: each tab handler and authorityRoleId sets one and
     * clears the other two. The confirm button and callPayrollAuthority read them.
     */
    private var mFullAuthorityClick = false
    private var mMiddleAuthorityClick = false
    private var mViewAuthorityClick = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authoritySettingBinding = AuthoritySettingBinding.inflate(layoutInflater)
        setContentView(authoritySettingBinding.root)
        mFullAuthorityFragment = AuthorityFragment()
        // The presenter must exist before the staff-record request goes out; its reply arrives in
        // selectStaffIdData.
        mPresenter = AuthorityPresenter(this, this)
        mPresenter.getSelectStaffId()
        // Read once; the confirm handler below captures this value, so later changes to the
        // preference are not seen.
        val storeId = AppPreferences.getStoreId(this)?.toInt()
        Logger.debug("storeId111 $storeId")
        // Tab 1 is the default until authorityRoleId reports a role.
        showAuthorityTab(1)
        mFullAuthorityClick = true
        mMiddleAuthorityClick = false
        mViewAuthorityClick = false

        authoritySettingBinding.tvFullAuthority.setOnClickListener {
            showAuthorityTab(1)
            mFullAuthorityClick = true
            mMiddleAuthorityClick = false
            mViewAuthorityClick = false
        }
        authoritySettingBinding.tvMiddleAuthority.setOnClickListener {
            showAuthorityTab(2)
            mMiddleAuthorityClick = true
            mFullAuthorityClick = false
            mViewAuthorityClick = false
        }
        authoritySettingBinding.tvViewAuthority.setOnClickListener {
            showAuthorityTab(3)
            mViewAuthorityClick = true
            mFullAuthorityClick = false
            mMiddleAuthorityClick = false
        }
        val userId = AppPreferences.getStaffUserId(this)?.toInt()
        Logger.debug("storeId $storeId")
        Logger.debug("userId $userId")
        // The current authority is requested only when both ids are present; the reply comes
        // through authorityRoleId, which may switch tabs.
        if(userId != null && storeId != null) {
            mPresenter.getAuthority(userId, storeId)
        }
        // Sends the role code of the visible tab with the ids captured above, and does nothing if
        // either id is null. For example, with tab 2 showing, store 5 and user 9 give
        // addFullAuthority(1, 32, 5, 9).
        authoritySettingBinding.btnConfirmed.setOnClickListener {
            if(mFullAuthorityClick && storeId != null && userId != null) {
                mPresenter.addFullAuthority(1, 16, storeId, userId) //전체 권한 16, 중간관리자 권한 32, 조회권 8
            } else if(mMiddleAuthorityClick && storeId != null && userId != null) {
                mPresenter.addFullAuthority(1, 32, storeId, userId)
            } else if(mViewAuthorityClick && storeId != null && userId != null) {
                mPresenter.addFullAuthority(1, 8, storeId, userId)
            }
        }
    }

    /**
     * Maps a role id to a tab: 18, 16, 4 and 6 open tab 1; 32 and 34 open tab 2; 8 and 10 open tab
     * 3. Any other id, 0 included, leaves the tabs as they are but is still stored in mRoleId.
     */
    override fun authorityRoleId(roleId: Int) {
        Logger.debug("roleId111 $roleId")
        mRoleId = roleId
        when(roleId){
            18, 16, 4, 6 -> {
                showAuthorityTab(1)
                mFullAuthorityClick = true
                mMiddleAuthorityClick = false
                mViewAuthorityClick = false
            }
            32, 34 -> {
                showAuthorityTab(2)
                mMiddleAuthorityClick = true
                mFullAuthorityClick = false
                mViewAuthorityClick = false
            }
            8, 10 -> {
                showAuthorityTab(3)
                mViewAuthorityClick = true
                mFullAuthorityClick = false
                mMiddleAuthorityClick = false
            }
        }
    }

    /**
     * Appends every store id in the list to mStoreIds as a string; an empty list adds nothing.
     */
    override fun payrollAuthorityData(payrollAuthorityData: List<ResponseGetPayrollAuthorityData.Data>) {
        Logger.debug("payrollAuthorityData $payrollAuthorityData")
        payrollAuthorityData.forEach {
            mStoreIds.add(it.storeId.toString())
        }
        Logger.debug("mStoreIds $mStoreIds")
    }

    /**
     * The roleId argument is not used. Nothing happens unless tab 1 is showing. With mAuthorityOn
     * true, the current store is added to mStoreIds and the list is sent if staff and store ids
     * are known; otherwise a new payroll authority is registered from the saved profile. With it
     * false, the current store is removed and the remaining list is sent.
     */
    override fun callPayrollAuthority(roleId: Int) {
        val authorityName = AppPreferences.getUserName(this)
        val authorityEmail = AppPreferences.getUserEmail(this)
        val authorityPhone = AppPreferences.getUserPhone(this)
        val authorityCode = "82"
        var authorityPhoneWithCode: String? = null
        val authorityStaffId = AppPreferences.getStaffUserId(this)
        Logger.debug("authorityName $authorityName")
        Logger.debug("authorityEmail $authorityEmail")
        Logger.debug("authorityPhone $authorityPhone")
        // A leading "82" becomes "0", so "821012345678" turns into "01012345678"; other numbers
        // pass unchanged. A null phone gives null, which blocks addPayrollAuthority below.
        authorityPhoneWithCode = authorityPhone?.let { phone ->
            val regex = "^$authorityCode".toRegex()
            regex.replace(phone, "0")
        }
        Logger.debug("authorityStaffId111 $authorityStaffId")
        if (mAuthorityOn && mFullAuthorityClick) {
            mStaffId?.let { staffId ->
                mCurrentStoreId?.let { storeId ->
                    if (!mStoreIds.contains(storeId.toString())) {
                        mStoreIds.add(storeId.toString())
                    }
                    mPresenter.updatePayrollAuthority(staffId.toString(), mStoreIds)
                    // This return means the add path below runs only when the staff id or store id
                    // is missing.
                    return
                }
            }
            // All four profile values must be present; mCurrentStoreId is sent in string form, so
            // a null store id is sent as "null".
            if (authorityName != null && authorityEmail != null && authorityPhoneWithCode != null && authorityStaffId != null) {
                mPresenter.addPayrollAuthority(mAuthorityCode, authorityName, authorityEmail, authorityPhoneWithCode, mCurrentStoreId.toString(), authorityStaffId)
            }

        } else if (!mAuthorityOn && mFullAuthorityClick) {
            mStaffId?.let { staffId ->
                mCurrentStoreId?.let { storeId ->
                    if (mStoreIds.contains(storeId.toString())) {
                        mStoreIds.remove(storeId.toString())
                    }
                    mPresenter.updatePayrollAuthority(staffId.toString(), mStoreIds)
                }
            }
        }
    }

    /**
     * Removes the current store from mStoreIds and sends the rest, or sends nothing if the staff
     * or store id is unknown. Unlike callPayrollAuthority, it ignores the tab flags.
     */
    override fun callPayrollAuthorityOff() {
        mStaffId?.let { staffId ->
            mCurrentStoreId?.let { storeId ->
                if (mStoreIds.contains(storeId.toString())) {
                    mStoreIds.remove(storeId.toString())
                }
                mPresenter.updatePayrollAuthority(staffId.toString(), mStoreIds)
            }
        }
    }

    /**
     * Stores the staff record, then requests that staff member's payroll authority; the reply
     * fills mStoreIds through payrollAuthorityData.
     */
    override fun selectStaffIdData(selectStaffId: ResponsePayrollStoreIdData.Response) {
        Logger.debug("selectStaffId $selectStaffId")
        mStaffId = selectStaffId.userId
        mCurrentStoreId = selectStaffId.storeId
        mAuthenticated = selectStaffId.authenticated

        mStaffId?.let { staffId ->
            mPresenter.getPayrollAuthority(staffId.toString())
        }
        // Rebuilds the fragment for the role already known, so that AuthorityFragment gets the
        // newly received authenticated flag; if mRoleId matches no case, nothing is replaced and
        // the current fragment stays.
        val fragmentManager = supportFragmentManager.beginTransaction()
        when (mRoleId) {
            18, 16, 4, 6 -> {
                val newFragment : Fragment = AuthorityFragment()
                val args = Bundle()
                args.putBoolean("authenticated", mAuthenticated)
                newFragment.arguments = args
                fragmentManager.replace(R.id.fragment_container_authority_setting, newFragment).commit()
            }
            32, 34 -> {
                fragmentManager.replace(R.id.fragment_container_authority_setting, MiddleAuthorityFragment()).commit()
            }
            8, 10 -> {
                fragmentManager.replace(R.id.fragment_container_authority_setting, ViewAuthorityFragment()).commit()
            }
        }
    }

    override fun showDialog(title: String?, msg: String, onOK: (() -> Unit)?) {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing) {
            // Cancelable is off, so back presses and outside touches don't close it; the OK
            // button, which runs onOK when one is given, is the only way out.
            val builder = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    onOK?.invoke()
                }
                .setCancelable(false)
            builder.create()
            builder.show()
        }
    }
}
