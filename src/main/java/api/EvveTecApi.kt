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

/**
 * Retrofit service for reading and saving commute-open settings across stores.
 */
interface EvveTecApi {

    companion object EvveTecRequests {
        fun buildEvveTecSetting(
            companyId: Int,
            storeNo: Int,
            storeId: String,
            evveTecSettingVOS: List<RequestGetEvveTecSettingData.EvveTecSetting>
        ): RequestBody {
            // The names cross over: storeNo goes into storeId, and the storeId string goes into
            // storeIdList. Callers must pass the store number and the store-id list text in that
            // order.
            val requestData = RequestGetEvveTecSettingData(
                companyId = companyId,
                storeId = storeNo,
                storeIdList = storeId,
                evveTecSettingVOList = evveTecSettingVOS
            )

            // The settings list is serialised as a JSON array; an empty list is sent as [].
            val jData = Gson().toJson(requestData)
            val mediaTypeData = "application/json; charset=utf-8".toMediaType()

            return jData.toRequestBody(mediaTypeData)
        }

        fun buildEvveTecStatusList(
            companyId: Int,
            storeId: String
        ): RequestBody {
            val requestStatusListData = RequestGetEvveTecStatusListData(
                companyId = companyId,
                storeIdList = storeId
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

    @POST("api/v3/owner/manageStaff/getCommuteOpenStatusList")
    fun getEvveTecStatusList(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<ResponseGetEvveTecStatusListData>
}
