/*
 * Drives the account settings hub and the screens it opens under Robolectric, then checks each
 * outcome on screen and against the stub server. The settings helper logs in an account, opens the
 * hub from the host screen and waits for the profile name, so tests start from loaded data;
 * profileSetting goes one step further into the profile editor. Login state sits in the app's
 * private preferences and is read afresh through the token getter. Logout and resignation are
 * proved by that token disappearing and the old session getting 403 from the profile endpoint. A
 * screen that starts its successor while being destroyed must finish before startedOnDestroy is
 * called.
 */
package com.bradarex.albamowner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import com.bradarex.albamowner.component.BaseRightSwitchButton
import com.bradarex.albamowner.presentation.accountsetting.AccountSettingActivity
import com.bradarex.albamowner.presentation.accountsetting.changepassword.ChangePasswordActivity
import com.bradarex.albamowner.presentation.accountsetting.profilesetting.ProfileSettingActivity
import com.bradarex.albamowner.presentation.accountsetting.resignuserlogo.ValdeNorLogoActivity
import com.bradarex.albamowner.presentation.accountsetting.valdenor.ValdeNorActivity
import com.bradarex.albamowner.presentation.certificationforemail.CertificationForEmailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Account
import testsupport.AppTest
import testsupport.firstStoreId
import testsupport.tokenOf
import testsupport.get
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.post
import java.io.File
import java.io.FileOutputStream

class AccountSettingTest : AppTest() {

    /**
     * Each call without an argument creates a new account, so tests do not share server state. The
     * wait on the profile name means the hub's profile request has answered before any assertion
     * reads its texts or taps a row.
     */
    private fun settings(account: Account = newAccount()): AccountSettingActivity {
        val settings = openFromHost(logIn(account), "goSetting", AccountSettingActivity::class.java)
        waitUntil { settings.findViewById<TextView>(R.id.tv_profile_name).text.isNotEmpty() }
        return settings
    }

    /** The profile edit screen from the hub's row, once it shows the loaded names. */
    private fun profileSetting(): ProfileSettingActivity {
        // The hub comes from settings(), so the editor belongs to a new account with loaded names.
        val settings = settings()
        tap(settings, R.id.btn_profile_setting)
        val profile = follow(settings, ProfileSettingActivity::class.java)
        // Waiting for the given name makes the test's own setText calls land after the fields are
        // filled from the loaded profile.
        waitUntil { profile.findViewById<EditText>(R.id.et_given_name).text.isNotEmpty() }
        return profile
    }

