/*
 * Drives the withdrawal-account settings screen. Each method reads the payroll store id from
 * AppPreferences, sends one signed request through PaydaySettlementApi and reports the result to
 * the view. The suspend methods run the call on Dispatchers.IO, and they show the progress bar
 * first only when the view is a BaseActivity. A depositor check that the server reports as
 * normally processed goes straight on to the ARS request. requestChangeCompanyType instead
 * enqueues a Retrofit Call whose callback picks the next view step from the company type, and a
 * saved profile edit finishes the activity with RESULT_OK.
 */
package app.payroll.withdrawalaccount

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.ApiResult.ApiError
import app.network.data.ApiResult.ApiSuccess
import app.network.data.safeApiCall
import app.network.data.safeApiCall2
import app.payday.api.PaydaySettlementApi
import com.facebook.react.bridge.UiThreadUtil
import com.bradarex.albamowner.network.payday.data.response.ResponseARS
import com.bradarex.albamowner.network.payday.data.response.ResponseARSCheckData
import com.bradarex.albamowner.network.payday.data.response.ResponseDepositorData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollStoreDoc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import net.sydalor.BaseResponse
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

/**
 * The view serves two roles: it receives every callback from the contract, and when it is a
 * BaseActivity it is also the Activity that gets finished. mContext is used for preferences,
 * request headers and the toast.
 */
