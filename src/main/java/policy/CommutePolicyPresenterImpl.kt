/*
 * Loads and saves a store's commute policy through CommutePolicyApi and passes the results to
 * CommutePolicyView. Both calls take the same path. The progress bar is shown when the view is a
 * BaseActivity, signed headers are built for the endpoint with RequestSigner, the body is built
 * with the store id from AppPreferences, and the call is enqueued. The bar is hidden again in
 * onResponse. A good load fills the view's three setting groups and a good save closes the screen;
 * any other reply goes to ApiCallback's own onResponse.
 */
package policy

import android.content.Context
import api.CommutePolicyApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseCommutePolicyData
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class CommutePolicyPresenterImpl(
    private val mContext: Context,
    private val mCommutePolicyView: CommutePolicyView
) : CommutePolicyPresenter {

    /**
     * Built on first use, so creating the presenter makes no ServiceProvider call, and both
     * requests share one API instance.
     */
    private val mCommutePolicyApi: CommutePolicyApi by lazy { ServiceProvider().getCommutePolicyApi() }

    /**
     * The stored id is text. "12" gives 12, while a missing or non-numeric value gives 0, and the
     * request is still sent with store 0.
     */
    private fun readStoreId(): Int = AppPreferences.getStoreId(mContext)?.toIntOrNull() ?: 0

    override fun getCommutePolicy() {
        // The progress bar belongs to BaseActivity, so a view of another type works without it;
        // the same check guards every show, hide and finish below.
        if (mCommutePolicyView is BaseActivity) {
            mCommutePolicyView.showProgressBar()
        }
        // The endpoint is used twice: once to sign the headers, and once as the path ApiCallback
        // receives.
        val api = ApiEndpoint.GET_COMMUTE_POLICY
        val body = CommutePolicyApi.buildGetCommutePolicyBody(readStoreId())
        // Retrofit's enqueue returns at once; on Android its callback runs on the main thread,
        // which is why it can touch the view.
        mCommutePolicyApi.getCommutePolicy(RequestSigner.buildHeaders(mContext, api, null), body)
            .enqueue(object : ApiCallback<ResponseCommutePolicyData>(mCommutePolicyView, mContext, api.path) {
                override fun onResponse(
                    call: Call<ResponseCommutePolicyData>,
                    response: Response<ResponseCommutePolicyData>
                ) {
                    // Hidden before any check, so the bar goes away on both the good and the
                    // failing path.
                    if (mCommutePolicyView is BaseActivity) {
                        mCommutePolicyView.hideProgressBar()
                    }
                    // Null when the body is missing or carries no commutePolicyRequest.
                    val policy = response.body()?.commutePolicyRequest
                    // An HTTP error, a returnCode other than 200 or a missing policy all go to
                    // ApiCallback's handling, and the view is left unfilled.
                    if (!response.isSuccessful || response.body()?.returnCode != 200 || policy == null) {
                        super.onResponse(call, response)
                        return
                    }
                    // A store that never saved a policy has no apply date yet: today is offered.
                    mCommutePolicyView.setApplyDate(
                        policy.applyDate ?: System.currentTimeMillis(),
                        policy.applyDateOff ?: 0
                    )
                    // Argument order follows setBreakTimeSetting (on/off, unit, break), not the
                    // parameter order of commutePolicy. All three are Int, so a swap would still
                    // compile and pass wrong values.
                    mCommutePolicyView.setBreakTimeSetting(
                        policy.breakTimeOnOff ?: 0,
                        policy.unitTime ?: 0,
                        policy.breakTime ?: 0
                    )
                    // Missing enuri values become 0, so a partial policy shows zeros.
                    mCommutePolicyView.setEnuriTimeSetting(policy.enuriTime ?: 0, policy.enuriTimeE ?: 0)
                }
            })
    }

    /**
     * Sends the settings as given. Only the store id is added, and it is read at call time rather
     * than kept in a field.
     */
    override fun commutePolicy(
        applyDate: Long,
        applyDateOff: Int,
        breakTime: Int,
        breakTimeOnOff: Int,
        enuriTime: Int,
        enuriTimeE: Int,
        unitTime: Int
    ) {
        if (mCommutePolicyView is BaseActivity) {
            mCommutePolicyView.showProgressBar()
        }
        val api = ApiEndpoint.SET_COMMUTE_POLICY
        // buildCommutePolicyBody takes the store id between enuriTimeE and unitTime, not in this
        // method's parameter order. Every argument but applyDate is Int, so a misplaced argument
        // still compiles.
        val body = CommutePolicyApi.buildCommutePolicyBody(
            applyDate,
            applyDateOff,
            breakTime,
            breakTimeOnOff,
            enuriTime,
            enuriTimeE,
            readStoreId(),
            unitTime
        )
        // The SET endpoint both signs the request and names the path that ApiCallback gets for
        // this save.
        mCommutePolicyApi.setCommutePolicy(RequestSigner.buildHeaders(mContext, api, null), body)
            .enqueue(object : ApiCallback<BaseResponse>(mCommutePolicyView, mContext, api.path) {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (mCommutePolicyView is BaseActivity) {
                        mCommutePolicyView.hideProgressBar()
                    }
                    // Both checks must pass. A reply with HTTP 200 whose body says 500 still goes
                    // to the base handling and leaves the screen open.
                    if (!response.isSuccessful || response.body()?.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    // Closing the screen is the only sign of success; a view that is not a
                    // BaseActivity stays open.
                    if (mCommutePolicyView is BaseActivity) {
                        mCommutePolicyView.finish()
                    }
                }
            })
    }
}
