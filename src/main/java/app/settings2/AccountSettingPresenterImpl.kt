/*
 * Drives the account settings screen by turning view requests into signed Retrofit calls and
 * feeding the results back to the view. Most request methods show a progress bar, build headers
 * with RequestSigner for an ApiEndpoint, and enqueue a call on a lazily created UserApi. Their
 * callbacks act only on HTTP success with returnCode 200; anything else falls back to
 * ApiCallback's own onResponse. getOwnerStoreList can chain into getStaffStoreList. logoutSettings
 * enqueues two independent calls and ends the session whatever the outcome.
 */
package app.settings2

import android.app.Activity
import android.content.Context
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffAgreeData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStaffInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseUpdateStaffAgreeData
import consent.ConsentType
import api.UserApi
import network.RequestSigner
import network.ServiceProvider
import logging.Logger
import net.sydalor.BaseResponse
import session.LogoutManager
import retrofit2.Call
import retrofit2.Response
import app.base.BaseActivity
import cleanup.AppExitHelper
import access.PopupType

/**
 * The view is checked against BaseActivity before every progress-bar or activity call, because
 * only that type offers them; other view types simply skip those steps.
 */
class AccountSettingPresenterImpl: AccountSettingPresenter {
private val mContext: Context
private val mAccountSettingView: AccountSettingView
/**
 * Created on first use and then reused for every request this presenter makes.
 */
private val mRetrofitAccountSettingApi: UserApi by lazy{
  ServiceProvider().getUserApi()
}

  constructor(mContext: Context, mAccountSettingView: AccountSettingView) {
    this.mContext = mContext
    this.mAccountSettingView = mAccountSettingView
  }

  override fun checkRenderChangePassword() {
    val loginType = AppPreferences.getLoginType(mContext)
    // Only a non-empty login type other than "google" or "apple" renders the option; for example
    // null, "" or "apple" return without touching the view.
    if (loginType.isNullOrEmpty() || loginType == "google" || loginType == "apple") {
      return
    } else {
      mAccountSettingView.renderChangePassword()
    }
  }

  override fun getAppInfo() {
    // These values are constants rather than fetched from the server, and they are passed to the
    // view with the test flag off.
    val latestVersion: String = "5.0.14020"
    val minimumDaysToShow: Int = 8430
    mAccountSettingView.showPopupByVersion(latestVersion, minimumDaysToShow, false)
  }

  override fun getProfile() {
    if (mAccountSettingView is BaseActivity) {
      mAccountSettingView.showProgressBar()
    }

    run {
      val endpoint: ApiEndpoint = ApiEndpoint.GET_PROFILE
      val url: String = endpoint.path
      val headers: Map<String, String> =
        RequestSigner.buildHeaders(mContext, endpoint, null)
      val call: Call<ResponseGetProfileData> = mRetrofitAccountSettingApi.getProfile(headers)
      call.enqueue(
        object: ApiCallback<ResponseGetProfileData>(mAccountSettingView, mContext, url) {
          override fun onResponse(
            call: Call<ResponseGetProfileData>,
            response: Response<ResponseGetProfileData>
          ) {
            // The success path needs HTTP success, a body, returnCode 200 and a non-null
            // profileVO; missing any one falls through to the base handling below.
            if (response.isSuccessful() && response.body() != null) {
              val returnCode: Int? = response.body()?.returnCode
              if (returnCode != null && returnCode == 200 && response.body()?.profileVO != null) {
                mAccountSettingView.setProfile(response.body()?.profileVO)
                if (mAccountSettingView is BaseActivity) {
                  mAccountSettingView.hideProgressBar()
                }
                // Returning here keeps a handled success from also reaching the base callback.
                return
              }
            }

            super.onResponse(call, response)
          }
        })
    }
  }

