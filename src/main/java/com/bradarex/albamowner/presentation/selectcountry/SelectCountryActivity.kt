/*
 * Lets the user pick a country from the list held in CountryInfoStore, with a search box that
 * filters that list. When the cached list is null or empty, only the empty-state text is shown,
 * and no adapter or search watcher is set up. Otherwise the full list is kept in mCountryInfoList.
 * The watcher filters that list on every text change, matching on code, name or phone code, and
 * pushes the result into the adapter. A tap saves the country code in the store, returns the
 * CountryInfo as "country_info" with RESULT_OK, and finishes.
 */
package com.bradarex.albamowner.presentation.selectcountry

import ui.decoration.ColorDividerDecoration
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.SelectCountryBinding
import app.insurance.reason.CountryInfoStore
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData
import java.util.Locale

class SelectCountryActivity : BaseActivity() {
    /**
     * This is the full, unfiltered list. It is assigned only in the non-empty branch, which is
     * also the only branch that installs the watcher reading it.
     */
    private lateinit var mCountryInfoList: List<ResponseGetGlobalInfoData.CountryInfo>

    private val countryClickListener = object : CountryAdapter.OnCountryClickListener {
        override fun onItemClick(item: ResponseGetGlobalInfoData.CountryInfo, position: Int) {
            // The code is saved in the store before the result is set. The caller then receives
            // the whole item through the result intent.
            CountryInfoStore.saveCountryCode(item.countryCode)
            val intent = Intent().putExtra("country_info", item)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binder = SelectCountryBinding.inflate(layoutInflater)
        setContentView(binder.root)

        val _countryInfoList = CountryInfoStore.countryInfoList
        if (_countryInfoList != null && _countryInfoList.isNotEmpty()) {
            mCountryInfoList = _countryInfoList

            val adapter = CountryAdapter(_countryInfoList, countryClickListener)
            binder.rvCountryInfo.adapter = adapter
            binder.rvCountryInfo.layoutManager = LinearLayoutManager(this)

            val color = binder.rvCountryInfo.resources.getColor(R.color.recyclerview_country_divider, null)
            binder.rvCountryInfo.addItemDecoration(
                ColorDividerDecoration(
                    this,
                    1f,
                    color
                )
            )

            binder.tiCountrySearch.addTextChangedListener(
                CountrySearchWatcher(adapter, this, binder)
            )
        } else {
            binder.rvCountryInfo.visibility = View.GONE
            binder.tvEmptyText.visibility = View.VISIBLE
        }
    }

    /**
     * Holds the activity and the binding so it can read the full list and switch between the list
     * and the empty text.
     */
    class CountrySearchWatcher(
        private val adapter: CountryAdapter,
        private val activity: SelectCountryActivity,
        private val binder: SelectCountryBinding
    ): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is handled the same as empty text.
            val keyword = s?.toString()

            // 빈 문자열만 있을 때도 전체 리스트 보여주기
            if (keyword.isNullOrEmpty() || keyword.trim().isEmpty()) {
                binder.rvCountryInfo.visibility = View.VISIBLE
                binder.tvEmptyText.visibility = View.GONE
                // Restoring the full list here means clearing the box after a search with no
                // matches brings all rows back.
                adapter.updateCountries(activity.mCountryInfoList)
                return
            }

            // The keyword and each field are trimmed and lowercased with the default locale, so
            // the search is a case-insensitive substring match. For example, typing "1" keeps
            // every country whose phone code contains a 1.
            val searchKeyword = keyword.trim().lowercase(Locale.getDefault())
            val filteredCountries = activity.mCountryInfoList.filter { country ->
                country.countryCode.lowercase(Locale.getDefault()).contains(searchKeyword) ||
                country.countryName.lowercase(Locale.getDefault()).contains(searchKeyword) ||
                country.countryPhoneCode.lowercase(Locale.getDefault()).contains(searchKeyword)
            }

            // Only a non-empty result is pushed into the adapter.
            if (filteredCountries.isNotEmpty()) {
                binder.rvCountryInfo.visibility = View.VISIBLE
                binder.tvEmptyText.visibility = View.GONE

                adapter.updateCountries(filteredCountries)
            } else {
                // When nothing matches, the adapter keeps its previous rows and the list is only
                // hidden. The next non-empty result replaces those rows.
                binder.rvCountryInfo.visibility = View.GONE
                binder.tvEmptyText.visibility = View.VISIBLE
            }
        }
    }
}
