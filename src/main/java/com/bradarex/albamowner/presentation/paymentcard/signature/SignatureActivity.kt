/*
 * Collects a drawn signature and submits it with an insurance report through InsurancePresenter.
 * onCreate reads the report fields from the intent extras and the user ids from AppPreferences. It
 * also computes the month counts used by a disqualification report and wires the pad and both
 * buttons. Saving needs a signature and is debounced. It then encodes the pad as a PNG data URL
 * and sends a qualification report when a qualification date is present, otherwise a
 * disqualification report when a disqualification date is present. showDialog is this view's hook
 * for a message with an optional OK callback.
 */
package com.bradarex.albamowner.presentation.paymentcard.signature

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.databinding.SignatureBinding
import app.insurance.InsurancePresenter
import app.insurance.InsuranceReportContract
import app.insurance.InsuranceReportView
import app.insurance.reason.AppPreferences
import com.github.gcacace.signaturepad.views.SignaturePad
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.paymentcard.paymentthrough.PaymentThroughActivity
import java.io.ByteArrayOutputStream
import logging.Logger

class SignatureActivity: BaseActivity(), InsuranceReportView {
    /**
     * Assigned in onCreate; the save path casts it to InsurancePresenter, which holds as long as
     * that assignment stays.
     */
    override lateinit var mPresenter: InsuranceReportContract.Presenter

    private lateinit var mSignaturePad : SignaturePad
    private lateinit var mTvSignatureCancel : TextView
    private lateinit var mTvSignatureSave : TextView

    /**
     * Set when a stroke starts or completes and cleared when the pad is cleared; the save path
     * checks it first.
     */
    private var mIsSigned = false //서명이 되었는지 확인

    /**
     * Compared against elapsedRealtime, so the starting 0 lets the first signed tap through unless
     * the device has been up for less than 10 seconds.
     */
    private var mLastClickTime = 0L  //signatureSave 두번 눌림 방지

