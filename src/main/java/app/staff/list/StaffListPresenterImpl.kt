package app.staff.list

import android.content.Context
import api.StaffManageApi
import app.base.BaseActivity
import app.base.BaseView
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PayrollAuthorityApi
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo.Response.StoreStaffInfos
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData.StaffData
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads one staff list (type 1 in working, 2 retired, 3 joining) with the payroll ids of each staff
 * member, for the three staff list tabs, and answers join requests.
 */
class StaffListPresenterImpl private constructor(
    private val mContext: Context,
    private val mView: BaseView<*>,
    private val mListing: (ArrayList<StaffData>?, ArrayList<StoreStaffInfos>) -> Unit
) : StaffListPresenter, app.stafflist2.StaffListPresenter {

    constructor(context: Context, view: StaffListView) : this(context, view, view::listingStoreStaffInfo)

    constructor(context: Context, view: app.stafflist2.StaffListView) : this(context, view, view::listingStoreStaffInfo)

    private val mStaffManageApi: StaffManageApi by lazy { ServiceProvider().getStaffManageApi() }
    private val mPayrollAuthorityApi: PayrollAuthorityApi by lazy { ApiServiceFactory().getPayrollAuthorityApi() }

    // The tabs are fragments: the progress bar belongs to the host activity.
    private fun showProgressBar() {
        (mContext as? BaseActivity)?.showProgressBar()
    }

    private fun hideProgressBar() {
        (mContext as? BaseActivity)?.hideProgressBar()
    }

    override fun getStaffList(type: Int) {
        showProgressBar()
        val storeId = AppPreferences.getStoreId(mContext)
        val api = ApiEndpoint.GET_STAFF_LIST
        mStaffManageApi.getStaffList(
            StaffManageApi.buildStaffList(storeId, type),
            RequestSigner.buildHeaders(mContext, api, null)
        ).enqueue(object : ApiCallback<ResponseGetStaffListData>(mView, mContext, api.path) {
            override fun onResponse(
                call: Call<ResponseGetStaffListData>,
                response: Response<ResponseGetStaffListData>
            ) {
                val body = response.body()
                if (!response.isSuccessful || body == null || body.returnCode != 200) {
                    hideProgressBar()
                    super.onResponse(call, response)
                    return
                }
                getStoreStaffInfos(storeId?.toIntOrNull(), body.staffList)
            }

            override fun onFailure(call: Call<ResponseGetStaffListData>, t: Throwable) {
                hideProgressBar()
                super.onFailure(call, t)
            }
        })
    }

    // Staff without payroll ids are listed with a null payroll permission; a failed payroll lookup
    // leaves every staff member so.
    private fun getStoreStaffInfos(storeId: Int?, staffList: ArrayList<StaffData>?) {
        mPayrollAuthorityApi.getAllStoreStaffs(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_ALL_STORE_STAFFS, null),
            storeId
        ).enqueue(object : Callback<ResponseGetAllStoreStaffInfo> {
            override fun onResponse(
                call: Call<ResponseGetAllStoreStaffInfo>,
                response: Response<ResponseGetAllStoreStaffInfo>
            ) {
                mListing(staffList, response.body()?.response?.storeStaffInfos ?: arrayListOf())
            }

            override fun onFailure(call: Call<ResponseGetAllStoreStaffInfo>, t: Throwable) {
                mListing(staffList, arrayListOf())
            }
        })
    }

    // action 1 accepts the join request of userId, 2 rejects it; the joining list then reloads.
    override fun joinRequestApproval(staff_seq_fk: Int, state: Int) {
        showProgressBar()
        val api = ApiEndpoint.JOIN_REQUEST_APPROVAL
        mStaffManageApi.joinRequestApproval(
            StaffManageApi.buildJoinRequestApproval(staff_seq_fk, AppPreferences.getStoreId(mContext), state),
            RequestSigner.buildHeaders(mContext, api, null)
        ).enqueue(object : ApiCallback<BaseResponse>(mView, mContext, api.path) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgressBar()
                if (!response.isSuccessful || response.body()?.returnCode != 200) {
                    super.onResponse(call, response)
                    return
                }
                getStaffList(3)
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgressBar()
                super.onFailure(call, t)
            }
        })
    }
}
