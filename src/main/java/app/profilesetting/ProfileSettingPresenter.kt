/*
 * Drives the profile settings screen. It sorts typed email and phone values into a
 * CertificationStatus for the view, and asks for the runtime permissions the camera or gallery
 * needs before opening them. It also loads and saves the profile through UserApi. Each network
 * call shows the progress bar when the view is a BaseActivity, builds signed headers for its
 * ApiEndpoint and enqueues a nested callback. That callback handles success and passes every other
 * response to ApiCallback. A new image is saved in two steps: the upload's callback feeds the
 * returned image URL into updateProfile, whose success closes the screen.
 */
package app.profilesetting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Patterns
import api.UserApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.R
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseUpdateProfileImageData
import com.bradarex.albamowner.presentation.accountsetting.profilesetting.ProfileSettingActivity
import com.bradarex.albamowner.presentation.accountsetting.profilesetting.ProfileSettingPresenter
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Response
import java.io.File

class ProfileSettingPresenterImpl(
    private val mContext: Context,
    private val mProfileSettingView: ProfileSettingView
) : ProfileSettingPresenter {

    /**
     * Built on first use, so creating the presenter makes no network client; every request reads
     * it through retrofitApi.
     */
    private val mRetrofitAccountSettingApi: UserApi by lazy { ServiceProvider().getUserApi() }

    private val retrofitApi: UserApi
        get() = mRetrofitAccountSettingApi

    override fun checkChangeEmail(inputEmail: String, currentEmail: String) {
        when {
            inputEmail.isNullOrEmpty() -> {
                mProfileSettingView.showEmailCertificationView(CertificationStatus.NONE_CERTIFICATION)
            }

            !Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches() -> {
                mProfileSettingView.showEmailCertificationView(CertificationStatus.INVALID_CERTIFICATION)
            }

            currentEmail == inputEmail -> {
                mProfileSettingView.showEmailCertificationView(CertificationStatus.COMPLETE_CERTIFICATION)
            }

            else -> {
                mProfileSettingView.showEmailCertificationView(CertificationStatus.SEND_CERTIFICATION)
            }
        }
    }

    /**
     * Same order as the email check, but with the platform phone pattern; an empty input gives
     * NONE before the pattern is tried.
     */
    override fun checkChangePhoneNum(inputPhoneNum: String, currentPhoneNum: String) {
        when {
            inputPhoneNum.isNullOrEmpty() -> {
                mProfileSettingView.showPhoneCertificationView(CertificationStatus.NONE_CERTIFICATION)
            }

            !Patterns.PHONE.matcher(inputPhoneNum).matches() -> {
                mProfileSettingView.showPhoneCertificationView(CertificationStatus.INVALID_CERTIFICATION)
            }

            currentPhoneNum == inputPhoneNum -> {
                mProfileSettingView.showPhoneCertificationView(CertificationStatus.COMPLETE_CERTIFICATION)
            }

            else -> {
                mProfileSettingView.showPhoneCertificationView(CertificationStatus.SEND_CERTIFICATION)
            }
        }
    }

    override fun checkPermission(profileUploadType: ProfileUploadType) {

        // The Activity casts below depend on this check; any other kind of view gets neither a
        // launch nor a permission request.
        if(mProfileSettingView !is ProfileSettingActivity) {
            return
        }

        // When a permission is missing, EasyPermissions shows the rationale string and asks for
        // it. The outcome goes back to the activity under request code 1001 for the camera or 1002
        // for the gallery, and nothing is launched from here in that case.
        when(profileUploadType) {
            ProfileUploadType.CAMERA -> {
                // From Android 10 the camera needs only CAMERA; older versions also require
                // READ_EXTERNAL_STORAGE before launching.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
                        mProfileSettingView.launchCamera()
                    } else {
                        EasyPermissions.requestPermissions(
                            mProfileSettingView as Activity,
                            mContext.getString(R.string.camera_usage_description),
                            1001,
                            Manifest.permission.CAMERA
                        )
                    }
                } else {
                    if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        mProfileSettingView.launchCamera()
                    } else {
                        EasyPermissions.requestPermissions(
                            mProfileSettingView as Activity,
                            mContext.getString(R.string.camera_usage_description),
                            1001,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }
            }

            ProfileUploadType.GALLERY -> {
                // From Android 13, image access is READ_MEDIA_IMAGES; earlier versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                        mProfileSettingView.launchGallery()
                    } else {
                        EasyPermissions.requestPermissions(
                            mProfileSettingView as Activity,
                            mContext.getString(R.string.photo_library_usage_description),
                            1002,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    }
                } else {
                    if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        mProfileSettingView.launchGallery()
                    } else {
                        EasyPermissions.requestPermissions(
                            mProfileSettingView as Activity,
                            mContext.getString(R.string.photo_library_usage_description),
                            1002,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }
            }
        }
    }

    override fun getProfile() {
        if (mProfileSettingView is BaseActivity) {
            mProfileSettingView.showProgressBar()
        }

        val endPoint = ApiEndpoint.GET_PROFILE
        // The endpoint path serves as the request tag handed to ApiCallback.
        val tag = endPoint.path

        val requestBody = RequestSigner.buildHeaders(mContext, endPoint, null)
        val call = retrofitApi.getProfile(requestBody)

        // The call is enqueued asynchronously; its result arrives in ProfileCallback, not in this
        // method.
        call.enqueue(ProfileCallback(tag, this, mProfileSettingView, mContext))
    }

    /**
     * A nested rather than inner class, so it reaches the presenter's private view through the
     * explicit presenter reference.
     */
    class ProfileCallback(
        tag: String,
        private val presenter: ProfileSettingPresenterImpl,
        view: ProfileSettingView, context: Context
    ) : ApiCallback<ResponseGetProfileData>(view, context, tag) {
        override fun onResponse(
            call: Call<ResponseGetProfileData>,
            response: Response<ResponseGetProfileData>
        ) {
            // Success here means HTTP 2xx, a body whose returnCode is 200 and a present profileVO.
            // Anything else, including a 2xx with another returnCode, goes to the ApiCallback
            // handling.
            if (response.isSuccessful && response.body() != null
                && response.body()?.returnCode != null && response.body()?.returnCode == 200
                && response.body()?.profileVO != null
            ) {
                presenter.mProfileSettingView.setProfile(response.body()?.profileVO)

                // The progress bar shown in getProfile is hidden here only on the success path.
                if (presenter.mProfileSettingView is BaseActivity) {
                    presenter.mProfileSettingView.hideProgressBar()
                }
            } else {
                super.onResponse(call, response)
            }
        }
    }

    override fun updateProfile(firstName: String, lastName: String, profileImgUrl: String?) {
        if (mProfileSettingView is BaseActivity) {
            mProfileSettingView.showProgressBar()
        }

        val endPoint = ApiEndpoint.UPDATE_PROFILE
        val tag = endPoint.path

        // profileImgUrl is nullable and passed through as is; the image upload path supplies the
        // URL the server returned.
        val requestBody = UserApi.buildUpdateProfile(
            firstName,
            lastName,
            profileImgUrl
        )

        val call = retrofitApi.updateProfile(
            RequestSigner.buildHeaders(mContext, endPoint, null),
            requestBody
        )

        call.enqueue(ProfileUpdateCallback(tag, this, mProfileSettingView, mContext))
    }

    class ProfileUpdateCallback(
        tag: String,
        private val presenter: ProfileSettingPresenterImpl,
        view: ProfileSettingView,
        context: Context
    ) : ApiCallback<BaseResponse>(view, context, tag) {
        override fun onResponse(
            call: Call<BaseResponse>,
            response: Response<BaseResponse>
        ) {
            // Unlike the other callbacks, only the HTTP status is checked here; the body's
            // returnCode is not read.
            if (response.isSuccessful) {
                // finish() does not stop this method, so the preference writes below still run.
                // All of this happens only when the view is a BaseActivity, and the progress bar
                // is not hidden here because the screen closes.
                if (presenter.mProfileSettingView is BaseActivity) {
                    (presenter.mProfileSettingView as Activity).setResult(Activity.RESULT_OK)
                    presenter.mProfileSettingView.finish()

                    // 갱신 플래그를 켜고 매장목록 화면을 RN 화면중 가장 처음으로 보여지도록 지정한다.
                    AppPreferences.setNeedRefresh(
                        presenter.mContext,
                        true
                    )
                    AppPreferences.setStartSceneKey(
                        presenter.mContext,
                        ReactNativeSceneInfo.STORE_LIST.getSceneKey()
                    )
                }
            } else {
                super.onResponse(call, response)
            }
        }
    }

    override fun updateProfileImage(firstName: String, lastName: String, profile: File) {
        if (mProfileSettingView is BaseActivity) {
            mProfileSettingView.showProgressBar()
        }

        val endPoint = ApiEndpoint.UPDATE_PROFILE_IMG
        val tag = endPoint.path

        // The names are not sent with the image; they are kept in the callback for the follow-up
        // updateProfile call.
        val requestBody = UserApi.buildProfileImagePart(profile)
        val call = retrofitApi.updateProfileImage(
            RequestSigner.buildHeaders(mContext, endPoint, null),
            requestBody
        )

        call.enqueue(ProfileImageUploadCallback(tag, this, firstName, lastName, mProfileSettingView, mContext))
    }

    class ProfileImageUploadCallback(
        tag: String,
        private val presenter: ProfileSettingPresenterImpl,
        private val firstName: String,
        private val lastName: String,
        view: ProfileSettingView,
        context: Context
    ) : ApiCallback<ResponseUpdateProfileImageData>(view, context, tag) {
        override fun onResponse(
            call: Call<ResponseUpdateProfileImageData>,
            response: Response<ResponseUpdateProfileImageData>
        ) {
            // Requires a 2xx response whose body is present and carries returnCode 200 before
            // moving to the second step.
            if (response.isSuccessful && response.body() != null
                && response.body()?.returnCode != null && response.body()?.returnCode == 200
            ) {
                // Chains into the second step: updateProfile shows the progress bar again and
                // saves the names with the returned image URL, and its success closes the screen.
                // The !! rests on the body check above.
                presenter.updateProfile(
                    firstName, lastName, response.body()!!.profile_img_url
                )
            } else {
                super.onResponse(call, response)
            }
        }
    }
}