class WithdrawalAccountSettingPresenter(
    private val mContext: Context,
    private val mWithdrawalAccountSettingView: WithdrawalAccountSettingView,
) : WithdrawalAccountSettingContract {
    /**
     * The API service is built by ApiServiceFactory on first access and then reused for every
     * request this presenter makes.
     */
    private val paydaySettlementApi: PaydaySettlementApi by lazy {
        ApiServiceFactory().getPaydaySettlementApi()
    }

    /**
     * Nested and private so it can reach the presenter's private view through the presenter
     * reference it is given. The base ApiCallback also receives the view and context for its own
     * handling.
     */
    private class ChangeCompanyTypeCallback(
        private val companyType: Int,
        private val presenter: WithdrawalAccountSettingPresenter,
        view: WithdrawalAccountSettingView,
        context: Context,
    ) : ApiCallback<BaseResponse?>(view, context) {
        /**
         * Only a successful response with a non-null body reaches the company-type switch.
         */
        override fun onResponse(
            call: Call<BaseResponse?>,
            response: Response<BaseResponse?>,
        ) {
            // A non-2xx status or an empty body is passed to the base ApiCallback, and neither
            // view step runs.
            if (!response.isSuccessful || response.body() == null) {
                super.onResponse(call, response)
                return
            }
            val action = companyType
            // The view method is posted through UiThreadUtil, so it runs on the UI thread
            // whichever thread delivers the response.
            UiThreadUtil.runOnUiThread(Runnable {
                // Company type 1 leads to sendEmail and 2 leads to goCheckDepositor. Any other
                // value gets a successful response but triggers no view step.
                when (action) {
                    1 -> {
                        presenter.mWithdrawalAccountSettingView.sendEmail()
                    }

                    2 -> {
                        presenter.mWithdrawalAccountSettingView.goCheckDepositor()
                    }

                }
            })
        }
    }

    /**
     * Sends the full edited store profile as one request. The two amount limits are nullable and
     * are handed to the request builder unchanged.
     */
    override suspend fun editStoreProfileData(
        companyType: Int,
        payType: Int,
        bankCode: Int,
        accountType: Int,
        withdrawType: Int,
        accountNumber: String,
        bankName: String,
        depositor: String,
        minAmount: Int?,
        maxAmount: Int?,
    ) {
        // If no store id is saved, the requests go out with store id 0.
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            // A view that is not a BaseActivity gets no progress bar here, and also no completion
            // step on success.
            if (mWithdrawalAccountSettingView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mWithdrawalAccountSettingView.showProgressBar()
                }
            }

            // The only value consumed from ApiSuccess is the fact that it arrived; the
            // BaseResponse body itself is not read.
            when (val result: ApiResult<BaseResponse> =
                safeApiCall2({
                    paydaySettlementApi.putPayrollStoreDoc(
                        storeId,
                        PaydaySettlementApi.buildEditStoreProfileRequest(
                            companyType,
                            payType,
                            bankCode,
                            accountType,
                            withdrawType,
                            accountNumber,
                            bankName,
                            depositor,
                            minAmount,
                            maxAmount,
                        ),
                        RequestSigner.buildHeaders(
                            mContext,
                            ApiEndpoint.POST_REQUEST_TO_AM,
                            null,
                        )
                    )
                },
                    mWithdrawalAccountSettingView,
                    mContext)) {
                is ApiSuccess -> {
                    // showCompletedDialog casts the view to Activity, so it is reached only behind
                    // this BaseActivity check.
                    if (mWithdrawalAccountSettingView is BaseActivity) {
                        UiThreadUtil.runOnUiThread(Runnable {
                            showCompletedDialog()
                        })
                    }
                }

                is ApiError -> {

                }
            }
        }
    }

    /**
     * Sets RESULT_OK before finish so that the calling activity receives that result. The toast is
     * shown on mContext so the message can outlive the finishing screen.
     */
    private fun showCompletedDialog() {
        (mWithdrawalAccountSettingView as Activity?)!!.setResult(Activity.RESULT_OK)
        Toast.makeText(mContext, "관리자의 검토 후 설정완료됩니다.", Toast.LENGTH_LONG)
            .show()
        (mWithdrawalAccountSettingView as BaseActivity?)!!.finish()
    }

    /**
     * Requests an ARS call for the store. The response's inner data is passed straight to
     * createARSDialog, with no check of a success flag.
     */
    override suspend fun requestARS() {
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            if (mWithdrawalAccountSettingView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mWithdrawalAccountSettingView.showProgressBar()
                }
            }

            // The ApiSuccess branch calls createARSDialog directly from this IO block, without a
            // switch to Main.
            when (val result: ApiResult<ResponseARS> = safeApiCall({
                paydaySettlementApi.postArs(
                    storeId,
                    RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.POST_REQUEST_ARS,
                        null
                    )
                )
            }, mWithdrawalAccountSettingView,
                mContext)) {
                is ApiSuccess ->
                    mWithdrawalAccountSettingView.createARSDialog(result.data.data)

                is ApiError -> {

                }
            }
        }
    }

    /**
     * Checks the ARS auth number the user entered.
     */
    override suspend fun requestARSValidationCheck(arsAuthNo: String) {
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            if (mWithdrawalAccountSettingView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mWithdrawalAccountSettingView.showProgressBar()
                }
            }

            when (val result: ApiResult<ResponseARSCheckData> =
                safeApiCall({
                    paydaySettlementApi.postArsCheck(
                        storeId,
                        PaydaySettlementApi.buildArsCheckRequest(
                            arsAuthNo,
                        ),
                        RequestSigner.buildHeaders(
                            mContext,
                            ApiEndpoint.POST_REQUEST_ARS_CHECK,
                            null
                        )
                    )
                }, mWithdrawalAccountSettingView,
                    mContext)) {
                is ApiSuccess -> {
                    // Success is decided on two levels. The success flag must be true, and
                    // outRsltMsg must equal the exact fixed text; any other message, even a
                    // slightly different one, is shown as a dialog instead.
                    if (result.data.success) {
                        if (result.data.data.outRsltMsg != "정상처리되었습니다.") {
                            withContext(Dispatchers.Main) {
                                if (mWithdrawalAccountSettingView is BaseActivity) {
                                    // The server message is shown only for BaseActivity views,
                                    // whereas the success path below calls the view for any view
                                    // type.
                                    mWithdrawalAccountSettingView.showDialog(
                                        "",
                                        result.data.data.outRsltMsg,
                                    )
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                mWithdrawalAccountSettingView.showARSValidationResult(result.data.data)
                            }
                        }
                    } else {
                        // A false success flag shows a fixed error text and never the server's own
                        // message.
                        withContext(Dispatchers.Main) {
                            mWithdrawalAccountSettingView.showDialog(
                                "",
                                "ars 인증 중 에러 발생"
                            )
                        }
                    }
                }

                is ApiError -> {

                }
            }
        }
    }

    /**
     * Not suspending: the Call is enqueued, the method returns at once, and the outcome arrives
     * later in ChangeCompanyTypeCallback.
     */
    override fun requestChangeCompanyType(companyType: Int) {
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt() ?: 0
        paydaySettlementApi.putCompanyType(
            storeId,
            PaydaySettlementApi.buildChangeCompanyTypeRequest(companyType),
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.CHANGE_COMPANY_TYPE,
                null
            )
        ).also {
            // The callback captures companyType, so the branch it takes matches the type that was
            // sent in this request.
            it.enqueue(
                ChangeCompanyTypeCallback(
                    companyType, this@WithdrawalAccountSettingPresenter,
                    mWithdrawalAccountSettingView, mContext
                )
            )
        }
    }

    /**
     * Verifies the account holder with name, birth date, bank code and account number, which are
     * all passed as strings.
     */
    override suspend fun requestCheckDepositor(
        depositorName: String,
        birthDate: String,
        bankCode: String,
        accountNumber: String,
    ) {
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            if (mWithdrawalAccountSettingView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mWithdrawalAccountSettingView.showProgressBar()
                }
            }

            when (val result: ApiResult<ResponseDepositorData> = safeApiCall({
                paydaySettlementApi.postDepositorIncludeBirth(
                    storeId,
                    PaydaySettlementApi.buildDepositorBirthRequest(
                        depositorName,
                        birthDate,
                        bankCode,
                        accountNumber,
                    ),
                    RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.POST_INCLUDE_BIRTH,
                        null
                    )
                )
            },
                mWithdrawalAccountSettingView,
                mContext)) {
                is ApiSuccess -> {
                    if (result.data.success) {
                        // For example, an outRsltMsg that equals the fixed text leads to
                        // requestARS, while any other text is shown as a dialog and the flow stops
                        // there.
                        if (result.data.data.outRsltMsg != "정상처리") {
                            if (mWithdrawalAccountSettingView is BaseActivity) {
                                (mWithdrawalAccountSettingView as Activity).runOnUiThread {
                                    mWithdrawalAccountSettingView.showDialog(
                                        "",
                                        result.data.data.outRsltMsg,
                                    )
                                }
                            }
                        } else {
                            // requestARS is called from inside this IO block and waits for it to
                            // complete. It shows the progress bar again and sends its own signed
                            // request, so the depositor check and the ARS request run one after
                            // the other.
                            requestARS()
                        }
                    } else {
                        // With success false, the dialog text is error.message.toString(). If
                        // message is null, that call yields the text "null".
                        if (mWithdrawalAccountSettingView is BaseActivity) {
                            (mWithdrawalAccountSettingView as Activity).runOnUiThread {
                                mWithdrawalAccountSettingView.showDialog(
                                    "",
                                    result.data.error.message.toString(),
                                )
                            }
                        }
                    }
                }

                is ApiError -> {

                }
            }
        }
    }

    /**
     * Loads the store document already saved for the payroll store.
     */
    override suspend fun requestDoc() {
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            if (mWithdrawalAccountSettingView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mWithdrawalAccountSettingView.showProgressBar()
                }
            }

            when (val result: ApiResult<ResponseGetPayrollStoreDoc> = safeApiCall({
                paydaySettlementApi.getPayrollStoreDoc(
                    storeId,
                    RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.GET_PAYROLL_STORE_DOC,
                        null
                    )
                )
            },
                mWithdrawalAccountSettingView,
                mContext)) {
                is ApiSuccess ->
                    // Delivered before requestDoc returns: initView renders the document right after.
                    withContext(Dispatchers.Main) {
                        // getDoc receives only the inner data of the response and not the response
                        // wrapper.
                        mWithdrawalAccountSettingView.getDoc(result.data.data)
                    }

                is ApiError -> {

                }
            }
        }
    }
}
