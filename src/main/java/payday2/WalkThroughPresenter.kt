/*
 * Drives a payday onboarding flow: it checks whether the owner's store is already linked, creates
 * a store, loads the business-type template list, checks for a duplicate registration number, and
 * links the account. Each action shows a progress bar when the view is a BaseActivity, enqueues a
 * Retrofit call, and reports success to the view; other failures fall through to the base
 * callback. The store id saved by createOwner in AppPreferences is read later by checkPaydaySync
 * and postLinkUp. When checkPaydaySync gets a 204 return code, it calls getProfile, whose
 * ProfileCallback then calls postLinkUp. Store creation also uses the shared handler for timed
 * progress text and completion polling.
 */
package payday2

import app.network.data.ApiCallback as TellavexApiCallback
import app.network.data.ApiEndpoint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import api.UserProfileApi
import app.base.BaseActivity
import app.network.callback.ApiCallback
import com.bradarex.albamowner.R
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.payday.data.response.ResponseBasicPayday
import com.bradarex.albamowner.network.payday.data.response.ResponseCreatedStoreData
import com.bradarex.albamowner.network.payday.data.response.ResponseLinkUpData
import com.bradarex.albamowner.network.payday.data.response.ResponseTemplateData
import java.net.HttpURLConnection
import network.RequestSigner
import network.ServiceProvider
import payday.ApiServiceFactory
import app.payday.api.PaydayAccountApi
import app.insurance.reason.AppPreferences
import net.sydalor.BaseResponse
import retrofit2.Call
import retrofit2.Response
import session.LogoutManager

