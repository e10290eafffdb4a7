/*
 * Shows a profile screen where the surname, given name and picture can be edited, and where the
 * phone number and email can be sent to their certification screens. onCreate binds the views,
 * installs filters, watchers and click listeners, and only then asks the presenter for the
 * profile. The presenter answers through the ProfileSettingView callbacks: setProfile, the two
 * certification views, launchCamera, launchGallery and showDialog. Each EditText's tag holds the
 * value last loaded from the server, and the watchers and isAllFormValid compare the live text
 * against it. mIsImageSourceChanged and mImageFile, set by a picked image, decide which update
 * call the button makes.
 */
package com.bradarex.albamowner.presentation.accountsetting.profilesetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.presentation.certificationforemail.CertificationForEmailActivity
import com.bradarex.albamowner.presentation.certificationforphone.CertificationForPhoneActivity
import app.base.BaseActivity
import app.certification.ProfileEntryPoint
import app.databinding.ProfileSettingBinding
import app.profilesetting.CertificationStatus
import app.profilesetting.ProfileSettingPresenterImpl
import app.profilesetting.ProfileSettingView
import app.profilesetting.ProfileUploadType
import imagepicker.ImagePicker
import imagepicker.PickResult
import java.io.File
import java.net.URLDecoder
import pub.devrel.easypermissions.EasyPermissions
import logging.Logger

