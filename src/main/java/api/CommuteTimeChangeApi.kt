/*
 * Lists, inspects and answers requests to change recorded commute times through three JSON POST
 * endpoints. Each endpoint takes caller-supplied headers and a body from one companion builder:
 * createRequestBody for the list, buildCommuteTimeRequestInfoBody for one request's details and
 * buildUpdateCommuteTimeBody for the answer. The builders only map arguments onto request data
 * objects and serialize them with Gson. No values are checked or shared between calls.
 */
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

interface CommuteTimeChangeApi {

    /**
     * Expects the body from buildUpdateCommuteTimeBody, and its reply is parsed into a type of its
     * own, distinct from the list and detail responses.
     */
    @POST("api/v3/rolls/updateRollsRequestModify")
    fun updateCommuteTime(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseUpdateCommuteTimeData>

    /**
     * Expects the body from createRequestBody.
     */
    @POST("api/v3/rolls/getRequestModifyRollsList")
    fun getCommuteTimeRequestList(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseChangeCommuteTimeData>

    /**
     * Expects the body from buildCommuteTimeRequestInfoBody, which identifies the request by both
     * its id and the related rolls id.
     */
    @POST("api/v3/rolls/getRequestModifyRollsInfo")
    fun getCommuteTimeRequestInfo(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseChangeCommuteTimeInfoData>

    companion object {

        // Body for the list of change requests of a store.
        fun createRequestBody(
            size: Int,
            memo: String,
            userId: Int,
            storeId: Int
        ): RequestBody {
            val data = RequestChangeCommuteTimeData(
                size = size,
                memo = memo,
                user_id = userId,
                store_id = storeId
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildCommuteTimeRequestInfoBody(
            reqId: Int,
            rollsId: Int
        ): RequestBody {
            // The constructor is called positionally with two Ints, so swapping reqId and rollsId
            // would still compile. The order must follow the data class's parameters.
            val data = RequestChangeCommuteTimeInfoData(reqId, rollsId)
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Body for answering one change request: the action taken on it, within its store.
        fun buildUpdateCommuteTimeBody(
            action: Int,
            rollsModifyRequestId: Int,
            storeId: Int
        ): RequestBody {
            val data = RequestUpdateCommuteTimeData(
                action = action,
                rolls_modify_request_id = rollsModifyRequestId,
                store_id = storeId
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
