/*
 * Declares a second pair of send and verify code endpoints that address the user by numeric id
 * instead of by email, with builders for both bodies. Neither call takes a header map, so unlike
 * VerificationApi no per-call headers are added here. The verify step returns the same response
 * type as VerificationApi.verifyCode.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestSendVerificationCodeExtData
import com.bradarex.albamowner.network.tellavex.data.request.RequestVerifyCodeExtData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVerifyCodeExtData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VerificationExtApi {

    companion object VerificationExtRequests {
        /**
         * userId is sent as user_id and type as type; no email or phone field is set.
         */
        fun buildSendVerificationCodeExt(
            userId: Int,
            type: Int
        ): RequestBody {
            val requestQKVerificationExt = RequestSendVerificationCodeExtData(
                user_id = userId,
                type = type
            )

            val jQKVerificationExt = Gson().toJson(requestQKVerificationExt)
            val mediaTypeVerificationExt = "application/json; charset=utf-8".toMediaType()

            return jQKVerificationExt.toRequestBody(mediaTypeVerificationExt)
        }

        /**
         * The code goes into the verficationCode field next to user_id, so pass the same userId
         * that was given to buildSendVerificationCodeExt.
         */
        fun buildVerifyCodeExt(
            userId: Int,
            verficationCode: String
        ): RequestBody {
            val requestQKVerificationExt = RequestVerifyCodeExtData(
                user_id = userId,
                verficationCode = verficationCode
            )

            val jQKVerificationExt = Gson().toJson(requestQKVerificationExt)
            val mediaTypeVerificationExt = "application/json; charset=utf-8".toMediaType()

            return jQKVerificationExt.toRequestBody(mediaTypeVerificationExt)
        }
    }

    /**
     * Sent with only the body, and returns the base response type.
     */
    @POST("api/v3/user/sendVerificationCodeExt")
    fun sendVerificationCodeExt(@Body body: RequestBody): Call<BaseResponse>

    @POST("api/v3/user/verifyCodeExt")
    fun verifyCodeExt(@Body body: RequestBody): Call<ResponseVerifyCodeExtData>
}
