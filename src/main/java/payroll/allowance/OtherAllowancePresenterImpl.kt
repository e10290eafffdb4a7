/*
 * Sends add, delete and list requests for payroll allowance and deduction columns to the remote
 * API and passes the results to an OtherAllowanceView. Each operation builds a request body, signs
 * headers for its own endpoint, and enqueues an asynchronous Retrofit call scoped by prineToId.
 * Successful add and delete replies, except the tax-free ones, trigger getOtherAllowance, whose
 * callback hands the refreshed list to the view, so the view updates only after a second round
 * trip. HTTP failures and empty bodies go to ApiCallback's default handling.
 */
package payroll.allowance

import android.content.Context
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import logging.Logger
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

/**
 * @brief Other Allowance Presenter Impl
 */
class OtherAllowancePresenterImpl(private val mContext: Context, private val mOtherAllowanceView: OtherAllowanceView) : OtherAllowancePresenter {
    /**
     * Built on first use, so constructing the presenter does not create the API service; every
     * later request shares this one instance.
     */
    private val mRetrofitPrineToApi: PrineToApi by lazy { createPrineToApi() }
    private fun createPrineToApi(): PrineToApi {
        return ApiServiceFactory().getPrineToApi()
    }

    /**
     * Read once at construction; if the preference getter returns null this stays null and is
     * passed as null to every call, and later changes to the stored id are not seen by this
     * presenter.
     */
    private val prineToId = AppPreferences.getPrineToId(mContext)?.toInt()
    /**
     * These three category strings are sent together as filters by getOtherAllowance, so one
     * refresh returns tax-free, taxable and deduction columns at once.
     */
    private val types1 = "TAX_FREE"
    private val types2 = "TAXABLE"
    private val types3 = "DEDUCT"

    /** 지급할증 기타수당추가 */
    override fun addAllowance(type: String, optionType: String, name: String, defaultValue: String, isRequired: Boolean, carryOverKey: Boolean) {
        val body = PrineToApi.buildOtherAllowanceBody(type, optionType, name, defaultValue, isRequired, carryOverKey)

        // The endpoint given to the signer must match the call made below; each method pairs its
        // own endpoint constant with its own API method.
        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.ADD_OTHER_ALLOWANCE, null)

        val call = mRetrofitPrineToApi.addCustomColumns(requestHeaders, body, prineToId)

