/*
 * Shows one change request for commute times and lets the user approve or reject it. onCreate
 * reads the store and request ids from the intent extras, binds the views and asks the presenter
 * to load the request. The presenter answers through changeCommuteTimeInfo, and the first list
 * entry fills the photo, name, times and memo. The approve and reject buttons get their listeners
 * only in that callback, so they do nothing until data arrives. Each confirmation sends a code,
 * the request id and the store id back to the presenter, and showDialog lets the presenter show a
 * one-button message.
 */
package com.bradarex.albamowner.presentation.changecommutetime.modifyworkrecord

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeInfoData
import app.databinding.ActivityModifyWorkRecordBinding
import logging.Logger
import le.ModifyWorkRecordPresenter
import le.ModifyWorkRecordPresenterImpl
import le.ModifyWorkRecordView
import app.base.BaseActivity
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale

class ModifyWorkRecordActivity : BaseActivity(), ModifyWorkRecordView {

    /**
     * Extra keys that callers must use for Int values; Bundle.getInt returns 0 for a missing key,
     * so both ids then stay 0.
     */
    companion object {
        internal const val PARAM_STORE_ID = "storeId"
        internal const val PARAM_REQUEST_ID = "rollsModifyRequestId"
    }

    private var mStoreId: Int = 0
    private var mRollsModifyRequestId: Int = 0
    /**
     * Created in onCreate before any view callback can run; this activity is passed as both
     * constructor arguments.
     */
    override lateinit var mPresenter: ModifyWorkRecordPresenter

    private lateinit var mIvImage: ImageView
    private lateinit var mTvName: TextView
    private lateinit var mTvUpdateStartTime: TextView
    private lateinit var mTvUpdateEndTime: TextView
    private lateinit var mTvStartTime: TextView
    private lateinit var mTvEndTime: TextView
    private lateinit var mTvMemo: TextView
    private lateinit var mBtnApproval: Button
    private lateinit var mBtnRejection: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityModifyWorkRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(intent.extras == null) {
            finish()
        }

        // Both ids must be read before the load request on the last line of onCreate, which sends
        // store id first and request id second.
        intent.extras?.let {
            mStoreId = it.getInt(PARAM_STORE_ID)
            mRollsModifyRequestId = it.getInt(PARAM_REQUEST_ID)
        }

        Logger.debug("storeId, rollsModify ${mStoreId}, ${mRollsModifyRequestId}")

        mIvImage = binding.ivImage
        mTvName = binding.tvName
        mTvUpdateStartTime = binding.tvUpdateStartTime
        mTvUpdateEndTime = binding.tvUpdateEndTime
        mTvStartTime = binding.tvStartTime
        mTvEndTime = binding.tvEndTime
        mTvMemo = binding.tvMemo
        mBtnApproval = binding.btnApproval
        mBtnRejection = binding.btnRejection