  override fun getOwnerStoreList() {
    if (mAccountSettingView is BaseActivity) {
      mAccountSettingView.showProgressBar()
    }

    run {
      val url: String = ApiEndpoint.STORE_LIST.path
      val headers: Map<String, String> =
        RequestSigner.buildHeaders(mContext, ApiEndpoint.STORE_LIST, null)
      val call: Call<ResponseStoreListData> = mRetrofitAccountSettingApi.getOwnerStoreList(headers)
      call.enqueue(
        object: ApiCallback<ResponseStoreListData>(mAccountSettingView, mContext, url) {
          override fun onResponse(
            call: Call<ResponseStoreListData>,
            response: Response<ResponseStoreListData>
          ) {
            if (response.isSuccessful() && response.body() != null) {
              if (response.body()!!.returnCode == 200) {
                val mResponseStoreListData: ResponseStoreListData = response.body()!!
                var popupShowType: PopupType = PopupType.OK
                // Scans every store's roleId. Roles 4 or 6 set USING_SERVICE_OWNER and stop that
                // module's store loop. Roles 8, 16, 32, 10, 18 or 34 set ENABLED_STAFF. Null or
                // other roles change nothing. For example, roles [8, 4] end as USING_SERVICE_OWNER
                // and [2] stays OK. The break leaves only the inner loop, so a later module with
                // role 8 still reassigns ENABLED_STAFF.
                for (storeModule in mResponseStoreListData.storeModuleList) {
                  for (store in storeModule.storeList) {
                    if (store.roleId != null) {
                      val roleId: Int? = store.roleId
                      if (roleId != 4 && roleId != 6) {
                        if (roleId in listOf(8, 16, 32, 10, 18, 34)) {
                          popupShowType = PopupType.ENABLED_STAFF
                        }
                      } else {
                        popupShowType = PopupType.USING_SERVICE_OWNER
                        break
                      }
                    }
                  }
                }

                when (popupShowType) {
                  // The progress bar stays up here, because getStaffStoreList shows it again and
                  // hides it when its own response succeeds.
                  PopupType.OK -> getStaffStoreList()
                  PopupType.USING_SERVICE_OWNER, PopupType.ENABLED_STAFF -> {
                    if (mAccountSettingView is BaseActivity) {
                      mAccountSettingView.hideProgressBar()
                    }
                    mAccountSettingView.showPopupByRoleId(popupShowType)
                  }

                }
                // Every 200 response returns here, so only non-200 or failed responses reach the
                // base callback.
                return
              }
            }

            super.onResponse(call, response)
          }
        })
    }
  }

  override fun getStaffStoreList() {
    if (mAccountSettingView is BaseActivity) {
      mAccountSettingView.showProgressBar()
    }

    run {
      val url: String = ApiEndpoint.STAFF_STORE_LIST.path
      val headers: Map<String, String> =
        RequestSigner.buildHeaders(mContext, ApiEndpoint.STAFF_STORE_LIST, null)
      val call: Call<ResponseStaffInfoData> = mRetrofitAccountSettingApi.getStaffInfo(headers)
      call.enqueue(
        object: ApiCallback<ResponseStaffInfoData>(mAccountSettingView, mContext, url) {
          override fun onResponse(
            call: Call<ResponseStaffInfoData>,
            response: Response<ResponseStaffInfoData>
          ) {
            if (response.isSuccessful() && response.body() != null) {
              val returnCode: Int? = response.body()!!.returnCode
              if (returnCode != null && returnCode == 200) {
                val mResponseStaffInfoData: ResponseStaffInfoData = response.body()!!
                var popupShowType: PopupType = PopupType.OK
                // A non-empty storeInfo selects ENABLED_STAFF; null or empty keeps OK. The popup
                // is shown in both cases, so the OK popup also comes from this path.
                if (mResponseStaffInfoData.storeInfo != null && mResponseStaffInfoData.storeInfo
                    ?.isNotEmpty() == true
                ) {
                  popupShowType = PopupType.ENABLED_STAFF
                }

                if (mAccountSettingView is BaseActivity) {
                  mAccountSettingView.hideProgressBar()
                }
                mAccountSettingView.showPopupByRoleId(popupShowType)
                return
              }
            }

            super.onResponse(call, response)
          }
        })
    }
  }

  /**
   * Unlike the other requests, this one shows no progress bar. A 200 response whose entity has a
   * different service_terms_id than the marketing code is silently ignored.
   */
  override fun getUserMarketingAgree() {
    val endpoint: ApiEndpoint = ApiEndpoint.GET_STAFF_AGREE
    val url: String = endpoint.path
    val headers: Map<String, String> =
      RequestSigner.buildHeaders(mContext, endpoint, null)
    val call: Call<ResponseGetStaffAgreeData> =
      mRetrofitAccountSettingApi.getStaffAgree(headers, UserApi.buildGetStaffAgree())
    call.enqueue(
      object: ApiCallback<ResponseGetStaffAgreeData>(mAccountSettingView, mContext, url) {
        override fun onResponse(
          call: Call<ResponseGetStaffAgreeData>,
          response: Response<ResponseGetStaffAgreeData>
        ) {
          if (response.isSuccessful() && response.body() != null) {
            val returnCode: Int? = response.body()?.returnCode
            // A null returnCode, a non-200 code or a missing entity each go to the base callback.
            if (returnCode == null || returnCode != 200 || response.body()?.entity == null) {
              super.onResponse(call, response)
            } else {
              val entity: ResponseGetStaffAgreeData.Entity? = response.body()?.entity
              if (entity != null && entity.service_terms_id == ConsentType.MARKETING.code) {
                mAccountSettingView.showUserMarketingAgree(entity.is_agree)
              }
            }
          } else {
            super.onResponse(call, response)
          }
        }
      })
  }

  /**
   * Does nothing unless the view is a BaseActivity. It clears stored data first, then
   * finishAffinity closes this activity and the ones below it in the task.
   */
  override fun resetDataAndExitApp() {
    if (mAccountSettingView is BaseActivity) {
      AppExitHelper.clear(mContext)
      (mAccountSettingView as Activity).finishAffinity()
    }
  }