class ProfileSettingActivity : BaseActivity(), ProfileSettingView, EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate before any watcher or listener can fire, so every callback below may
     * use it without a check.
     */
    override lateinit var mPresenter: ProfileSettingPresenter

    private lateinit var mContainer: ScrollView
    private lateinit var mProfileImageView: ImageView
    private lateinit var mSurNameEditText: EditText
    private lateinit var mGivenNameEditText: EditText
    private lateinit var mPhoneNumberEditText: EditText
    private lateinit var mEmailAddressEditText: EditText
    private lateinit var mUpdateProfileButton: Button

    private lateinit var mSendCertificationPhoneCardView: MaterialCardView
    private lateinit var mCertificationCompletePhoneTextView: TextView
    private lateinit var mCertificationInvalidPhoneTextView: TextView
    private lateinit var mSendCertificationEmailCardView: MaterialCardView
    private lateinit var mCertificationCompleteEmailTextView: TextView
    private lateinit var mCertificationInvalidEmailTextView: TextView

    private lateinit var mImagePicker: ImagePicker
    /**
     * Becomes true only in setProfileImageFile and goes back to false in setProfile, so it marks a
     * picture chosen since the last profile load.
     */
    private var mIsImageSourceChanged = false
    /**
     * Set together with mIsImageSourceChanged, so the update button's non-null assertion holds
     * whenever that flag is true.
     */
    private var mImageFile: File? = null

    // 인증 화면에서 인증 완료 시 프로필 다시 불러오기
    private val requestCodeCertificationForEmailActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mPresenter.getProfile()
            }
        }

    /**
     * Works like the email launcher: a RESULT_OK from the phone certification screen reloads the
     * profile, which refreshes the tags and certification views. Both launchers are created as
     * property initializers because registerForActivityResult must run before the activity is
     * started.
     */
    private val requestCodeCertificationForPhoneActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mPresenter.getProfile()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProfileSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before setupInputFilters and addTextWatchers, because the watchers call into
        // the presenter as soon as any text changes.
        mPresenter = ProfileSettingPresenterImpl(this, this)

        mContainer = binding.profileScroll
        mProfileImageView = binding.profileImage
        mSurNameEditText = binding.surnameField
        mGivenNameEditText = binding.givenNameField
        mPhoneNumberEditText = binding.phoneField
        mEmailAddressEditText = binding.emailField
        mUpdateProfileButton = binding.updateButton

        mSendCertificationPhoneCardView = binding.phoneCertCard
        mCertificationCompletePhoneTextView = binding.phoneCompleteText
        mCertificationInvalidPhoneTextView = binding.phoneInvalidText
        mSendCertificationEmailCardView = binding.emailCertCard
        mCertificationCompleteEmailTextView = binding.emailCompleteText
        mCertificationInvalidEmailTextView = binding.emailInvalidText

        // Filters are installed before the watchers, so text already reaches the watchers without
        // spaces.
        setupInputFilters()
        addTextWatchers()
        setClickListeners()

        // Runs last, after every view is bound, because the presenter's reply ends in setProfile
        // and the certification callbacks, which touch these views.
        mPresenter.getProfile()
    }

    private fun setupInputFilters() {
        // Returning "" drops the whole inserted chunk when it contains any space, and null keeps
        // the chunk as typed. Typing "a b" as one paste inserts nothing, while single characters
        // other than space pass through.
        val noSpaceFilter = InputFilter { source, start, end, dest, dStart, dEnd ->
            if (source.contains(" ")) "" else null
        }
        mPhoneNumberEditText.filters = arrayOf(noSpaceFilter)
        mEmailAddressEditText.filters = arrayOf(noSpaceFilter)
    }

    private fun addTextWatchers() {
        mPhoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The tag holds the loaded value once a profile has loaded and is treated as ""
                // before that; the presenter compares the current text with the loaded
                // value.
                mPresenter.checkChangePhoneNum(s.toString(), mPhoneNumberEditText.tag as String? ?: "")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mEmailAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the phone watcher: the tag holds the loaded email, or "" when there
                // is none or no profile has loaded yet.
                mPresenter.checkChangeEmail(s.toString(), mEmailAddressEditText.tag as String? ?: "")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A name edit only re-evaluates the button state. Unlike phone and email, it does not go
        // through the presenter.
        mSurNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isAllFormValid()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mGivenNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isAllFormValid()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setClickListeners() {
        mImagePicker = ImagePicker(this)

        // Tapping the picture lets the user choose between camera and gallery. The presenter then
        // checks permission before anything is launched.
        mProfileImageView.setOnClickListener {
            showImageSourceDialog()
        }

        mSendCertificationPhoneCardView.setOnClickListener {
            val bundle = Bundle()
            // The current field text is sent, not the loaded tag, so the certification screen gets
            // whatever the user has typed.
            bundle.putString("phone", mPhoneNumberEditText.text.toString())

            val intent = Intent(this, CertificationForPhoneActivity::class.java)
            intent.putExtras(bundle)
            // Only the phone screen receives this entry-point extra. The email intent below
            // carries just the address.
            intent.putExtra("stack", ProfileEntryPoint.PROFILE_SETTING_ACTIVITY)
            requestCodeCertificationForPhoneActivity.launch(intent)
        }

        mSendCertificationEmailCardView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("email", mEmailAddressEditText.text.toString())

            val intent = Intent(this, CertificationForEmailActivity::class.java)
            intent.putExtras(bundle)
            requestCodeCertificationForEmailActivity.launch(intent)
        }

        // The button is enabled only through isAllFormValid. While a picked image is pending, the
        // upload variant is used, and it sends both names with the file.
        mUpdateProfileButton.setOnClickListener {
            if(mIsImageSourceChanged) {
                mPresenter.updateProfileImage(
                    mGivenNameEditText.text.toString(),
                    mSurNameEditText.text.toString(),
                    mImageFile!!
                )
            } else {
                mPresenter.updateProfile(
                    mGivenNameEditText.text.toString(),
                    mSurNameEditText.text.toString()
                )
            }
        }
    }

    private fun showImageSourceDialog() {
        val builder = AlertDialog.Builder(this)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1).apply {
            add(getString(R.string.upload_profile))
            add(getString(R.string.choose_from_library))
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        // The tapped row's text is compared against the same string resources that filled the
        // adapter, mapping the first row to CAMERA and the second to GALLERY.
        builder.setAdapter(arrayAdapter) { _, which ->
            val strName = arrayAdapter.getItem(which)
            when (strName) {
                getString(R.string.upload_profile) -> mPresenter.checkPermission(ProfileUploadType.CAMERA)
                getString(R.string.choose_from_library) -> mPresenter.checkPermission(ProfileUploadType.GALLERY)
            }
        }
        builder.show()
    }

    /**
     * After showing the picked file as a circle, it records the file and flag and re-checks the
     * form. A new picture alone can therefore enable the button even when both names are
     * unchanged.
     */
    private fun setProfileImageFile(imageFile: File) {
        Glide.with(this)
            .load(imageFile)
            .placeholder(R.drawable.placeholder_profile)
            .error(R.drawable.placeholder_profile)
            .circleCrop()
            .into(mProfileImageView)
        mIsImageSourceChanged = true
        mImageFile = imageFile
        isAllFormValid()
    }

    /**
     * The button is enabled only if both names are non-empty and something changed. For example,
     * with tags "Kim" and "Minsu", fields "Kim" and "Minsu" and no new image, isValid is false.
     * Editing the given name to "Minsoo", or picking an image, makes it true. Either name being
     * empty keeps it false even after an image pick.
     */
    override fun isAllFormValid() {
        val lastName = mSurNameEditText.text.toString() // 성
        val firstName = mGivenNameEditText.text.toString() // 이름

        // Before any profile has loaded these tags are null, so non-empty text never equals them
        // and counts as a change.
        val orignLastName = mSurNameEditText.tag as String? // 성
        val orignFirstName = mGivenNameEditText.tag as String? // 이름

        val isValid =
            !(lastName.isEmpty() || firstName.isEmpty() ||
                    (!mIsImageSourceChanged && lastName == orignLastName && firstName == orignFirstName))

        mUpdateProfileButton.isEnabled = isValid

        Logger.log(
            "isAllFormValid\n" +
                    "isValid : $isValid" +
                    "changed lastName : $lastName firstName : $firstName\n" +
                    "origin- lastName : $orignLastName firstName : $orignFirstName"
        )
    }

    override fun launchCamera() {
        // On success the result value is cast to File and shown. On failure the picker's error
        // text is shown in a dialog with no follow-up action.
        mImagePicker.takePicture { result ->
            when (result) {
                is PickResult.Success<*> -> {
                    setProfileImageFile(result.value as File)
                }

                is PickResult.Failure -> {
                    showDialog(null, result.errorString)
                }
            }
        }
    }

    override fun launchGallery() {
        // Same handling as launchCamera, but the image comes from the gallery picker.
        mImagePicker.pickFromGallery { result ->
            when (result) {
                is PickResult.Success<*> -> {
                    setProfileImageFile(result.value as File)
                }

                is PickResult.Failure -> {
                    showDialog(null, result.errorString)
                }
            }
        }
    }

    /**
     * Each status shows at most one of the send card, the complete text and the invalid text.
     * NONE_CERTIFICATION hides all three.
     */
    override fun showEmailCertificationView(type: CertificationStatus) {
        when (type) {
            CertificationStatus.COMPLETE_CERTIFICATION -> {
                mSendCertificationEmailCardView.isVisible = false
                mCertificationCompleteEmailTextView.isVisible = true
                mCertificationInvalidEmailTextView.isVisible = false
            }

            CertificationStatus.INVALID_CERTIFICATION -> {
                mSendCertificationEmailCardView.isVisible = false
                mCertificationCompleteEmailTextView.isVisible = false
                mCertificationInvalidEmailTextView.isVisible = true
            }

            CertificationStatus.SEND_CERTIFICATION -> {
                mSendCertificationEmailCardView.isVisible = true
                mCertificationCompleteEmailTextView.isVisible = false
                mCertificationInvalidEmailTextView.isVisible = false
            }

            CertificationStatus.NONE_CERTIFICATION -> {
                mSendCertificationEmailCardView.isVisible = false
                mCertificationCompleteEmailTextView.isVisible = false
                mCertificationInvalidEmailTextView.isVisible = false
            }
        }
    }

    /**
     * Mirrors showEmailCertificationView for the phone views, with the same one-of-three
     * visibility per status.
     */
    override fun showPhoneCertificationView(type: CertificationStatus) {
        when (type) {
            CertificationStatus.COMPLETE_CERTIFICATION -> {
                mSendCertificationPhoneCardView.isVisible = false
                mCertificationCompletePhoneTextView.isVisible = true
                mCertificationInvalidPhoneTextView.isVisible = false
            }

            CertificationStatus.INVALID_CERTIFICATION -> {
                mSendCertificationPhoneCardView.isVisible = false
                mCertificationCompletePhoneTextView.isVisible = false
                mCertificationInvalidPhoneTextView.isVisible = true
            }

            CertificationStatus.SEND_CERTIFICATION -> {
                mSendCertificationPhoneCardView.isVisible = true
                mCertificationCompletePhoneTextView.isVisible = false
                mCertificationInvalidPhoneTextView.isVisible = false
            }

            CertificationStatus.NONE_CERTIFICATION -> {
                mSendCertificationPhoneCardView.isVisible = false
                mCertificationCompletePhoneTextView.isVisible = false
                mCertificationInvalidPhoneTextView.isVisible = false
            }
        }
    }

    /**
     * A null profile changes no field, tag or image, but the image flag below is still reset.
     */
    override fun setProfile(profile: ResponseGetProfileData.ProfileVO?) {
        profile?.let {
            // Scrolls to the top and clears focus from all four fields before their contents are
            // replaced.
            mContainer.scrollTo(0, 0)

            mSurNameEditText.clearFocus()
            mGivenNameEditText.clearFocus()
            mPhoneNumberEditText.clearFocus()
            mEmailAddressEditText.clearFocus()

            val encodeImageUrl = "https://img.service.example/unsafe/" + it.profileImg
            // The full string is decoded after concatenation, so percent escapes in profileImg
            // become plain characters. Any '+' in it becomes a space.
            val decodeImageUrl = URLDecoder.decode(encodeImageUrl, "UTF-8")
            Glide.with(this)
                .load(decodeImageUrl)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(mProfileImageView)

            // Each tag is set before its setText, because setText fires the field's watcher, which
            // reads the tag. The watcher then compares the new text against the new loaded value.
            mSurNameEditText.tag = it.lastName // 성
            mSurNameEditText.setText(it.lastName) // 성
            mGivenNameEditText.tag = it.firstName // 이름
            mGivenNameEditText.setText(it.firstName) // 이름
            if(!it.phone.isNullOrEmpty()) {
                mPhoneNumberEditText.tag = it.phone // 전화번호
                mPhoneNumberEditText.setText(it.phone) // 전화번호
            } else {
                // An empty string is stored so the watcher compares against "" when the server
                // sends no phone; the field text itself is left as it
                // was.
                mPhoneNumberEditText.tag = "" // 전화번호
            }
            // Follows the phone rule: a null or empty email stores "" in the tag and leaves the
            // field's current text in place.
            if(!it.email.isNullOrEmpty()) {
                mEmailAddressEditText.tag = it.email // 이메일
                mEmailAddressEditText.setText(it.email) // 이메일
            } else {
                mEmailAddressEditText.tag = "" // 이메일
            }
        }

        // 프로필은 변경되었지만 프로필 이미지는 변경되지 않았음
        mIsImageSourceChanged = false
    }

    /**
     * Does nothing once the activity is finishing. The dialog cannot be dismissed by back or an
     * outside tap, so it closes only through OK, which runs the action when one was passed.
     */
    override fun showDialog(title: String?, content: String, action: (() -> Unit)?) {
        if(!isFinishing) {
            AlertDialog.Builder(this).apply {
                setMessage(content)
                setPositiveButton(R.string.ok) { _, which ->
                    if (action != null) action() else Unit
                }
                setCancelable(false)
            }.create().show()
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Request code 1001 leads to launchCamera and 1002 to launchGallery. Any other code is
        // ignored.
        when (requestCode) {
            1001 -> launchCamera()
            1002 -> launchGallery()
        }
    }

    /**
     * A refusal is ignored: no picker opens and no message is shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
}
