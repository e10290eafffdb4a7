package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestChangeCommuteTimeData
import com.bradarex.albamowner.network.tellavex.data.request.RequestChangeCommuteTimeInfoData
import com.bradarex.albamowner.network.tellavex.data.request.RequestUpdateCommuteTimeData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseUpdateCommuteTimeData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Endpoints for requests to change recorded commute times on a rolls entry. The caller supplies
 * headers on every call.
 */
interface CommuteTimeChangeApi {

    @POST("api/v3/rolls/updateRollsRequestModify")
    fun updateCommuteTime(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseUpdateCommuteTimeData>

    @POST("api/v3/rolls/getRequestModifyRollsList")
    fun getCommuteTimeRequestList(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseChangeCommuteTimeData>

    @POST("api/v3/rolls/getRequestModifyRollsInfo")
    fun getCommuteTimeRequestInfo(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseChangeCommuteTimeInfoData>

    companion object {

        // Body for the update endpoint with a memo. The two times are Ints in whatever unit the
        // server defines; this code does not convert them.
        fun buildUpdateCommuteTimeRequestBody(
            rollsId: Int,
            memo: String,
            requestModifyCommuteTime: Int,
            requestModifyLeaveTime: Int
        ): RequestBody {
            // Named arguments keep the commute and leave times from being swapped, since both are
            // Int.
            val data = RequestChangeCommuteTimeData(
                rollsId = rollsId,
                memo = memo,
                requestModifyCommuteTime = requestModifyCommuteTime,
                requestModifyLeaveTime = requestModifyLeaveTime
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // reqId and rollsId are passed by position, so the order must match the
        // RequestChangeCommuteTimeInfoData constructor.
        fun buildCommuteTimeRequestInfoBody(
            reqId: Int,
            rollsId: Int
        ): RequestBody {
            val data = RequestChangeCommuteTimeInfoData(reqId, rollsId)
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Builds the same kind of update as buildUpdateCommuteTimeRequestBody but without a memo.
        // Note the parameters come in a different order, with rollsId last.
        fun buildUpdateCommuteTimeBody(
            requestModifyCommuteTime: Int,
            requestModifyLeaveTime: Int,
            rollsId: Int
        ): RequestBody {
            val data = RequestUpdateCommuteTimeData(
                requestModifyCommuteTime = requestModifyCommuteTime,
                requestModifyLeaveTime = requestModifyLeaveTime,
                rollsId = rollsId
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
