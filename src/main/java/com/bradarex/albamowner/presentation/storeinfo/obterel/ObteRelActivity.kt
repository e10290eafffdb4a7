/*
 * Edits a store's report details: store name, owner name, phone, a two-level region choice, a
 * detail address and a business certificate number. On create, the presenter loads the current
 * values on an IO coroutine and hands them back through setStoreInfo; region lists come back
 * through setLocationList after a picker tap. Both callbacks switch to the UI thread before
 * touching views. The chosen region codes are kept in mCityCode and mCityDetailCode, and the
 * district request depends on the city code chosen first. The Next button validates the whole
 * form, reads every value on the main thread, and then sends them to editStoreInfo on an IO
 * coroutine.
 */
package com.bradarex.albamowner.presentation.storeinfo.obterel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import address.AddressAdapter
import address.AddressBottomSheetDialog
import address.AddressItem
import address.AddressType

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import app.base.BaseActivity
import app.databinding.ObteRelBinding
import app.insurance.reason.AppPreferences

import obterel.ObteRelPresenter
import obterel.ObteRelPresenterImpl
import obterel.ObteRelView

import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.address.AddressPicker
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInfoForReportData

class ObteRelActivity : BaseActivity(), ObteRelView {
    override lateinit var mPresenter: ObteRelPresenter

    private lateinit var mStoreName: EditText
    private lateinit var mOwnerName: EditText
    private lateinit var mStorePhoneNumber: EditText
    lateinit var mStoreAddressPicker: AddressPicker
    lateinit var mStoreAddressDetailPicker: AddressPicker
    private lateinit var mStoreAddressDetail: EditText
    private lateinit var mStoreCertNumber: EditText
    private lateinit var mNextButton: Button

    /**
     * Each bottom sheet and adapter is built once, on first use, and reused on later taps.
     * Building a sheet also builds its adapter, because the factory reads the lazy adapter
     * property.
     */
    private val mAddressBottomSheetView: AddressBottomSheetDialog by lazy { createAddressBottomSheet(this) }
    private val mAddressBottomSheetAdapter: AddressAdapter by lazy { createAddressAdapter() }
    private val mAddressDetailBottomSheetView: AddressBottomSheetDialog by lazy { createAddressDetailBottomSheet(this) }
    private val mAddressDetailBottomSheetAdapter: AddressAdapter by lazy { createAddressDetailAdapter() }

    /**
     * These placeholder strings are also the "nothing chosen" markers: isAllFormValid rejects a
     * picker whose text still equals them.
     */
    private val mDefaultAddressText = "광역시도"
    val mDefaultAddressDetailText = "시군구"

    // 데이터
    var mCityCode: Int = 0
    /**
     * A value of 0 means no region is chosen. mCityCode is passed as the parent when district
     * lists are requested, so it must be set before the district picker is useful.
     */
    var mCityDetailCode: Int = 0

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        val binding = ObteRelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter must exist and the view fields must be bound before the load below starts,
        // because its setStoreInfo callback writes into these fields.
        mPresenter = ObteRelPresenterImpl(this, this)

        mStoreName = binding.etStoreName
        mOwnerName = binding.etOwnerName
        mStorePhoneNumber = binding.etStorePhoneNumber
        mStoreAddressPicker = binding.pickerAddressCity
        mStoreAddressDetailPicker = binding.pickerAddressCityDetail
        mStoreAddressDetail = binding.etStoreAddressDetail
        mStoreCertNumber = binding.etCertNum
        mNextButton = binding.nextButton

        setupListeners()

