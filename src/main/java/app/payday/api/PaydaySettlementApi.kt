/*
 * Declares the Retrofit endpoints for a payroll store's document, simple authentication, company
 * type, ARS, bank credential and depositor checks, plus a companion that serializes arguments into
 * JSON request bodies. Every method except putCompanyType is a suspend function returning
 * Response, so it must be called from a coroutine. Such a call returns normally on HTTP error
 * codes, leaving the caller to check isSuccessful, while network failures are thrown.
 * putCompanyType instead returns a Call that the caller executes or enqueues, and every method
 * needs a caller-supplied header map.
 */
package app.payday.api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestHanaCredential
import com.bradarex.albamowner.network.payday.data.request.RequestARSCheck
import com.bradarex.albamowner.network.payday.data.request.RequestChangeCompanyType
import com.bradarex.albamowner.network.payday.data.request.RequestCheckDepositorIncludeBirth
import com.bradarex.albamowner.network.payday.data.request.RequestEditPayrollStoreProfileToAM
import com.bradarex.albamowner.network.payday.data.request.RequestSimpleAuth
import com.bradarex.albamowner.network.payday.data.response.ResponseARS
import com.bradarex.albamowner.network.payday.data.response.ResponseARSCheckData
import com.bradarex.albamowner.network.payday.data.response.ResponseDepositorData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollStoreDoc
import com.bradarex.albamowner.network.payday.data.response.ResponseHanaCredential
import com.bradarex.albamowner.network.payday.data.response.ResponseSimpleAuth
import net.sydalor.BaseResponse
import net.sydalor.ErrorListResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaydaySettlementApi {

    /**
     * With no leading slash, this path resolves against the base URL's path, while the
     * slash-prefixed paths below resolve from the host root; the two kinds differ whenever the
     * base URL has a path.
     */
    @PUT("payroll/web/v2/stores/{payrollStoreId}/doc")
    suspend fun putPayrollStoreDoc(
        @Path("payrollStoreId") payrollStoreId: Int, @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ErrorListResponse>

    /**
     * GET and POST share this URL and both decode into ResponseSimpleAuth; the POST takes a body
     * such as one from buildSimpleAuthRequest.
     */
    @GET("/payroll/web/v2/stores/{payrollStoreId}/hometax/simple-auth")
    suspend fun getSimpleAuth(
        @Path("payrollStoreId") payrollStoreId: Int,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseSimpleAuth>

    @POST("/payroll/web/v2/stores/{payrollStoreId}/hometax/simple-auth")
    suspend fun postSimpleAuth(
        @Path("payrollStoreId") payrollStoreId: Int, @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseSimpleAuth>

    /**
     * This reads the doc under v1 while putPayrollStoreDoc writes it under v2; with store id 12
     * the two URLs differ only in that version segment.
     */
    @GET("payroll/web/v1/stores/{payrollStoreId}/doc")
    suspend fun getPayrollStoreDoc(
        @Path("payrollStoreId") payrollStoreId: Int,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetPayrollStoreDoc>

    /**
     * This is the only method here that returns a Call instead of suspending, so it can be called
     * outside a coroutine; it takes a body like the one buildChangeCompanyTypeRequest produces.
     */
    @PUT("/payroll/web/v1/stores/{payrollStoreId}/survey/company-type")
    fun putCompanyType(
        @Path("payrollStoreId") payrollStoreId: Int, @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<BaseResponse>

    /**
     * It sends no body, only the store id and headers; postArsCheck below takes a body built from
     * a trdNo string by buildArsCheckRequest.
     */
    @POST("payroll/web/v1/settlepay/store/{payrollStoreId}/ars")
    suspend fun postArs(
        @Path("payrollStoreId") payrollStoreId: Int,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseARS>

    @POST("payroll/web/v1/settlepay/store/{payrollStoreId}/ars-check")
    suspend fun postArsCheck(
        @Path("payrollStoreId") payrollStoreId: Int, @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseARSCheckData>

    @POST("/payroll/web/v2/stores/{payrollStoreId}/hana/uri/credential")
    suspend fun postHanaCredential(
        @Path("payrollStoreId") payrollStoreId: Int, @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseHanaCredential>

    @POST("payroll/web/v1/settlepay/store/{payrollStoreId}/depositor/include-birth")
    suspend fun postDepositorIncludeBirth(
        @Path("payrollStoreId") payrollStoreId: Int, @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseDepositorData>

    /*
     * Builds the JSON request bodies for this API.
     */
    companion object SettlementRequestBuilder {
        // The arguments go into the request class by position, so swapping two String arguments
        // still compiles but sends each value under the other's field.
        fun buildDepositorBirthRequest(
            bank_code: String, bank_account: String, bank_account_holder: String,
            bank_account_holder_birthday: String
        ): RequestBody {
            return Gson().toJson(
                RequestCheckDepositorIncludeBirth(
                    bank_code, bank_account, bank_account_holder, bank_account_holder_birthday
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildArsCheckRequest(trdNo: String): RequestBody {
            return Gson().toJson(RequestARSCheck(trdNo))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildChangeCompanyTypeRequest(companyType: Int): RequestBody {
            return Gson().toJson(RequestChangeCompanyType(companyType))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildHanaCredentialRequest(storeBankAccount: String): RequestBody {
            return Gson().toJson(
                RequestHanaCredential(storeBankAccount)
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // The arguments are passed by position; Gson's defaults omit any null among storeCity,
        // storeDistrict, storeAddress, companyLatitude and companyLongitude, so only the non-null
        // values appear in the JSON.
        fun buildEditStoreProfileRequest(
            storeUniformPrice: Int, paydayPossibilityFlag: Int, basicSalaryPaydayStore: Int,
            userOwnerImgFilePath: Int, companyTypeId: Int, storeCity: String?, storeDistrict: String?,
            storeAddress: String?, companyLatitude: Int?, companyLongitude: Int?
        ): RequestBody {
            return Gson().toJson(
                RequestEditPayrollStoreProfileToAM(
                    storeUniformPrice, paydayPossibilityFlag, basicSalaryPaydayStore,
                    userOwnerImgFilePath, companyTypeId, storeCity, storeDistrict, storeAddress,
                    companyLatitude, companyLongitude
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildSimpleAuthRequest(
            name: String, phone: String, hometaxId: String, companyRegNum: String,
            ownerName: String, registrationNumber: String, registrationFileImagePath: Int,
            telecomType: String
        ): RequestBody {
            // As in every builder here, a new Gson instance is created for each call; the media
            // type string is fixed, so toMediaTypeOrNull yields a parsed type rather than null.
            return Gson().toJson(
                RequestSimpleAuth(
                    name, phone, hometaxId, companyRegNum, ownerName, registrationNumber,
                    registrationFileImagePath, telecomType
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
