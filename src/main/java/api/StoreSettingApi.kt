/*
 * Declares store setting reads and a suspend update, plus two builders that serialize request
 * objects made by the caller into UTF-8 JSON bodies. The two builders differ only in the data type
 * they accept. updateStoreSetting is the only call here that takes a body. Its storeEnvVarId is
 * placed unencoded right after "setting", so a value "/12" with store 5 posts to
 * api/v3/store/5/setting/12.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreEnterpriseSettingData
import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseSchedulerSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreEnterpriseSettingData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreSettingApi {

    companion object StoreSettingRequests {
        /**
         * Serializes the whole object as given; under its default settings Gson drops null fields.
         */
        fun buildStoreSetting(requestStoreEnterpriseSettingData: RequestStoreEnterpriseSettingData): RequestBody {
            val jStoreSetting = Gson().toJson(requestStoreEnterpriseSettingData)
            val mediaTypeStoreSetting = "application/json; charset=utf-8".toMediaType()

            return jStoreSetting.toRequestBody(mediaTypeStoreSetting)
        }

        /**
         * Serializes in the same way as buildStoreSetting, but for the request type named
         * NotExistStoreEnvVarId.
         */
        fun buildStoreSettingNotExistEnvVar(requestStoreEnterpriseSettingNotExistStoreEnvVarIdData: RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData): RequestBody {
            val jStoreSetting =
                Gson().toJson(requestStoreEnterpriseSettingNotExistStoreEnvVarIdData)
            val mediaTypeStoreSetting = "application/json; charset=utf-8".toMediaType()

            return jStoreSetting.toRequestBody(mediaTypeStoreSetting)
        }
    }

    /**
     * With encoded = true, Retrofit inserts env without percent-encoding it, so the caller must
     * pass a value that is already encoded; a key list such as a,b keeps its commas as written.
     */
    @GET("api/v3/store/{storeId}/setting")
    fun getStoreSetting(
        @HeaderMap header: Map<String, String>,
        @Path("storeId") storeId: Int,
        @Query(value = "env", encoded = true) env: String
    ): Call<ResponseStoreEnterpriseSettingData>

    /**
     * Reads the scheduler setting under the v1/schedule prefix rather than api/v3.
     */
    @GET("v1/schedule/store/{storeId}/setting")
    fun getSchedulerSetting(
        @HeaderMap header: Map<String, String>,
        @Path("storeId") storeId: Int
    ): Call<ResponseSchedulerSettingData>

    // storeEnvVarId is inserted unencoded directly after "setting"
    @POST("api/v3/store/{storeId}/setting{storeEnvVarId}")
    suspend fun updateStoreSetting(
        @HeaderMap header: Map<String, String>,
        @Path("storeId") storeId: Int,
        @Path(value = "storeEnvVarId", encoded = true) storeEnvVarId: String,
        @Body body: RequestBody
    ): Response<BaseResponse>
}
