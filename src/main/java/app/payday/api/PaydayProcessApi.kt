/*
 * Declares the Retrofit endpoints for payroll process pages, step updates, confirmors, validation,
 * process status and work times, plus a companion that builds the JSON body for validation. Every
 * method takes a header map that Retrofit copies onto the request, so the caller must supply the
 * needed headers on each call. Each path starts with a slash, so Retrofit resolves it from the
 * host root and ignores any path on the base URL. Methods return Calls that run only when executed
 * or enqueued.
 */
package app.payday.api

import com.google.gson.Gson
import com.bradarex.albamowner.network.payday.data.request.RequestProcessZeroValidationCheck
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPageInfo
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValidationResullt
import com.bradarex.albamowner.network.payday.data.response.ResponseHaveConfirmor
import com.bradarex.albamowner.network.payday.data.response.ResponseHaveNoConfirmor
import com.bradarex.albamowner.network.payday.data.response.ResponsePostUpdateWorkData
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionUpdatedDataForPayroll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaydayProcessApi {

    @GET("/payroll/web/v2/payrolls/{payrollId}/process/{processValue}/page-info")
    fun getPageInfo(
        @Path("payrollId") payrollId: Int, @Path("processValue") processValue: Int,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseGetPageInfo>

    /**
     * updateProcess and updateConfirmor use the same step path, and the second adds
     * /confirmors/{payrollUserId}; with payrollId 7, step 2 and user 30 its URL ends in
     * /payrolls/7/process/2/confirmors/30.
     */
    @PUT("/payroll/web/v2/payrolls/{payrollId}/process/{presentProcessValue}")
    fun updateProcess(
        @Path("payrollId") payrollId: Int, @Path("presentProcessValue") presentProcessValue: Int,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseHaveNoConfirmor>

    @PUT("/payroll/web/v2/payrolls/{payrollId}/process/{presentProcessValue}/confirmors/{payrollUserId}")
    fun updateConfirmor(
        @Path("payrollId") payrollId: Int, @Path("presentProcessValue") presentProcessValue: Int, @Path("payrollUserId") payrollUserId: Int,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseHaveConfirmor>

    /**
     * Retrofit sends the RequestBody as given, with its own media type; the companion's
     * buildZeroValidationRequest produces a body of this kind.
     */
    @POST("/payroll/web/v2/payrolls/{payrollId}/process/{processValue}/validate")
    fun validateProcess(
        @Path("payrollId") payrollId: Int, @Path("processValue") processValue: Int,
        @Body body: RequestBody, @HeaderMap headers: Map<String, String>
    ): Call<ResponseGetValidationResullt>

    /*
     * The payroll id is sent both as path segment and as query parameter.
     */
    @GET("/payroll/web/v1/payrolls/{payroll_id}/process-status")
    fun getProcessStatus(
        @HeaderMap headers: Map<String, String>,
        @Path(value = "payroll_id") payrollId: Int, @Query(value = "payroll_id") queryPayrollId: Int
    ): Call<ResponseWorkConditionDataForPayroll>

    /*
     * Builds the JSON request bodies for this API.
     */
    companion object ProcessRequestBuilder {
        // Gson writes each ArrayList as a JSON array, so an empty list is sent as [] rather than
        // being dropped.
        fun buildZeroValidationRequest(
            checkedStoreStaffIds: ArrayList<Int>, unCheckedStoreStaffIds: ArrayList<Int>
        ): RequestBody {
            return Gson().toJson(
                RequestProcessZeroValidationCheck(
                    checkedStoreStaffIds, unCheckedStoreStaffIds
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }

    @GET("/payroll/web/v2/stores/{payrollStoreId}/payrolls/{payrollId}/work-times")
    fun getWorkTimes(
        @Path("payrollStoreId") payrollStoreId: Int, @Path("payrollId") payrollId: Int,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseWorkConditionUpdatedDataForPayroll>

    /**
     * Same URL as getWorkTimes, and only the HTTP method differs; the request declares no body, so
     * it carries just the path ids and headers.
     */
    @POST("/payroll/web/v2/stores/{payrollStoreId}/payrolls/{payrollId}/work-times")
    fun updateWorkTimes(
        @Path("payrollStoreId") payrollStoreId: Int, @Path("payrollId") payrollId: Int,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponsePostUpdateWorkData>
}
