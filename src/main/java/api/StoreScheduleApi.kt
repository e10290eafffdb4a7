/*
 * Retrofit declarations for reading and updating a store's schedule setting and for reading the
 * store setting, plus a builder for the update body. All three return Call, take the caller's
 * header map and put the store id into the path. The schedule paths start with "v1/" and the store
 * setting with "api/v3/"; both resolve against the base URL of whichever Retrofit instance creates
 * the interface.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreScheduleSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseSchedulerSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreEnterpriseSettingData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The store's schedule (work plan) settings and the enterprise setting read with them.
 */
interface StoreScheduleApi {

    @GET("v1/schedule/store/{storeId}/setting")
    fun getScheduleSetting(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") storeId: Int
    ): Call<ResponseSchedulerSettingData>

    /**
     * env is marked encoded, so Retrofit inserts it as given; the caller must pass a value that is
     * already URL-safe, because a space, for example, is not escaped.
     */
    @GET("api/v3/store/{storeId}/setting")
    fun getStoreSetting(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") storeId: Int,
        @Query(value = "env", encoded = true) env: String
    ): Call<ResponseStoreEnterpriseSettingData>

    @PUT("v1/schedule/store/{storeId}/setting")
    fun updateScheduleSetting(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") storeId: Int,
        @Body body: RequestBody
    ): Call<BaseResponse>

    companion object {
        fun createScheduleSettingBody(
            scheduleExtraTimeUse: Boolean,
            scheduleSettingEnabled: Int,
            scheduleSettingManagementRole: String,
            scheduleSettingNotification: Int,
            scheduleSettingPermit: Int,
            scheduleSettingStartTime: String
        ): RequestBody {
            // Named arguments bind each setting to its field; schedule_extra_time_use is
            // serialized as a JSON boolean and the rest as numbers or strings according to their
            // types.
            val data = RequestStoreScheduleSettingData(
                schedule_extra_time_use = scheduleExtraTimeUse,
                schedule_setting_enabled = scheduleSettingEnabled,
                schedule_setting_management_role = scheduleSettingManagementRole,
                schedule_setting_notification = scheduleSettingNotification,
                schedule_setting_permit = scheduleSettingPermit,
                schedule_setting_start_time = scheduleSettingStartTime
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
