/*
 * Retrofit declaration of the staff list call as a suspend function, with a builder for its JSON
 * body.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetStaffListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Coroutine form of StaffManageApi.getStaffList, for callers that go through safeApiCall.
 */
interface StaffListApi {

    /**
     * Returns Response, so an HTTP error is a value to check, not an exception.
     */
    @POST("api/v3/owner/manageStaff/getStaffList")
    suspend fun getStaffList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetStaffListData>

    companion object {
        fun createStaffListBody(storeId: String?, type: Int): RequestBody {
            // Under Gson's default settings a null storeId is left out of the JSON, not sent as
            // null.
            return Gson().toJson(RequestGetStaffListData(storeId, type))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
