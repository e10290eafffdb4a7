/*
 * Loads notice postings over a Retrofit call and hands them to the view. notice shows a progress
 * bar when the view is an activity, builds the body and RequestSigner headers and enqueues the
 * call. NoticeResponseCallback hides the bar and passes the postings to NoticeView.data when the
 * call succeeds; otherwise ApiCallback handles it.
 */
package notice

import android.content.Context
import api.NoticeApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseNoticeData
import logging.Logger
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

internal class NoticePresenterImpl(
    private val mContext: Context,
    private val mNoticeView: NoticeView
) : NoticePresenter {

    /**
     * Created on first use, so the API is built only when a notice request is made.
     */
    private val noticeApi: NoticeApi by lazy { createNoticeApi() }

    private fun createNoticeApi(): NoticeApi {
        return ServiceProvider().getNoticeApi()
    }

    override fun notice(platformType: Int,pageNum : Int, countNum: Int) {
        // Only activity-based views get a progress bar here; other views get none.
        if (mNoticeView is BaseActivity) {
            mNoticeView.showProgressBar()
        }

        val body = NoticeApi.buildLoadPostingsBody(
            platformType, pageNum, countNum)

        val endpoint = ApiEndpoint.NOTICE
        val endPointName = endpoint.path
        val signer = RequestSigner.instance
        val header = signer.buildHeaders(mContext, endpoint, null)

        val call = noticeApi.loadPostings(header, body)
        call.enqueue(NoticeResponseCallback(endPointName, this, mNoticeView, mContext))
    }
    class NoticeResponseCallback(
        tag: String,
        private val presenter: NoticePresenterImpl,
        view: NoticeView,
        context: Context,
    ) : ApiCallback<ResponseNoticeData>(view, context, tag) {

        override fun onResponse(
            call: Call<ResponseNoticeData>,
            response: Response<ResponseNoticeData>
        ) {
            if (presenter.mNoticeView is BaseActivity) {
                presenter.mNoticeView.hideProgressBar()
            }

            // HTTP success is not enough: the body must exist and carry returnCode 200, so an HTTP
            // 200 with another code goes to the base handler.
            val responseResult = response.isSuccessful && response.body() != null && response.body()?.returnCode == 200
            if (responseResult) {
                val responseAPI = response.body()
                Logger.debug("responseAPI "+ responseAPI?.postings)
                // If postings is null the view is left unchanged and no dialog is shown.
                response.body()!!.postings?.let {
					presenter.mNoticeView.data(it)
				}
            } else {
                super.onResponse(call, response)
            }
        }
    }

}
