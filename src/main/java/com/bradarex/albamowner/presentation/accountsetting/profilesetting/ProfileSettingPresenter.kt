/*
 * Declares what a profile-setting view can ask of its presenter: fetching and saving the name,
 * username and image, checking permission before an upload, and checking phone or email changes
 * keyed by msTmpId.
 */
package com.bradarex.albamowner.presentation.accountsetting.profilesetting

import app.profilesetting.ProfileUploadType
import java.io.File

interface ProfileSettingPresenter {
	fun getProfile()
	fun updateProfile(name: String, username: String, profileImage: String? = null)
	fun checkPermission(uploadType : ProfileUploadType)
	fun checkChangePhoneNum(phoneNum: String, msTmpId: String)
	fun checkChangeEmail(email: String, msTmpId: String)
	fun updateProfileImage(name: String, username: String, profileImage: File)
}