        mPresenter = ModifyWorkRecordPresenterImpl(this, this)
        mPresenter.changeCommuteTimeInfo(mStoreId, mRollsModifyRequestId)
    }

    /**
     * Only the first entry is used. An empty list returns early, which leaves the views at their
     * layout defaults and the buttons without listeners.
     */
    override fun changeCommuteTimeInfo(detailInfo: ArrayList<ResponseChangeCommuteTimeInfoData.RequestRollsList>) {
        if(detailInfo.size < 1) return

        Logger.debug("detailInfo "+detailInfo)

        // 사용자 출근상태
        val status = detailInfo.getOrNull(0)?.status

        val approvalRecord = detailInfo.getOrNull(0)?.approvalRecord
        val lUpdateStartTime : Long? = detailInfo.getOrNull(0)?.updateStartTime
        // The pattern gives month.day, a short weekday in parentheses and a 24-hour time; the
        // weekday name follows the device locale.
        val mSimpleDateFormat = SimpleDateFormat("MM.dd (E) HH:mm", Locale.getDefault())
        var stUpdateStartTime: String = if(lUpdateStartTime != null) mSimpleDateFormat.format(lUpdateStartTime) else "미체크"

        val lUpdateEndTime : Long? = detailInfo.getOrNull(0)?.updateEndTime
        // A missing end time reads "근무중" only when status is "normal", and "미체크" otherwise.
        var stUpdateEndTime: String = if(lUpdateEndTime != null) {
            mSimpleDateFormat.format(lUpdateEndTime)
        } else if (status == "normal") {
            "근무중"
        } else {
            "미체크"
        }

        val lStartTimeBefore = detailInfo.getOrNull(0)?.startTime
        // When approvalRecord is 1 or 3 and startTime exists, the start field shows startTime.
        // Otherwise it falls back to updateStartTime, so it can match the update field.
        val mSimpleDateBeforeFormat = if ((approvalRecord == 1 || approvalRecord == 3) && lStartTimeBefore != null) {
            mSimpleDateFormat.format(lStartTimeBefore)
        } else {
            if(lUpdateStartTime != null) {
                mSimpleDateFormat.format(lUpdateStartTime)
            } else {
                "미체크"
            }
        }

        val lEndTimeBefore = detailInfo.getOrNull(0)?.endTime
        // For approvalRecord 2 or 3, a null endTime shows "근무중" whatever the status is. Other
        // values reuse the same fallback as the update end time.
        val mSimpleDateAfterFormat = if ((approvalRecord == 2 || approvalRecord == 3)) {
            if (lEndTimeBefore != null) {
                mSimpleDateFormat.format(lEndTimeBefore)
            } else {
                "근무중"
            }
        } else {
            if(lUpdateEndTime != null) {
                mSimpleDateFormat.format(lUpdateEndTime)
            } else if (status == "normal") {
                "근무중"
            } else {
                "미체크"
            }
        }

        // String.format writes a null profileImg as the text "null". Glide then shows the profile
        // placeholder if loading fails.
        var stImgUrl = String.format("https://img.photos.example/unsafe/%s", detailInfo.getOrNull(0)?.profileImg).trim().toString()
        stImgUrl = URLDecoder.decode(stImgUrl, "UTF-8")

        Glide.with(this@ModifyWorkRecordActivity)
            .load(stImgUrl)
            .placeholder(R.drawable.placeholder_profile)
            .error(R.drawable.placeholder_profile)
            .circleCrop()
            .into(mIvImage)

        mTvName.text = detailInfo.getOrNull(0)?.userName

        // Values 1 and 3 color both start fields with one color, and 2 and 3 do the same for the
        // end fields. For example, approvalRecord 3 colors all four time fields, and any other
        // value leaves all four in the other color.
        if ((approvalRecord == 1 || approvalRecord == 3)) {
            mTvUpdateStartTime.text = stUpdateStartTime
            mTvUpdateStartTime.setTextColor(Color.parseColor("#F12752"))
            mTvStartTime.text = mSimpleDateBeforeFormat
            mTvStartTime.setTextColor(Color.parseColor("#F12752"))
        } else {
            mTvUpdateStartTime.text = stUpdateStartTime
            mTvUpdateStartTime.setTextColor(Color.parseColor("#2E3D4D"))
            mTvStartTime.text = mSimpleDateBeforeFormat
            mTvStartTime.setTextColor(Color.parseColor("#2E3D4D"))
        }

        if ((approvalRecord == 2 || approvalRecord == 3)) {
            mTvUpdateEndTime.text = stUpdateEndTime
            mTvUpdateEndTime.setTextColor(Color.parseColor("#F12752"))
            mTvEndTime.text = mSimpleDateAfterFormat
            mTvEndTime.setTextColor(Color.parseColor("#F12752"))
        } else {
            mTvUpdateEndTime.text = stUpdateEndTime
            mTvUpdateEndTime.setTextColor(Color.parseColor("#2E3D4D"))
            mTvEndTime.text = mSimpleDateAfterFormat
            mTvEndTime.setTextColor(Color.parseColor("#2E3D4D"))
        }

        mTvMemo.text = detailInfo.getOrNull(0)?.memo

        mBtnApproval.setOnClickListener { view ->
            showApprovalDialog(this, view)
        }

        mBtnRejection.setOnClickListener { view ->
            showRejectionDialog(this, view)
        }
    }

    /**
     * Called by the presenter. The isFinishing check keeps a dialog from being attached to an
     * activity that is closing. The dialog cannot be cancelled, so the callback runs only through
     * the OK button.
     */
    override fun showDialog(
        title: String?,
        content: String,
        callback: (() -> Unit)?
    ) {
        if (!isFinishing) {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Sends code 1 on confirm. The presenter call takes the code first, then the request id, then
     * the store id, which differs from the order used for loading. Cancel only closes the dialog.
     */
    private fun showApprovalDialog(activity: ModifyWorkRecordActivity, view: View) {
        val builder = android.app.AlertDialog.Builder(activity)
        builder.setTitle("알림")
            .setMessage("요청을 승인하시면 요청된 기록이 입력됩니다. 승인하시겠습니까?")
            .setPositiveButton("확인") { _: DialogInterface?, _: Int ->
                activity.mPresenter.changeCommuteTimeInfoUpdate(
                    1,
                    activity.mRollsModifyRequestId,
                    activity.mStoreId
                )
            }
            .setNegativeButton("취소") { dialog: DialogInterface?, which: Int -> }
        builder.show()
    }

    /**
     * Same as the approval dialog but sends code 2. The view parameter is not used in either
     * dialog.
     */
    private fun showRejectionDialog(activity: ModifyWorkRecordActivity, view: View) {
        val builder = android.app.AlertDialog.Builder(activity)
        builder.setTitle("알림")
            .setMessage("거절하시면 미체크 내역이 남게 됩니다. 거절하시겠습니까?")
            .setPositiveButton("확인") { _: DialogInterface?, _: Int ->
                activity.mPresenter.changeCommuteTimeInfoUpdate(
                    2,
                    activity.mRollsModifyRequestId,
                    activity.mStoreId
                )
            }
            .setNegativeButton("취소") { dialog: DialogInterface?, which: Int -> }
        builder.show()
    }
}
