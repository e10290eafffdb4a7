/*
 * Bottom navigation bar that inflates a fixed layout with five tap areas and sends each tap to
 * another screen. Every tap stores a navigation flag and a tab name in AppPreferences. Four of the
 * five also store a scene key, then start ReactNativeFragmentActivity from the view's context.
 * highlightCurrentPage lets the hosting screen colour its own tab and make it non-clickable. The
 * analytics instance is fetched lazily from MainApplication, and only the salary and auto-setting
 * taps use it.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.insurance.reason.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradarex.albamowner.MainApplication
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.presentation.prineto.PrineToActivity

class NavigationButton : RelativeLayout {

    /**
     * The two-argument constructor used by XML inflation forwards with defStyleAttr 0, so the
     * layout is inflated only in the three-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private lateinit var salaryTab: LinearLayout
    private lateinit var prineToBtn: LinearLayout
    private lateinit var staffBtn: LinearLayout

    private lateinit var salaryText: TextView
    private lateinit var salaryIcon: ImageView

    private lateinit var autoSettingText: TextView

    private lateinit var staffText: TextView
    private lateinit var staffIcon: ImageView

    /**
     * Lazy, so the cast to MainApplication happens on first analytics use; if the application
     * context is any other class, that cast throws at the first salary or auto-setting tap.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        val application = viewContext.applicationContext as MainApplication
        application.firebaseAnalytics
    }

    /**
     * The constructor's context, used for the preferences, the application lookup and every
     * startActivity call.
     */
    private val viewContext: Context = context

    /**
     * Runs from the constructor, so every lateinit view is set before any other method can be
     * called. The layout is inflated with attachToRoot false and then added explicitly, which
     * keeps the layout params built from its root.
     */
    fun initViews() {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.view_navigation_button, this, false)

        addView(contentView)

        salaryTab = contentView.findViewById(R.id.ll_salary)
        prineToBtn = contentView.findViewById(R.id.ll_auto_setting)
        staffBtn = contentView.findViewById(R.id.ll_employee)

        salaryText = contentView.findViewById(R.id.tv_salary)
        salaryIcon = contentView.findViewById(R.id.iv_salary_icon)

        autoSettingText = contentView.findViewById(R.id.tv_auto_setting)

        staffIcon = contentView.findViewById(R.id.imageView4)
        staffText = contentView.findViewById(R.id.tv_employee)

        // All five areas share one listener that branches on view id; home and calendar are looked
        // up only here, since no other method changes them.
        contentView.findViewById<LinearLayout>(R.id.ll_salary).setOnClickListener(clickListener)
        contentView.findViewById<LinearLayout>(R.id.ll_auto_setting).setOnClickListener(clickListener)
        contentView.findViewById<LinearLayout>(R.id.ll_home).setOnClickListener(clickListener)
        contentView.findViewById<LinearLayout>(R.id.ll_calendar).setOnClickListener(clickListener)
        contentView.findViewById<LinearLayout>(R.id.ll_employee).setOnClickListener(clickListener)
    }

    /**
     * Handles only the two names below; any other string leaves the bar unchanged. Setting
     * isClickable to false after the listener was attached stops taps on that tab from reaching
     * it, and no method here clears a highlight again.
     */
    fun highlightCurrentPage(currentPage: String) {
        when (currentPage) {
            "PrineToActivity" -> {
                prineToBtn.isClickable = false
                autoSettingText.setTextColor(Color.parseColor("#007dff"))
            }
            "StaffListActivity" -> {
                staffBtn.isClickable = false
                staffText.setTextColor(Color.parseColor("#007dff"))
                staffIcon.setColorFilter(
                    Color.parseColor("#007dff"),
                    PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
            }
        }
    }

    /**
     * Each branch writes its preferences before calling startActivity, so the values are already
     * stored when the next screen starts.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ll_salary -> {
                mFirebaseAnalytics.logEvent("check_data_salary",null)
                SystemClock.elapsedRealtime()

                AppPreferences.setNavigationFlag(viewContext, "true")
                AppPreferences.setSelectedTab(viewContext, "payrollTab")
                AppPreferences.setSceneKey(viewContext,ReactNativeSceneInfo.BOTTOM_PAYROLL_TAB.getSceneKey())

                val intent = Intent(viewContext, ReactNativeFragmentActivity::class.java)
                viewContext.startActivity(intent)
            }
            // Opens PrineToActivity directly rather than the shared ReactNativeFragmentActivity
            // host and writes no scene key, so the key from an earlier tap stays stored.
            R.id.ll_auto_setting -> {
                SystemClock.elapsedRealtime()

                AppPreferences.setNavigationFlag(viewContext, "true")
                AppPreferences.setSelectedTab(viewContext, "prineToTab")

                mFirebaseAnalytics.logEvent("check_data_auto_setting",null)

                val intent = Intent(viewContext, PrineToActivity::class.java)
                viewContext.startActivity(intent)
            }
            R.id.ll_home -> {
                SystemClock.elapsedRealtime()

                AppPreferences.setNavigationFlag(viewContext, "true")
                AppPreferences.setSelectedTab(viewContext, "dashboardTab")
                AppPreferences.setSceneKey(viewContext,ReactNativeSceneInfo.DASHBOARD_TAB.getSceneKey())

                val intent = Intent(viewContext, ReactNativeFragmentActivity::class.java)
                viewContext.startActivity(intent)
            }
            R.id.ll_calendar -> {
                SystemClock.elapsedRealtime()

                AppPreferences.setNavigationFlag(viewContext, "true")
                AppPreferences.setSelectedTab(viewContext, "scheduleTab")
                AppPreferences.setSceneKey(viewContext,ReactNativeSceneInfo.SCHEDULE_TAB.getSceneKey())

                val intent = Intent(viewContext, ReactNativeFragmentActivity::class.java)
                viewContext.startActivity(intent)
            }
            R.id.ll_employee -> {
                SystemClock.elapsedRealtime()

                AppPreferences.setNavigationFlag(viewContext, "true")
                AppPreferences.setSelectedTab(viewContext, "staffListTab")
                // The staff tab stores the NOTIFY_JOINING_STAFF_WORK_TAB scene key together with
                // the "staffListTab" tab name.
                AppPreferences.setSceneKey(viewContext,ReactNativeSceneInfo.NOTIFY_JOINING_STAFF_WORK_TAB.getSceneKey())

                val intent = Intent(viewContext, ReactNativeFragmentActivity::class.java)
                viewContext.startActivity(intent)
            }
        }
    }
}
