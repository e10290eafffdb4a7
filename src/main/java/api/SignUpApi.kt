/*
 * Holds the sign-up call, the country list and the helpers that turn the sign-up form into a JSON
 * body. buildSignUpBody first classifies the entry as email or phone, then normalizes it with
 * normalizePhoneOrEmail. It fills only the matching field of RequestSignUpData and leaves the
 * other empty.
 */
package api

import app.insurance.reason.CountryInfoStore
import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestSignUpData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseSignUpData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.Locale

/**
 * Sign-up and the country list shown on the sign-up form; no account exists yet, so neither call
 * sends signed headers.
 */
interface SignUpApi {

    @POST("api/v3/user/signUp")
    fun signUp(@Body body: RequestBody): Call<ResponseSignUpData>

    /**
     * Declared as a property, so every read creates a new Call; read it again for each request,
     * since a Call runs only once.
     */
    @get:GET("api/v3/user/getGlobalInfo")
    val globalInfo: Call<ResponseGetGlobalInfoData>

    companion object {
        // 2 for an email address, 1 for a phone number, as FindAccountApi counts them.
        fun classifyInputType(phoneOrEmail: String): Int = if (phoneOrEmail.contains("@")) 2 else 1

        fun describeInputType(phoneOrEmail: String): String =
            if (classifyInputType(phoneOrEmail) == 2) "email" else "phone"

        /**
         * The account as the token request sends it (UserApi2.buildTokenBody): an email unchanged,
         * a phone number with its dashes and leading 0 dropped behind the country's phone code.
         */
        fun normalizePhoneOrEmail(phoneOrEmail: String, countryCode: String): String {
            val account = phoneOrEmail.trim()
            if (account.contains("@")) return account
            // The phone code comes from the map entry for countryCode, then from the stored
            // country, then from the literal "+82". Non-digits are stripped from the code, so
            // "010-1234-5678" with "+82" becomes "82" + "1012345678" = "821012345678".
            val countryPhoneCode = CountryInfoStore.getCountryInfoMap()?.get(countryCode)?.countryPhoneCode
                ?: CountryInfoStore.getCountryInfo()?.countryPhoneCode ?: "+82"
            // Dashes are removed first and only one leading 0 is dropped, so "-0123" still loses
            // its 0 and becomes "123".
            val trimPhoneNum = account.replace("-", "").replaceFirst("^0".toRegex(), "")
            return countryPhoneCode.replace("[^0-9]".toRegex(), "") + trimPhoneNum
        }

        fun buildSignUpBody(
            firstName: String,
            lastName: String,
            phoneOrEmail: String,
            password: String,
            countryCode: String,
            deviceId: String?,
            optionA: Int,
            optionB: Int,
            openAppConfig: Int,
            agreeOfferSend: Int,
            agreePrivacyShared: Int,
            inviteCode: String
        ): RequestBody {
            val type = classifyInputType(phoneOrEmail)
            val account = normalizePhoneOrEmail(phoneOrEmail, countryCode)
            // phone holds the country-prefixed number, while phone1 holds the entry as typed minus
            // dashes, with its leading 0 kept. A null deviceId is sent as an empty access_token,
            // and used_language is the device locale's language code, such as "en".
            val data = RequestSignUpData(
                access_token = deviceId ?: "",
                app_type = 2,
                country_code = countryCode,
                email = if (type == 2) account else "",
                event_agree = optionA,
                advertisement_agree = optionB,
                first_name = firstName,
                invite_code = inviteCode,
                last_name = lastName,
                os_type = 1,
                password = password,
                phone = if (type == 1) account else "",
                phone1 = if (type == 1) phoneOrEmail.replace("-", "").trim() else "",
                route = agreeOfferSend,
                sign_type = openAppConfig,
                type = type,
                use_agree = agreePrivacyShared,
                used_language = Locale.getDefault().language,
                is_social = openAppConfig
            )
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
