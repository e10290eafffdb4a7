/*
 * Loads notice postings through one JSON POST: buildLoadPostingsBody maps three integer settings
 * onto a request data object, and loadPostings sends the serialized body with the caller's
 * headers.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestNoticeData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseNoticeData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Notice/announcement API interface
 * Handles notice loading API
 */
interface NoticeApi {

    /**
     * Returns a Call, which the caller must execute or enqueue, and only once.
     */
    @POST("api/v3/notice/loadPostings")
    fun loadPostings(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseNoticeData>

    companion object {
        // The values are passed through unchecked.
        fun buildLoadPostingsBody(appType: Int, storeId: Int, sourceType: Int): RequestBody {
            // Named arguments bind each Int to its field, so this call does not depend on the
            // constructor's parameter order.
            val requestData = RequestNoticeData(
                app_type = appType,
                store_id = storeId,
                source_type = sourceType
            )
            return Gson().toJson(requestData).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
