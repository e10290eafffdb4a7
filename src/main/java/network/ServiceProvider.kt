/*
 * Holds one shared Retrofit instance and hands out API interfaces from it. initialize builds the
 * instance through ApiClientFactory and must run before any getter or parseErrorBody; until then
 * the lateinit field throws UninitializedPropertyAccessException. The field lives in the companion
 * object, so every ServiceProvider instance uses the same client, and a later initialize call
 * replaces it for all of them.
 */
package network

import android.content.Context
import api.AnnualLeaveSettingApi
import api.AuthorityApi
import api.EvveTecApi
import api.CommutePolicyApi
import api.CommuteTimeChangeApi
import api.ExcelExportApi
import api.FindAccountApi
import api.InvitationApi
import api.MajorInsuranceApi
import api.MinHoursApi
import api.NoticeApi
import api.ProfileApi
import api.RegisterCardApi
import api.ResetPasswordApi
import api.SignUpApi
import api.SignUpVerificationApi
import api.StaffListApi
import api.StaffManageApi
import api.StoreApi
import api.StoreDeviceApi
import api.StoreListApi
import api.StoreProfileApi
import api.StoreScheduleApi
import api.StoreSettingApi
import api.UserApi
import api.UserApi2
import api.UserInfoApi
import api.UserProfileApi
import api.VerificationApi
import api.VerificationApi2
import api.VerificationExtApi
import net.sydalor.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ServiceProvider {

    companion object {
        /**
         * Shared across all instances and written only by initialize.
         */
        private lateinit var mRetrofit: Retrofit
    }

    // Context 초기화
    fun initialize(context: Context) {
        // Each call creates a fresh factory and client; getters called afterwards use the new one.
        mRetrofit = ApiClientFactory().createRetrofit(context)
    }

    /**
     * Each getter calls create on every use, so each call returns a new proxy for the interface;
     * keeping the returned instance avoids repeating that work.
     */
    fun getUserApi(): UserApi = mRetrofit.create(UserApi::class.java)
    fun getProfileApi(): ProfileApi = mRetrofit.create(ProfileApi::class.java)
    fun getStoreProfileApi(): StoreProfileApi = mRetrofit.create(StoreProfileApi::class.java)
    fun getStoreListApi(): StoreListApi = mRetrofit.create(StoreListApi::class.java)
    /**
     * Decodes an error response body into BaseResponse using the converter Retrofit uses for
     * successful bodies (Gson, set in ApiClientFactory), passing the class's own annotations. The
     * !! throws NullPointerException if the converter yields null.
     */
    fun parseErrorBody(errorBody: ResponseBody): BaseResponse {
        val type = BaseResponse::class.java
        val errorConverter: Converter<ResponseBody, BaseResponse> =
            mRetrofit.responseBodyConverter(type, type.annotations)
        return errorConverter.convert(errorBody)!!
    }

    /**
     * These getters follow no particular order; each stands alone and needs only initialize to
     * have run.
     */
    fun getVerificationExtApi(): VerificationExtApi = mRetrofit.create(VerificationExtApi::class.java)
    fun getEvveTecApi(): EvveTecApi = mRetrofit.create(EvveTecApi::class.java)
    fun getVerificationApi2(): VerificationApi2 = mRetrofit.create(VerificationApi2::class.java)
    fun getUserProfileApi(): UserProfileApi = mRetrofit.create(UserProfileApi::class.java)
    fun getStoreSettingApi(): StoreSettingApi = mRetrofit.create(StoreSettingApi::class.java)
    fun getSignUpVerificationApi(): SignUpVerificationApi = mRetrofit.create(SignUpVerificationApi::class.java)
    fun getInvitationApi(): InvitationApi = mRetrofit.create(InvitationApi::class.java)
    fun getStoreDeviceApi(): StoreDeviceApi = mRetrofit.create(StoreDeviceApi::class.java)
    fun getNoticeApi(): NoticeApi = mRetrofit.create(NoticeApi::class.java)
    fun getAuthorityApi(): AuthorityApi = mRetrofit.create(AuthorityApi::class.java)
    fun getAnnualLeaveSettingApi(): AnnualLeaveSettingApi = mRetrofit.create(AnnualLeaveSettingApi::class.java)
    fun getCommuteTimeChangeApi(): CommuteTimeChangeApi = mRetrofit.create(CommuteTimeChangeApi::class.java)
    fun getCommutePolicyApi(): CommutePolicyApi = mRetrofit.create(CommutePolicyApi::class.java)
    fun getUserInfoApi(): UserInfoApi = mRetrofit.create(UserInfoApi::class.java)
    fun getMinHoursApi(): MinHoursApi = mRetrofit.create(MinHoursApi::class.java)
    fun getMajorInsuranceApi(): MajorInsuranceApi = mRetrofit.create(MajorInsuranceApi::class.java)
    fun getFindAccountApi(): FindAccountApi = mRetrofit.create(FindAccountApi::class.java)
    fun getExcelExportApi(): ExcelExportApi = mRetrofit.create(ExcelExportApi::class.java)
    fun getStaffListApi(): StaffListApi = mRetrofit.create(StaffListApi::class.java)
    fun getStoreScheduleApi(): StoreScheduleApi = mRetrofit.create(StoreScheduleApi::class.java)
    fun getStaffManageApi(): StaffManageApi = mRetrofit.create(StaffManageApi::class.java)
    fun getSignUpApi(): SignUpApi = mRetrofit.create(SignUpApi::class.java)
    fun getRegisterCardApi(): RegisterCardApi = mRetrofit.create(RegisterCardApi::class.java)
    fun getStoreApi(): StoreApi = mRetrofit.create(StoreApi::class.java)
    fun getResetPasswordApi(): ResetPasswordApi = mRetrofit.create(ResetPasswordApi::class.java)
    fun getVerificationApi(): VerificationApi = mRetrofit.create(VerificationApi::class.java)
    fun getUserApi2(): UserApi2 = mRetrofit.create(UserApi2::class.java)
}
