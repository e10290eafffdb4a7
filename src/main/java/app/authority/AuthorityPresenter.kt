/*
 * Presenter for a staff member's authority screen, working with two servers. Role reads and saves
 * go through AuthorityApi with ApiCallback, and the handlers here check returnCode 200. Payroll
 * authority, the selected staff member's payroll ids, and adding or updating payroll roles go
 * through the payroll APIs with PaydayApiCallback, and those handlers check a success flag or a
 * non-null payload. Each call signs its headers for its ApiEndpoint and passes results to
 * AuthorityView; failures fall through to the base callback's onResponse.
 */
package app.authority

import android.app.Activity
import android.content.Context
import api.AuthorityApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.payday.api.PayrollAuthorityApi
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseAddPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData
import com.bradarex.albamowner.network.payday.data.response.ResponseUpdatePayrollAuthorityData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAuthorityData
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response
import app.network.callback.ApiCallback as PaydayApiCallback
import app.network.data.ApiCallback

class AuthorityPresenter(
    private val mContext: Context,
    private val mAuthorityView: AuthorityView
) : AuthorityContract {

    /**
     * The three services are lazy, so each is built on the first call that needs it and reused
     * afterwards.
     */
    private val mAuthorityApi: AuthorityApi by lazy { ServiceProvider().getAuthorityApi() }
    private val mPayrollAuthorityApi: PayrollAuthorityApi by lazy { ApiServiceFactory().getPayrollAuthorityApi() }
    private val mPrineToApi: PrineToApi by lazy { ApiServiceFactory().getPrineToApi() }

    /**
     * Only an activity view has a progress bar; any other view is left alone.
     */
    private fun hideProgressBar() {
        if (mAuthorityView is BaseActivity) {
            mAuthorityView.hideProgressBar()
        }
    }

    // 선택한 직원의 근무지 권한 조회
    override fun getAuthority(roleId: Int, menuNo: Int) {
        // Sends roleId and menuNo with no progress bar; a successful body's data goes straight to
        // authorityRoleId.
        val api = ApiEndpoint.GET_AUTHORITY
        mAuthorityApi.getStaffRole(RequestSigner.buildHeaders(mContext, api, null), roleId, menuNo)
            .enqueue(object : ApiCallback<ResponseGetAuthorityData>(mAuthorityView, mContext, api.path) {
                override fun onResponse(
                    call: Call<ResponseGetAuthorityData>,
                    response: Response<ResponseGetAuthorityData>
                ) {
                    val body = response.body()
                    // A missing body or a returnCode other than 200 is handled the same way as an
                    // HTTP error, by the base callback.
                    if (!response.isSuccessful || body == null || body.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    mAuthorityView.authorityRoleId(body.data)
                }
            })
    }

    // (1, 권한 코드, storeId, 직원 userId): 권한 저장 후 급여 대리작업 권한을 맞춘다
    override fun addFullAuthority(allAuth: Int, readAuth: Int, writeAuth: Int, delAuth: Int) {
        if (mAuthorityView is BaseActivity) {
            mAuthorityView.showProgressBar()
        }
        val api = ApiEndpoint.ADD_MANAGER
        val body = AuthorityApi.buildAddAuthority(allAuth, readAuth, writeAuth, delAuth)
        mAuthorityApi.addManager(RequestSigner.buildHeaders(mContext, api, null), body)
            .enqueue(object : ApiCallback<BaseResponse>(mAuthorityView, mContext, api.path) {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    // Hidden before the checks, so the bar goes away on a refused save as well as
                    // on a successful one.
                    hideProgressBar()
                    if (!response.isSuccessful || response.body()?.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    // Only full authority can carry payroll proxy work.
                    if (readAuth == 16) {
                        // Reached only when readAuth is 16, so the value passed is always 16;
                        // readAuth 8, for instance, takes the off branch.
                        mAuthorityView.callPayrollAuthority(readAuth)
                    } else {
                        mAuthorityView.callPayrollAuthorityOff()
                    }
                    // setResult and finish run only after the payroll choice has been passed to
                    // the view, and only when the view is an Activity.
                    if (mAuthorityView is Activity) {
                        mAuthorityView.setResult(Activity.RESULT_OK)
                        mAuthorityView.finish()
                    }
                }
            })
    }

    override fun getPayrollAuthority(storeId: String) {
        // A storeId that is not a number, such as "" or "12a", is sent as null instead of failing
        // here.
        mPayrollAuthorityApi.getPayrollStaff(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_PAYROLL_AUTHORITY, null),
            storeId.toIntOrNull()
        ).enqueue(object : PaydayApiCallback<ResponseGetPayrollAuthorityData>(mAuthorityView, mContext) {
            override fun onResponse(
                call: Call<ResponseGetPayrollAuthorityData>,
                response: Response<ResponseGetPayrollAuthorityData>
            ) {
                val body = response.body()
                // A successful response without data counts as a failure and goes to the base
                // callback.
                if (response.isSuccessful && body?.data != null) {
                    mAuthorityView.payrollAuthorityData(body.data)
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    // 선택한 직원의 급여 사용자 id, 급여 사업장 id 조회
    override fun getSelectStaffId() {
        // Both ids come from AppPreferences as strings; an absent or non-numeric one becomes null
        // before the request.
        val staffUserId = AppPreferences.getStaffUserId(mContext)?.toIntOrNull()
        val storeId = AppPreferences.getStoreId(mContext)?.toIntOrNull()
        mPrineToApi.getPayrollStoreId(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_PAYROLL_STORE_ID, null),
            staffUserId,
            storeId
        ).enqueue(object : PaydayApiCallback<ResponsePayrollStoreIdData>(mAuthorityView, mContext) {
            override fun onResponse(
                call: Call<ResponsePayrollStoreIdData>,
                response: Response<ResponsePayrollStoreIdData>
            ) {
                val body = response.body()
                // Requires HTTP success, a body, success true and a non-null response; only then
                // does selectStaffIdData run.
                if (response.isSuccessful && body != null && body.success && body.response != null) {
                    mAuthorityView.selectStaffIdData(body.response)
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    // (권한 코드, 이름, 이메일, 전화번호, 급여 사업장 id, 직원 userId)
    override fun addPayrollAuthority(
        storeId: String,
        workerId: String,
        startDate: String,
        endDate: String,
        addWorkerType: String,
        addWorkerCallTel: String
    ) {
        // All six values are handed to buildAuthorityBody as strings; nothing is parsed here.
        val body = PayrollAuthorityApi.buildAuthorityBody(storeId, workerId, startDate, endDate, addWorkerType, addWorkerCallTel)
        mPayrollAuthorityApi.addPayrollAuthority(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.ADD_PAYROLL_AUTHORITY, null),
            body
        ).enqueue(object : PaydayApiCallback<ResponseAddPayrollAuthorityData>(mAuthorityView, mContext) {
            override fun onResponse(
                call: Call<ResponseAddPayrollAuthorityData>,
                response: Response<ResponseAddPayrollAuthorityData>
            ) {
                // Only a refused or unsuccessful response is acted on, by the base callback; a
                // null body counts as refused, since null != true.
                if (!response.isSuccessful || response.body()?.success != true) {
                    super.onResponse(call, response)
                }
            }
        })
    }

    // (급여 사용자 id, 급여 대리작업을 맡길 급여 사업장 id 목록)
    override fun updatePayrollAuthority(storeId: String, authorityId: MutableList<String>) {
        // authorityId is passed as given, so the body carries its order and contents unchanged.
        val body = PayrollAuthorityApi.buildUpdateAuthorityBody(storeId, authorityId)
        mPayrollAuthorityApi.updatePayrollRoles(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.UPDATE_PAYROLL_AUTHORITY, null),
            body
        ).enqueue(object : PaydayApiCallback<ResponseUpdatePayrollAuthorityData>(mAuthorityView, mContext) {
            override fun onResponse(
                call: Call<ResponseUpdatePayrollAuthorityData>,
                response: Response<ResponseUpdatePayrollAuthorityData>
            ) {
                // Same rule as addPayrollAuthority: success must be exactly true.
                if (!response.isSuccessful || response.body()?.success != true) {
                    super.onResponse(call, response)
                }
            }
        })
    }
}
