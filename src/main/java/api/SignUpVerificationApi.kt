package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestSignUpCodeRequestData
import com.bradarex.albamowner.network.tellavex.data.request.RequestSignUpVerifyCodeData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for sign-up verification endpoints
 * Handles sending and verifying verification codes for new user registration
 */
interface SignUpVerificationApi {

    /**
     * Sign-up calls send no header map, because no account exists yet.
     */
    @POST("api/v3/verification/signUpCodeRequest")
    fun requestSignUpCode(
        @Body body: RequestBody
    ): Call<BaseResponse>

    @POST("api/v3/verification/signUpVerifyCode")
    fun verifySignUpCode(
        @Body body: RequestBody
    ): Call<BaseResponse>

    /**
     * Both builders put the fixed value 2 first, so the two requests stay consistent.
     */
    companion object {
        /**
         * Build request body for sending sign-up verification code
         */
        fun buildSignUpCodeBody(
            userId: String,
            typeCode: Int,
            email: String,
            phone: String
        ): RequestBody {
            // First value is the fixed 2, the code is still empty here
            val data = RequestSignUpCodeRequestData(2, "", email, phone, typeCode, userId)

            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        /**
         * Build request body for verifying sign-up verification code
         */
        fun buildSignUpVerifyCodeBody(
            userId: String,
            typeCode: Int,
            email: String,
            phone: String,
            code: String
        ): RequestBody {
            // Same field order as the send request, with the entered code in place of the empty
            // string.
            val data = RequestSignUpVerifyCodeData(2, code, email, phone, typeCode, userId)

            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
