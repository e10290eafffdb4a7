/*
 * Starts an account lookup from a single free-text entry by judging whether it is an email address
 * or a phone number. detectAccountType classifies the text, buildFindAccountBody turns the result
 * into a JSON body, and findAccount posts it without any header map.
 */
package api

import android.util.Patterns
import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestFindAccountData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseFindAccountData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FindAccountApi {
    @POST("api/v3/user/findAccount")
    fun findAccount(
        @Body body: RequestBody
    ): Call<ResponseFindAccountData>

    companion object {
        fun detectAccountType(account: String): Int {
            val isEmailPattern = Patterns.EMAIL_ADDRESS
            val isPhoneNumPattern = Patterns.PHONE
            // Digits only, so "010-1234-5678" is tested as "01012345678", while the email check
            // still uses the raw text.
            val trimPhoneNum = account.replace("[^0-9]".toRegex(), "")

            return when {
                isEmailPattern.matcher(account).matches() -> 2 // Email
                isPhoneNumPattern.matcher(trimPhoneNum).matches() -> 1 // Phone
                else -> 0 // Unknown
            }
        }

        fun buildFindAccountBody(account: String): RequestBody {
            val type = detectAccountType(account)
            // Recomputed here because detectAccountType returns only the type, not the stripped
            // number.
            val trimPhoneNum = account.replace("[^0-9]".toRegex(), "")

            // Only the field matching the type is filled and name is always empty. An unrecognised
            // entry, which detectAccountType reports as 0, is sent with type -1.
            val data = when {
                type == 2 -> RequestFindAccountData(
                    email = account,
                    name = "",
                    phone = "",
                    type = type
                )
                type == 1 -> RequestFindAccountData(
                    email = "",
                    name = "",
                    phone = trimPhoneNum,
                    type = type
                )
                else -> RequestFindAccountData(
                    email = "",
                    name = "",
                    phone = "",
                    type = -1
                )
            }

            return Gson().toJson(data).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
