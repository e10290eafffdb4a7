/*
 * Declares the send and verify steps of an email verification code, each fed a JSON body from its
 * companion builder. A caller first sends the body from buildSendVerificationCode to
 * sendVerificationCode. It then passes the code the user received to buildVerifyCode and sends
 * that body to verifyCode. Both builders set phone to null, which Gson's default settings leave
 * out of the JSON, so email is the only contact field sent.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestSendVerificationCode
import com.bradarex.albamowner.network.tellavex.data.request.RequestVerification
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVerifyCodeExtData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface VerificationApi {

    companion object VerificationRequests {
        /**
         * The argument order is appType, type, email, which differs from buildVerifyCode, where
         * email comes first and type last; named arguments keep the two from being mixed up.
         */
        fun buildSendVerificationCode(
            appType: Int,
            type: Int,
            email: String
        ): RequestBody {
            val requestVerificationCode = RequestSendVerificationCode(
                app_type = appType,
                type = type,
                phone = null,
                email = email
            )

            val jVerification = Gson().toJson(requestVerificationCode)
            val mediaTypeVerification = "application/json; charset=utf-8".toMediaType()
            return jVerification.toRequestBody(mediaTypeVerification)
        }

        /**
         * The code is sent exactly as given; any trimming or formatting is left to the caller.
         */
        fun buildVerifyCode(
            email: String,
            appType: Int,
            code: String,
            type: Int
        ): RequestBody {
            // The same app type, type and email must be passed here as were used to send the code.
            val requestVerification = RequestVerification(
                phone = null,
                email = email,
                type = type,
                code = code,
                app_type = appType
            )

            val jVerification = Gson().toJson(requestVerification)
            val mediaTypeVerification = "application/json; charset=utf-8".toMediaType()

            return jVerification.toRequestBody(mediaTypeVerification)
        }
    }

    @POST("api/v3/verification/send/verificationCode")
    fun sendVerificationCode(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>

    /**
     * Returns the same response type as VerificationExtApi.verifyCodeExt.
     */
    @POST("api/v3/verification/verifyCode")
    fun verifyCode(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<ResponseVerifyCodeExtData>
}
