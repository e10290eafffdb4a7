/*
 * Loads and saves a store's annual allowance and retirement pay settings over Retrofit and feeds
 * the results back to the view. Each call builds signed headers for its endpoint, sends the store
 * id read from preferences, and enqueues the request asynchronously. Each callback extends
 * ApiCallback and passes unsuccessful or empty responses to its default handling. Saving shows a
 * progress bar and closes the screen on success, but both happen only when the view is a
 * BaseActivity.
 */
package app.allowance

import android.content.Context
import app.network.callback.ApiCallback
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAnnualAllowanceData
import logging.Logger
import net.sydalor.BaseResponse
import payday.ApiServiceFactory
import app.payday.api.PrineToApi
import app.base.BaseActivity
import retrofit2.Call
import retrofit2.Response
import app.insurance.reason.AppPreferences

class AnnualAllowancePresenterImpl(private val mContext: Context, private val mAnnualAllowanceView: AnnualAllowanceView) : AnnualAllowancePresenter {

  // 지연 초기화로 Retrofit 인스턴스 생성
  private val mRetrofitPrineToApi: PrineToApi by lazy {
    createPayrollApi()
  }

  /**
   * Read once when the presenter is built, so a store id changed later in preferences is not
   * picked up; it is null when none is stored, and that null goes straight to both API calls.
   */
  private val mPayrollStoreId = AppPreferences.getPayrollStoreId(mContext)?.toInt()

  // API 생성 함수
  private fun createPayrollApi(): PrineToApi {
    return ApiServiceFactory().getPrineToApi()
  }

  override fun editAnnualAllowance(
    annualPay: String,
    annualPayId: String,
    annualWhenPay: String,
    annualWhenYearMonth: String,
    annualPayType: Int,
    annualWhenType: Int,
    retirePay: String,
    retirePayId: String
  ) {
    if (mAnnualAllowanceView is BaseActivity) {
      mAnnualAllowanceView.showProgressBar()
    }
    val annualAllowanceRequestBody = PrineToApi.buildAnnualAllowanceBody(
      annualPay,
      annualPayId,
      annualWhenPay,
      annualWhenYearMonth,
      annualPayType,
      annualWhenType,
      retirePay,
      retirePayId
    )
    val headers = network.RequestSigner.buildHeaders(mContext, app.network.data.ApiEndpoint.EDIT_ANNUAL_ALLOWANCE, null)
    val responseApiPayPostData: Call<BaseResponse> =
      mRetrofitPrineToApi.updateAnnualRetirePaySettings(
        headers,
        annualAllowanceRequestBody,
        mPayrollStoreId
      )
    responseApiPayPostData.enqueue(object :
      ApiCallback<BaseResponse>(mAnnualAllowanceView, mContext) {
      override fun onResponse(call: Call<BaseResponse>,
                              response: Response<BaseResponse>) {
        Logger.log("response $response")
        // The bar is hidden before the success check, so it is cleared for error responses too.
        if (mAnnualAllowanceView is BaseActivity) {
          mAnnualAllowanceView.hideProgressBar()
        }
        // Finishing the activity is the only success feedback; error responses go to ApiCallback's
        // handling instead.
        if (response.isSuccessful && response.body() != null) {
          Logger.log("responseApiPayrollEdit확인!! " + response.body()!!)
          if (mAnnualAllowanceView is BaseActivity) {
            mAnnualAllowanceView.finish()
          }
        } else {
          super.onResponse(call, response)
        }
      }
    })
  }

  /**
   * No progress bar is shown while loading, unlike when saving.
   */
  override fun getAnnualAllowance() {
    Logger.log("mPayrollStoreId 여기니?!, $mPayrollStoreId")
    val headers = network.RequestSigner.buildHeaders(mContext, app.network.data.ApiEndpoint.GET_ANNUAL_ALLOWANCE, null)
    val responseApiPayGetData: Call<ResponseGetAnnualAllowanceData> =
      mRetrofitPrineToApi.getAnnualRetirePaySettings(
        headers,
        mPayrollStoreId
      )
    responseApiPayGetData.enqueue(object :
      ApiCallback<ResponseGetAnnualAllowanceData>(mAnnualAllowanceView, mContext) {
      override fun onResponse(call: Call<ResponseGetAnnualAllowanceData>,
                              response: Response<ResponseGetAnnualAllowanceData>) {
        if (response.isSuccessful && response.body() != null) {
          val data = checkNotNull(response.body())
          Logger.log("responseApiPayroll확인!! " + response.body()!!.data)
          // A successful response whose data field is null updates nothing on screen.
          if (data.data != null) {
            mAnnualAllowanceView.annualAllowanceData(data.data!!)
          }
        } else {
          super.onResponse(call, response)
        }
      }
    })
  }
}