        // The callback runs asynchronously after this method returns; the view and context are
        // given to ApiCallback for its default error handling.
        call.enqueue(object : ApiCallback<ResponseOtherAllowanceData>(mOtherAllowanceView, mContext) {
            override fun onResponse(call: Call<ResponseOtherAllowanceData>, response: Response<ResponseOtherAllowanceData>) {
                // Only a 2xx status with a non-null body is handled here; anything else, such as a
                // 404 or an empty 200, falls through to the base class.
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
                    Logger.debug("responseApiPayroll수당추가확인!! " + response.body()!!)
                    // The refresh runs whatever the body's success flag says, since this add path
                    // does not check it.
                    getOtherAllowance()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    /** 지급할증비과세수당추가 */
    override fun addTaxFreeAllowance(type: String, optionType: String, name: String, defaultValue: String, isRequired: Boolean, carryOverKey: Boolean) {
        val body = PrineToApi.buildCustomColumnBody(type, optionType, name, defaultValue, isRequired, carryOverKey)

        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.ADD_TAX_FREE_ALLOWANCE, null)

        val call = mRetrofitPrineToApi.createCustomColumns(requestHeaders, body, prineToId)

        // Unlike the other operations, the reply goes to a separate callback class that only logs,
        // so no refresh follows a tax-free add.
        call.enqueue(TaxFreeAllowanceAddCallback(mOtherAllowanceView, mContext))
    }

    /** 지급할증수당삭제 */
    override fun deleteAllowance(name: String, type: String) {
        val body = PrineToApi.buildDeleteOtherAllowanceBody(name, type)

        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.DELETE_OTHER_ALLOWANCE, null)

        val call = mRetrofitPrineToApi.removeCustomColumns(requestHeaders, body, prineToId)

        call.enqueue(object : ApiCallback<ResponseOtherAllowanceData>(mOtherAllowanceView, mContext) {
            override fun onResponse(call: Call<ResponseOtherAllowanceData>, response: Response<ResponseOtherAllowanceData>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
                    Logger.debug("responseApiPayroll수당제거확인!! " + response.body()!!)

                    // A 2xx reply can still report failure in its body; only statuses 400 and 500
                    // reach the view as errors, and any other status, or a null error, is dropped
                    // without notice.
                    if (!responseApiPayroll.success) {
                        val error = responseApiPayroll.error
                        if (error?.status == 400 || error?.status == 500) {
                            Logger.debug("payrollAuth222")
                            mOtherAllowanceView.deleteOtherAllowanceError(error)
                        }
                    }
                    // Refreshes after both outcomes, so the view's list reflects the server even
                    // when the delete was refused.
                    getOtherAllowance()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    /** 지급할증 공제추가 */
    override fun addDeduction(type: String, optionType: String, name: String, defaultValue: String, isRequired: Boolean, carryOverKey: Boolean) {
        // Same flow as addAllowance, with its own body builder, endpoint and API method; the
        // success flag is not checked before refreshing.
        val body = PrineToApi.buildExtraColumnBody(type, optionType, name, defaultValue, isRequired, carryOverKey)

        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.ADD_OTHER_DEDUCTION, null)

        val call = mRetrofitPrineToApi.postCustomColumns(requestHeaders, body, prineToId)

        call.enqueue(object : ApiCallback<ResponseOtherAllowanceData>(mOtherAllowanceView, mContext) {
            override fun onResponse(call: Call<ResponseOtherAllowanceData>, response: Response<ResponseOtherAllowanceData>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
                    Logger.debug("responseApiPayroll공제추가확인!! " + response.body()!!)
                    getOtherAllowance()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    /** 지급할증공제삭제 */
    override fun deleteDeduction(name: String, type: String) {
        // Reuses the delete body builder of deleteAllowance, but signs for DELETE_OTHER_DEDUCTION
        // and calls a different API method.
        val body = PrineToApi.buildDeleteOtherAllowanceBody(name, type)

        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.DELETE_OTHER_DEDUCTION, null)

        val call = mRetrofitPrineToApi.deleteCustomColumns(requestHeaders, body, prineToId)

        call.enqueue(object : ApiCallback<ResponseOtherAllowanceData>(mOtherAllowanceView, mContext) {
            override fun onResponse(call: Call<ResponseOtherAllowanceData>, response: Response<ResponseOtherAllowanceData>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
                    Logger.debug("responseApiPayroll공제제거확인!! " + response.body()!!)

                    if (!responseApiPayroll.success) {
                        val error = responseApiPayroll.error
                        if (error?.status == 400 || error?.status == 500) {
                            Logger.debug("payrollAuth222")
                            mOtherAllowanceView.deleteOtherAllowanceError(error)
                        }
                    }
                    getOtherAllowance()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    /** 지급할증비과세삭제 */
    override fun deleteTaxFreeAllowance(name: String, type: String) {
        // Error reporting below matches the other deletes, but no getOtherAllowance follows, so
        // the view is not refreshed after a tax-free delete.
        val body = PrineToApi.buildDeleteOtherAllowanceBody(name, type)
        Logger.debug("prineToId121 $prineToId")

        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.DELETE_TAX_FREE_ALLOWANCE, null)
        val call = mRetrofitPrineToApi.deleteCustomColumnEntries(requestHeaders, body, prineToId)

        call.enqueue(object : ApiCallback<ResponseOtherAllowanceData>(mOtherAllowanceView, mContext) {
            override fun onResponse(call: Call<ResponseOtherAllowanceData>, response: Response<ResponseOtherAllowanceData>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
                    Logger.debug("responseApiPayroll확인222!! " + response.body()!!)

                    if (!responseApiPayroll.success) {
                        val error = responseApiPayroll.error
                        if (error?.status == 400 || error?.status == 500) {
                            Logger.debug("payrollAuth222")
                            mOtherAllowanceView.deleteOtherAllowanceError(error)
                        }
                    }
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    /** 지급할증기타수당정보전체조회 */
    override fun getOtherAllowance() {
        val requestHeaders = RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_OTHER_ALLOWANCE, null)

        // All three category filters go out in one request, so the view receives one combined
        // list.
        val call = mRetrofitPrineToApi.getCustomColumns(requestHeaders, prineToId, types1, types2, types3)

        call.enqueue(object : ApiCallback<ResponseGetOtherAllowanceData>(mOtherAllowanceView, mContext) {
            override fun onResponse(call: Call<ResponseGetOtherAllowanceData>, response: Response<ResponseGetOtherAllowanceData>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
                    Logger.debug("responseApiPayroll 전체 조회 확인!! " + response.body()!!)

                    val responseOtherAllowance = responseApiPayroll.response

                    // A null list in a successful reply leaves the view unchanged; an empty list
                    // is still passed on.
                    if (responseOtherAllowance != null) {
                        mOtherAllowanceView.getOtherAllowance(responseOtherAllowance)
                    }
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }
}
