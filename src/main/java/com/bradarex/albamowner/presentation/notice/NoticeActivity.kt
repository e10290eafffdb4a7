/*
 * Shows the user's notice postings in a vertical list and shows dialogs for the presenter.
 * onCreate inflates the binding, creates NoticePresenterImpl with this activity as its view, and
 * starts the request when a user id is saved. It then attaches NoticeAdapter and a divider to the
 * RecyclerView. The presenter calls back into data with the postings and into showDialog with
 * messages.
 */
package com.bradarex.albamowner.presentation.notice

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.NoticeBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseNoticeData
import notice.NoticeAdapter
import notice.NoticePresenter
import notice.NoticePresenterImpl
import notice.NoticeView

class NoticeActivity : BaseActivity(), NoticeView {

    override lateinit var mPresenter : NoticePresenter
    private lateinit var mNoticeAdapter : NoticeAdapter
    private lateinit var mRvNoticeView : RecyclerView
    private lateinit var mTvEmptyText : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mBinding = NoticeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mPresenter = NoticePresenterImpl(this, this)

        // No request is made when no user id is saved, so data is never called and the list stays
        // as laid out.
        val uid = AppPreferences.getSavedUserId(this)?.toInt()
        if (uid != null) {
            mPresenter.notice(1, uid, 0)
        }

        mNoticeAdapter = NoticeAdapter(this)

        mRvNoticeView = mBinding.noticeList
        mTvEmptyText = mBinding.emptyText

        mRvNoticeView.adapter = mNoticeAdapter
        mRvNoticeView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRvNoticeView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    /**
     * An empty result swaps the list for the empty-state text. The adapter is still updated, so
     * any earlier rows are replaced.
     */
    override fun data(postings: ArrayList<ResponseNoticeData.Postings>) {
        if (postings.isEmpty()) {
            mTvEmptyText.visibility = View.VISIBLE
            mRvNoticeView.visibility = View.GONE
        } else {
            mTvEmptyText.visibility = View.GONE
            mRvNoticeView.visibility = View.VISIBLE
        }

        mNoticeAdapter.updatePostings(postings)
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Nothing is shown while the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok) { dialog, id ->
                    onPositiveClick(callback, dialog, id)
                }
                // Not cancelable, so the dialog closes only through OK, which is where the
                // callback runs.
                setCancelable(false)
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * Only the optional callback is run. The dialog and button id are not used, because an
     * AlertDialog button closes the dialog on its own.
     */
    private fun onPositiveClick(callback: (() -> Unit)?, dialog : DialogInterface, i : Int){
        callback?.invoke()
    }

}