  /**
   * isAgree is passed unchanged into the request body built by UserApi.buildUpdateStaffAgree.
   */
  override fun updateStaffAgree(isAgree: Int) {
    if (mAccountSettingView is BaseActivity) {
      mAccountSettingView.showProgressBar()
    }

    run {
      val endpoint: ApiEndpoint = ApiEndpoint.UPDATE_STAFF_AGREE
      val url: String = endpoint.path
      val headers: Map<String, String> =
        RequestSigner.buildHeaders(mContext, endpoint, null)
      val call: Call<ResponseUpdateStaffAgreeData> =
        mRetrofitAccountSettingApi.updateStaffAgree(headers, UserApi.buildUpdateStaffAgree(isAgree))
      call.enqueue(
        object: ApiCallback<ResponseUpdateStaffAgreeData>(mAccountSettingView, mContext, url) {
          override fun onResponse(
            call: Call<ResponseUpdateStaffAgreeData>,
            response: Response<ResponseUpdateStaffAgreeData>
          ) {
            // Non-successful or empty HTTP responses go to the base callback, which shows the error
            // and hides the progress bar.
            if (response.isSuccessful() && response.body() != null) {
              val returnCode: Int? = response.body()?.returnCode
              if (returnCode == null || returnCode != 200 || response.body()?.entity == null) {
                super.onResponse(call, response)
              } else {
                val entity: ResponseUpdateStaffAgreeData.Entity? = response.body()?.entity
                if (entity != null && entity.service_terms_id == ConsentType.MARKETING.code) {
                  mAccountSettingView.showUserMarketingAgree(entity.is_agree)
                  // Only is_agree == 1 picks the agree toast; every other value, including 0,
                  // picks the withdrawal toast.
                  val resultMsg: String? =
                    if (entity.is_agree == 1) this@AccountSettingPresenterImpl.mContext.getString(R.string.marketing_agree_toast) else this@AccountSettingPresenterImpl.mContext.getString(
                      R.string.marketing_withdrawal_toast
                    )

                  // getString returns a non-null String for a resource id, so the !! here cannot
                  // throw on that account.
                  mAccountSettingView.showToastChangeMarketingAgree(resultMsg!!)
                }

                // Runs for every 200 response with an entity, even when the terms id does not
                // match and no toast was shown.
                if (mAccountSettingView is BaseActivity) {
                  mAccountSettingView.hideProgressBar()
                }
              }
            } else {
              super.onResponse(call, response)
            }
          }
        })
    }
  }

  /**
   * Both requests are enqueued back to back without waiting on each other, so the push-token
   * update and the logout run concurrently.
   */
  override fun logoutSettings() {
    if (mAccountSettingView is BaseActivity) {
      mAccountSettingView.showProgressBar()
    }

    run {
      val endpoint: ApiEndpoint = ApiEndpoint.UPDATE_PUSH_TOKEN
      val url: String = endpoint.path
      var headers: Map<String, String> =
        RequestSigner.buildHeaders(mContext, endpoint, null)
      // The arguments 1 and "" are passed as-is to UserApi.buildUpdatePushToken.
      var call: Call<BaseResponse> = mRetrofitAccountSettingApi.updatePushToken(headers,
        UserApi.buildUpdatePushToken(1, ""))
      // Both callbacks are overridden to only log, so ApiCallback's own response and failure
      // handling never runs for this call.
      call.enqueue(object: ApiCallback<BaseResponse>(mAccountSettingView, mContext, url) {
        override fun onResponse(
          call: Call<BaseResponse>,
          response: Response<BaseResponse>
        ) {
          Logger.log("updatePushToken onResponse : ${response.body().toString()}")
        }

        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
          Logger.log("updatePushToken onFailure : ${t.message}")
        }
      })
    }

    run {
      val endpoint: ApiEndpoint = ApiEndpoint.LOGOUT
      val url: String = endpoint.path
      val headers: Map<String, String> =
        RequestSigner.buildHeaders(mContext, endpoint, null)
      val call: Call<BaseResponse> = mRetrofitAccountSettingApi.logout(headers)
      call.enqueue(object: ApiCallback<BaseResponse>(mAccountSettingView, mContext, url) {
        override fun onResponse(
          call: Call<BaseResponse>,
          response: Response<BaseResponse>
        ) {
          Logger.log("logout onResponse : ${response.body().toString()}")

          // The session is cleared and the view restarted regardless of the body or returnCode;
          // onFailure below does the same, so a local logout happens even if the server call
          // fails.
          LogoutManager.clearSession(this@AccountSettingPresenterImpl.mContext)
          mAccountSettingView.reStart()
        }

        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
          Logger.log("logout onFailure : ${t.message}")

          LogoutManager.clearSession(this@AccountSettingPresenterImpl.mContext)
          mAccountSettingView.reStart()
        }
      })
    }
  }
}
