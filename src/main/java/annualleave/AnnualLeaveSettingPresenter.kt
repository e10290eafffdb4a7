/*
 * Loads, edits and first-time creates a store's annual leave settings through the annual leave
 * API, and pushes results to the view. The two suspend write paths record the use type and the
 * vested year that arrive in their inputs into shared fields. After a successful start-time write
 * with both fields set, they fire a separate enqueued save of the vested year, which closes the
 * screen. Order therefore matters: the use type must be written, in this presenter instance,
 * before the start time for that save to happen. Progress is shown only when the view is a
 * BaseActivity.
 */
package annualleave

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.content.Context

import app.insurance.reason.AppPreferences

import network.RequestSigner
import network.ServiceProvider

import api.AnnualLeaveSettingApi

import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall

import net.sydalor.BaseResponse

import app.base.BaseActivity

import retrofit2.Call
import retrofit2.Response

class AnnualLeaveSettingPresenter(
    private val mContext: Context, private val mAnnualLeaveSettingView: AnnualLeaveSettingView,
) : AnnualLeaveSettingService {
    /**
     * Zero means the use type has not yet been written through this presenter; any nonzero value,
     * together with a nonzero vested year, opens the vested-year save.
     */
    private var myUseType: Int = 0
    /**
     * Holds the first four characters of the start-time value parsed as an Int; zero until such a
     * value is written.
     */
    private var myVestedYear: Int = 0
    /**
     * The API is built on first use, so creating the presenter makes no network object.
     */
    private val mRetrofitAnnualLeaveSettingApi: AnnualLeaveSettingApi by lazy {
        ServiceProvider().getAnnualLeaveSettingApi()
    }

    /**
     * Unlike the suspend methods, this runs asynchronously through Retrofit's enqueue and returns
     * at once. The store id is a precondition: the `!!` throws when no id is stored, while the
     * other calls fall back to 0.
     */
    fun saveVestedYear(annualLeaveUseType: Int, vestedYear: Int) {
        val storeIdOrNull: Int? = AppPreferences.getStoreIdOrNull(mContext)?.toInt()
        val endpoint = ApiEndpoint.VESTED_YEAR_FOR_ANNUAL_LEAVE
        mRetrofitAnnualLeaveSettingApi.updateAnnualLeave(
            RequestSigner.instance.buildHeaders(mContext, endpoint, null),
            storeIdOrNull!!, AnnualLeaveSettingApi.buildAnnualSetting(
                storeIdOrNull,
                annualLeaveUseType,
                vestedYear
            )

        ).enqueue(
            object : ApiCallback<
                    BaseResponse>(
                mAnnualLeaveSettingView,
                mContext,
                url = endpoint.path
            ) {
                // A null body, or a returnCode other than 200, is handed to the base callback;
                // only a 200 reaches the finish step below.
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // A refused save gets the base callback's dialog and leaves the screen open.
                    if (response.body()?.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    // On success the progress bar is hidden and the activity closed, only when the
                    // view is a BaseActivity; any other view gets no change.
                    if (mAnnualLeaveSettingView is BaseActivity) {
                        mAnnualLeaveSettingView.hideProgressBar()
                        mAnnualLeaveSettingView.finish()
                    }
                }
            }
        )
    }

    /**
     * The tracked field for the keyword is updated before the request is sent, so it changes even
     * if the request then fails. A missing store id is sent as 0.
     */
    override suspend fun editAnnualLeaveSettingData(
        inpt_value: String,
        inptSequence: Int,
        inpt_keyword: String,
        startTime: String,
        endTime: String,
    ) {
        val storeIdOrNull = AppPreferences.getStoreIdOrNull(mContext)
        if (inpt_keyword == "ANNUAL_LEAVE_USE_TYPE")
            this.myUseType = inpt_value.toInt()
        if (inpt_keyword == "ANNUAL_LEAVE_START_TIME")
            // A value shorter than four characters throws from substring, and non-digit characters
            // throw from toInt, both before any request is made.
            this.myVestedYear = inpt_value.substring(0 until 4).toInt()

        withContext(Dispatchers.IO) {

            if (mAnnualLeaveSettingView is BaseActivity
            ) {
                // The progress bar is shown on the main thread, while the request itself stays on
                // the IO dispatcher.
                withContext(Dispatchers.Main)
                {
                    mAnnualLeaveSettingView.showProgressBar()

                }
            }
            // safeApiCall receives the view and context along with the block; the ApiError branch
            // below takes no further action here.
            when (val result = safeApiCall(
                block = {
                    mRetrofitAnnualLeaveSettingApi.editAnnualLeaveSetting(
                        RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.EDIT_ANNUAL_LEAVE_SETTING, null),
                        storeIdOrNull?.toInt() ?: 0,
                        inptSequence,
                        AnnualLeaveSettingApi.buildEditAnnualLeaveSetting(
                            inpt_value,
                            null,
                            inptSequence,
                            storeIdOrNull?.toInt() ?: 0,
                            inpt_keyword,
                            startTime,
                            endTime,
                            startTime, )
                    )
                },
                view = mAnnualLeaveSettingView, context = mContext
            )) {
                is ApiResult.ApiSuccess ->

                {
                    // This switches to the main thread because a successful save of the vested
                    // year goes on to finish the activity.
                    withContext(Dispatchers.Main) {
                        // Save the vested year once both the use type and the start year are known
                        if ((inpt_keyword == "ANNUAL_LEAVE_START_TIME") && (myUseType != 0 && myVestedYear != 0))
                            this@AnnualLeaveSettingPresenter.saveVestedYear(myUseType, myVestedYear)

                    }
                }

                is ApiResult.ApiError -> {
                }
            }

        }
    }
     /**
      * Fetches the three setting keywords in one request and passes result.data.data to the view.
      * Nothing is shown on error.
      */
     override suspend fun getAnnualLeaveSetting() {
        val storeIdOrNull = AppPreferences.getStoreIdOrNull(mContext)
        withContext(Dispatchers.IO) {
            if (mAnnualLeaveSettingView is BaseActivity
            ) {
                withContext(Dispatchers.Main)
                {
                    mAnnualLeaveSettingView.showProgressBar()

                }
            }

            // The keywords are sent in a fixed order: leave type, use type, start time.
            when (val result = safeApiCall(
                block = {
                    mRetrofitAnnualLeaveSettingApi.getAnnualLeaveSettingByEnv(
                        RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.GET_ANNUAL_LEAVE_SETTING, null),
                        storeIdOrNull?.toInt() ?: 0,
                        "ANNUAL_LEAVE_TYPE",
                        "ANNUAL_LEAVE_USE_TYPE",
                        "ANNUAL_LEAVE_START_TIME"
                    )
                },
                view = mAnnualLeaveSettingView, context = mContext
            )) {
                is ApiResult.ApiSuccess ->
                {
                    val annualLeaveSettings = result.data.data
                    mAnnualLeaveSettingView.showAnnualLeaveSetting(annualLeaveSettings)
                }
                is ApiResult.ApiError ->
                {
                }
            }
        }
    }
     /**
      * Creates a setting for the first time, keeping the same use-type and vested-year bookkeeping
      * as the edit path. Here the vested year is taken from inptValue rather than from a separate
      * start time.
      */
     override suspend fun postInitAnnualLeaveSettingData(
        inpt_keyword: String,
        annualleavecategoryId: String,
        inptePart: String,
        inptValue: String,
    )
     {
        val storeIdOrNull = AppPreferences.getStoreIdOrNull(mContext)
        if (inpt_keyword == "ANNUAL_LEAVE_USE_TYPE")
            myUseType = inptValue.toInt()
        if (inpt_keyword == "ANNUAL_LEAVE_START_TIME")
            // The same four-character parse as the edit path applies, with the same exceptions on
            // short or non-numeric input.
            myVestedYear = inptValue.substring(0 until 4).toInt()

        withContext(Dispatchers.IO) {

            if (mAnnualLeaveSettingView is BaseActivity
            ) {
                withContext(Dispatchers.Main)
                {
                    mAnnualLeaveSettingView.showProgressBar()

                }
            }
            when (val result = safeApiCall(
                block = {
                    mRetrofitAnnualLeaveSettingApi.createAnnualLeaveSetting(
                        RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.POST_ONLY_INIT_ANNUAL_LEAVE_SETTING, null),
                        storeIdOrNull?.toInt() ?: 0,
                        AnnualLeaveSettingApi.buildInitAnnualLeaveSetting(
                            inpt_keyword,
                            annualleavecategoryId,
                            annualleavecategoryId,
                            inptePart,
                            inptValue ))
                },
                view = mAnnualLeaveSettingView, context = mContext
            )) {
                is ApiResult.ApiSuccess ->
                {
                    // The vested-year save starts only after the create call succeeds and both
                    // tracked fields are nonzero.
                    withContext(Dispatchers.Main) {
                        // Save the vested year once both the use type and the start year are known
                        if ((inpt_keyword == "ANNUAL_LEAVE_START_TIME") && (myUseType != 0 && myVestedYear != 0))
                            this@AnnualLeaveSettingPresenter.saveVestedYear(myUseType, myVestedYear)
                    }
                }
                is ApiResult.ApiError ->
                {
                }
            }
        }
    }

    }
