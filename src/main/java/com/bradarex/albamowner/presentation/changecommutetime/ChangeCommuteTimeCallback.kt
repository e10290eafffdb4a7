/*
 * Handles the list response. It hides the progress bar when the view is a BaseActivity, hands any
 * failed response to ApiCallback, and sends the member list of a good one to the presenter for
 * grouping.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import android.content.Context
import app.base.BaseActivity
import app.network.data.ApiCallback
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeData
import retrofit2.Call
import retrofit2.Response

class ChangeCommuteTimeCallback(
    endPoint: String,
    private val presenter: ChangeCommuteTimePresenter,
    changeCommuteTimeView: ChangeCommuteTimeView,
    applicationContext: Context,
) : ApiCallback<ResponseChangeCommuteTimeData>(
    changeCommuteTimeView,
    applicationContext,
    endPoint) {

    override fun onResponse(
        call: Call<ResponseChangeCommuteTimeData>,
        response: Response<ResponseChangeCommuteTimeData>
    ) {
        val activity = presenter.mChangeCommuteTimeView
        if (activity is BaseActivity){
            activity.hideProgressBar()
        }
        // A response counts as good only with a success HTTP status, a body and a returnCode of
        // 200. Anything else goes to the base handler.
        if (!response.isSuccessful || response.body() == null || response.body()?.returnCode != 200) {
            super.onResponse(call, response)
            return
        }

        val body = checkNotNull(response.body())
        presenter.changeCommuteTimeListGroup(body.rollsModifyMemberVOS)
    }
}
