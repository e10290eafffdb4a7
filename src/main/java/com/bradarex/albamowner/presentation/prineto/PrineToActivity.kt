/*
 * Hosts a three-tab settings screen that swaps an initial-setting fragment, a SeltaDex fragment
 * and a payroll policy fragment into one container. On creation it builds a PrineToPresenter, asks
 * it for the user's authority and badge count, and opens the first tab. The presenter answers
 * through getUserRoleId, whose role id gates the SeltaDex tab, and badgeCountShow, which toggles
 * the action bar badge. The payroll tab is gated by a stored preference instead, and back presses
 * are consumed so they do nothing here.
 */
package com.bradarex.albamowner.presentation.prineto

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.base.DialogHelper
import app.databinding.PrineToBinding
import app.insurance.reason.AppPreferences
import app.seltadex.SeltaDexFragment
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.CustomActionBar
import com.bradarex.albamowner.component.NavigationButton
import com.bradarex.albamowner.presentation.prineto.initialSetting.InitialSettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll.policy.PayrollPolicyFragment
import prineto.PrineToContract
import prineto.PrineToPresenter
import prineto.PrineToView

class PrineToActivity : BaseActivity(), PrineToView {
    override lateinit var mPresenter: PrineToContract
    /**
     * These four fields are rewritten by every showTab call and read right after its when block,
     * so the first call must pass 1, 2 or 3 or they are still uninitialized.
     */
    private lateinit var selectedFragment: Fragment
    private lateinit var selectedTab: TextView
    private lateinit var nonSelectedTab1: TextView
    private lateinit var nonSelectedTab2: TextView
    /**
     * Stays 0 until the presenter calls getUserRoleId, so a SeltaDex tap before that answer
     * arrives shows the alert instead of the tab.
     */
    private var myRoleId: Int = 0
    private lateinit var prineToBinding: PrineToBinding
    private lateinit var mActionBar: CustomActionBar
    private lateinit var mNavigationBar: NavigationButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prineToBinding = PrineToBinding.inflate(layoutInflater)
        setContentView(prineToBinding.root)
        mPresenter = PrineToPresenter(
            this, this
        )
        // The answer comes back through getUserRoleId, which fills myRoleId.
        mPresenter.getUserAuthority()
        //설정 진입 시 첫번째 화면으로 설정
        showTab(1)
        //Bindings
        mActionBar = prineToBinding.customActionBarPrineTo
        mActionBar.setStoreName(AppPreferences.getStoreName(this).toString())

        mNavigationBar = prineToBinding.mainNavigationBar
        mNavigationBar.highlightCurrentPage(mCurrentPage)

        // Read once here, so a later change to the stored payroll authority is not seen until the
        // activity is created again.
        val isUserAllowedToEditContract: Boolean = AppPreferences.getPayrollAuthority(
            this
        ).toBoolean()
        prineToBinding.tvInitialSetting.setOnClickListener {
            showTab(1)
        }

        prineToBinding.tvSeltaDex.setOnClickListener {
            // Only these four role ids open the SeltaDex tab; every other id, including the
            // default 0, gets the alert.
            if (myRoleId == 4 || myRoleId == 6
                || myRoleId == 16 || myRoleId == 18
            ) {
                showTab(2)
            } else {
                DialogHelper.showAlert(
                    this,
                    "",
                    "\uc778\uc0ac \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \uad8c\ud55c\uc744 \uc694\uccad\ud558\uc138\uc694."
                )
            }
        }

        prineToBinding.tvSalaryPolicy.setOnClickListener {
            if (isUserAllowedToEditContract) {
                showTab(3)
            } else {
                DialogHelper.showAlert(
                    this,
                    "",
                    "\uae09\uc5ec \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \uad8c\ud55c\uc744 \uc694\uccad\ud558\uc138\uc694."
                )
            }
        }

        onBackPressedDispatcher.addCallback(this, BackPressCallback())

        // The badge fetch runs off the main thread; its result returns through badgeCountShow,
        // which moves back to the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.getBadgeCount()
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showTab(index: Int) {
        when (index) {
            1 -> {
                selectedFragment = InitialSettingFragment()
                selectedTab = prineToBinding.tvInitialSetting
                nonSelectedTab1 = prineToBinding.tvSeltaDex
                nonSelectedTab2 = prineToBinding.tvSalaryPolicy
            }

            2 -> {
                selectedFragment = SeltaDexFragment()
                selectedTab = prineToBinding.tvSeltaDex
                nonSelectedTab1 = prineToBinding.tvInitialSetting
                nonSelectedTab2 = prineToBinding.tvSalaryPolicy
            }

            3 -> {
                selectedTab = prineToBinding.tvSalaryPolicy
                nonSelectedTab1 = prineToBinding.tvSeltaDex
                nonSelectedTab2 = prineToBinding.tvInitialSetting
                selectedFragment = PayrollPolicyFragment()
            }

            else -> {}
        }

        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.fragment_container_payroll_setting,
                selectedFragment,
                null
            ).commit()

        selectedTab.setTextColor(Color.BLUE)
        selectedTab.isClickable = false

        nonSelectedTab1.setTextColor(Color.BLACK)
        nonSelectedTab1.isClickable = true

        nonSelectedTab2.setTextColor(Color.BLACK)
        nonSelectedTab2.isClickable = true
    }


    // Swallows the back press so it does nothing on this screen
    class BackPressCallback() : OnBackPressedCallback(true) {
        /**
         * OnBackPressedCallback(true) starts enabled, and it is registered with this activity as
         * lifecycle owner, so while the activity is started this empty body consumes every back
         * press.
         */
        override fun handleOnBackPressed() {
        }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skipping the dialog when the activity is finishing avoids attaching a window to an
        // activity that is going away.
        if (!isFinishing) {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(title)
            dialog.setMessage(content)
            dialog.setPositiveButton("\ud655\uc778") { p0, p1 ->
                callback?.invoke()
            }
            // Not cancelable, so the dialog closes only through the positive button, which runs
            // the optional callback.
            dialog.setCancelable(false)
            dialog.create()
            dialog.show()
        }
    }

    override fun onDestroy() {
        hideProgressBar()
        super.onDestroy()
    }

    override fun badgeCountShow(badgeCount: Int) {
        // The badge count can arrive from the IO coroutine started in onCreate, so the view change
        // is posted to the main thread.
        runOnUiThread {
            setActionBarEnabled(badgeCount, this)
        }
    }

    companion object {
        /**
         * Any positive count shows the badge, so 3 shows it, while 0 or a negative count hides it.
         */
        private fun setActionBarEnabled(badgeCount: Int, activity: PrineToActivity) {
            when {
                badgeCount > 0 -> {
                    activity.mActionBar.setTellavexTalkBadgeVisible(true)
                }

                else -> {
                    activity.mActionBar.setTellavexTalkBadgeVisible(false)
                }
            }
        }

    }
    override fun getUserRoleId(myRoleId: Int) {
        // Read later by the SeltaDex click listener; storing the id does not refresh the tabs.
        this.myRoleId = myRoleId
    }
}
