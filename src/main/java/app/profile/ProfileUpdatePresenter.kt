/*
 * Checks a phone number and, when it matches, opens the phone certification screen with that
 * number. When it does not match, it asks the view to show an error dialog. checkFormatPhone is
 * the only gate, so a direct call to updateProfile skips the check.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import app.certification.ProfileEntryPoint
import com.bradarex.albamowner.presentation.certificationforphone.CertificationForPhoneActivity

/** Profile update presenter **/
class ProfileUpdatePresenter(private val mContext: Context,
                             private val mProfileUpdateView: ProfileUpdateView) : ProfileUpdateListener {
    override fun checkFormatPhone(phone: String) {
        // Patterns.PHONE accepts digits with separators, so a number such as 010-1234-5678 passes
        // and goes straight to updateProfile.
        if (android.util.Patterns.PHONE.matcher(phone).matches()) {
            updateProfile(phone)
        } else {
            mProfileUpdateView.showDialog(null, "전화번호 형식을 확인해주세요.")
        }
    }

    override fun updateProfile(phone: String) {
        val bundle = Bundle()
        bundle.putString("phone", phone)
        val intent = Intent(mContext, CertificationForPhoneActivity::class.java)
        // The launch is marked with ProfileEntryPoint.PROFILE_UPDATE_ACTIVITY under "stack", and
        // the number travels under "phone".
        intent.putExtra("stack", ProfileEntryPoint.PROFILE_UPDATE_ACTIVITY)
        intent.putExtras(bundle)
        mContext.startActivity(intent)

    }
}
