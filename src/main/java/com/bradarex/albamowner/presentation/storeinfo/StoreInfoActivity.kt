/*
 * Shows a store's name, owner, phone, certificate number, address and insurance department, then
 * forwards them with the incoming extras to the payment screen. onCreate wires the views, starts a
 * background load through the presenter, and sets up the edit and next buttons. setStoreInfo and
 * setDepartmentInfo take the loaded data, post text updates to the UI thread and keep copies in
 * the mGet fields. The next button copies those fields into the extras bundle, checks that every
 * text view is filled and a department is shown, and asks for confirmation before opening
 * PaymentThroughActivity.
 */
package com.bradarex.albamowner.presentation.storeinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import com.bradarex.albamowner.R
import app.databinding.StoreInfoBinding
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInfoForReportData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInsuranceDepartmentData
import com.bradarex.albamowner.presentation.paymentcard.paymentthrough.PaymentThroughActivity
import com.bradarex.albamowner.presentation.storeinfo.obterel.ObteRelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import presentation.storeinfo.StoreInfoPresenter
import presentation.storeinfo.StoreInfoPresenterImpl
import presentation.storeinfo.StoreInfoView

class StoreInfoActivity : BaseActivity(), StoreInfoView {
    override lateinit var mPresenter: StoreInfoPresenter
    private lateinit var mStoreName : TextView
    private lateinit var mStoreOwner : TextView
    private lateinit var mStorePhoneNumber : TextView
    private lateinit var mStoreCertificateNumber : TextView
    private lateinit var mStoreAddress : TextView
    private lateinit var mStoreInsuranceDepartment : TextView
    private lateinit var mNextButton : Button
    private lateinit var mEditButton : LinearLayout
    /**
     * These copies of the loaded values are written by setStoreInfo and setDepartmentInfo. Until a
     * load arrives, they forward empty strings, false or null.
     */
    private var mGetAddress: String = ""
    private var mGetCertNumber: String = ""
    private var mGetStorePhone: String = ""
    private var mGetOwnerName: String = ""
    private var mGetStoreName: String = ""
    private var mGetCardInfo: Boolean = false
    private var mGetDepartName : String? = null
    private var mGetDepartmentFaxNumber: String? = null

