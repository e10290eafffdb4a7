/*
 * Loads the saved user's short-roll records, lets the user confirm one, and turns the records into
 * a flat list of day headers and entries for the view. minWorkingHours sends a signed request with
 * the saved user id. On a successful reply it passes mapList to minWorkingHoursGroup, which sorts
 * and groups the records and hands the result to mMinWorkingHoursView. minWorkingHoursConfirm
 * fetches the list again after a successful confirm, so the view is refreshed. Any other reply is
 * left to ApiCallback's default onResponse.
 */
package com.bradarex.albamowner.presentation.minworkinghoursunmethistory

import android.content.Context
import api.MinHoursApi
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMinHoursConfirmData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMinHoursData
import logging.Logger
import network.RequestSigner
import network.ServiceProvider
import app.insurance.reason.AppPreferences
import retrofit2.Call
import retrofit2.Response
import app.workinghours.WorkingHoursView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MinWorkingHoursUnmetHistoryPresenter(private val mContext: Context,
                                           private val mMinWorkingHoursView: MinWorkingHoursView) : WorkingHoursView {

    /**
     * Built on first use and then shared by both the list request and the confirm request.
     */
    private val mRetrofitMinWorkingHoursUnmetHistoryApi: MinHoursApi by lazy {
        createApi()
    }

    private fun createApi() : MinHoursApi = ServiceProvider().getMinHoursApi()


    override fun minWorkingHours() {
        val apiName = ApiEndpoint.MIN_WORKING_HOURS
        val apiPath = apiName.path
        // The safe call yields null when no id is saved, and that null is passed on to
        // createShortRolls as is.
        val uid = AppPreferences.getSavedUserId(mContext)?.toInt()
        val call = mRetrofitMinWorkingHoursUnmetHistoryApi.createShortRolls(RequestSigner.buildHeaders(mContext, apiName, null), uid)
        call.enqueue(object : ApiCallback<ResponseMinHoursData>(mMinWorkingHoursView, mContext, apiPath){

            override fun onResponse(
                call: Call<ResponseMinHoursData>,
                response: Response<ResponseMinHoursData>
            ) {
                // A reply counts as a success only when the HTTP status is successful, there is a
                // body, and its returnCode is 200. Anything else goes to ApiCallback's handling.
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == 200) {
                    // Cannot fail here, because the condition above already required a non-null
                    // body; it only narrows the type.
                    val infoBody = checkNotNull(response.body())
                    Logger.d("responseApi " + infoBody.mapList)
                    minWorkingHoursGroup(infoBody.mapList)
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    override fun minWorkingHoursConfirm(rollId: Int) {
        val apiName = ApiEndpoint.MIN_WORKING_HOURS_CONFIRM
        val apiPath = apiName.path
        val call = mRetrofitMinWorkingHoursUnmetHistoryApi.confirmShortRolls(RequestSigner.buildHeaders(mContext, apiName, null),rollId)
        call.enqueue(object : ApiCallback<ResponseMinHoursConfirmData>(mMinWorkingHoursView, mContext, apiPath){

            override fun onResponse(
                call: Call<ResponseMinHoursConfirmData>,
                response: Response<ResponseMinHoursConfirmData>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == 200) {
                    val infoBody = response.body()
                    Logger.d("responseApi " + infoBody)
                    // The confirm body is only logged. Reloading the list is what makes the
                    // confirmed roll show its new state.
                    minWorkingHours()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }


    /**
     * Produces, for each day, one date-type header followed by that day's form-type items, all in
     * one list for the adapter.
     */
    fun minWorkingHoursGroup(mapList : ArrayList<ResponseMinHoursData.MapList>){
        // newest first before grouping by day
        val sortedList = mapList.sortedWith(object: Comparator<ResponseMinHoursData.MapList> {
            override fun compare(a: ResponseMinHoursData.MapList, b: ResponseMinHoursData.MapList): Int {
                return compareValues(b.startTime, a.startTime)
            }
        })

        // groupBy keeps keys in first-appearance order, so days stay newest first. The key has no
        // year, so the same month and day from different years share one header.
        val groupList = sortedList.groupBy { mapList ->
            val date = mapList.startTime
            // startTime is read as epoch milliseconds and formatted in the device's default locale
            // and time zone.
            SimpleDateFormat("MM.dd (E)", Locale.getDefault()).format(Date(date))
        }

        val itemList = arrayListOf<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData>()
        for (key in groupList.keys) {
            val eachItemList = arrayListOf<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData>()

            val dateItem = MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData()
            dateItem.headerDate = key
            dateItem.viewType = MinWorkingHoursAdapter.getDateType()
            itemList.add(dateItem)

            val groupData = groupList[key]
            groupData?.let {
                for (data in groupData) {
                    val item = MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData()
                    item.minWorkingHoursItemList = data
                    item.viewType = MinWorkingHoursAdapter.getFormType()
                    eachItemList.add(item)
                }
            }

            // Within a day the items are re-sorted ascending, which undoes the descending outer
            // sort. For example, a day with starts at 14:00 and 09:00 arrives as 14:00, 09:00 and
            // ends up as 09:00, 14:00, while the days themselves stay newest first.
            if (eachItemList.size > 1) {
                eachItemList.sortWith(Comparator { item1, item2 -> compareValues(item1.minWorkingHoursItemList?.startTime, item2.minWorkingHoursItemList?.startTime) })
            }
            itemList.addAll(eachItemList)
        }

        // The view receives the whole list in one call, including when it is empty.
        mMinWorkingHoursView.minWorkingHoursGroup(itemList)
    }

}
