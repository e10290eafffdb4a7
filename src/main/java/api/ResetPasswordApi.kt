/*
 * Declares the reset-password POST and builds its JSON body from the new password, its token and
 * the user id.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestResetPasswordData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Password reset service handed out by ServiceProvider.getResetPasswordApi. Like VerificationExtApi it
 * sends no header map: the user is not signed in, and the token from verifyCodeExt authorises it.
 */
interface ResetPasswordApi {

    /**
     * Because the companion is named, Java code reaches it as
     * ResetPasswordApi.ResetPasswordRequests.
     */
    companion object ResetPasswordRequests {
        fun buildResetPassword(newPassword: String, newPasswordToken: String, userId: Int): RequestBody {
            // Named arguments tie each value to its field, so reordering the data class's
            // constructor cannot swap them.
            val requestResetPasswordData = RequestResetPasswordData(
                new_password = newPassword,
                new_password_token = newPasswordToken,
                user_id = userId
            )
            return Gson().toJson(requestResetPasswordData)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }

    @POST("api/v3/user/resetPassword")
    fun resetPassword(@Body body: RequestBody): Call<BaseResponse>
}
