/*
 * Answers country questions by pairing the server's country list, kept in memory, with the code
 * saved in AppPreferences. The in-memory list is lost with the process while the saved code
 * persists, so after a restart getCountryInfo returns null until setCountryInfo runs again. The
 * calls without a Context go through AppPreferences.appContext, so AppInitializer must have run
 * first.
 */
package app.insurance.reason

import android.content.Context
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData.CountryInfo

/**
 * The account's country. Its code is kept in AppPreferences; the list of countries the server
 * offers is kept for the life of the process.
 */
object CountryInfoStore {
    /**
     * Only setCountryInfo can replace it.
     */
    var countryInfoList: List<CountryInfo>? = null
        private set

    fun setCountryInfo(countryInfo: List<CountryInfo>?) {
        countryInfoList = countryInfo
    }

    /**
     * False when the list is null or empty.
     */
    fun hasCountryInfo(): Boolean = !countryInfoList.isNullOrEmpty()

    /**
     * Rebuilt on every call. If two entries share a countryCode, associateBy keeps the last one.
     */
    fun getCountryInfoMap(): Map<String, CountryInfo>? = countryInfoList?.associateBy { it.countryCode }

    /**
     * Null when the list is unset, the code is unset, or no entry matches the saved code.
     */
    fun getCountryInfo(): CountryInfo? = getCountryInfoMap()?.get(getCountryCode())

    fun getCountryCode(): String? = AppPreferences.getCountryCode(AppPreferences.appContext)

    fun getSavedCountryCode(): String? = getCountryCode()

    /**
     * A null info saves a null code, which removes the stored key.
     */
    fun saveCountryInfo(countryInfo: CountryInfo?) = saveCountryCode(countryInfo?.countryCode)

    fun saveCountryCode(countryCode: String?) = AppPreferences.saveCountryCode(AppPreferences.appContext, countryCode)

    fun saveCountryCode(context: Context, countryCode: String?) = AppPreferences.saveCountryCode(context, countryCode)

    fun saveCountry(context: Context, countryCode: String?) = AppPreferences.saveCountryCode(context, countryCode)
}
