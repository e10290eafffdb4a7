package api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bradarex.albamowner.network.tellavex.data.request.RequestLoadingLocationData
import com.bradarex.albamowner.network.tellavex.data.request.RequestUpdateStoreData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInfoForReportData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInsuranceDepartmentData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseLoadingLocationData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Store endpoints used by the report screens. Every call is suspend and takes headers explicitly.
 */
interface StoreApi {
    /**
     * Gets loading location
     * @return Response containing loading location data
     */
    @POST("api/v3/store/loadingLocation")
    suspend fun getLoadingLocation(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseLoadingLocationData>

    /**
     * Updates store information
     * @return Response containing the update operation result
     */
    @PUT("api/v3/report/store")
    suspend fun updateStore(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse>

    /**
     * Gets store information for report pages
     * @param storeId The ID of the store to get information for
     * @return Response containing store information for report
     */
    @GET("api/v3/report/store")
    suspend fun getStoreInfoForReport(
        @Query("storeId") storeId: Int,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetStoreInfoForReportData>

    /**
     * Gets insurance department information for a specific store
     * @param storeId The ID of the store to get insurance department information for
     * @return Response containing insurance department information
     */
    @GET("api/v3/report/insurance/department/{storeId}")
    suspend fun getStoreInsuranceDepartment(
        @Path("storeId") storeId: Int,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetStoreInsuranceDepartmentData>

    /**
     * Body builders for StoreApi POST requests.
     */
    companion object {
        /**
         * Build request body for loading location API
         * @param countryCode The country code for location data
         */
        fun buildLoadingLocationBody(countryCode: String): RequestBody {
            // The whole request is just the country code.
            val data = RequestLoadingLocationData(countryCode)

            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        /**
         * Build request body for update store API
         * @param certificateNo Certificate number
         * @param companyOwnerName Company owner name
         * @param cityCodeE City code
         * @param detailAddress Detailed address
         * @param cityDetailCodeE City detail code
         * @param storeId Store ID
         * @param storeName Store name
         * @param storePhone Store phone
         */
        fun buildUpdateStoreBody(
            certificateNo: String,
            companyOwnerName: String,
            cityCodeE: Int,
            detailAddress: String,
            cityDetailCodeE: Int,
            storeId: Int,
            storeName: String,
            storePhone: String
        ): RequestBody {
            // Store fields go into a nested JSON object with snake_case keys written by hand. They
            // do not go through Gson field naming, so each key must match the server spelling
            // exactly.
            val storeDataJson = JsonObject().apply {
                addProperty("city_code_e", cityCodeE)
                addProperty("detail_address", detailAddress)
                addProperty("city_detail_code_e", cityDetailCodeE)
                addProperty("store_id", storeId)
                addProperty("store_name", storeName)
                addProperty("store_phone", storePhone)
            }

            // certificateNo and companyOwnerName sit at the top level; the other store fields are
            // inside storeDataJson.
            val data = RequestUpdateStoreData(certificateNo, companyOwnerName, storeDataJson)

            // Gson writes the JsonObject as a nested object, not as a string.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