    /**
     * The launcher is registered as a field initializer so it exists before the activity starts,
     * as the activity result API requires. Only RESULT_OK triggers a reload, so leaving the edit
     * screen without a result keeps the current values.
     */
    private val goObteRelActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK) {
            CoroutineScope(Dispatchers.IO).launch {
                mPresenter.getStoreInfoForReport()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StoreInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must be set here, before the coroutine below or any click handler reads
        // it.
        mPresenter = StoreInfoPresenterImpl(this, this)

        // This is null when the activity was started without extras. In that case nothing is
        // copied, and the next button ends in the error dialog.
        val bundleForTransfer = intent.extras

        mEditButton = binding.ivEdit
        mStoreName = binding.tvStoreName
        mStoreOwner = binding.tvStoreOwner
        mStorePhoneNumber = binding.tvStorePhoneNumber
        mStoreCertificateNumber = binding.tvStoreCertificateNumber
        mStoreAddress = binding.tvStoreAddress
        mStoreInsuranceDepartment = binding.tvStoreInsuranceDepartment
        mNextButton = binding.buttonNext

        mEditButton.setOnClickListener {
            val intent = Intent(this, ObteRelActivity::class.java)
            goObteRelActivity.launch(intent)
        }

        // The load runs off the main thread, which works because both view setters below post
        // their text changes with runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch{
            mPresenter.getStoreInfoForReport()
        }

        mNextButton.setOnClickListener {

            // The keys are rewritten on every tap, so the bundle carries the latest loaded values
            // even after an edit and reload.
            if(bundleForTransfer != null) {
                bundleForTransfer.putString("address", mGetAddress)
                bundleForTransfer.putString("certificateNo", mGetCertNumber)
                bundleForTransfer.putString("storePhone", mGetStorePhone)
                bundleForTransfer.putString("companyOwnerName", mGetOwnerName)
                bundleForTransfer.putString("storeName", mGetStoreName)
                // mGetDepartName and mGetDepartmentFaxNumber stay null until setDepartmentInfo
                // gets non-null data; the department check below then stops the transfer.
                bundleForTransfer.putBoolean("cardInfo", mGetCardInfo)
                bundleForTransfer.putString("departmentName", mGetDepartName)
                bundleForTransfer.putString("faxNumber", mGetDepartmentFaxNumber)
            }

            // Each text stays empty until setStoreInfo fills it, so tapping before the load
            // finishes shows the fill-all-fields dialog. The infix and evaluates every operand
            // instead of stopping at the first empty one.
            if (mStoreName.text.isNotEmpty() and mStoreOwner.text.isNotEmpty() and mStorePhoneNumber.text.isNotEmpty() and
                    mStoreCertificateNumber.text.isNotEmpty() and mStoreAddress.text.isNotEmpty()) {
                // An empty department line leads to a dialog that asks the user to check the store
                // address.
                if(mStoreInsuranceDepartment.text.isNullOrEmpty()) {
                    showDialog("확인요청", "사업장주소를 확인하여 주시고, 반복 문제 발생 시 샘플소프트로 문의주시기 바랍니다.") // 부서명이 없을 경우
                } else {
                    // qualificationDate, disqualificationDate 둘 중 하나가 비어 있지 않아야 함
                    if (bundleForTransfer != null && bundleForTransfer.getString("qualificationDate")?.isNotEmpty() == true) {
                        val alertDialog = AlertDialog.Builder(this)
                        alertDialog.setTitle("작성완료")
                        alertDialog.setMessage("작성하신 4대보험 취득신고서를 관할 공단으로 FAX 발송(유료)하시겠어요?")
                        // Only Yes forwards the whole bundle, including the keys just written, to
                        // PaymentThroughActivity. The dialog cannot be cancelled, so the user must
                        // pick Yes or No.
                        val dialogListenerPositive = DialogInterface.OnClickListener { _, _ ->
                            val goPaymentThroughFAX = Intent(applicationContext, PaymentThroughActivity::class.java)
                            goPaymentThroughFAX.putExtras(bundleForTransfer)
                            startActivity(goPaymentThroughFAX)
                        }
                        val dialogListenerNegative = DialogInterface.OnClickListener { _, _ ->
                            // 안 함
                        }
                        alertDialog.setPositiveButton("네", dialogListenerPositive)
                        alertDialog.setNegativeButton("아니요", dialogListenerNegative)
                        alertDialog.setCancelable(false)
                        alertDialog.create()
                        alertDialog.show()
                    } else if (bundleForTransfer != null && bundleForTransfer.getString("disqualificationDate")?.isNotEmpty() == true) {
                        val alertDialog = AlertDialog.Builder(this)
                        alertDialog.setTitle("작성완료")
                        alertDialog.setMessage("작성하신 4대보험 상실신고서를 관할 공단으로 FAX 발송(유료)하시겠어요?")
                        val dialogListenerPositive = DialogInterface.OnClickListener { _, _ ->
                            val goPaymentThroughFAX = Intent(applicationContext, PaymentThroughActivity::class.java)
                            goPaymentThroughFAX.putExtras(bundleForTransfer)
                            startActivity(goPaymentThroughFAX)
                        }
                        val dialogListenerNegative = DialogInterface.OnClickListener { _, _ ->
                            // 안 함
                        }
                        alertDialog.setPositiveButton("네", dialogListenerPositive)
                        alertDialog.setNegativeButton("아니요", dialogListenerNegative)
                        alertDialog.setCancelable(false)
                        alertDialog.create()
                        alertDialog.show()
                    } else {
                        // This is reached when the extras are null or neither date key holds a
                        // non-empty string.
                        showDialog("에러", "잘못된 시도입니다.")
                    }
                }
            } else {
                showDialog("확인요청", "모든 항목을 입력해주세요.")
            }
        }
    }

    /**
     * Null data is ignored, leaving earlier values in place. The shown text joins the headquarter,
     * branch and department names with slashes, for example A/B/C. The two fields are assigned on
     * the calling thread, while the text is posted to the UI thread.
     */
    @SuppressLint("SetTextI18n")
    override fun setDepartmentInfo(data: ResponseGetStoreInsuranceDepartmentData.Data?) {
        if(data != null) {
            runOnUiThread {
               mStoreInsuranceDepartment.text = data.headquarterName + "/" + data.branchName + "/" + data.departmentName
            }
            mGetDepartmentFaxNumber = data.faxNumber.toString()
            mGetDepartName = data.departmentName
        }
    }

    /**
     * Null data is ignored. The text views are updated on the UI thread, while the cached fields
     * that the next button forwards are assigned on the calling thread from the same data.
     */
    override fun setStoreInfo(data: ResponseGetStoreInfoForReportData.Data?) {
        if(data != null) {
            // With no stored address, the address is built from the city name, city detail and
            // detail address, joined by single spaces; the same address is shown and forwarded.
            val address = if(data.storeInfoForUpdateVO.address.isNullOrEmpty()) {
                data.storeInfoForUpdateVO.cityNameE + " " + data.storeInfoForUpdateVO.cityDetailE + " " + data.storeInfoForUpdateVO.detailAddress
            } else {
                data.storeInfoForUpdateVO.address.toString()
            }
            runOnUiThread {
                mStoreName.text = data.storeInfoForUpdateVO.storeName
                mStoreOwner.text = data.companyOwnerName
                mStorePhoneNumber.text = data.storeInfoForUpdateVO.storePhone
                mStoreCertificateNumber.text = data.certificateNo
                mStoreAddress.text = address
            }
            mGetAddress = address
            mGetOwnerName = data.companyOwnerName.toString()
            mGetStorePhone = data.storeInfoForUpdateVO.storePhone.toString()
            mGetCertNumber = data.certificateNo.toString()
            mGetStoreName = data.storeInfoForUpdateVO.storeName
            // cardInfo is only forwarded, never shown, and stays false until a load with non-null
            // data arrives.
            mGetCardInfo = data.storeInfoForUpdateVO.cardInfo
        }
    }

    /**
     * Nothing is shown while the activity is finishing, so no dialog is attached to a closing
     * activity. The single OK button runs the optional callback, and because the dialog cannot be
     * cancelled, the callback fires only through OK.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if(!isFinishing) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(title)
            alertDialog.setMessage(content)
            val dialogListener = DialogInterface.OnClickListener { _, _ ->
                callback?.invoke()
            }
            alertDialog.setPositiveButton(R.string.ok, dialogListener)
            alertDialog.setCancelable(false)
            alertDialog.create()
            alertDialog.show()
        }
    }
}
