/*
 * Shows the selected country's name and dialing code and lets the user pick a different one.
 * Tapping the inflated row starts SelectCountryActivity through an activity-result launcher. A
 * successful result goes to setCountryInfo, which updates the title and saves the choice to
 * CountryInfoStore. loadSavedCountry takes the same path, using the stored country code. The view
 * must be created with a BaseActivity context, because the launcher is registered as the view is
 * constructed.
 */
package com.bradarex.albamowner.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData
import com.bradarex.albamowner.presentation.selectcountry.SelectCountryActivity
import app.insurance.reason.CountryInfoStore

class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var countryInfo: ResponseGetGlobalInfoData.CountryInfo? = null

    /**
     * The launcher is registered while the view is being constructed, so the view must be inflated
     * before its activity is started; AndroidX rejects registration once the activity has reached
     * STARTED.
     */
    private val countrySelectLauncher =
        (context as BaseActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result that is not RESULT_OK is ignored. A RESULT_OK result with no
                // "country_info" extra passes null, which clears the title and saves null.
                setCountryInfo(
                    (result.data?.getParcelableExtra<ResponseGetGlobalInfoData.CountryInfo>(
                        "country_info"
                    ))
                )
            }
        }

    private lateinit var mTitleTextView: TextView

    init {
        initView()
    }

    private fun openCountrySelect() {
        val intent = Intent(context, SelectCountryActivity::class.java)
        countrySelectLauncher.launch(intent)
    }

    /**
     * A country with name N and phone code 82 gives "N (+82)". When no country is set, the title
     * is an empty string.
     */
    private fun getTitle(): String =
        if (countryInfo != null) "${countryInfo!!.countryName} (+${countryInfo!!.countryPhoneCode})" else ""

    /**
     * The title update comes before the save, so the label changes even when nothing is stored.
     */
    private fun setCountryInfo(info: ResponseGetGlobalInfoData.CountryInfo?) {
        countryInfo = info
        mTitleTextView.text = getTitle()
        CountryInfoStore.saveCountryInfo(countryInfo)
    }

    fun initView() {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        // The layout is inflated with attachToRoot false and then added by hand, so this view
        // becomes its parent.
        val view = inflater.inflate(R.layout.view_country_code_picker, this, false)
        addView(view)

        view.setOnClickListener { openCountrySelect() }

        mTitleTextView = view.findViewById(R.id.tv_title)
    }

    /**
     * If the map is null or has no entry for the saved code, get returns null and the picker is
     * cleared.
     */
    fun loadSavedCountry() {
        val countryCode = CountryInfoStore.getSavedCountryCode()
        val defaultCountryInfo = CountryInfoStore.getCountryInfoMap()?.get(countryCode)
        setCountryInfo(defaultCountryInfo)
    }

}