    /**
     * Filled by computeMonthRange and sent, as strings, only with a disqualification report; both
     * stay 0 when the stored dates match none of its cases.
     */
    private var mPresentMonth = 0
    private var mPreviousMonth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding : SignatureBinding = SignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras == null) {
            finish()
        }

        val signatureExtras = intent.extras
        if (signatureExtras != null) {
            Logger.debug("bundleCheck $signatureExtras")
        }

        val address = signatureExtras?.getString("address")
        val certificateNo = signatureExtras?.getString("certificateNo")
        val companyOwnerName = signatureExtras?.getString("companyOwnerName")
        val departmentName = signatureExtras?.getString("departmentName")
        val employeeName = signatureExtras?.getString("employeeName")
        val employmentInsurance = signatureExtras?.getBoolean("employmentInsurance")
        val employmentInsuranceCode = signatureExtras?.getString("employmentInsuranceCode")
        val employmentInsuranceName = signatureExtras?.getString("employmentInsuranceName")
        val faxNumber = signatureExtras?.getString("faxNumber")
        val healthInsurance = signatureExtras?.getBoolean("healthInsurance")
        val healthInsuranceCode = signatureExtras?.getString("healthInsuranceCode")
        val healthInsuranceName = signatureExtras?.getString("healthInsuranceName")
        val industrialAccidentInsurance = signatureExtras?.getBoolean("industrialAccidentInsurance")
        val industrialAccidentInsuranceCode = signatureExtras?.getString("industrialAccidentInsuranceCode")
        val industrialAccidentInsuranceName = signatureExtras?.getString("industrialAccidentInsuranceName")
        val nationalPension = signatureExtras?.getBoolean("nationalPension")
        val nationalPensionCode = signatureExtras?.getString("nationalPensionCode")
        val nationalPensionName = signatureExtras?.getString("nationalPensionName")
        val registrationNumber = signatureExtras?.getString("registrationNumber")
        val storeName = signatureExtras?.getString("storeName")
        val storePhone = signatureExtras?.getString("storePhone")
        val monthSalary = signatureExtras?.getString("monthSalary")
        val isOwner = signatureExtras?.getBoolean("ownerYn")
        val qualificationDate = signatureExtras?.getString("qualificationDate")
        // A var because the save path may blank it to an empty string before sending.
        var weeklyWorkTimeHour = signatureExtras?.getString("weeklyWorkTime")
        val disqualificationDate = signatureExtras?.getString("disqualificationDate")

        val presentTotalAnnualRemuneration = signatureExtras?.getString("presentTotalAnnualRemuneration")
        val previousTotalAnnualRemuneration = signatureExtras?.getString("previousTotalAnnualRemuneration")
        // toInt throws NumberFormatException if the stored id isn't a decimal integer; a null
        // stored value stays null.
        val targetUserId = AppPreferences.insuranceStaffUserId(this)?.toInt()
        val requestUserId = AppPreferences.getUserId(this)?.toInt()
        val employeePhoneNumber = signatureExtras?.getString("employeePhoneNumber")

        // Reads its dates from AppPreferences, not from these extras.
        computeMonthRange()

        mPresenter = InsurancePresenter(this, this)

        mSignaturePad = binding.signaturePad
        mTvSignatureCancel = binding.tvSignatureCancel
        mTvSignatureSave = binding.tvSignatureSave

        mSignaturePad.setOnSignedListener(
            object : SignaturePad.OnSignedListener {
                override fun onSigned() {
                    // The buttons are enabled only after a completed stroke and disabled again
                    // after a clear.
                    mTvSignatureCancel.isEnabled = true
                    mTvSignatureSave.isEnabled = true
                    mIsSigned = true
                }
                override fun onClear() {
                    mTvSignatureCancel.isEnabled = false
                    mTvSignatureSave.isEnabled = false
                    mIsSigned = false
                }
                override fun onStartSigning() {
                    // Marks the pad signed as soon as a stroke starts, so a save tap during the
                    // first stroke passes the signature check.
                    mIsSigned = true
                }
            }
        )

        mTvSignatureCancel.setOnClickListener {
            // Cancel also leaves this screen; see onClearClicked.
            onClearClicked(this, it)
        }

        fun onSaveClicked(activity: SignatureActivity,
                          address: String?,
                          qualificationDate: String?,
                          employmentInsurance: Boolean?,
                          industrialAccidentInsurance: Boolean?,
                          view: View?) {
            // The warning returns before the debounce, so an unsigned tap sends nothing and does
            // not start the window.
            if (!mIsSigned) {
                val signatureAlertDialog = AlertDialog.Builder(activity)
                signatureAlertDialog.setTitle("서명 필수")
                signatureAlertDialog.setMessage("서명해 주시기 바랍니다.")
                signatureAlertDialog.setPositiveButton(R.string.ok) { _, _ -> }
                // Not cancelable, so only OK closes the warning.
                signatureAlertDialog.setCancelable(false)
                signatureAlertDialog.create()
                signatureAlertDialog.show()
                return
            }

            // Rejects taps within 10000 ms of the last accepted signed tap.
            if (SystemClock.elapsedRealtime() - activity.mLastClickTime < 10000) {
                return
            }
            activity.mLastClickTime = SystemClock.elapsedRealtime()

            val signatureBitmap: Bitmap = mSignaturePad.transparentSignatureBitmap
            // Encoded once per accepted tap and passed to whichever report call the dates select.
            val dataUrl = toDataUrl(signatureBitmap)
            // Read at save time, with the same toInt rules as the user ids.
            val requestStoreId = AppPreferences.getStoreId(activity)?.toInt()

            // The qualification date wins: when both dates are present, only the qualification
            // report is sent. Otherwise a non-empty disqualification date sends the
            // disqualification report with the month counts. With neither date, nothing is sent,
            // but the 10-second window has already started.
            if (!qualificationDate.isNullOrEmpty() && mIsSigned) {
                Logger.debug("weeklyWorkTime $weeklyWorkTimeHour")

                // The weekly work time is blanked only when neither insurance flag is true,
                // counting false or null alike. For example, employment false with industrial
                // accident null takes this branch. Apart from that, both branches send the same
                // arguments.
                if (employmentInsurance != true && industrialAccidentInsurance != true) {
                    weeklyWorkTimeHour = ""
                    Logger.debug("weeklyWorkTimeCheck22 $weeklyWorkTimeHour")
                    (mPresenter as InsurancePresenter).reportQualification(
                        address,
                        certificateNo,
                        companyOwnerName,
                        departmentName,
                        employeeName,
                        employmentInsurance,
                        employmentInsuranceCode,
                        employmentInsuranceName,
                        faxNumber,
                        healthInsurance,
                        healthInsuranceCode,
                        healthInsuranceName,
                        industrialAccidentInsurance,
                        industrialAccidentInsuranceCode,
                        industrialAccidentInsuranceName,
                        monthSalary,
                        nationalPension,
                        nationalPensionCode,
                        nationalPensionName,
                        isOwner,
                        qualificationDate,
                        registrationNumber,
                        requestStoreId,
                        requestUserId,
                        dataUrl,
                        storeName,
                        storePhone,
                        targetUserId,
                        weeklyWorkTimeHour)

                } else {
                    // At least one of the two insurances is true here, so the weekly work time
                    // from the extras is sent unchanged.
                    Logger.debug("weeklyWorkTimeCheck $weeklyWorkTimeHour")
                    (mPresenter as InsurancePresenter).reportQualification(
                        address,
                        certificateNo,
                        companyOwnerName,
                        departmentName,
                        employeeName,
                        employmentInsurance,
                        employmentInsuranceCode,
                        employmentInsuranceName,
                        faxNumber,
                        healthInsurance,
                        healthInsuranceCode,
                        healthInsuranceName,
                        industrialAccidentInsurance,
                        industrialAccidentInsuranceCode,
                        industrialAccidentInsuranceName,
                        monthSalary,
                        nationalPension,
                        nationalPensionCode,
                        nationalPensionName,
                        isOwner,
                        qualificationDate,
                        registrationNumber,
                        requestStoreId,
                        requestUserId,
                        dataUrl,
                        storeName,
                        storePhone,
                        targetUserId,
                        weeklyWorkTimeHour,
                    )
                }
            } else if (!disqualificationDate.isNullOrEmpty() && mIsSigned) {
                (mPresenter as InsurancePresenter).reportDisqualification(
                    address,
                    certificateNo,
                    companyOwnerName,
                    departmentName,
                    disqualificationDate,
                    employeeName,
                    employeePhoneNumber,
                    employmentInsurance,
                    employmentInsuranceCode,
                    employmentInsuranceName,
                    faxNumber,
                    healthInsurance,
                    healthInsuranceCode,
                    healthInsuranceName,
                    industrialAccidentInsurance,
                    industrialAccidentInsuranceCode,
                    industrialAccidentInsuranceName,
                    nationalPension,
                    nationalPensionCode,
                    nationalPensionName,
                    "$mPresentMonth",
                    presentTotalAnnualRemuneration,
                    "$mPreviousMonth",
                    previousTotalAnnualRemuneration,
                    registrationNumber,
                    requestStoreId,
                    requestUserId,
                    dataUrl,
                    storeName,
                    storePhone,
                    targetUserId
                )
            }
        }

        // Only these fields are passed in; the nested function reads every other report value
        // straight from onCreate's locals.
        mTvSignatureSave.setOnClickListener{
            onSaveClicked(this,
                address,
                qualificationDate,
                employmentInsurance,
                industrialAccidentInsurance,
                it
            )
        }
    }

    /**
     * Counts the months from the qualification month through the disqualification month, split
     * into the later year (mPresentMonth) and the earlier year (mPreviousMonth). Both stored dates
     * must start with a four-digit year and hold the month at indices 5 and 6. A shorter string
     * makes substring throw, and non-digits make toInt throw.
     */
    private fun computeMonthRange() {
        val qualificationDate = AppPreferences.getQualificationDate(this)
        val disqualificationDate = AppPreferences.getDisqualificationDate(this)
        val disqualificationDateMonth = disqualificationDate?.let {
            it.substring(5 until 7)
        }?.toInt()
        val qualificationDateMonth = qualificationDate?.let {
            it.substring(5 until 7)
        }?.toInt()
        val qualificationDateYear = qualificationDate?.let {
            it.substring(0 until 4)
        }?.toInt()
        val disqualificationDateYear = disqualificationDate?.let {
            it.substring(0 until 4)
        }?.toInt()

        // A missing date leaves both counts at 0.
        if (disqualificationDateMonth != null && qualificationDateMonth != null && qualificationDateYear != null && disqualificationDateYear != null) {
            //취득일부터 상실일까지 올해와 작년에 해당하는 개월 수 계산
            if (qualificationDateYear == disqualificationDateYear) {
                // Same year, for example months 2 to 5: 5 - 2 + 1 = 4, counting both ends;
                // mPreviousMonth stays 0.
                mPresentMonth = disqualificationDateMonth - qualificationDateMonth + 1
            } else if (disqualificationDateYear - qualificationDateYear == 1) {
                // Adjacent years, for example month 11 to month 3 of the next year, give 3 in the
                // later year and 12 - 11 + 1 = 2 in the earlier one.
                mPresentMonth = disqualificationDateMonth
                mPreviousMonth = 12 - qualificationDateMonth + 1
            } else if (disqualificationDateYear - qualificationDateYear > 1) {
                // When the years are more than one apart, the earlier year is capped at 12 months.
                // A disqualification year before the qualification year matches no branch and
                // leaves both counts at 0.
                mPresentMonth = disqualificationDateMonth
                mPreviousMonth = 12
            }
        }
    }

    /**
     * Compresses the bitmap to PNG, Base64-encodes it with DEFAULT flags, which wrap the output
     * with line breaks, and prefixes the PNG data URL header.
     */
    private fun toDataUrl(bitmap: Bitmap): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return if (Base64.encodeToString(byteArray, Base64.DEFAULT) != null) {
            "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
        } else {
            null
        }
    }

    private fun onClearClicked(activity: SignatureActivity, view: View) {
        mSignaturePad.clear()
        // Starts the payment option screen and finishes this one, so going back does not return to
        // the signature pad.
        val signatureIntent = Intent(activity, PaymentThroughActivity::class.java)
        activity.startActivity(signatureIntent)
        activity.finish()
    }

    override fun showDialog(
        title: String?,
        content: String,
        callback: (() -> Unit)?
    ) {
        // Skips when the activity is finishing, so a late call does not try to show a dialog on a
        // closing window.
        if (!isFinishing) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            alertDialog.setTitle(title)
            alertDialog.setMessage(content)
            // The callback runs only from OK, and because the dialog is not cancelable, OK is the
            // only way to close it.
            alertDialog.setPositiveButton(R.string.ok) { _, _ ->
                callback?.invoke()
            }
            alertDialog.setCancelable(false)
            alertDialog.create()
            alertDialog.show()
        }
    }
}
