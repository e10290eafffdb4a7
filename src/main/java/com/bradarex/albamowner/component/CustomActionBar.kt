/*
 * Provides the main action bar, which holds a store name, icons for talk, notices, settings and
 * invite, and a talk badge. A single click listener routes taps by view id. Talk and settings
 * store a scene key in AppPreferences and then open ReactNativeFragmentActivity. Notices opens
 * NoticeActivity, and invite shares text through the system chooser. One XML attribute switches
 * between the normal icon set and the invite-only set. Callers supply the store name, the badge
 * state and the invite text afterward through setters.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrids.AttrIdTable
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.presentation.notice.NoticeActivity

class CustomActionBar @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var mStoreNameInActionBar: TextView
    private lateinit var mNavBackButtonBlue: ImageView
    private lateinit var mTellavexTalkIcon: ImageView
    private lateinit var mNotiIcon: ImageView
    private lateinit var mSettingIcon: ImageView
    private lateinit var mInviteIcon: ImageView
    private lateinit var mTellavexTalkBadge: RelativeLayout
    private lateinit var mTellavexTimeLineLayout: RelativeLayout
    /**
     * All three invite fields are empty until setInviteInfo is called, so an earlier tap shares
     * only the fixed label and line breaks.
     */
    private var inviteMessage: String = ""
    private var employerCode: String = ""
    private var detailMessage: String = ""

    /**
     * All the icons share this listener, which branches on the clicked view's id. An id with no
     * branch falls through and does nothing.
     */
    private val clickListener = OnClickListener { view ->
        when (view.id) {
            R.id.iv_tellavex_talk_ic -> {
                // Both preferences are written before startActivity, so they are already stored
                // when the activity launches. The settings branch below differs only in its scene
                // key.
                AppPreferences.setReactNativeMode(context = context, enable = "true")
                AppPreferences.setReactNativeScene(
                    context = context,
                    value = ReactNativeSceneInfo.TELLAVEX_TALK.sceneKey
                )
                val intent = Intent(context, ReactNativeFragmentActivity::class.java)
                context.startActivity(intent)
            }
            R.id.iv_noti_ic -> {
                val intent = Intent(context, NoticeActivity::class.java)
                context.startActivity(intent)
            }
            R.id.iv_setting_ic -> {
                AppPreferences.setReactNativeMode(context = context, enable = "true")
                AppPreferences.setReactNativeScene(
                    context = context,
                    value = ReactNativeSceneInfo.STORE_INFO_SETTING.sceneKey
                )
                val intent = Intent(context, ReactNativeFragmentActivity::class.java)
                context.startActivity(intent)
            }
            R.id.iv_invite_ic -> {
                // With inviteMessage "A", code "7" and detailMessage "B", this gives "A", a blank
                // line, the label line "사업장 ID : 7 " and then "B" after another blank line.
                val content = "${inviteMessage}\n\n사업장 ID : ${employerCode} \n\n${detailMessage}"
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, content)
                }
                // A null chooser title leaves the choice of target app entirely to the system
                // share sheet.
                val shareIntent = Intent.createChooser(intent, null)
                context.startActivity(shareIntent)
                SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * initViews must run first, because setTypeArray sets the visibility of lateinit views that
     * initViews assigns. In the reverse order, the first access throws
     * UninitializedPropertyAccessException.
     */
    init {
        initViews()
        readTypedArray(attrs, defStyleAttr)
    }

    // Read Attribute from CatudtomActionBar
    private fun readTypedArray(attrs: AttributeSet?, defStyleAttr: Int) {
        val attrIdList = AttrIdTable.customActionBarAttrs
        // Attribute values are read by index into customActionBarAttrs, so the indexes used in setTypeArray
        // depend on that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, attrIdList, defStyleAttr, 0)

        setTypeArray(typedArray)
    }

    private fun initViews() {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        val view = inflater.inflate(R.layout.view_custom_actionbar, this, false)
        addView(view)

        mStoreNameInActionBar = view.findViewById(R.id.tv_store_name)

        mNavBackButtonBlue = view.findViewById(R.id.iv_nav_back_button_blue)
        mNavBackButtonBlue.setOnClickListener(clickListener)

        mTellavexTalkIcon = view.findViewById(R.id.iv_tellavex_talk_ic)
        mTellavexTalkIcon.setOnClickListener(clickListener)

        mNotiIcon = view.findViewById(R.id.iv_noti_ic)
        mNotiIcon.setOnClickListener(clickListener)

        mSettingIcon = view.findViewById(R.id.iv_setting_ic)
        mSettingIcon.setOnClickListener(clickListener)

        mInviteIcon = view.findViewById(R.id.iv_invite_ic)
        mInviteIcon.setOnClickListener(clickListener)

        mTellavexTimeLineLayout = view.findViewById(R.id.rl_tellavex_timeline_ic)
        mTellavexTalkBadge = view.findViewById(R.id.rl_tellavex_talk_badge)
    }

    private fun setTypeArray(typedArray: TypedArray) {
        // Index 1 is a position in customActionBarAttrs. When the attribute is absent, it defaults
        // to the normal (non-share) layout.
        val showShareLogo = typedArray.getBoolean(1, false)

        // The two modes are mutually exclusive. Normal mode shows the timeline, notice and setting
        // icons and hides invite, and share mode does the reverse.
        if (!showShareLogo) {
            mTellavexTimeLineLayout.visibility = VISIBLE
            mNotiIcon.visibility = VISIBLE
            mSettingIcon.visibility = VISIBLE
            mInviteIcon.visibility = GONE
        } else {
            mTellavexTimeLineLayout.visibility = GONE
            mNotiIcon.visibility = GONE
            mSettingIcon.visibility = GONE
            mInviteIcon.visibility = VISIBLE
        }

        // The array is recycled after its last read, so nothing may read from it past this point.
        typedArray.recycle()
    }

    fun setStoreName(myStoreName: String) {
        mStoreNameInActionBar.text = myStoreName
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no layout space.
     */
    fun setTellavexTalkBadgeVisible(tellavexTalkBadgeVisible: Boolean) {
        if (tellavexTalkBadgeVisible) {
            mTellavexTalkBadge.visibility = VISIBLE
        } else {
            mTellavexTalkBadge.visibility = GONE
        }
    }

    /**
     * Only stores the values. They are read when the invite icon is tapped, so later calls replace
     * earlier text for the next share.
     */
    fun setInviteInfo(code: String, inviteMessage: String, detailMessage: String) {
        this.employerCode = code
        this.inviteMessage = inviteMessage
        this.detailMessage = detailMessage
    }
}
