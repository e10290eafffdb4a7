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

/**
 * Every getter reads the shared Retrofit, so initialize must run first or it throws
 * UninitializedPropertyAccessException.
 */
class ServiceProvider {

    companion object {
        private lateinit var mRetrofit: Retrofit
    }

    // Context 초기화
    fun initialize(context: Context) {
        // Replaces the shared instance for all ServiceProvider objects; services created earlier
        // keep the old client.
        mRetrofit = ApiClientFactory().createRetrofit(context)
    }

    fun getAuthService(): UserApi = mRetrofit.create(UserApi::class.java)
    fun getUserService(): ProfileApi = mRetrofit.create(ProfileApi::class.java)
    fun getDeviceService(): StoreProfileApi = mRetrofit.create(StoreProfileApi::class.java)
    fun getBillingService(): StoreListApi = mRetrofit.create(StoreListApi::class.java)
    /**
     * Decodes an error body with the same Gson converter as normal replies; the !! throws if the
     * converter returns null.
     */
    fun getErrorService(errorBody: ResponseBody): BaseResponse {
        val type = BaseResponse::class.java
        val errorConverter: Converter<ResponseBody, BaseResponse> =
            mRetrofit.responseBodyConverter(type, type.annotations)
        return errorConverter.convert(errorBody)!!
    }

    fun getTagService(): VerificationExtApi = mRetrofit.create(VerificationExtApi::class.java)
    fun getMetaService(): EvveTecApi = mRetrofit.create(EvveTecApi::class.java)
    fun getOutcomeService(): VerificationApi2 = mRetrofit.create(VerificationApi2::class.java)
    fun getConfigService(): UserProfileApi = mRetrofit.create(UserProfileApi::class.java)
    fun getSessionService(): StoreSettingApi = mRetrofit.create(StoreSettingApi::class.java)
    fun getFeedService(): SignUpVerificationApi = mRetrofit.create(SignUpVerificationApi::class.java)
    fun getInvitationService(): InvitationApi = mRetrofit.create(InvitationApi::class.java)
    fun getHealthService(): StoreDeviceApi = mRetrofit.create(StoreDeviceApi::class.java)
    fun getLogService(): NoticeApi = mRetrofit.create(NoticeApi::class.java)
    fun getNotificationService(): AuthorityApi = mRetrofit.create(AuthorityApi::class.java)
    fun getPushService(): AnnualLeaveSettingApi = mRetrofit.create(AnnualLeaveSettingApi::class.java)
    fun getSettingsService(): CommuteTimeChangeApi = mRetrofit.create(CommuteTimeChangeApi::class.java)
    fun getStatsService(): CommutePolicyApi = mRetrofit.create(CommutePolicyApi::class.java)
    fun getVersionService(): UserInfoApi = mRetrofit.create(UserInfoApi::class.java)
    fun getMediaService(): MinHoursApi = mRetrofit.create(MinHoursApi::class.java)
    fun getProfileService(): MajorInsuranceApi = mRetrofit.create(MajorInsuranceApi::class.java)
    fun getAccountService(): FindAccountApi = mRetrofit.create(FindAccountApi::class.java)
    fun getReportService(): ExcelExportApi = mRetrofit.create(ExcelExportApi::class.java)
    fun getBannerService(): StaffListApi = mRetrofit.create(StaffListApi::class.java)
    fun getLocaleService(): StoreScheduleApi = mRetrofit.create(StoreScheduleApi::class.java)
    fun getUpdateService(): StaffManageApi = mRetrofit.create(StaffManageApi::class.java)
    fun getThemeService(): SignUpApi = mRetrofit.create(SignUpApi::class.java)
    fun getAuditService(): RegisterCardApi = mRetrofit.create(RegisterCardApi::class.java)
    fun getSyncService(): StoreApi = mRetrofit.create(StoreApi::class.java)
    fun getSearchService(): ResetPasswordApi = mRetrofit.create(ResetPasswordApi::class.java)
    fun getEventService(): VerificationApi = mRetrofit.create(VerificationApi::class.java)
    fun getChannelService(): UserApi2 = mRetrofit.create(UserApi2::class.java)
}
