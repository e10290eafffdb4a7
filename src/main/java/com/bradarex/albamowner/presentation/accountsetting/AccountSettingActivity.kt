/*
 * Shows the account settings screen: onCreate binds the layout's views, creates the presenter with
 * this activity as its view, and asks it for the profile, whether to show the password section and
 * the marketing consent state. The presenter answers through the AccountSettingView callbacks,
 * such as setProfile, renderChangePassword, showUserMarketingAgree and the popup methods. Button
 * clicks either go back to the presenter or start other screens. Two result launchers link child
 * screens back to this one: a profile edit that returns RESULT_OK reloads the profile, and a
 * ValdeNor screen that returns RESULT_OK finishes this screen with RESULT_OK as well. The
 * isRestartCheck flag, set by reStart, changes what onDestroy does.
 */
package com.bradarex.albamowner.presentation.accountsetting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.AccountSettingBinding
import app.insurance.reason.AppPreferences
import app.insurance.reason.LanguageManager
import app.settings2.AccountSettingPresenter
import app.settings2.AccountSettingPresenterImpl
import app.settings2.AccountSettingView
import access.PopupType
import app.settings2.ResignModalPopupInfo
import app.restart.RestartHelper
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.BaseRightIconButton
import com.bradarex.albamowner.component.BaseRightSwitchButton
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.presentation.accountsetting.changepassword.ChangePasswordActivity
import com.bradarex.albamowner.presentation.accountsetting.profilesetting.ProfileSettingActivity
import com.bradarex.albamowner.presentation.accountsetting.valdenor.ValdeNorActivity
import com.bradarex.albamowner.presentation.accountsetting.selectlanguage.SelectLanguageActivity
import java.net.URLDecoder

/**
 * Acts both as the screen and as the AccountSettingView the presenter drives; every view field
 * below is lateinit and assigned in onCreate, so a presenter callback reaching a view before
 * onCreate has run would throw.
 */
class AccountSettingActivity : BaseActivity(), AccountSettingView {

    private lateinit var mContainer: ScrollView
    private lateinit var mProfileImageView: ImageView
    private lateinit var mProfileNameTextView: TextView
    private lateinit var mProfilePhoneOrEmailTextView: TextView
    private lateinit var mProfileSettingButton: BaseRightIconButton
    private lateinit var mChangePasswordButton: BaseRightIconButton
    private lateinit var mChangeLanguageButton : BaseRightIconButton
    private lateinit var mMarketingButton: BaseRightSwitchButton
    private lateinit var mChangePasswordContent: LinearLayout
    private lateinit var mLogoutButton: BaseRightIconButton
    private lateinit var mVersionButton: BaseRightIconButton
    private lateinit var mResignButton: BaseRightIconButton

    /**
     * Overrides a property of AccountSettingView; it is assigned in onCreate before any presenter
     * call and is later read by the click listeners and the dev-mode label.
     */
    override lateinit var mPresenter: AccountSettingPresenter

