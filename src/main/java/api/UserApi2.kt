package api

import android.os.Build
import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestTokenData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseTokenData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import app.insurance.reason.CountryInfoStore
import app.insurance.reason.DeviceInfo

/**
 * Token, global info and profile calls. getGlobalInfo sends no headers.
 */
interface UserApi2 {
    @POST("api/auth/token")
    fun requestToken(
        @Body body: RequestBody
    ): Call<ResponseTokenData>

    @GET("api/v3/user/getGlobalInfo")
    fun getGlobalInfo(): Call<ResponseGetGlobalInfoData>

    @GET("api/v3/user/getProfile")
    fun getProfile(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseGetProfileData>

    companion object {
        /**
         * Build request body for token API
         * @param account User ID (email or phone number)
         * @param password Password
         * @param authType Login type ("google", "tellavex", or other)
         */
        fun buildTokenBody(account: String, password: String, authType: String): RequestBody {
            // Any account without "@" is treated as a phone number. For example, with the "+82"
            // fallback, " 010-1234-5678" becomes "821012345678".
            var cleanUid = account.trim().toString()
            var cleanPwd: String? = password

            // If uid has no "@", treat it as a phone number and add country phone code
            if (!cleanUid.contains("@")) {
                // "+82" is used when no country info is stored.
                val countryPhoneCode = CountryInfoStore.getCountryInfo()?.countryPhoneCode ?: "+82"
                // Removes the dashes and one leading 0 before the country digits are put in front.
                val trimPhoneNum = cleanUid.replace("-", "").replaceFirst("^0".toRegex(), "")
                cleanUid = countryPhoneCode.replace("[^0-9]".toRegex(), "") + trimPhoneNum
            }

            var tellavexPwd: String? = null

            // Only one password field is sent: tellavexPwd for "tellavex", cleanPwd for "google", and
            // neither for any other type.
            when (authType) {
                "google" -> {
                    tellavexPwd = null
                }
                "tellavex" -> {
                    tellavexPwd = cleanPwd
                    cleanPwd = null
                }
                else -> {
                    cleanPwd = null
                    tellavexPwd = null
                }
            }

            // Build phone info string
            val phoneInfo = "${Build.MODEL} ${Build.VERSION.SDK_INT}"

            // Arguments are positional, so their order must match the RequestTokenData
            // constructor.
            val data = RequestTokenData(
                cleanUid,
                "5.0.14020",
                null,
                phoneInfo,
                "ANDROID",
                "${Build.VERSION.SDK_INT}",
                DeviceInfo.uuid(),
                cleanPwd,
                tellavexPwd
            )

            return Gson().toJson(data).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
