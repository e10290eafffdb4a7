/*
 * Declares what the profile presenter can ask of its screen: open the camera or gallery, show a
 * CertificationStatus for email and phone, and fill in the loaded profile, plus a dialog.
 */
package app.profilesetting

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.presentation.accountsetting.profilesetting.ProfileSettingPresenter

interface ProfileSettingView : BaseView<ProfileSettingPresenter> {
    fun launchCamera()
    fun launchGallery()

    fun isAllFormValid()

    fun showEmailCertificationView(status: CertificationStatus)

    fun showPhoneCertificationView(status: CertificationStatus)

    // 프로필 설정
    fun setProfile(profileVO: ResponseGetProfileData.ProfileVO?)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
