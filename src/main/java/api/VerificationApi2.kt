package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestSendVerificationCode
import com.bradarex.albamowner.network.tellavex.data.request.RequestVerification
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVerifyCodeExtData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit endpoints for phone verification codes and the owner's store list. Callers pass auth
 * headers per call.
 */
interface VerificationApi2 {
    @POST("api/v3/verification/send/verificationCode")
    fun sendVerificationCode(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<BaseResponse>

    @POST("api/v3/verification/verifyCode")
    fun verifyCode(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseVerifyCodeExtData>

    @GET("api/v3/store/owner/newlist")
    fun getStoreList(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseStoreListData>

    companion object {
        // Builds the JSON body for requesting a code sent to a phone number.
        fun buildSendVerificationCodeBody(
            appType: Int,
            type: Int,
            phone: String
        ): RequestBody {
            val data = RequestSendVerificationCode(
                app_type = appType,
                type = type,
                phone = phone,
                email = null
            )
            // Gson leaves out null fields by default, so email does not appear in the JSON at all.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Builds the JSON body for checking a code. phone, type and appType should match the
        // values used when the code was sent.
        fun buildVerifyCodeBody(
            phone: String,
            type: Int,
            code: String,
            appType: Int
        ): RequestBody {
            val data = RequestVerification(
                phone = phone,
                email = null,
                type = type,
                code = code,
                app_type = appType
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
