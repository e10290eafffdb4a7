/*
 * Sends signed asynchronous Retrofit calls for the payroll-policy screen and hands the parsed
 * results to PayrollPolicyView. Each request method reads its ids from AppPreferences, builds
 * headers with RequestSigner for its endpoint, enqueues the call, and on a 2xx response with a
 * body passes the data to the view. Any other response falls through to ApiCallback's default
 * onResponse. getPayrollStoreId chains into getSalaryDaySettingId once a store id arrives, so the
 * salary-day request runs second.
 */
package payroll.policy

import android.content.Context
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetSalaryDaySettingIdData
import com.bradarex.albamowner.network.payday.data.response.ResponsePrineToProgressData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

/**
 * Uses the Context for preference reads and header signing, and the view as the target of every
 * result; both are also handed to each ApiCallback.
 */
class PayrollPolicyPresenterImpl(
    private val mContext: Context,
    private val mPayrollPolicyView: PayrollPolicyView
) : PayrollPolicyPresenter {

    /**
     * Built on first access from a fresh ApiServiceFactory; used by the progress, store-id and
     * salary-day requests.
     */
    private val payrollStoreIdApi by lazy { createPayrollStoreIdApi() }
    /**
     * Built the same way as payrollStoreIdApi, but only getOtherAllowance uses it.
     */
    private val prineToApi by lazy { createPrineToApi() }

    private fun createPayrollStoreIdApi(): PrineToApi {
        return ApiServiceFactory().getPrineToApi()
    }

    private fun createPrineToApi(): PrineToApi {
        return ApiServiceFactory().getPrineToApi()
    }

    /**
     * These three type strings are passed together as the type arguments of getCustomColumns.
     */
    private val types1: String = "TAX_FREE"
    private val types2: String = "TAXABLE"
    private val types3: String = "DEDUCT"

    override fun getOtherAllowance() {

        // If the preference is null, the safe call yields null, and that null is sent as the id
        // argument.
        val allowance = AppPreferences.getAllowanceStoreId(mContext)?.toInt()

        val headers = RequestSigner.instance.buildHeaders(
            mContext, ApiEndpoint.GET_OTHER_ALLOWANCE, null)

        prineToApi.getCustomColumns(headers, allowance, types1, types2, types3).run {

            // Only onResponse is overridden, so every other callback path keeps ApiCallback's
            // behaviour with this view and context.
            enqueue(object : ApiCallback<ResponseGetOtherAllowanceData>(mPayrollPolicyView, mContext) {
                override fun onResponse(call: Call<ResponseGetOtherAllowanceData>,
                        response: Response<ResponseGetOtherAllowanceData>
                ) {
                    // Both checks are needed: a 2xx response with an empty body would otherwise
                    // reach checkNotNull and throw.
                    if (response.isSuccessful && response.body() != null) {
                        val res = checkNotNull(response.body())
                        val data = res.response

                        // A body whose response is null is dropped, and the view gets no call.
                        if(data != null) {
                            mPayrollPolicyView.otherAllowanceProgressData(data)
                        }
                    } else {
                        // A non-2xx status or a missing body goes to ApiCallback's default
                        // handling.
                        super.onResponse(call, response)
                    }
                }
            })
        }
    }

    override fun getPrineToProgress() {

        // Reads the payroll store id that getSalaryDaySettingId also reads from AppPreferences.
        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt()

        val headers = RequestSigner.instance.buildHeaders(
            mContext, ApiEndpoint.GET_PAYROLL_SETTING_PROGRESS, null)

        payrollStoreIdApi.getPrineToProgress(headers, storeId).run {

            enqueue(object : ApiCallback<ResponsePrineToProgressData>(mPayrollPolicyView, mContext) {
                override fun onResponse(call: Call<ResponsePrineToProgressData>,
                        response: Response<ResponsePrineToProgressData>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = checkNotNull(response.body())
                        val data = res.response

                        // The two success checks are opposites, so at most one branch runs for a
                        // body. When success is true, the data is passed on only if it is
                        // non-null.
                        if (res.success) {
                            if (data != null) {
                                mPayrollPolicyView.prineToProgressData(data)
                            }
                        }

                        // Example: a body with success false and error status 500 reaches
                        // prineToProgressError. A status of 401, or a null error, produces no view
                        // call at all.
                        if (!res.success) {

                            val err = res.error

                            if (err != null) {

                                val status = err.status
                                // The when expression is true only for 404 and 500.
                                if (when (status) {
                                        404, 500 -> true
                                        else -> false
                                    }
                                ) {
                                    mPayrollPolicyView.prineToProgressError(err)
                                }
                            }
                        }
                    } else {
                        super.onResponse(call, response)
                    }
                }
            })
        }
    }

    override fun getPayrollStoreId() {

        // Either id becomes null when its preference is null, and it is sent that way.
        val userId = AppPreferences.getUserId(mContext)?.toInt()
        val workplaceId = AppPreferences.getWorkplaceId(mContext)?.toInt()

        val headers = RequestSigner.instance.buildHeaders(
            mContext, ApiEndpoint.GET_PAYROLL_STORE_ID, null)

        payrollStoreIdApi.getPayrollStoreId(headers, userId, workplaceId).run {

            enqueue(object : ApiCallback<ResponsePayrollStoreIdData>(mPayrollPolicyView, mContext) {
                override fun onResponse(call: Call<ResponsePayrollStoreIdData>,
                                        response: Response<ResponsePayrollStoreIdData>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = checkNotNull(response.body())

                        // A successful body without a storeId shows an error dialog with an empty
                        // title instead of passing the data on.
                        if (response.body()!!.response.storeId == null) {
                            mPayrollPolicyView.showDialog("", "급여사업장 정보 조회 중 에러가 발생하였습니다.")
                        } else {
                            // The view receives the store data before the follow-up request is
                            // sent. getSalaryDaySettingId reads the store id from AppPreferences,
                            // not from this response, so it uses whatever the preference holds
                            // when it runs.
                            mPayrollPolicyView.payrollStoreIdData(res.response)
                            getSalaryDaySettingId()
                        }
                    } else {
                        super.onResponse(call, response)
                    }
                }
            })
        }
    }

    /**
     * This method is not declared in PayrollPolicyPresenter, so callers typed as the interface
     * cannot reach it. Within this class, only getPayrollStoreId calls it, after a non-null
     * storeId.
     */
    fun getSalaryDaySettingId() {

        val storeId = AppPreferences.getPayrollStoreId(mContext)?.toInt()

        val headers = RequestSigner.instance.buildHeaders(
            mContext, ApiEndpoint.GET_SALARY_DAY_SETTING_ID, null)

        payrollStoreIdApi.getStoreSalarySettings(headers, storeId).run {

            enqueue(object : ApiCallback<ResponseGetSalaryDaySettingIdData>(mPayrollPolicyView, mContext) {
                override fun onResponse(call: Call<ResponseGetSalaryDaySettingIdData>,
                        response: Response<ResponseGetSalaryDaySettingIdData>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = checkNotNull(response.body())
                        val data = res.response

                        // The null check also lets the nullable response be passed where the view
                        // expects a non-null Int.
                        if(data != null) {
                            mPayrollPolicyView.salaryDaySettingIdData(data)
                        }
                    } else {
                        super.onResponse(call, response)
                    }
                }
            })
        }
    }

}
