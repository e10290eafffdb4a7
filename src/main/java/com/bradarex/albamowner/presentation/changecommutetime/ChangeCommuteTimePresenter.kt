/*
 * Fetches commute time change requests for a store and turns them into display rows.
 * changeCommuteTimeList shows the progress bar and enqueues the request with a
 * ChangeCommuteTimeCallback, which calls back into changeCommuteTimeListGroup. That method groups
 * members by formatted request day and passes the flat header and member rows to the view.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import android.content.Context
import app.base.BaseActivity
import app.network.data.ApiEndpoint
import api.CommuteTimeChangeApi
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeData
import network.RequestSigner
import network.ServiceProvider
import app.commute.ChangeCommuteTimePresenterContract
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ChangeCommuteTimePresenter(
    private val mContext: Context,
    internal val mChangeCommuteTimeView: ChangeCommuteTimeView
) : ChangeCommuteTimePresenterContract {
    /**
     * The API service is created on the first request and reused afterwards.
     */
    private val mRetrofitChangeCommuteTimeApi: Lazy<CommuteTimeChangeApi> = lazy {
        createApi()
    }

    private fun getApi(): CommuteTimeChangeApi = mRetrofitChangeCommuteTimeApi.value

    private fun createApi(): CommuteTimeChangeApi = ServiceProvider().getCommuteTimeChangeApi()

    override fun changeCommuteTimeList(
        size: Int,
        memo: String,
        userId: Int,
        storeId: Int
    ) {
        // Only a BaseActivity view gets a progress bar, and the callback hides it on the same
        // condition.
        if (mChangeCommuteTimeView is BaseActivity) {
            mChangeCommuteTimeView.showProgressBar()
        }
        val body = CommuteTimeChangeApi.createRequestBody(size, memo, userId, storeId)
        val api = ApiEndpoint.CHANGE_COMMUTE_TIME
        val path = api.path
        val call = getApi().getCommuteTimeRequestList(RequestSigner.buildHeaders(mContext, api, null), body)
        call.enqueue(
            ChangeCommuteTimeCallback(
                path,
                this,
                mChangeCommuteTimeView,
                mContext
            )
        )
    }

    /**
     * requestDate is read as epoch milliseconds and formatted as month.day plus the short weekday
     * in the default locale. mutableMapOf keeps insertion order, so groups appear in the order
     * their first member arrives. Example: members A and C on one day and B on another yield
     * header1, A, C, header2, B.
     */
    fun changeCommuteTimeListGroup(member: ArrayList<ResponseChangeCommuteTimeData.RollsModifyMemberVOS>) {
        val groupedData = mutableMapOf<String, ArrayList<ResponseChangeCommuteTimeData.RollsModifyMemberVOS>>()
        for (item in member) {
            val requestDate = item.requestDate
            val date = SimpleDateFormat("MM.dd (E)", Locale.getDefault()).format(Date(requestDate.toLong()))

            if (!groupedData.containsKey(date)) {
                groupedData[date] = arrayListOf()
            }
            groupedData[date]?.add(item)
        }
        val dateGroupList = ArrayList<ChangeCommuteTimeActivity.ChangeCommuteTimeGroup>()
        for ((headerDate, changeCommuteTimeItemList) in groupedData) {
            val dateGroup = ChangeCommuteTimeActivity.ChangeCommuteTimeGroup(
                headerDate = headerDate,
                viewType = ChangeCommuteTimeAdapter.viewTypeDate
            )
            dateGroupList.add(dateGroup)
            changeCommuteTimeItemList?.let { items ->
                for (item in items) {
                    val itemGroup = ChangeCommuteTimeActivity.ChangeCommuteTimeGroup(
                        item = item,
                        viewType = ChangeCommuteTimeAdapter.viewTypeForm
                    )
                    dateGroupList.add(itemGroup)
                }
            }
        }
        // An empty member list produces an empty row list, which clears the screen through the
        // diff.
        mChangeCommuteTimeView.changeCommuteTimeListGroup(dateGroupList)
    }

}
