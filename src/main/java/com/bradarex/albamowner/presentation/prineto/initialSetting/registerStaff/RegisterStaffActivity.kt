/*
 * Builds a staff-invitation message for a store and hands it to the system share sheet when the
 * invite button is pressed. onCreate creates a RegisterStaffPresenter with this activity as its
 * view and runs its inviteStaff on an IO coroutine. inviteStaffMessage, the RegisterStaffView
 * callback, fills mInviteTitle and mInviteMessage, and sendInviteShare later reads them. Until
 * that callback has run, a share sends the empty defaults. showDialog is the view's way to show a
 * blocking alert with an optional follow-up action.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.registerStaff

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.base.BaseActivity
import app.databinding.RegisterStaffBinding
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreProfileDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import staff.RegisterStaffPresenter
import staff.RegisterStaffView
import staff.StaffInviter

class RegisterStaffActivity : BaseActivity(), RegisterStaffView {

    /**
     * Assigned in onCreate before anything else uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var mPresenter: StaffInviter
    private var mLastClickTime: Long = 0
    /**
     * Subject and body of the share; they start empty, so sharing before inviteStaffMessage runs
     * sends blank text.
     */
    private var mInviteTitle : String = ""
    private var mInviteMessage : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RegisterStaffBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = RegisterStaffPresenter(this, this)
        // Runs the presenter call off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.inviteStaff()
        }
        binding.staffText.text = "<직원이 할 일>"
       binding.managerText.text = "<관리자가 할 일>"

        mLastClickTime = SystemClock.elapsedRealtime()
        binding.inviteButton.setOnClickListener {
            sendInviteShare(it)
        }


    }

    /**
     * The link suffix prefers storeProfileId over nickId, and if both are null the link ends at
     * the base path; for example a storeProfileId of 7 gives a link ending in 7 and a step 4
     * reading 프로필 ID 7.
     */
    override suspend fun inviteStaffMessage(data: ResponseStoreProfileDetail.Data?) {
        mInviteTitle = data?.storeName+ "님의 초대"
        mInviteMessage = ""
        mInviteMessage = "$mInviteMessage https://www.invite.example/"
        if (data?.storeProfileId != null) {
            mInviteMessage = "$mInviteMessage${data?.storeProfileId}"
        } else if (data?.nickId != null) {
            mInviteMessage = "$mInviteMessage${data?.nickId}"
        }
        // The numbered instructions leave step 4 open; the lines below finish it with the search
        // term.
        mInviteMessage = "$mInviteMessage\n\n사업장명- ${data?.storeName}\n" +
                "관리자 ${data?.ownerName} 님이 보내는 직원 입사지원 방법 URL 입니다.\n\n" +
                " 1. URL 선택하여주세요.\n" +
                " 2. 입사지원 버튼 클릭 >> 예시잡 앱으로 지원하기\n" +
                " 3. 계정 만들기 및 로그인 진행\n" +
                " 4. 사업장 "
        // Uses the same precedence as the link, so the searched value matches the link suffix.
        if (data?.storeProfileId != null) {
            mInviteMessage = "${mInviteMessage}프로필 ID ${data.storeProfileId} "
        } else if (data?.nickId != null) {
            mInviteMessage = "${mInviteMessage}닉네임 ${data.nickId} "
        }
        mInviteMessage =
            "$mInviteMessage 검색 창 입력\n 5. 입사처리 완료!"
    }
    private fun sendInviteShare(v: View) {
        // A plain-text ACTION_SEND wrapped in a chooser with no title, so the user picks the
        // target app each time.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, mInviteTitle)
            putExtra(Intent.EXTRA_TEXT, mInviteMessage)
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)

        SystemClock.elapsedRealtime()

    }
    private fun onDialogConfirmed(dialog: DialogInterface, which: Int) {}
    override fun showDialog(title: String?, content: String, action: (() -> Unit)?) {
        // Showing a window on a finishing activity can fail, so nothing is shown then.
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(content)
        builder.setPositiveButton("확인") { dialog, which -> onDialogConfirmed(dialog, which); action?.invoke() }
        // Not cancelable: only the 확인 button closes it, and the optional action runs after
        // onDialogConfirmed.
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }
}
