/*
 * Drives the withdrawal-type settings screen through two suspend operations against the payday
 * settlement API and reports results to a WithdrawalTypeView. getPayrollStoreSurvey fetches the
 * store document on the IO dispatcher and hands the survey's bank code to the view on the UI
 * thread. requestChangeCompanyTypeAndSetVirtualAccount first enqueues a company type change on the
 * main dispatcher and waits for its callback through a CompletableDeferred. Only if that change
 * succeeds does it update the store document on IO, then it closes the screen when the view is a
 * BaseActivity. Both operations read the store id from AppPreferences and sign their headers with
 * RequestSigner.
 */
package payroll.setting

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.network.data.ApiResult.ApiError
import app.network.data.ApiResult.ApiSuccess
import app.network.data.safeApiCall
import app.network.data.safeApiCall2
import app.payday.api.PaydaySettlementApi
import com.facebook.react.bridge.UiThreadUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.BaseResponse
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

class WithdrawalTypePresenter(
        private val mContext: Context,
        private val mBaseView: WithdrawalTypeView
) : WithdrawalTypeActions {

    /**
     * The factory is not called until the first request needs the API.
     */
    private val mPaydaySettlementApi : PaydaySettlementApi by lazy {
        ApiServiceFactory().getPaydaySettlementApi()
    }

    override suspend fun getPayrollStoreSurvey() {
        // A missing stored id becomes 0. A stored value that is not an integer makes parseInt
        // throw before any request is made.
        val store_id = AppPreferences.getPayrollStoreId(mContext)?.let { Integer.parseInt(it) } ?: 0
        withContext(Dispatchers.IO) {
            when(val storeDocResult = safeApiCall (
                    {
                        mPaydaySettlementApi.getPayrollStoreDoc(
                                store_id,
                                RequestSigner.buildHeaders(
                                        mContext,
                                        ApiEndpoint.GET_PAYROLL_STORE_DOC,
                                        null
                                )
                        )
                    },
                    mBaseView,
                    mContext
            )
            ) {
                is ApiSuccess -> {
                    // The result arrives on the IO dispatcher, so the view update is posted to the
                    // UI thread.
                    UiThreadUtil.runOnUiThread {
                        mBaseView.showPreviousSelectedType(storeDocResult.data.data.store_survey.bank_code.toString())
                    }
                }
                is ApiError -> {// if Error, Exit IO coroutine
                }
            }
        }
    }

    override suspend fun requestChangeCompanyTypeAndSetVirtualAccount() {
        val store_id = AppPreferences.getPayrollStoreId(mContext)?.let { Integer.parseInt(it) } ?: 0
        // Carries the outcome of the enqueue callbacks back into this coroutine. It completes with
        // true only for a successful response that has a body, and with false for any other
        // response or failure.
        val companyTypeChanged = CompletableDeferred<Boolean>()

        // The progress bar is a view call, so this block runs on Main. Because enqueue returns at
        // once, the block ends before the response arrives.
        withContext(Dispatchers.Main) {
            if (mBaseView is BaseActivity) {
                mBaseView.showProgressBar()
            }

            val mPayApiCall: Call<BaseResponse> = mPaydaySettlementApi.putCompanyType(
                    store_id,
                    PaydaySettlementApi.buildChangeCompanyTypeRequest(2),
                    RequestSigner.buildHeaders(
                            mContext,
                            ApiEndpoint.CHANGE_COMPANY_TYPE,
                            null
                    )
            )

            // A failed change gets the base callback's error dialog; the outcome is recorded.
            mPayApiCall.enqueue(object : ApiCallback<BaseResponse>(mBaseView, mContext) {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    // A successful status with a null body also counts as not changed.
                    val changed = response.isSuccessful && response.body() != null
                    if (!changed) super.onResponse(call, response)
                    companyTypeChanged.complete(changed)
                }

                // After the base callback handles the failure, the wait ends with false, so the
                // store doc request is skipped.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    companyTypeChanged.complete(false)
                }
            })
        }

        // The store doc update starts only after the company type change has succeeded.
        if (!companyTypeChanged.await()) return
        withContext(Dispatchers.IO) {
            // The request body is built only from fixed literal arguments, so every call sends the
            // same profile values for the stored store id.
            val updateResult = safeApiCall2 (
                    {

                        mPaydaySettlementApi.putPayrollStoreDoc(
                                store_id,
                                PaydaySettlementApi.buildEditStoreProfileRequest(
                                        1,
                                        0,
                                        1,
                                        1,
                                        1,
                                        "000",
                                        "",
                                        "",
                                        0,
                                        0
                                ),
                                RequestSigner.buildHeaders(
                                        mContext,
                                        ApiEndpoint.POST_REQUEST_TO_AM,
                                        null
                                )
                        )
                    },
                    mBaseView,
                    mContext
            )
            // Only success acts here, by finishing the activity on the UI thread. An ApiError
            // leaves the screen open.
            when (updateResult) {
                is ApiSuccess -> {
                    if(mBaseView is BaseActivity){
                        UiThreadUtil.runOnUiThread {
                            mBaseView.finish()
                        }
                    }
                }
                is ApiError -> {// if Error, Exit IO coroutine
                }
            }
        }

    }
}
