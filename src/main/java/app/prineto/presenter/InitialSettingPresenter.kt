/*
 * Fetches a store's initial-setting data from several remote APIs and passes the results to a
 * PaydayStoreView. Each API client is built lazily through ServiceProvider or ApiServiceFactory.
 * Most methods read ids from AppPreferences, run a wrapped request on Dispatchers.IO through
 * safeApiCall or safeApiCall2, and map ApiSuccess or ApiError to a view callback.
 * getPayrollStoreIdAndLoginType turns a Retrofit enqueue callback into a suspend call and writes
 * the authenticated flag, payroll store id and payroll user id back to AppPreferences. Several
 * error branches take no action of their own.
 */
package app.prineto.presenter

import android.content.Context
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import app.network.data.safeApiCall2
import app.payday.api.PaydaySettlementApi
import app.payday.api.PrineToApi
import api.StaffListApi
import api.StoreDeviceApi
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.RequestSigner
import network.ServiceProvider
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

/**
 * The context is used for preference reads and request signing, and every result goes to the view
 * passed in here.
 */
class InitialSettingPresenter(val mContext: Context, private val mInitialSettingView: PaydayStoreView) :
    PaydayStoreService {

    /**
     * Kotlin's default lazy is synchronized, so the client is built once on first access even when
     * first used from an IO thread, then reused for the presenter's lifetime.
     */
    private val mRetrofitSeldaLinSettingApi by lazy {
        createRetrofitSeldaLinSettingApi()
    }

    private val mRetrofitStaffListApi by lazy {
        createRetrofitStaffListApi()
    }

    private val mRetrofitPayrollStoreIdApi by lazy {
        createRetrofitPayrollStoreIdApi()
    }

    private val mPaydaySettlementApi by lazy {
        createPaydaySettlementApi()
    }

    /**
     * A new ServiceProvider is built on each call, but the lazy delegate means this runs at most
     * once per presenter.
     */
    private fun createRetrofitSeldaLinSettingApi(): StoreDeviceApi {
        return ServiceProvider().getStoreDeviceApi()
    }

    private fun createPaydaySettlementApi(): PaydaySettlementApi =
        ApiServiceFactory().getPaydaySettlementApi()

    private fun createRetrofitPayrollStoreIdApi(): PrineToApi =
        ApiServiceFactory().getPrineToApi()

    private fun createRetrofitStaffListApi(): StaffListApi {
        return ServiceProvider().getStaffListApi()
    }

    override suspend fun getHometaxSimpleAuth() {
        // A missing saved id falls back to 0 before the request is signed and sent.
        val companyId = AppPreferences.getSavedStoreId(mContext)?.toInt() ?: 0

        withContext(Dispatchers.IO) {
            // The lambda gives the helper the request to run, and the helper returns either
            // ApiSuccess carrying the data or ApiError.
            when (val result = safeApiCall2(
                { mPaydaySettlementApi.getSimpleAuth(companyId, RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.GET_HOMETAX_SIMPLE_AUTH, null)) },
                mInitialSettingView, mContext
            )) {
                is ApiResult.ApiSuccess -> {
                    mInitialSettingView.showHometaxSimpleAuth(true, result.data)
                }
                is ApiResult.ApiError -> {
                    // On error the view gets false and no data, so it can tell failure apart from
                    // a successful empty result.
                    mInitialSettingView.showHometaxSimpleAuth(false, null)
                }
            }
        }
    }

    // login_type, company_id 기준으로 인증 여부, storeId, userId 조회 후 저장
    // Returns once the ids are saved, so the calls that read them run after it.
    override suspend fun getPayrollStoreIdAndLoginType() = suspendCoroutine { continuation ->
        val loginType = AppPreferences.getSavedLoginType(mContext)?.toInt()
        // These ids have no default here, so a missing value is passed on as null.
        val companyId = AppPreferences.getSavedCompanyId(mContext)?.toInt()

        mRetrofitPayrollStoreIdApi.getPayrollStoreId(
            RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.GET_PAYROLL_STORE_ID, null),
            loginType,
            companyId
        )
            .enqueue(object : ApiCallback<ResponsePayrollStoreIdData?>(mInitialSettingView, mContext) {
                // The continuation is resumed at the end of every branch, so the suspended caller
                // resumes once for each response, whether it saved data or showed a dialog.
                override fun onResponse(call: Call<ResponsePayrollStoreIdData?>, response: Response<ResponsePayrollStoreIdData?>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The body's own success flag separates usable data from an error the
                        // server reported inside a 2xx response.
                        if (response.body()?.success!!) {
                            // The flag is stored in its string form, so a true value is saved as
                            // "true".
                            AppPreferences.saveAuthenticated(mContext, response.body()!!.response.authenticated.toString())
                            if (response.body()!!.response.storeId != null) {
                                AppPreferences.savePayrollStoreId(mContext, response.body()!!.response.storeId.toString())
                            } else {
                                // A missing storeId clears the saved one, so readers fall back to
                                // their defaults.
                                AppPreferences.savePayrollStoreId(mContext, null)
                            }
                            // A missing userId follows the same rule as storeId and clears the
                            // saved user id.
                            if (response.body()!!.response.userId != null) {
                                AppPreferences.savePayrollUserId(mContext, response.body()!!.response.userId.toString())
                            } else {
                                AppPreferences.savePayrollUserId(mContext, null)
                            }
                        } else {
                            // The server's error text is shown with an empty title.
                            mInitialSettingView.showDialog("", response.body()!!.error.toString())
                        }
                    } else {
                        // A non-2xx status or an empty body shows only the status code, for
                        // example "500".
                        mInitialSettingView.showDialog("", response.code().toString())
                    }
                    continuation.resume(Unit)
                }

                // The base callback handles the failure first, and resuming afterwards keeps the
                // caller from waiting forever when the network fails.
                override fun onFailure(call: Call<ResponsePayrollStoreIdData?>, t: Throwable) {
                    super.onFailure(call, t)
                    continuation.resume(Unit)
                }
            })
    }

    override suspend fun getPayrollStoreSurvey() {
        // A missing store id falls back to 0.
        val storeId = AppPreferences.getSavedStoreId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            when (val result = safeApiCall(
                {mPaydaySettlementApi.getPayrollStoreDoc(storeId, RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.GET_PAYROLL_STORE_DOC, null))},
                mInitialSettingView, mContext
            )) {
                is ApiResult.ApiSuccess -> {
                    // Only these four bank codes count as a finished survey. For example, "081"
                    // reports true and saves 가상계좌, while any other code reports false and leaves
                    // the saved payment type as it was.
                    when (result.data.data.store_survey.bank_code) {
                        "004", "088", "000", "081" -> {
                            mInitialSettingView.showStoreSurveyStatus(true, result.data.data.company.company_reg_num)
                            // 은행 코드 004, 088 은 간편결제, 나머지는 가상계좌
                            if (result.data.data.store_survey.bank_code == "004" || result.data.data.store_survey.bank_code == "088") {
                                AppPreferences.savePaymentType(mContext, "간편결제")
                            } else {
                                AppPreferences.savePaymentType(mContext, "가상계좌")
                            }
                        }
                        else -> {
                            // The company registration number is passed even when the survey is
                            // not finished.
                            mInitialSettingView.showStoreSurveyStatus(false, result.data.data.company.company_reg_num)
                        }
                    }
                }
                is ApiResult.ApiError -> { }
            }
        }
    }

    override suspend fun getStaffList() {
        val companyId = AppPreferences.getSavedCompanyId(mContext)

        withContext(Dispatchers.IO) {
            // The company id is sent in its string form inside the body built by
            // StaffListApi.createStaffListBody.
            when (val result = safeApiCall(
                { mRetrofitStaffListApi.getStaffList(StaffListApi.createStaffListBody(companyId.toString(), 1), RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.GET_STAFF_LIST, null)) },
                mInitialSettingView, mContext
            )) {
                is ApiResult.ApiSuccess -> {
                    // The staff list is passed to the view unchanged.
                    mInitialSettingView.staffListData(result.data.staffList)
                }
                is ApiResult.ApiError -> {
                }
            }
        }
    }

    // 출퇴근 장치 설정 정보 조회
    override suspend fun getStoreDeviceInfo() {
        // The saved company id is what goes into the device request body as storeId, and a null
        // value is passed on as null.
        val storeId = AppPreferences.getSavedCompanyId(mContext)?.toInt()
        withContext(Dispatchers.IO) {
            when (val result = safeApiCall(
                { mRetrofitSeldaLinSettingApi.getStoreDeviceInfo(StoreDeviceApi.createStoreDeviceBody(storeId), RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.POST_FOR_GET_STORE_DEVICE_INFO, null)) },
                mInitialSettingView, mContext
            )) {
                is ApiResult.ApiSuccess -> {
                    // The whole response is handed to the view, which checks the device settings
                    // itself.
                    mInitialSettingView.checkDeviceSetting(result.data)
                }
                is ApiResult.ApiError -> { }
            }
        }
    }
}
