/*
 * Describes the store setting endpoints used for annual leave as a Retrofit interface, with a
 * companion that turns plain arguments into JSON request bodies. A caller builds a body with one
 * of the companion functions, then passes it with a header map and a store id to the create, edit
 * or store-wide update call. The read calls take only a header map, the store id and env keys.
 * Every builder serializes with a fresh Gson instance and tags the body as UTF-8 JSON.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestEditAnnualLeaveSettingData
import com.bradarex.albamowner.network.tellavex.data.request.RequestPostInitAnnualLeaveSettingData
import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreAnnualSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseEditAnnualLeaveSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAnnualLeaveSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetPercentOfPersonnelSetting
import com.bradarex.albamowner.network.tellavex.data.response.ResponsePostInitAnnualLeaveSettingData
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
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AnnualLeaveSettingApi {

    companion object AnnualLeaveRequests {
        /**
         * Builds the body for editAnnualLeaveSetting, which carries store_env_var_id and store_id
         * alongside the same ids that call takes in its path. Under Gson's default settings a null
         * memo is left out of the JSON rather than sent as null.
         */
        fun buildEditAnnualLeaveSetting(
            value: String,
            memo: String?,
            storeEnvVarId: Int,
            storeId: Int,
            env_id: String,
            env_name: String,
            env_type: String,
            env_desc: String
        ): RequestBody {
            val requestAnnualLeave = RequestEditAnnualLeaveSettingData(
                value = value,
                memo = memo,
                store_env_var_id = storeEnvVarId,
                store_id = storeId,
                env_id = env_id,
                env_name = env_name,
                env_type = env_type,
                env_desc = env_desc
            )

            val jAnnualLeaveRequest = Gson().toJson(requestAnnualLeave)
            val mediaTypeAnnualLeaveRequest = "application/json; charset=utf-8".toMediaType()

            return jAnnualLeaveRequest.toRequestBody(mediaTypeAnnualLeaveRequest)
        }

        /**
         * Builds the body for createAnnualLeaveSetting: the new setting is described only by its
         * env id, name, description, type and value, with no store or variable id, because the
         * store is given in that call's path.
         */
        fun buildInitAnnualLeaveSetting(
            env_id: String,
            env_name: String,
            env_desc: String,
            env_type: String,
            value: String
        ): RequestBody {
            val postInitAnnualLeaveSetting = RequestPostInitAnnualLeaveSettingData(
                env_id = env_id,
                env_name = env_name,
                env_desc = env_desc,
                env_type = env_type,
                value = value
            )

            val jInitAnnualLeaveSetting = Gson().toJson(postInitAnnualLeaveSetting)
            val mediaTypeInitAnnualLeaveSetting = "application/json; charset=utf-8".toMediaType()
            return jInitAnnualLeaveSetting.toRequestBody(mediaTypeInitAnnualLeaveSetting)
        }

        /**
         * The values are sent as given; no range check is made here.
         */
        fun buildAnnualSetting(
            storeId: Int?,
            useType: Int?,
            vestedYear: Int?
        ): RequestBody {
            // Under Gson's defaults null fields are omitted, so storeId = 1, useType = null,
            // vestedYear = 2 yields JSON holding only store_id 1 and vested_year 2.
            val postAnnualLeaveSettingData =
                RequestStoreAnnualSettingData(
                    store_id = storeId,
                    use_type = useType,
                    vested_year = vestedYear
                )
            val jAnnualLeaveSetting = Gson().toJson(postAnnualLeaveSettingData)
            val mediaTypeAnnualLeaveSetting = "application/json; charset=utf-8".toMediaType()
            return jAnnualLeaveSetting.toRequestBody(mediaTypeAnnualLeaveSetting)
        }
    }

    /**
     * Posts a body from buildInitAnnualLeaveSetting. Because this is a suspend function returning
     * Response, an HTTP error status comes back inside the Response instead of being thrown, while
     * network failures throw.
     */
    @POST("api/v3/store/{storeId}/setting")
    suspend fun createAnnualLeaveSetting(
        @HeaderMap header: Map<String, String>,
        @Path("storeId") queryStoreId: Int,
        @Body body: RequestBody
    ): Response<ResponsePostInitAnnualLeaveSettingData>

    /**
     * Reads settings filtered by a single env key, which is sent as the env query parameter.
     */
    @GET("api/v3/store/{storeId}/setting")
    suspend fun getAnnualLeaveSetting(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") queryStoreId: Int,
        @Query("env") envQueryEnvId: String
    ): Response<ResponseGetAnnualLeaveSettingData>

    /**
     * Reads the percent setting for a store with no env filter; the store id fills the path
     * segment named tellavexStoreId.
     */
    @GET("api/v3/store/{tellavexStoreId}/setting/percent")
    suspend fun getPercentSetting(
        @HeaderMap header: Map<String, String>,
        @Path("tellavexStoreId") tellavexStoreId: Int
    ): Response<ResponseGetPercentOfPersonnelSetting>

    /**
     * Unlike the other calls here, this path starts with v1/schedule and returns a Call, so
     * nothing is sent until the caller runs execute or enqueue. No builder in this companion makes
     * its body.
     */
    @PUT("v1/schedule/stores/{store_id}/annual-leave")
    fun updateAnnualLeave(
        @HeaderMap header: Map<String, String>,
        @Path("store_id") chainLeaveStoreId: Int,
        @Body body: RequestBody
    ): Call<BaseResponse>

    /**
     * Retrofit repeats a query name once for each annotated argument, so keys A, B and C go out on
     * one request as env=A&env=B&env=C. annualSettingKeyEnvId fills the storeId path segment.
     */
    @GET("api/v3/store/{storeId}/setting")
    suspend fun getAnnualLeaveSettingByEnv(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") annualSettingKeyEnvId: Int,
        @Query("env") annualLeaveEnvId: String,
        @Query("env") annualLeavePtRatioEnvId: String,
        @Query("env") annualLeaveNoShowLimitRatioEnvId: String
    ): Response<ResponseGetAnnualLeaveSettingData>

    /**
     * Pairs with buildEditAnnualLeaveSetting; the store id and the variable id go into the path as
     * storeId and store_env_var_id.
     */
    @PUT("api/v3/store/{storeId}/setting/{store_env_var_id}")
    suspend fun editAnnualLeaveSetting(
        @HeaderMap headers: Map<String, String>,
        @Path(value = "storeId") storeId: Int,
        @Path(value = "store_env_var_id") storeEnvVarId: Int,
        @Body body: RequestBody
    ): Response<ResponseEditAnnualLeaveSettingData>
}