class WalkThroughPresenter(
    private val mContext: Context,
    private val mWalkThroughView: PaydayView
) : PaydayPresenter {

    /**
     * Both API clients are built on first use, so a presenter that never calls the server creates
     * neither.
     */
    private val mWalkThroughPaydayApi: PaydayAccountApi by lazy { createPaydayApi() }
    private val mWalkThroughTellavexApi: UserProfileApi by lazy { createTellavexApi() }

    /**
     * Steps through the staged progress texts, one stage every PROGRESS_DELAY_MS. For example, if
     * createOwner runs at 0 ms, the texts change at about 1000, 2000 and 3000 ms, and
     * PROGRESS_FINISH is delivered at 4000 ms. PROGRESS_FINISH has no case here and goes to the
     * default handling; it exists so that checkCreationFinished keeps waiting while it is still
     * queued.
     */
    val mShowProgressBarHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PROGRESS_STORE_CREATE -> {
                    refreshProgressBarText("인사 사업장을 생성중입니다. 잠시 기다려 주세요.", PROGRESS_PAYDAY)
                }
                PROGRESS_PAYDAY -> {
                    refreshProgressBarText("급여 사업장을 생성중입니다. 잠시 기다려 주세요.", PROGRESS_RN)
                }
                PROGRESS_RN -> {
                    refreshProgressBarText("인사/급여 사업장을 연결중입니다. 잠시 기다려 주세요.", PROGRESS_FINISH)
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private fun createTellavexApi(): UserProfileApi {
        return ServiceProvider().getUserProfileApi()
    }

    private fun createPaydayApi(): PaydayAccountApi {
        return ApiServiceFactory().getPaydayAccountApi()
    }

    /**
     * Polls every CHECK_CREATION_DELAY_MS until none of the four stage messages is queued. This
     * way the completion dialog appears only after the full progress sequence, about four seconds
     * after createOwner, even if the server answered sooner.
     */
    private fun checkCreationFinished() {
        if (mShowProgressBarHandler.hasMessages(PROGRESS_STORE_CREATE) ||
            mShowProgressBarHandler.hasMessages(PROGRESS_PAYDAY) ||
            mShowProgressBarHandler.hasMessages(PROGRESS_RN) ||
            mShowProgressBarHandler.hasMessages(PROGRESS_FINISH)) {
            // The poll is posted on the same handler, so removeCallbacksAndMessages(null) in
            // createOwner's failure paths cancels pending polls as well as the stage messages.
            mShowProgressBarHandler.postDelayed({ postCheckCreation(this) }, CHECK_CREATION_DELAY_MS)
        } else {
            if (mWalkThroughView is BaseActivity) {
                mWalkThroughView.hideProgressBar()
            }
            // The lambda's this is the presenter, so pressing the dialog button leads to the store
            // list.
            mWalkThroughView.showDialog(null, "사업장 생성 완료!") {
                openStoreList(this)
            }
        }
    }

    private fun postCheckCreation(presenter: WalkThroughPresenter) {
        presenter.checkCreationFinished()
    }

    /**
     * Records in preferences that the payday check and store creation are done, and that the store
     * list is the last scene, before the view opens the store list.
     */
    private fun openStoreList(presenter: WalkThroughPresenter) {
        val prefs = AppPreferences
        prefs.setPaydayCheckDone(presenter.mContext, "true")
        prefs.setCreationFinished(presenter.mContext, true)
        prefs.setLastScene(presenter.mContext, ReactNativeSceneInfo.STORE_LIST.sceneKey)
        presenter.mWalkThroughView.startStoreListActivity()
    }

    /** 앨범 서버에 해당 삽가자가 이미 사업장을 등록하였거나, 급여 서버에 이미 등록된 사용자인지 체크한다.  */
    override fun checkPaydaySync() {
        if (mWalkThroughView is BaseActivity) {
            mWalkThroughView.showProgressBar("사업자 중복체크 중입니다. 잠시 기다려 주세요.")
        }
        // A missing store id is sent as 0.
        val storeId = AppPreferences.getTellavexStoreId(mContext)
        val linkUpCall = mWalkThroughPaydayApi.getLinkUpAccount(Integer.parseInt(storeId ?: "0"))
        linkUpCall.enqueue(object : ApiCallback<ResponseLinkUpData>(mWalkThroughView, mContext) {
            override fun onResponse(
                call: Call<ResponseLinkUpData>,
                response: Response<ResponseLinkUpData>
            ) {
                // A 200 return code means the store is already linked on the payday side, so the
                // flow completes without a link-up.
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == HttpURLConnection.HTTP_OK) {
                    mWalkThroughView.completePaydaySync()
                    if (mWalkThroughView is BaseActivity) {
                        mWalkThroughView.hideProgressBar()
                    }
                    return
                }

                // Resolves an error response in order: the body, then the parsed error body, then
                // a synthetic 400 response with the generic error_data string. This guarantees
                // there is always a returnCode and message to branch on.
                val resultBody: BaseResponse =
                    if (response.body() != null) {
                        response.body()!!
                    } else if (response.errorBody() != null) {
                        ServiceProvider().parseErrorBody(response.errorBody()!!)
                    } else {
                        val baseResponse = BaseResponse()
                        baseResponse.returnCode = HttpURLConnection.HTTP_BAD_REQUEST
                        baseResponse.returnMessage = mContext.getString(R.string.error_data)
                        baseResponse
                    }

                // A 204 return code means the store is not linked yet, so the flow continues to
                // getProfile and then postLinkUp. Any other code is shown as a dialog.
                if (resultBody.returnCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    getProfile()
                } else {
                    mWalkThroughView.showDialog(null, resultBody.returnMessage ?: "Empty Message")
                }

                if (mWalkThroughView is BaseActivity) {
                    mWalkThroughView.hideProgressBar()
                }
            }
        })
    }

    // 2. 신규 사업장을 등록한다.
    override fun createOwner(tellavexId : Long, companyId : Long, companyName: String, companyRegNum: String, categoryKey: Int) {
        if (mWalkThroughView is BaseActivity) {
            mWalkThroughView.showProgressBar("사업자 중복체크 중입니다. 잠시 기다려 주세요.")
        }

        // Starts the progress-text chain one second after the request is sent. Each stage then
        // schedules the next through refreshProgressBarText.
        mShowProgressBarHandler.sendEmptyMessageDelayed(PROGRESS_STORE_CREATE, PROGRESS_DELAY_MS)

        val builder = PaydayAccountApi
        // The request body is built by the builder on the PaydayAccountApi type itself, not by the
        // lazily created client.
        val reqBody = builder.buildStoresRequest(tellavexId, companyId, companyName, companyRegNum, categoryKey)

        val createCall = mWalkThroughPaydayApi.postCreateStore(reqBody)
        createCall.enqueue(object : ApiCallback<ResponseCreatedStoreData>(mWalkThroughView, mContext) {
            override fun onResponse(
                call: Call<ResponseCreatedStoreData>,
                response: Response<ResponseCreatedStoreData>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == HttpURLConnection.HTTP_OK) {
                    val prefs = AppPreferences
                    // Saves the server's store id so that later checkPaydaySync and postLinkUp
                    // calls address this new store.
                    prefs.setTellavexStoreId(mContext, response.body()!!.data.tellavexStoreId.toString())
                    checkCreationFinished()
                    return
                }
                // Clears every pending stage message and poll, so that stale progress text cannot
                // replace the error the base callback reports.
                mShowProgressBarHandler.removeCallbacksAndMessages(null)
                super.onResponse(call, response)
            }

            override fun onFailure(call: Call<ResponseCreatedStoreData>, t: Throwable) {
                mShowProgressBarHandler.removeCallbacksAndMessages(null)
                super.onFailure(call, t)
            }
        })
    }

    override fun getProfile() {
        if (mWalkThroughView is BaseActivity)
            mWalkThroughView.showProgressBar("사업자 중복체크 중입니다. 잠시 기다려 주세요.")

        val endPoint = ApiEndpoint.GET_PROFILE
        val tag = endPoint.path
        // The headers are signed for the GET_PROFILE endpoint with no body, and the endpoint path
        // is passed as the callback's url tag.
        val headerMap = RequestSigner.buildHeaders(mContext, endPoint, null)
        val tellavexCall = mWalkThroughTellavexApi.getProfile(headerMap)

        tellavexCall.enqueue(ProfileCallback(tag, this, mWalkThroughView, mContext))
    }

    // 3. 사업장의 업종 리스트를 불러온다.
    override fun getTemplateList() {
        if (mWalkThroughView is BaseActivity)
            mWalkThroughView.showProgressBar()

        val call = mWalkThroughPaydayApi.getTemplateList()
        call.enqueue(object : ApiCallback<ResponseTemplateData>(mWalkThroughView, mContext) {
            override fun onResponse(
                call: Call<ResponseTemplateData>,
                response: Response<ResponseTemplateData>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == HttpURLConnection.HTTP_OK) {
                    // The body was already checked for null in the condition above, so
                    // checkNotNull is expected to pass.
                    mWalkThroughView.setTemplateList(checkNotNull(response.body()).data)
                    if (mWalkThroughView is BaseActivity)
                        mWalkThroughView.hideProgressBar()
                    return
                }

                super.onResponse(call, response)
            }
        })
    }

    // => Profile Callback
    class ProfileCallback(url: String, private val walkThroughPresenter: WalkThroughPresenter, walkThroughView: PaydayView, context: Context)
        : TellavexApiCallback<ResponseGetProfileData>(walkThroughView, context, url) {
        override fun onResponse(call: Call<ResponseGetProfileData>, response: Response<ResponseGetProfileData>) {
            if (response.isSuccessful && response.body() != null && response.body()?.returnCode == HttpURLConnection.HTTP_OK) {
                val result = checkNotNull(response.body())
                val profileVO = result.profileVO
                if (profileVO != null) {
                    val email = profileVO.email
                    val phone = profileVO.phone
                    // The last name and first name are joined without a separator, so "Kim" and
                    // "Minsu" give "KimMinsu".
                    val userName = profileVO.lastName + profileVO.firstName

                    // No business user id is known at this point, so null is passed.
                    walkThroughPresenter.postLinkUp(userName, email, phone, null)
                }
                // A successful response with no profileVO ends here without any further call.
                return
            }
            super.onResponse(call, response)
        }
    }

    override fun postLinkUp(userName: String?, email: String?, phone: String?, businessUserId: String?)
    {
        if (mWalkThroughView is BaseActivity)
            mWalkThroughView.showProgressBar("사업자 중복체크 중입니다. 잠시 기다려 주세요.")

        val builder = PaydayAccountApi
        val storeId = AppPreferences.getTellavexStoreId(mContext)
        // Uses the store id saved by createOwner; a missing id is sent as 0, just as in
        // checkPaydaySync.
        val reqBody =
            builder.buildLinkUpRequest(userName, email, phone, businessUserId, Integer.parseInt(storeId ?: "0"))
        val linkUpCall = mWalkThroughPaydayApi.postLinkUpAccount(reqBody)
        linkUpCall.enqueue(object : ApiCallback<ResponseLinkUpData>(mWalkThroughView, mContext) {
            override fun onResponse(
                call: Call<ResponseLinkUpData>,
                response: Response<ResponseLinkUpData>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == HttpURLConnection.HTTP_OK) {
                    // The same completion path as an already-linked result in checkPaydaySync.
                    mWalkThroughView.completePaydaySync()
                    if (mWalkThroughView is BaseActivity) {
                        mWalkThroughView.hideProgressBar()
                    }
                    return
                }
                super.onResponse(call, response)
            }
        })

    }

    // 사업자등록번호가 이미 등록되어 있는지 확인한다.
    override fun repetitionConfirm(companyRegNum: String) {
        if (mWalkThroughView is BaseActivity)
            mWalkThroughView.showProgressBar("사업자 중복체크 중입니다. 잠시 기다려 주세요.")

        val repetitionCall = mWalkThroughPaydayApi.repetitionConfirm(companyRegNum)
        repetitionCall.enqueue(object : ApiCallback<ResponseBasicPayday>(mWalkThroughView, mContext) {
            override fun onResponse(
                call: Call<ResponseBasicPayday>,
                response: Response<ResponseBasicPayday>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()?.returnCode == HttpURLConnection.HTTP_OK) {
                    // A 200 return code means the registration number is free, so the view moves
                    // to page 1.
                    mWalkThroughView.nextPage(1)
                    if (mWalkThroughView is BaseActivity)
                        mWalkThroughView.hideProgressBar()
                    return
                }

                // Uses the same fallback order as checkPaydaySync, but the synthetic response also
                // sets data to the error string, so the dialog below still has a message.
                val resultBody: ResponseBasicPayday =
                    if (response.body() != null) {
                        response.body()!!
                    } else if (response.errorBody() != null) {
                        ApiServiceFactory().parseErrorBody(response.errorBody()!!)
                    } else {
                        val baseResponse = ResponseBasicPayday()
                        baseResponse.returnCode = HttpURLConnection.HTTP_BAD_REQUEST
                        baseResponse.returnMessage = mContext.getString(R.string.error_data)
                        baseResponse.data = mContext.getString(R.string.error_data)
                        baseResponse
                    }

                // A 403, whether from the HTTP status or from the return code, is treated as an
                // invalid token, and confirming the dialog logs the user out.
                if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || resultBody.returnCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    mWalkThroughView.showDialog(null, mContext.getString(R.string.invalid_token)) {
                        LogoutManager.logout(mContext)
                    }
                } else {
                    val errorBody = resultBody.data
                    // The server's data field is preferred when it is a String; otherwise
                    // returnMessage is shown, and if that is null, "Empty Message" is shown.
                    val errorMessage = if (errorBody is String) errorBody else resultBody.returnMessage
                    mWalkThroughView.showDialog(null, errorMessage ?: "Empty Message") {}
                }
                if (mWalkThroughView is BaseActivity)
                    mWalkThroughView.hideProgressBar()
            }
        })
    }

    /**
     * The next stage is scheduled even when the view is not a BaseActivity, so the completion
     * timing does not depend on the view type.
     */
    fun refreshProgressBarText(text: String, nextProgress: Int) {
        if (mWalkThroughView is BaseActivity) {
            mWalkThroughView.showProgressBar(text)
        }
        mShowProgressBarHandler.sendEmptyMessageDelayed(nextProgress, PROGRESS_DELAY_MS)
    }

    companion object {
        /**
         * Interval between completion polls.
         */
        private const val CHECK_CREATION_DELAY_MS: Long = 100
        /**
         * Time each progress stage stays on screen before the next one.
         */
        private const val PROGRESS_DELAY_MS: Long = 1000
        /**
         * Stage codes in the order they are sent: STORE_CREATE, then PAYDAY, then RN, then FINISH.
         */
        private const val PROGRESS_STORE_CREATE = 0x0
        private const val PROGRESS_PAYDAY = 0x1
        private const val PROGRESS_RN = 0x2
        private const val PROGRESS_FINISH = 0x3
    }
}
