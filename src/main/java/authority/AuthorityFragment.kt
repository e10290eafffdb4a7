/*
 * Shows an on/off choice for an authority setting inside AuthoritySettingActivity and reports the
 * user's pick to that activity. The starting selection comes from the "authenticated" boolean in
 * the fragment arguments, and is off when the arguments or the key are absent. Each click writes
 * the choice into the host's mAuthorityOn field and repaints both options. The chosen option gets
 * the filled background and white text, and the other gets the bordered background and black text.
 * After creation, the selection lives only in the activity field.
 */
package authority

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.authority.AuthoritySettingActivity
import app.databinding.FullAuthorityBinding
import logging.Logger

class AuthorityFragment : Fragment() {
    /**
     * Set by casting the context, so creating the view throws ClassCastException unless the
     * fragment is attached to an AuthoritySettingActivity.
     */
    private lateinit var host: AuthoritySettingActivity
    private lateinit var fullAuthorityBinding: FullAuthorityBinding
    private lateinit var settingActivity: AuthoritySettingActivity

    /**
     * Holds only the starting state; the click handlers never update it.
     */
    private var authorityOn = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        host = context as AuthoritySettingActivity
        fullAuthorityBinding = FullAuthorityBinding.inflate(inflater, container, false)
        settingActivity = AuthoritySettingActivity()
        fullAuthorityBinding.llAuthorityOn.setOnClickListener(::onAuthorityOnClick)
        fullAuthorityBinding.llAuthorityOff.setOnClickListener(::onAuthorityOffClick)
        Logger.log("몇번째니?? $authorityOn")
        // The "== true" comparison turns null arguments into false, and getBoolean also gives
        // false when the key is missing.
        authorityOn = arguments?.getBoolean("authenticated") == true
        Logger.log("mAuthority111 $authorityOn")
        if (authorityOn) {
            fullAuthorityBinding.llAuthorityOn.setBackgroundResource(R.drawable.background_newploy_color)
            fullAuthorityBinding.tvAuthorityOn.setTextColor(Color.WHITE)
            fullAuthorityBinding.llAuthorityOff.setBackgroundResource(R.drawable.background_button_border)
            fullAuthorityBinding.tvAuthorityOff.setTextColor(Color.BLACK)
        } else {
            fullAuthorityBinding.llAuthorityOff.setBackgroundResource(R.drawable.background_newploy_color)
            fullAuthorityBinding.tvAuthorityOff.setTextColor(Color.WHITE)
            fullAuthorityBinding.llAuthorityOn.setBackgroundResource(R.drawable.background_button_border)
            fullAuthorityBinding.tvAuthorityOn.setTextColor(Color.BLACK)
        }

        return fullAuthorityBinding.root
    }

    /**
     * Passes the choice back by setting the host activity's field rather than through a callback;
     * the cast throws if the fragment is detached and context is null.
     */
    private fun onAuthorityOnClick(view: View) {
        (context as AuthoritySettingActivity).mAuthorityOn = true
        fullAuthorityBinding.llAuthorityOn.setBackgroundResource(R.drawable.background_newploy_color)
        fullAuthorityBinding.tvAuthorityOn.setTextColor(Color.WHITE)
        fullAuthorityBinding.llAuthorityOff.setBackgroundResource(R.drawable.background_button_border)
        fullAuthorityBinding.tvAuthorityOff.setTextColor(Color.BLACK)
    }

    /**
     * Mirrors onAuthorityOnClick with the roles swapped, so the two options always show opposite
     * styles.
     */
    private fun onAuthorityOffClick(view: View) {
        (context as AuthoritySettingActivity).mAuthorityOn = false
        fullAuthorityBinding.llAuthorityOff.setBackgroundResource(R.drawable.background_newploy_color)
        fullAuthorityBinding.tvAuthorityOff.setTextColor(Color.WHITE)
        fullAuthorityBinding.llAuthorityOn.setBackgroundResource(R.drawable.background_button_border)
        fullAuthorityBinding.tvAuthorityOn.setTextColor(Color.BLACK)
    }
}
