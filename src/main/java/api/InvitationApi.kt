/*
 * Checks an invitation code with one suspend POST: buildInvitationValidateBody wraps the code in a
 * JSON body, and validateInvitation sends it with the caller's headers. Because the call is
 * suspend and returns Response, HTTP error statuses come back in the Response instead of being
 * thrown, while network failures still throw.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestInvitationValidateData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseInvitationValidateData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface InvitationApi {
    /**
     * Validate invitation code
     *
     * @param body Request body with invitation code
     */
    @POST("api/v3/user/invitation-validate")
    suspend fun validateInvitation(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Response<ResponseInvitationValidateData>

    companion object {
        fun buildInvitationValidateBody(invitationCode: String): RequestBody {
            // The code is passed through as given, without trimming.
            val requestData = RequestInvitationValidateData(invitationCode = invitationCode)
            return Gson().toJson(requestData).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