        // 현재 매장 정보 가져옵니다.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.getStoreInfoForReport()
        }

        // 문자열 가공 리스너
        mStoreCertNumber.addTextChangedListener(object : TextWatcher {
            // isFormatting stops afterTextChanged from re-entering when its own delete or append
            // edits fire the watcher again. The other three fields carry what beforeTextChanged
            // saw into afterTextChanged.
            private var isFormatting: Boolean = false
            private var isDeletingDash: Boolean = false
            private var dashIndex: Int = 0
            private var isBackspace: Boolean = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (isFormatting) return

                val selectionStart = Selection.getSelectionStart(s)
                val selectionEnd = Selection.getSelectionEnd(s)
                // Matches only a one-character deletion of a '-' with no range selected.
                // isBackspace is true when the cursor sat just after the dash, which separates
                // backspace from forward delete.
                if (s.length > 1 && count == 1 && after == 0 && s[start] == '-' && selectionStart == selectionEnd) {
                    // 대시 바로 앞에 있는 경우 감지
                    isDeletingDash = true
                    dashIndex = start
                    isBackspace = selectionStart == start + 1
                } else {
                    isDeletingDash = false
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable) {
                if (isFormatting) return
                isFormatting = true

                // Deleting only a dash would leave the length at 3 or 6, and the dash would be
                // appended again at once. So the neighbouring digit is removed too. Example:
                // backspace on "123-" gives "123", then deleting index 2 gives "12".
                if (isDeletingDash) {
                    if (dashIndex > 0) {
                        if (isBackspace) {
                            // 백스페이스의 경우, 대시 바로 앞의 문자를 삭제
                            if (dashIndex - 1 < text.length) {
                                text.delete(dashIndex - 1, dashIndex)
                            }
                        } else {
                            // 삭제의 경우, 대시 바로 다음의 문자를 삭제
                            if (dashIndex < text.length) {
                                text.delete(dashIndex, dashIndex + 1)
                            }
                        }
                    }
                }

                // 대시 재삽입
                if (text.length == 3 || text.length == 6) {
                    text.append('-')
                }

                isFormatting = false

                // Twelve characters is the full dashed form, for example "123-45-67890", so the
                // keyboard is hidden and focus released at that point.
                if (mStoreCertNumber.length() == 12) {
                    // 키보드 숨김
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mStoreCertNumber.windowToken, 0)
                    mStoreCertNumber.clearFocus()
                }
            }
        })
    }

    private fun setupListeners() {
        mStoreAddressPicker.setOnClickListener {
            onStoreAddressPickerClick(it)
        }
        mStoreAddressDetailPicker.setOnClickListener {
            onStoreAddressDetailPickerClick(it)
        }
        mNextButton.setOnClickListener {
            onNextButtonClick(it)
        }
    }

    private fun onStoreAddressPickerClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.loadingLocationReport(AddressType.CITY, null)
        }
    }

    /**
     * If no city has been picked yet, the district request is sent with a city code of 0.
     */
    private fun onStoreAddressDetailPickerClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.loadingLocationReport(AddressType.DISTRICT, mCityCode)
        }
    }

    private fun onNextButtonClick(view: View) {
        if(!isAllFormValid()) {
            showDialog("확인요청", "모든항목을 입력/확인해주세요.")
        }
        else {
            // 입력값은 코루틴 시작 전에 읽어 둡니다.
            val cityCode = mCityCode
            val cityDetailCode = mCityDetailCode
            val storeCertNumber = mStoreCertNumber.text.toString()
            val ownerName = mOwnerName.text.toString()
            val storeAddressDetail = mStoreAddressDetail.text.toString()
            // A missing stored reason code is sent as 0.
            val reasonCode = (AppPreferences.getReasonCode(this@ObteRelActivity))?.toInt() ?: 0
            val storeName = mStoreName.text.toString()
            val storePhoneNumber = mStorePhoneNumber.text.toString()

            CoroutineScope(Dispatchers.IO).launch {
                mPresenter.editStoreInfo(
                    storeCertNumber,
                    ownerName,
                    cityCode,
                    storeAddressDetail,
                    cityDetailCode,
                    reasonCode,
                    storeName,
                    storePhoneNumber,
                )
            }
        }
    }

    /**
     * view
     */
    private fun createAddressBottomSheet(context: ObteRelActivity) : AddressBottomSheetDialog {
        return AddressBottomSheetDialog(context.mDefaultAddressText, context.mAddressBottomSheetAdapter)
    }
    private fun createAddressAdapter() : AddressAdapter {
        return AddressAdapter()
    }
    private fun createAddressDetailAdapter() : AddressAdapter {
        return AddressAdapter()
    }
    private fun createAddressDetailBottomSheet(context: ObteRelActivity) : AddressBottomSheetDialog {
        return AddressBottomSheetDialog(context.mDefaultAddressDetailText, context.mAddressDetailBottomSheetAdapter)
    }
    /**
     * Both branches fill the adapter, show the sheet and then attach the click listener. The
     * listener is replaced on every call, so each selection only acts on the current list.
     */
    private fun showAddressList(addressType: AddressType, addressList: List<AddressItem>) {
        when (addressType) {
            AddressType.CITY -> {
                mAddressBottomSheetAdapter.setItems(addressList)
                mAddressBottomSheetView.show(supportFragmentManager, null)
                mAddressBottomSheetAdapter.setListener(object : AddressAdapter.OnItemClickListener {
                    override fun onItemClick(item: AddressItem, position: Int) {
                        mStoreAddressPicker.text = item.regionName
                        mCityCode = item.cityCode
                        // Picking a city clears the district code and restores the district
                        // placeholder. This blocks validation until a district is chosen again
                        // under the new city, so a district from the previous city cannot be
                        // submitted.
                        mCityDetailCode = 0
                        mStoreAddressDetailPicker.text = mDefaultAddressDetailText
                        mAddressBottomSheetView.dismiss()
                    }
                })
            }

            AddressType.DISTRICT -> {
                mAddressDetailBottomSheetAdapter.setItems(addressList)
                mAddressDetailBottomSheetView.show(supportFragmentManager, null)
                mAddressDetailBottomSheetAdapter.setListener(object : AddressAdapter.OnItemClickListener {
                    override fun onItemClick(item: AddressItem, position: Int) {
                        mStoreAddressDetailPicker.text = item.regionName
                        mCityDetailCode = item.cityCode
                        mAddressDetailBottomSheetView.dismiss()
                    }
                })
            }
        }
    }
    private fun bindStoreInfo(data: ResponseGetStoreInfoForReportData.Data) {
        mStoreName.setText(data.storeInfoForUpdateVO.storeName)
        mOwnerName.setText(data.companyOwnerName)
        mStorePhoneNumber.setText(data.storeInfoForUpdateVO.storePhone)
        mStoreCertNumber.setText(data.certificateNo)

        val cityCode = data.storeInfoForUpdateVO.cityCodeE
        val cityName = data.storeInfoForUpdateVO.cityNameE
        // A null or 0 code, or an empty name, counts as no saved region. The picker then shows its
        // placeholder, and mCityCode keeps its current value.
        if(cityCode != null && cityCode != 0 && !cityName.isNullOrEmpty()) {
            mCityCode = cityCode
            mStoreAddressPicker.setText(cityName.toString())
        }
        else {
            mStoreAddressPicker.setText(mDefaultAddressText)
        }

        val cityDetailCode = data.storeInfoForUpdateVO.cityDetailCodeE
        val cityDetailName = data.storeInfoForUpdateVO.cityDetailE
        // Uses the same rule as the city above, applied to the district code and name.
        if(cityDetailCode != null && cityDetailCode != 0 && !cityDetailName.isNullOrEmpty()) {
            mCityDetailCode = cityDetailCode
            mStoreAddressDetailPicker.setText(cityDetailName.toString())
        }
        else {
            mStoreAddressDetailPicker.setText(mDefaultAddressDetailText)
        }

        mStoreAddressDetail.setText(data.storeInfoForUpdateVO.detailAddress)
    }
    /**
     * The dialog and button index are not used. Only the optional callback runs, and a null
     * callback makes OK simply close the dialog.
     */
    private fun onDialogConfirm(callback: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        callback?.invoke()
    }

    /**
     * util
     */
    private fun isValidBusinessNumber(businessNumber: String): Boolean {
        // Each of the first nine digits is multiplied by its weight. The ninth digit is then
        // weighted again by times 5 divided by 10, using integer division. The check digit is the
        // amount that brings the sum up to the next multiple of 10. Example: for "1234567891" the
        // weighted sum is 165. Adding (9*5)/10 = 4 gives 169. Then (10 - 9) % 10 = 1, which
        // matches the last digit.
        val weights = intArrayOf(1, 3, 7, 1, 3, 7, 1, 3, 5, 1)
        var sum = 0

        // Only the ten digits without dashes are accepted, which is why isAllFormValid strips '-'
        // before calling this.
        if(businessNumber.length != 10) return false

        // 1-9번째 숫자 계산
        for (i in 0..8) {
            sum += Character.getNumericValue(businessNumber[i]) * weights[i]
        }

        // 9번째 숫자 계산
        sum += (Character.getNumericValue(businessNumber[8]) * 5) / 10

        // 10번째 숫자 계산
        val finalCheckDigit = (10 - (sum % 10)) % 10

        // 계산된 체크 숫자와 실제 입력된 체크 숫자 비교
        return finalCheckDigit == Character.getNumericValue(businessNumber[9])
    }

    /**
     * interface
     */
    override fun setLocationList(addressType: AddressType, addressList: List<AddressItem>) {
        // The presenter calls this from a background coroutine, so the sheet is shown on the UI
        // thread.
        runOnUiThread {
            showAddressList(addressType, addressList)
        }
    }
    /**
     * Null data is ignored, and the fields keep whatever they already show.
     */
    override fun setStoreInfo(data: ResponseGetStoreInfoForReportData.Data?) {
        if(data != null) {
            runOnUiThread {
                bindStoreInfo(data)
            }
        }
    }
    /**
     * Every text field must be non-empty and each picker's text must differ from its placeholder.
     * The certificate number must also pass the checksum once its dashes are removed.
     */
    override fun isAllFormValid(): Boolean {
        val storeName = mStoreName.text.toString()
        val storePhoneNumber = mStorePhoneNumber.text.toString()
        val cityName = mStoreAddressPicker.text
        val cityDetailName = mStoreAddressDetailPicker.text
        val detailAddress = mStoreAddressDetail.text.toString()
        val ownerName = mOwnerName.text.toString()
        val storeCertNumber = mStoreCertNumber.text.toString()

        val storeCertNumberProcessed = storeCertNumber.replace("-", "")

        return storeName.isNotEmpty() &&
                storePhoneNumber.isNotEmpty() &&
                cityName.isNotEmpty() &&
                cityDetailName.isNotEmpty() &&
                detailAddress.isNotEmpty() &&
                ownerName.isNotEmpty() &&
                storeCertNumber.isNotEmpty() &&
                cityName != mDefaultAddressText &&
                cityDetailName != mDefaultAddressDetailText &&
                isValidBusinessNumber(storeCertNumberProcessed)
    }
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is shown while the activity is finishing, because it would no longer have a
        // live window.
        if (!isFinishing) {
            var builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                onDialogConfirm(callback, dialog, which)
            }
            // The dialog cannot be cancelled, so it only closes through the OK button, which is
            // also what runs the callback.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }
}
