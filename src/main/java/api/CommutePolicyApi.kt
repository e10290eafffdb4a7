package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestCommutePolicyData
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetCommutePolicyData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseCommutePolicyData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Reads and writes a store's commute policy. Both calls are POST with a JSON body.
 */
interface CommutePolicyApi {
    @POST("api/v3/store/policy/commutePolicy")
    fun setCommutePolicy(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<BaseResponse>

    @POST("api/v3/store/policy/getCommutePolicy")
    fun getCommutePolicy(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseCommutePolicyData>

    companion object {
        // checkBefcmtWorkFg is a Long while the other flags are Int. Keep that type, because
        // RequestCommutePolicyData expects it.
        fun buildCommutePolicyBody(
            checkBefcmtWorkFg: Long,
            checkLateFg: Int,
            checkLeaveFg: Int,
            checkRestFg: Int,
            lateAllowTime: Int,
            restReasonCodeE: Int,
            storeId: Int,
            workingHour: Int
        ): RequestBody {
            // Every field is named, so reordering the parameters cannot silently swap the many Int
            // values.
            val data = RequestCommutePolicyData(
                checkBefcmtWorkFg = checkBefcmtWorkFg,
                checkLateFg = checkLateFg,
                checkLeaveFg = checkLeaveFg,
                checkRestFg = checkRestFg,
                lateAllowTime = lateAllowTime,
                restReasonCodeE = restReasonCodeE,
                storeId = storeId,
                workingHour = workingHour
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // The read request carries only storeId.
        fun buildGetCommutePolicyBody(storeId: Int): RequestBody {
            val data = RequestGetCommutePolicyData(storeId = storeId)
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
