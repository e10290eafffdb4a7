/*
 * Declares two staff commute-setting POST endpoints together with the companion builders that make
 * their JSON bodies. buildEvveTecSetting pairs with getEvveTecSetting, and buildEvveTecStatusList
 * pairs with getEvveTecStatusList. Each builder copies its arguments into a request data object,
 * serializes it with a new Gson and wraps it as UTF-8 JSON. Both calls return a Call, so a request
 * is sent only when the caller executes or enqueues it.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetEvveTecSettingData
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetEvveTecStatusListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetEvveTecStatusListData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface EvveTecApi {

    companion object EvveTecRequests {
        /**
         * Gson serializes evveTecSettingVOS element by element as a JSON array, and an empty list
         * gives an empty array. storeId is a String here, whereas most other interfaces in this
         * package take an Int store id.
         */
        fun buildEvveTecSetting(
            allFlag: Int,
            allFlagUse: Int,
            storeId: String,
            evveTecSettingVOS: List<RequestGetEvveTecSettingData.EvveTecSetting>
        ): RequestBody {
            val requestData = RequestGetEvveTecSettingData(
                all_flag = allFlag,
                all_flag_use = allFlagUse,
                store_id = storeId,
                evveTecSettingVOS = evveTecSettingVOS
            )

            val jData = Gson().toJson(requestData)
            val mediaTypeData = "application/json; charset=utf-8".toMediaType()

            return jData.toRequestBody(mediaTypeData)
        }

        /**
         * Only type and store_id are set, taken straight from the arguments.
         */
        fun buildEvveTecStatusList(
            type: Int,
            storeId: String
        ): RequestBody {
            val requestStatusListData = RequestGetEvveTecStatusListData(
                type = type,
                store_id = storeId
            )

            val jEvveTecStatusListData = Gson().toJson(requestStatusListData)
            val mediaTypeStatusListData = "application/json; charset=utf-8".toMediaType()

            return jEvveTecStatusListData.toRequestBody(mediaTypeStatusListData)
        }
    }

    /**
     * Leading slash resolves from the host root, unlike getEvveTecStatusList below, which is
     * relative to the base URL path.
     */
    @POST("/api/v3/owner/manageStaff/getCommuteOpenSetting")
    fun getEvveTecSetting(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>

    /**
     * Returns the typed status list, whereas getEvveTecSetting returns only the base response
     * type.
     */
    @POST("api/v3/owner/manageStaff/getCommuteOpenStatusList")
    fun getEvveTecStatusList(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<ResponseGetEvveTecStatusListData>
}