    /**
     * Set only by reStart, just before finish; onDestroy reads it to choose between restarting the
     * app and the normal super.onDestroy path.
     */
    private var isRestartCheck = false

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * Activity Result API requires; any result other than RESULT_OK, such as back navigation,
     * leaves the shown profile as it is.
     */
    private val requestCodeProfileSettingActivity =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                mPresenter.getProfile()
            }
        }

    /**
     * Used when the resign check returns PopupType.OK; a RESULT_OK from the launched screen is
     * passed on to this screen's caller and closes this screen, while other results keep the
     * settings screen open.
     */
    private val requestCodeValdeNorActivity =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContainer = binding.svAccountContainer
        mProfileImageView = binding.ivProfile
        mProfileNameTextView = binding.tvProfileName
        mProfilePhoneOrEmailTextView = binding.tvProfilePhoneOrEmail
        mProfileSettingButton = binding.btnProfileSetting
        mChangePasswordButton = binding.btnChangePassword
        mChangeLanguageButton =binding.btnChangeLanguage
        mMarketingButton = binding.btnMarketingAgree
        mVersionButton = binding.btnVersion
        mLogoutButton = binding.btnLogout
        mResignButton = binding.btnResign
        mChangePasswordContent = binding.llChangePasswordContent

        // The presenter is passed this activity for both constructor arguments; the three requests
        // that follow run only after every view field is set, so their callbacks can write to the
        // views.
        mPresenter = AccountSettingPresenterImpl(this, this)
        mPresenter.getProfile()
        mPresenter.checkRenderChangePassword()
        mPresenter.getUserMarketingAgree()

        // Listeners are bound last, after the presenter exists, because most handlers call
        // mPresenter or a launcher.
        bindClickListeners()
    }

    override fun onDestroy() {
        // When a restart was requested, hand over to the restart helper instead of the normal teardown
        if (isRestartCheck) {
            RestartHelper.restartApp(this)
        } else {
            super.onDestroy()
        }
    }

    /**
     * Does not restart directly: it sets the flag and finishes, so the restart happens from
     * onDestroy once this activity is torn down.
     */
    override fun reStart() {
        isRestartCheck = true
        finish()
    }

    /**
     * Only ever shows the password section; nothing in this class hides it again, so its starting
     * visibility comes from the layout.
     */
    override fun renderChangePassword() {
        mChangePasswordContent.visibility = View.VISIBLE
    }

    /**
     * A null profile leaves every field unchanged. The image address is built by appending
     * profileImg to a fixed base and URL-decoding the whole string, so a percent-encoded name such
     * as a%20b.png loads as a b.png. Glide shows the placeholder both while loading and on error,
     * and crops the result to a circle.
     */
    override fun setProfile(vo: ResponseGetProfileData.ProfileVO?) {
        vo?.let { profile ->
            mContainer.scrollTo(0, 0)
            Glide.with(this).load(URLDecoder.decode("https://img.photo-cdn.example/unsafe/" + profile.profileImg, "UTF-8"))
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(mProfileImageView)

            mProfileNameTextView.text = LanguageManager.joinWords(profile.firstName, profile.lastName)
            // A non-empty phone takes precedence over email and is shown with a leading plus, so
            // phone 4412345 becomes +4412345; a null or empty phone shows the email instead, which
            // may itself be null.
            val phone = profile.phone
            if (!phone.isNullOrEmpty()) {
                mProfilePhoneOrEmailTextView.text = "+$phone"
            } else {
                mProfilePhoneOrEmailTextView.text = profile.email
            }
        }
    }

    /**
     * Skipped while finishing so that no dialog is shown on a closing window; the dialog cannot be
     * cancelled, so the callback, if any, runs only from the OK button.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title).setMessage(content)
                .setPositiveButton(R.string.ok) { _, _ ->
                    callback?.invoke()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Maps the resign check result to a popup: USING_SERVICE_OWNER offers going back or going to
     * the store list, ENABLED_STAFF gives only a confirm button, and OK has no popup and goes
     * straight to the ValdeNor screen. The when has no else branch, so adding a PopupType value
     * would stop this from compiling until that value is handled.
     */
    override fun showPopupByRoleId(roleId: PopupType) {
        val dataInfo = when (roleId) {
            PopupType.USING_SERVICE_OWNER -> ResignModalPopupInfo(
                roleId = PopupType.USING_SERVICE_OWNER,
                title = getString(R.string.using_service_title),
                text = getString(R.string.using_service_desc),
                blueButtonText = getString(R.string.back_to_prev_scene),
                normalButtonText = getString(R.string.go_to_store_list_scene)
            )
            PopupType.ENABLED_STAFF -> ResignModalPopupInfo(
                roleId = PopupType.ENABLED_STAFF,
                title = getString(R.string.in_office_title),
                text = getString(R.string.in_office_desc),
                blueButtonText = getString(R.string.confirm),
                normalButtonText = null
            )
            PopupType.OK -> null
        }

        if (dataInfo == null) {
            requestCodeValdeNorActivity.launch(Intent(this, ValdeNorActivity::class.java),)
        } else {
            showResignPopup(dataInfo)
        }
    }

    /**
     * The two label lines join fixed text with the values, hence the lint suppression. In dev mode
     * an extra label appears, and tapping it asks the presenter to reset data and exit; otherwise
     * that label keeps its visibility from the layout.
     */
    @SuppressLint("SetTextI18n")
    override fun showPopupByVersion(versionName: String, versionCode: Int, devMode: Boolean) {
        if (!isFinishing) {
            val view = layoutInflater.inflate(R.layout.view_version_popup, null)
            val versionNameTextView = view.findViewById<TextView>(R.id.tv_version_name)
            versionNameTextView.text = "현재 버전 : $versionName"

            val versionCodeTextView = view.findViewById<TextView>(R.id.tv_version_code)
            versionCodeTextView.text = "빌드 번호 : $versionCode"

            val okButton = view.findViewById<Button>(R.id.btn_blue_text)
            okButton.text = getString(R.string.ok)

            if (devMode) {
                val devModeTextView = view.findViewById<TextView>(R.id.tv_dev_mode)
                devModeTextView.text = "dev"
                devModeTextView.visibility = View.VISIBLE
                devModeTextView.setOnClickListener {
                    mPresenter.resetDataAndExitApp()
                }
            }

            val dialog = AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create()

            // The OK handler is attached after create so that it can capture the dialog in order
            // to dismiss it; the popup is not cancellable, so this button is the usual way to
            // close it.
            okButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }


    override fun showToastChangeMarketingAgree(guideText: String) {
        Toast.makeText(this, guideText, Toast.LENGTH_LONG).show()
    }

    /**
     * Only 1 counts as agreed; 0 or any other value shows the switch off.
     */
    override fun showUserMarketingAgree(agreeState: Int) {
        mMarketingButton.setChecked(agreeState == 1)
    }

    private fun bindClickListeners() {
        mProfileSettingButton.setOnClickListener {
            requestCodeProfileSettingActivity.launch(Intent(this, ProfileSettingActivity::class.java))
        }

        mChangePasswordButton.setOnClickListener { startActivity(Intent(this, ChangePasswordActivity::class.java)) }

        mMarketingButton.setOnClickListener {
            // Sends the opposite of what getChecked reports: false sends 1 and true sends 0; the
            // switch itself is set again only through showUserMarketingAgree.
            val agreeValue = if (!mMarketingButton.getChecked()) 1 else 0
            mPresenter.updateStaffAgree(agreeValue)
        }

        mChangeLanguageButton.setOnClickListener { startActivity(Intent(this,SelectLanguageActivity::class.java)) }

        mVersionButton.setOnClickListener {
            mPresenter.getAppInfo()
        }

        mLogoutButton.setOnClickListener {
            showLogoutConfirmDialog()
        }

        // Resign does not open a screen directly; it starts by requesting the owner's store list
        // from the presenter.
        mResignButton.setOnClickListener {
            mPresenter.getOwnerStoreList()
        }
    }

    /**
     * Logout happens only after confirming; the negative button does nothing beyond the dialog's
     * default dismiss.
     */
    private fun showLogoutConfirmDialog() {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.confirm_logout))

            builder.setPositiveButton(R.string.logout) { _, _ ->
                mPresenter.logoutSettings()
            }
            builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * Fills the shared resign layout from info; a null or empty normalButtonText hides the second
     * button, as it does for ENABLED_STAFF. The close and blue buttons only dismiss the popup and
     * leave this screen open.
     */
    private fun showResignPopup(info: ResignModalPopupInfo) {
        if (!isFinishing) {
            val view = layoutInflater.inflate(R.layout.view_resign_setting_popup, null)
            view.findViewById<TextView>(R.id.tv_popup_title).text = info.title
            view.findViewById<TextView>(R.id.tv_popup_description).text = info.text

            val blueBtn = view.findViewById<Button>(R.id.btn_blue_text)
            blueBtn.text = info.blueButtonText

            val closeBtn = view.findViewById<ImageView>(R.id.iv_close_button)
            val normalBtn = view.findViewById<Button>(R.id.btn_normal_text)
            if (info.normalButtonText.isNullOrEmpty()) {
                normalBtn.visibility = View.GONE
            } else {
                normalBtn.visibility = View.VISIBLE
                normalBtn.text = info.normalButtonText
            }

            val dialog = AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create()

            dialog.show()

            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            blueBtn.setOnClickListener {
                dialog.dismiss()
            }

            // The second button stores both preference flags as "1", then reports RESULT_OK and
            // finishes, giving the caller the same result code as the ValdeNor path.
            normalBtn.setOnClickListener {
                dialog.dismiss()
                AppPreferences.run {
                    saveSessionFlag(this@AccountSettingActivity, "1")
                    saveStaffFlag(this@AccountSettingActivity, "1")
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
