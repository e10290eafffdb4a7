/*
 * Retrofit suspend calls for a store's Bluetooth and Wi-Fi commute devices, its device list, the
 * staff invitation and the badge count; each returns Response for the caller to check. The
 * companion's Gson helpers build the bodies, and the caller supplies the header map. The store id
 * travels in the body for the list and invite calls, and as a query parameter for Bluetooth
 * registration and the badge count.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.payday.data.request.RequestInviteData
import com.bradarex.albamowner.network.payday.data.response.ResponseInviteData
import com.bradarex.albamowner.network.tellavex.data.request.RequestForGetStoreDeviceInfo
import com.bradarex.albamowner.network.tellavex.data.request.RequestSettingBluetoothData
import com.bradarex.albamowner.network.tellavex.data.request.RequestSettingWifiData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetBadgeCount
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreDeviceInfo
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Commute devices of a store (Bluetooth and Wi-Fi), the staff invitation and the badge count.
 */
interface StoreDeviceApi {

    /**
     * A null storeId drops the store_id query parameter, because Retrofit omits query values that
     * are null.
     */
    @POST("api/v3/store/device/bluetooth")
    suspend fun registerBluetooth(
        @Body body: RequestBody,
        @Query("store_id") storeId: Int?,
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse>

    @POST("api/v3/store/device/wifi")
    suspend fun registerWifi(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse>

    @POST("api/v3/store/device/list")
    suspend fun getStoreDeviceInfo(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetStoreDeviceInfo>

    @POST("api/v3/store/invite")
    suspend fun getInviteInfo(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseInviteData>

    /**
     * The same rule applies here: a null storeId sends no store_id at all.
     */
    @GET("api/v3/store/badge-count")
    suspend fun getBadgeCount(
        @Query("store_id") storeId: Int?,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetBadgeCount>

    companion object {
        // Gson's default settings skip null fields, so a missing device name or MAC address is
        // absent from the JSON, not written as null.
        fun createBluetoothBody(deviceName: String?, type: Int, macAddress: String?): RequestBody {
            return Gson().toJson(RequestSettingBluetoothData(deviceName, type, macAddress))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Only channel is nullable here; a null channel is left out of the body.
        fun createWifiBody(ssid: String, type: Int, password: String, bssid: String, channel: Int?): RequestBody {
            return Gson().toJson(RequestSettingWifiData(ssid, type, password, bssid, channel))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun createStoreDeviceBody(storeId: Int?): RequestBody {
            return Gson().toJson(RequestForGetStoreDeviceInfo(storeId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Builds the invitation body for getInviteInfo; a null storeId gives an object without
        // that field.
        fun createBody(storeId: Int?): RequestBody {
            return Gson().toJson(RequestInviteData(storeId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