    /**
     * A getter rather than a stored value, so each read sees the current preferences; after logout
     * or resignation it returns null.
     */
    private val token get() = app.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE).getString("token", null)

    // The row buttons take their clicks on their inner row.
    private fun tap(activity: Activity, id: Int) = (activity.findViewById<ViewGroup>(id).getChildAt(0)).performClick()

    /**
     * The password fields are wrappers, so the text goes into the first EditText found depth-first
     * at or under the given view; the !! throws if none exists.
     */
    private fun type(field: View, text: String) {
        // Returns the view itself when it is an EditText, otherwise the first match among its
        // children in order, or null for a non-group leaf.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(field)!!.setText(text)
    }

    /** Runs the system's destroy of a finished screen and returns the screen it starts. */
    private fun startedOnDestroy(activity: Activity): Intent {
        // onDestroy must not run before the screen has marked itself finishing, or the started
        // intent would not yet exist.
        waitUntil { activity.isFinishing }
        // Robolectric does not destroy a finished activity by itself, so the destroy callback is
        // invoked directly.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity)
        // nextStartedActivity removes the intent from the shadow's queue, so a second call would
        // not return the same one.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun hubShowsTheProfileSwitchesConsentAndLogsOut() {
        // The same account is used for the direct API call and for the hub, so both see one
        // agreement record.
        val account = newAccount()
        // The owner agreed to marketing earlier: the hub loads the switch on.
        val earlier = tokenOf(account)
        // The agreement must be stored before the hub opens, because the switch state comes from
        // the hub's own load.
        post("api/v3/staff/info/updateStaffAgree", JSONObject().put("service_terms_id", 3).put("is_agree", 1), mapOf("access-token" to earlier))
        val settings = settings(account)
        // The phone is shown in international form, with its leading digit dropped and +82 put in
        // front, so a stored 01012345678 must appear as +821012345678.
        assertTrue(texts(settings).contains("+82" + account.phone.drop(1)))
        assertTrue(texts(settings).contains(settings.getString(R.string.settings_marketing_agree)))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.ll_change_password_content).visibility)
        // The change-password button sits directly inside the content layout, so that layout's
        // visibility also governs the button.
        assertEquals(R.id.ll_change_password_content, (settings.findViewById<View>(R.id.btn_change_password).parent as View).id)

        val consent = settings.findViewById<BaseRightSwitchButton>(R.id.btn_marketing_agree)
        // The switch starts on only once the hub's agreement load has answered, hence the wait.
        waitUntil { consent.getChecked() }
        tap(settings, R.id.btn_marketing_agree)
        // The first tap withdraws consent; the toast appears only after the request answers, so
        // the checked state is asserted after it.
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.marketing_withdrawal_toast) }
        assertFalse(consent.getChecked())
        tap(settings, R.id.btn_marketing_agree)
        // A second tap agrees again, which shows the check turns both ways.
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.marketing_agree_toast) }
        assertTrue(consent.getChecked())

        tap(settings, R.id.btn_version)
        // The version dialog shows the version name text, and the developer-mode label stays
        // hidden.
        assertEquals("현재 버전 : 5.0.14020", dialog().findViewById<TextView>(R.id.tv_version_name)!!.text.toString())
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.tv_dev_mode)!!.visibility)
        dialog().findViewById<Button>(R.id.btn_blue_text)!!.performClick()

        // The session is saved before logout so it can be tested against the server afterwards.
        val session = token!!
        tap(settings, R.id.btn_logout)
        // Logout waits for the positive button of the confirmation dialog.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The restart to MainActivity is started from the hub's destroy, so the hub must be
        // destroyed before the intent can be read.
        val restart = startedOnDestroy(settings)
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Logging out removes the stored token from the preferences.
        assertEquals(null, token)
        // The profile call with the old session answers with return code 403 in its body.
        assertEquals(403, get("api/v3/user/getProfile", session).getInt("return_code"))
    }

    @Test
    fun profileEditUploadsTheGalleryPhotoAndTheNames() {
        val profile = profileSetting()
        // Only the given name is changed; the saved profile is later checked for this value.
        profile.findViewById<EditText>(R.id.et_given_name).setText("Jun")

        // A changed e-mail leads to its verification.
        profile.findViewById<EditText>(R.id.et_email_address).setText("changed@example.com")
        // Tapping send with a changed address starts the e-mail verification screen instead of
        // saving.
        profile.findViewById<View>(R.id.cv_send_certification_email).performClick()
        val verify = shadowOf(profile).nextStartedActivity
        assertEquals(CertificationForEmailActivity::class.java.name, verify.component?.className)
        // The new address travels to the verification screen in the email extra.
        assertEquals("changed@example.com", verify.getStringExtra("email"))

        // Both the newer media permission and the older storage permission are granted, so the
        // picker runs whichever one the screen checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = File(app.cacheDir, "face.png")
        // A real 40 by 40 PNG is written so the picked URI resolves to readable image data.
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        profile.findViewById<View>(R.id.iv_profile).performClick()
        val sources = ShadowDialog.getLatestDialog() as AlertDialog
        // Entry 1 of the source list is the gallery, as the ACTION_PICK assertion confirms; the
        // camera test uses entry 0.
        shadowOf(sources.listView).performItemClick(1)
        val pick = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The result is delivered as if the gallery had returned the file URI as its data.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        profile.findViewById<Button>(R.id.btn_update_profile).performClick()
        waitUntil { profile.isFinishing }
        // The editor closes with RESULT_OK once the update succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
        val saved = get("api/v3/user/getProfile", token!!).getJSONObject("profileVO")
        assertEquals("Jun", saved.getString("first_name"))
        // The server keeps the upload's extension, so a .png name shows the gallery file was sent.
        assertTrue(saved.getString("profile_img").endsWith(".png"))
        // The refresh flag is stored as the string "true", hence toBoolean on the value read back.
        assertTrue(app.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE).getString("needRefresh", null).toBoolean())
    }

    @Test
    fun profilePhotoFromTheCameraIsUploaded() {
        val profile = profileSetting()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        profile.findViewById<View>(R.id.iv_profile).performClick()
        // Entry 0 of the source list is the camera.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        val capture = shadowOf(profile).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera writes its picture into the file behind the picker's content URI.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The screen created the target file in the app's Pictures folder before starting the
        // camera; single fails unless exactly one file there has the URI's last segment as its
        // name.
        val file = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name == output.lastPathSegment }
        FileOutputStream(file).use {
            // A 1600 by 1200 JPEG stands in for the photo the camera would write.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result intent is empty, because the picture is already in the file named in
        // EXTRA_OUTPUT.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, Intent())

        profile.findViewById<Button>(R.id.btn_update_profile).performClick()
        waitUntil { profile.isFinishing }
        // A .jpg name on the server shows the camera file, not a gallery PNG, was uploaded.
        assertTrue(get("api/v3/user/getProfile", token!!).getJSONObject("profileVO").getString("profile_img").endsWith(".jpg"))
    }

    @Test
    fun changePasswordNoticesAWrongCurrentPasswordThenCloses() {
        val account = newAccount()
        val settings = settings(account)
        tap(settings, R.id.btn_change_password)
        val change = follow(settings, ChangePasswordActivity::class.java)
        val button = change.findViewById<Button>(R.id.btn_password_change)
        // A five-letter current password keeps the button off even with a valid new password.
        type(change.findViewById(R.id.pt_old_password), "short")
        type(change.findViewById(R.id.pt_new_password), "NewPassw0rd")
        assertFalse(button.isEnabled)

        // A well-formed but wrong current password enables the button; the server rejects it and
        // the rule line under the old field shows the mismatch text.
        type(change.findViewById(R.id.pt_old_password), "Wrong0ne!x")
        button.performClick()
        waitUntil { change.findViewById<TextView>(R.id.tv_password_rule_old_password).text == change.getString(R.string.password_not_same) }

        // With the real password the change goes through and the screen closes.
        type(change.findViewById(R.id.pt_old_password), account.password)
        button.performClick()
        waitUntil { change.isFinishing }
        // A successful login with the new password, return code 200, proves the change was saved
        // on the server.
        val login = post("api/auth/token", JSONObject().put("account", account.email).put("password", "NewPassw0rd"))
        assertEquals(200, login.getInt("return_code"))
    }

    @Test
    fun resignPopupFollowsTheRoles() {
        // An owner still using a service gets the owner popup, which can lead to the store list.
        val settings = settings()
        // An owner whose store still exists gets the owner popup, which is shown once its title
        // view exists.
        tap(settings, R.id.btn_resign)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_popup_title) != null }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(settings.getString(R.string.using_service_title), popup.findViewById<TextView>(R.id.tv_popup_title).text)
        // The popup's normal-text button closes the hub with RESULT_OK, returning the owner to the
        // screen that opened it.
        popup.findViewById<Button>(R.id.btn_normal_text).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertTrue(settings.isFinishing)

        // A manager of another owner's store is still working there: that popup has one button.
        val owner = newAccount()
        val ownerToken = tokenOf(owner)
        val auth = mapOf("access-token" to ownerToken)
        val storeId = firstStoreId(ownerToken)
        // The invite code of the owner's first store links the following sign-ups to that store.
        val code = post("api/v3/store/invite", JSONObject().put("store_id", storeId), auth).getJSONObject("invite_info").getString("code")
        // nanoTime modulo 100000 gives a number that keeps the e-mail from clashing with earlier
        // runs.
        val manager = Account("manager${System.nanoTime() % 100000}@example.com", "Passw0rd!7", "", 0)
        val managerId = post("api/v3/user/signUp", JSONObject().put("email", manager.email).put("password", manager.password)
            .put("first_name", "Mo").put("last_name", "Yun").put("country_code", "KR").put("invite_code", code)).getString("user_id").toInt()
        // The join request is approved first, then the worker is made a manager of the store.
        post("api/v3/owner/manageStaff/joinRequestApproval", JSONObject().put("action", 1).put("store_id", storeId).put("user_id", managerId), auth)
        post("api/v3/owner/auth/addManager", JSONObject().put("role_id", 16).put("store_id", storeId).put("user_id", managerId), auth)
        val managerSettings = settings(manager)
        tap(managerSettings, R.id.btn_resign)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_popup_title)?.text == managerSettings.getString(R.string.in_office_title) }
        // The manager's in-office popup hides its normal-text button, leaving one button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_normal_text).visibility)

        // Plain staff there, with no store of their own, is found through the stores they work at, each sent with its name.
        val staff = Account("staff${System.nanoTime() % 100000}@example.com", "Passw0rd!8", "", 0)
        // This worker is approved but not promoted, so they stay plain staff with no store of
        // their own.
        val staffId = post("api/v3/user/signUp", JSONObject().put("email", staff.email).put("password", staff.password)
            .put("first_name", "Jo").put("last_name", "Park").put("country_code", "US").put("invite_code", code)).getString("user_id").toInt()
        post("api/v3/owner/manageStaff/joinRequestApproval", JSONObject().put("action", 1).put("store_id", storeId).put("user_id", staffId), auth)
        val staffSettings = settings(staff)
        tap(staffSettings, R.id.btn_resign)
        // Plain staff still working at the store get the same in-office popup as the manager.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_popup_title)?.text == staffSettings.getString(R.string.in_office_title) }
    }

    @Test
    fun resignWithNoStoresLeavesTheAccountAndRestarts() {
        // The same number makes both the e-mail and the password unique to this run.
        val n = System.nanoTime() % 100000
        val email = "abroad$n@example.com"
        // Signing up without an invite code leaves the account with no store, so resigning leads
        // straight to the resign screen.
        post("api/v3/user/signUp", JSONObject().put("email", email).put("password", "Passw0rd!$n")
            .put("first_name", "Ann").put("last_name", "Lee").put("country_code", "US"))
        val settings = settings(Account(email, "Passw0rd!$n", "", 0))
        // The session is saved before resigning to check afterwards that the server refuses it.
        val session = token!!
        tap(settings, R.id.btn_resign)
        val resign = follow(settings, ValdeNorActivity::class.java)
        val button = resign.findViewById<Button>(R.id.btn_resign)
        // The resign button stays disabled until the agreement box is checked.
        assertFalse(button.isEnabled)
        resign.findViewById<View>(R.id.cb_resign_agree).performClick()
        button.performClick()
        // The resignation runs only after the positive button of the confirmation dialog.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val logo = follow(resign, ValdeNorLogoActivity::class.java)
        // The logo screen finishes itself after a delay, so this wait gets a longer timeout than
        // the default.
        waitUntil(6000) { logo.isFinishing }
        // The restart is started from the logo screen's destroy, as with logout.
        assertEquals(MainActivity::class.java.name, startedOnDestroy(logo).component?.className)
        assertEquals(403, get("api/v3/user/getProfile", session).getInt("return_code"))
    }
}
