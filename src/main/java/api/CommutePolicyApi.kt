/*
 * Sends and reads a store's commute policy over two JSON POST endpoints. A caller first builds the
 * body with one of the companion builders, then passes it together with its own header map to the
 * matching Retrofit call. The builders copy the arguments into a request data object and serialize
 * it with a fresh Gson instance. Saving returns only the shared base response, while reading
 * returns the policy data.
 */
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

interface CommutePolicyApi {
    @POST("api/v3/store/policy/commutePolicy")
    fun setCommutePolicy(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<BaseResponse>

    /**
     * Reading also uses POST, and the store is chosen only by the store_id in the body, so pair
     * this call with buildGetCommutePolicyBody.
     */
    @POST("api/v3/store/policy/getCommutePolicy")
    fun getCommutePolicy(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseCommutePolicyData>

    companion object {
        // applyDate is a Long while the other values are Int. Keep that type, because
        // RequestCommutePolicyData expects it.
        fun buildCommutePolicyBody(
            applyDate: Long,
            applyDateOff: Int,
            breakTime: Int,
            breakTimeOnOff: Int,
            enuriTime: Int,
            enuriTimeE: Int,
            storeId: Int,
            unitTime: Int
        ): RequestBody {
            val data = RequestCommutePolicyData(
                apply_date = applyDate,
                apply_date_off = applyDateOff,
                break_time = breakTime,
                break_time_on_off = breakTimeOnOff,
                enuri_time = enuriTime,
                enuri_time_e = enuriTimeE,
                store_id = storeId,
                unit_time = unitTime
            )
            // Each call creates its own Gson, so no serializer state is shared between requests.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildGetCommutePolicyBody(storeId: Int): RequestBody {
            val data = RequestGetCommutePolicyData(store_id = storeId)
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
