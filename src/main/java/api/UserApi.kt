/*
 * Declares the signed-in user's account endpoints, covering the profile, password, push token,
 * language, marketing consent, logout and membership leave, with companion builders for the
 * request bodies. Each JSON builder copies its arguments into a request data object, serializes it
 * with a new Gson and tags it as UTF-8 JSON. buildProfileImagePart instead wraps a file as a
 * multipart part for updateProfileImage. Every call takes its headers as a map and returns a Call,
 * so nothing is sent until the caller executes or enqueues it.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestChangeLanguageData
import com.bradarex.albamowner.network.tellavex.data.request.RequestChangePasswordData
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetStaffAgreeData
import com.bradarex.albamowner.network.tellavex.data.request.RequestUpdateProfileData
import com.bradarex.albamowner.network.tellavex.data.request.RequestUpdatePushTokenData
import com.bradarex.albamowner.network.tellavex.data.request.RequestUpdateStaffAgreeData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffAgreeData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStaffInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseUpdateProfileImageData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseUpdateStaffAgreeData
import consent.ConsentType
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File

interface UserApi {

    companion object UserRequests {
        /**
         * Sends newLang as the language field; its format is not checked here.
         */
        fun buildChangeLanguage(
            newLang: String
        ): RequestBody {
            val requestChangeLanguageData = RequestChangeLanguageData(
                language = newLang
            )

            val jLangData = Gson().toJson(requestChangeLanguageData)
            val mediaTypeData = "application/json; charset=utf-8".toMediaType()
            return jLangData.toRequestBody(mediaTypeData)
        }

        /**
         * oldPassword is sent as current_pw and newPassword as new_pw; neither is checked or
         * transformed here.
         */
        fun buildChangePassword(
            oldPassword: String,
            newPassword: String
        ): RequestBody {
            val changePasswordRequest = RequestChangePasswordData(
                current_pw = oldPassword,
                new_pw = newPassword
            )

            val jPasswordRequest = Gson().toJson(changePasswordRequest)
            val mediaTypePasswordRequest = "application/json; charset=utf-8".toMediaType()

            return jPasswordRequest.toRequestBody(mediaTypePasswordRequest)
        }

        /**
         * Takes no arguments: the body always names the marketing consent code, which is the same
         * code buildUpdateStaffAgree sends, so the read and the update concern the same terms.
         */
        fun buildGetStaffAgree(): RequestBody {
            val getStaffAgreeData = RequestGetStaffAgreeData(
                service_terms_id = ConsentType.MARKETING.code
            )
            val jGetRequestStaffAgreeData = Gson().toJson(getStaffAgreeData)
            val mediaTypeGetRequestStaffAgreeData = "application/json; charset=utf-8".toMediaType()

            return jGetRequestStaffAgreeData.toRequestBody(mediaTypeGetRequestStaffAgreeData)
        }

        /**
         * profileImg is nullable, and under Gson's defaults a null leaves profile_img out of the
         * JSON instead of sending null. Image files go through buildProfileImagePart and
         * updateProfileImage instead.
         */
        fun buildUpdateProfile(
            firstName: String,
            lastName: String,
            profileImg: String?
        ): RequestBody {
            val requestUpdateProfileData = RequestUpdateProfileData(
                first_name = firstName,
                last_name = lastName,
                profile_img = profileImg
            )
            val jUpdate = Gson().toJson(requestUpdateProfileData)
            val mediaTypeUpdate = "application/json; charset=utf-8".toMediaType()

            return jUpdate.toRequestBody(mediaTypeUpdate)
        }

        fun buildProfileImagePart(profile: File): MultipartBody.Part {
            // asRequestBody reads the file when the request body is written, not at this point, so
            // the file must still exist when the Call runs. The part is typed multipart/form-data
            // whatever the file's real format.
            val requestFile = profile.asRequestBody("multipart/form-data".toMediaType())
            // The part is sent under the form field name multipartFile with the file's own name,
            // so a File named p.jpg arrives with filename p.jpg.
            return MultipartBody.Part.createFormData("multipartFile", profile.name, requestFile)
        }

        /**
         * isOwner is sent as the Int flag is_owner, and pushToken goes unchanged as push_token.
         */
        fun buildUpdatePushToken(
            isOwner: Int,
            pushToken: String
        ): RequestBody {
            val requestUpdatePushToken = RequestUpdatePushTokenData(
                is_owner = isOwner,
                push_token = pushToken
            )

            val jPushToken = Gson().toJson(requestUpdatePushToken)
            val mediaTypePushToken = "application/json; charset=utf-8".toMediaType()

            return jPushToken.toRequestBody(mediaTypePushToken)
        }

        /**
         * agree goes straight into is_agree with no range check, and the consent code is fixed to
         * marketing.
         */
        fun buildUpdateStaffAgree(agree: Int): RequestBody {
            val requestStaffAgreeData = RequestUpdateStaffAgreeData(
                service_terms_id = ConsentType.MARKETING.code,
                is_agree = agree
            )

            val jRequestStaffAgreeData = Gson().toJson(requestStaffAgreeData)
            val mediaTypeRequestStaffAgreeData = "application/json; charset=utf-8".toMediaType()

            return jRequestStaffAgreeData.toRequestBody(mediaTypeRequestStaffAgreeData)
        }
    }

    @GET("api/v3/user/getProfile")
    fun getProfile(@HeaderMap header: Map<String, String>): Call<ResponseGetProfileData>

    /**
     * Uses the same relative path and response type as StoreListApi.getOwnerStoreList.
     */
    @GET("api/v3/store/owner/newlist")
    fun getOwnerStoreList(@HeaderMap header: Map<String, String>): Call<ResponseStoreListData>

    @POST("api/v3/user/change_password")
    fun changePassword(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>

    @POST("api/v3/user/updateProfile")
    fun updateProfile(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>

    @Multipart
    @POST("api/v3/user/updateProfileImg")
    fun updateProfileImage(@HeaderMap header: Map<String, String>, @Part body: MultipartBody.Part): Call<ResponseUpdateProfileImageData>

    /**
     * Takes only headers and posts without a body.
     */
    @POST("api/auth/logout")
    fun logout(@HeaderMap header: Map<String, String>): Call<BaseResponse>

    @GET("api/v3/store/staff/info")
    fun getStaffInfo(@HeaderMap header: Map<String, String>): Call<ResponseStaffInfoData>

    @POST("api/v3/user/updatePushToken")
    fun updatePushToken(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>

    @POST("api/v3/user/changeLanguage")
    fun changeLanguage(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>

    /**
     * Although it reads data, this call is a POST whose body comes from buildGetStaffAgree.
     */
    @POST("api/v3/staff/info/getStaffAgree")
    fun getStaffAgree(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<ResponseGetStaffAgreeData>

    /**
     * Posts with headers only; nothing in this interface builds a body for it.
     */
    @POST("api/v3/user/memberLeave")
    fun leaveMembership(@HeaderMap header: Map<String, String>): Call<BaseResponse>

    /**
     * Its body comes from buildUpdateStaffAgree, and it returns a typed response instead of the
     * BaseResponse that most other updates here return.
     */
    @POST("api/v3/staff/info/updateStaffAgree")
    fun updateStaffAgree(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<ResponseUpdateStaffAgreeData>
}
