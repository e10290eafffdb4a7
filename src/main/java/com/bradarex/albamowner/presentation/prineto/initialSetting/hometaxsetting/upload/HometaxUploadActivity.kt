/*
 * Presents a form that gathers a name, phone number, 13-digit registration number (split into a
 * 6-character and a trailing field), mobile carrier and one certificate button, then hands them to
 * the presenter for simple authentication. Fields are prefilled from intent extras. If the name or
 * phone extra is missing, the presenter's profile lookup is requested to fill them. Submission
 * checks the inputs in a fixed order and calls the presenter on an IO coroutine. Because of that,
 * the view callbacks below post their UI work back to the main thread.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.upload

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseActivity
import app.databinding.UploadHometaxBinding
import app.dialogs.CarrierBottomSheet
import com.bradarex.albamowner.R
import com.bradarex.albamowner.component.ToggleButtonGroupTableLayout
import com.bradarex.albamowner.presentation.prineto.PrineToActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll.hometax.upload.HometaxUploadPresenter
import payroll.hometax.upload.HometaxUploadPresenterImpl
import payroll.hometax.upload.HometaxUploadView

class HometaxUploadActivity : BaseActivity(), HometaxUploadView {
    /**
     * Carrier picker sheet, built in onCreate with the carrier from the extras so it can open
     * already pointing at that choice.
     */
    private lateinit var mBottomSheetFragment: CarrierBottomSheet
    override lateinit var mPresenter: HometaxUploadPresenter
    private lateinit var mRadioGp: ToggleButtonGroupTableLayout
    internal lateinit var mEtHometaxName: EditText
    private lateinit var mEtHometaxBirth: EditText
    private lateinit var mEtHoemtaxLastDigit: EditText
    internal lateinit var mEtHometaxPhoneNumber: EditText
    private lateinit var mRlHometaxNextButton: RelativeLayout
    private lateinit var mLlTelClick: LinearLayout
    private lateinit var mTvTelAccount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UploadHometaxBinding.inflate(layoutInflater)

        val view: View = binding.root
        setContentView(view)
        mRadioGp = binding.radgpSelector
        mEtHometaxName = binding.etHometaxName
        mEtHometaxBirth = binding.etHometaxBirthday
        mEtHoemtaxLastDigit = binding.etHometaxLastDigit
        mEtHometaxPhoneNumber = binding.etHometaxPhoneNumber


        mRlHometaxNextButton = binding.rlHometaxNextButton
        mLlTelClick = binding.llTelClick
        mTvTelAccount = binding.tvTelAccount

        // Created before any coroutine below uses it, since both the profile request and the
        // submit handler read mPresenter.
        mPresenter = HometaxUploadPresenterImpl(this, this)

        val mBankTypeResult: String? = intent.getStringExtra("simpleAuthTelecomType")
        val mAccountNoResult: String? = intent.getStringExtra("simpleAuthPhone")
        val mAccountOwnerResult: String? = intent.getStringExtra("simpleAuthName")
        val mSimpleAuthType: String? = intent.getStringExtra("simpleAuthType")
        val mBirthResult = intent.getStringExtra("simpleAuthRegisterNumber")

        // Null and empty extras are both passed as null, so the sheet never receives an empty
        // carrier string.
        mBottomSheetFragment =
            if (mBankTypeResult.isNullOrEmpty()) CarrierBottomSheet(null) else CarrierBottomSheet(
                mBankTypeResult
            )
        // Splits the stored number at index 6: a 13-character value fills the first field with
        // characters 0 to 5 and the second with the remaining 7.
        if (!mBirthResult.isNullOrEmpty()) {
            mEtHometaxBirth.setText(mBirthResult.substring(0, 6))
            mEtHoemtaxLastDigit.setText(mBirthResult.substring(6))
        }
        if (!mAccountOwnerResult.isNullOrEmpty()) mEtHometaxName.setText(mAccountOwnerResult)
        if (!mAccountNoResult.isNullOrEmpty()) mEtHometaxPhoneNumber.setText(mAccountNoResult)
        // Falls back to "SKT" when no carrier was passed; this label text is what gets submitted.
        mTvTelAccount.text = if (mBankTypeResult.isNullOrEmpty()) "SKT" else mBankTypeResult
        if (!mSimpleAuthType.isNullOrEmpty()) {
            // Preselects the button matching the stored auth type; an unknown value leaves nothing
            // checked. This is the inverse of the code table below, e.g. "KAKAO" selects rb1_1,
            // which maps back to code 0.
            when (mSimpleAuthType) {
                "SAMSUNG" -> mRadioGp.setInitClick(R.id.rb3_2)
                "SHINHAN" -> mRadioGp.setInitClick(R.id.rb2_2)
                "PASS" -> mRadioGp.setInitClick(R.id.rb1_3)
                "TOSS" -> mRadioGp.setInitClick(R.id.rb2_3)
                "KAKAO" -> mRadioGp.setInitClick(R.id.rb1_1)
                "NAVER" -> mRadioGp.setInitClick(R.id.rb1_2)
                "PAYCO" -> mRadioGp.setInitClick(R.id.rb3_1)
                "KB_MOBILE" -> mRadioGp.setInitClick(R.id.rb2_1)
                "BANK_SALAD" -> mRadioGp.setInitClick(R.id.rb3_3)
            }
        }
        // The chosen carrier only replaces the label text; submission reads it from the label.
        mBottomSheetFragment.setListener(object : CarrierBottomSheet.OnCarrierSelectedListener {
            override fun onCarrierSelected(selectText: String) {
                mTvTelAccount.text = selectText
            }
        })

        mLlTelClick.setOnClickListener {
            mBottomSheetFragment.show(supportFragmentManager, mBottomSheetFragment.tag)
        }


        mRlHometaxNextButton.setOnClickListener {
            // These three values are forwarded unchanged from the extras at click time and become
            // empty strings when absent.
            val inputHometaxId: String = this.intent.getStringExtra("inputHometaxId") ?: ""
            val inputBusinessNumber: String = this.intent.getStringExtra("inputBusinessNumber") ?: ""
            val inputRepresentativeName: String =
                this.intent.getStringExtra("inputRepresentativeName") ?: ""

            // Rejoins the two fields, e.g. "900101" + "1234567" gives 13 characters, which passes
            // the length check below.
            val inputSimpleNumber = mEtHometaxBirth.text.toString() + mEtHoemtaxLastDigit.text
            // "LGU+" is sent as "LGU"; any other label text is sent as shown.
            val inputTelecom = if (mTvTelAccount.text.toString() == "LGU+") {
                "LGU"
            } else {
                mTvTelAccount.text.toString()
            }
            // Selected certificate button mapped to its auth type code
            val radioGpId = mRadioGp.getCheckedRadioButtonId()
            // -1 means no certificate button is checked, which triggers the first alert instead of
            // a submission.
            val authCode = when (radioGpId) {
                R.id.rb1_1 -> 0
                R.id.rb3_1 -> 1
                R.id.rb3_2 -> 2
                R.id.rb2_1 -> 3
                R.id.rb1_3 -> 4
                R.id.rb1_2 -> 5
                R.id.rb2_2 -> 6
                R.id.rb2_3 -> 7
                R.id.rb3_3 -> 8
                else -> -1
            }

            // Checks run in order: certificate, name, phone, then registration number, and only
            // the first failure is shown. The number check only rejects values shorter than 13
            // characters.
            if (authCode == -1) {
                val build = AlertDialog.Builder(this)
                    .setMessage("홈텍스 로그인시 사용할 인증서를 선택해주세요")
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, id -> })
                    .setCancelable(false)
                build.create().show()
            } else if (mEtHometaxName.text.toString().length == 0) {
                AlertDialog.Builder(this)
                    .setMessage("이름을 입력해주세요")
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, id -> })
                    .setCancelable(false)
                    .create().show()
            } else if (mEtHometaxPhoneNumber.text.toString().length == 0) {
                AlertDialog.Builder(this)
                    .setMessage("휴대폰 번호를 입력해주세요")
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, id -> })
                    .setCancelable(false)
                    .create().show()
            } else if (inputSimpleNumber.length < 13) {
                AlertDialog.Builder(this)
                    .setMessage("주민등록번호를 입력해주세요")
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, id -> })
                    .setCancelable(false)
                    .create().show()
            } else {
                // The presenter call runs off the main thread, which is why the view callbacks
                // wrap their work in runOnUiThread.
                CoroutineScope(Dispatchers.IO).launch {
                    mPresenter.setSimpleAuth(
                        mEtHometaxName.text.toString(),
                        mEtHometaxPhoneNumber.text.toString(),
                        inputHometaxId,
                        inputBusinessNumber,
                        inputRepresentativeName,
                        inputSimpleNumber,
                        authCode,
                        inputTelecom
                    )
                }
            }
        }
        // Asks for the profile only when the name or phone extra was missing; the results come
        // back through setNameAndPhone.
        if (mAccountOwnerResult.isNullOrEmpty() || mAccountNoResult.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                mPresenter.getProfile()
            }
        }
    }

    /**
     * Called from a background coroutine, so finishing is posted to the UI thread; the setting
     * screens above the payroll automation host are cleared and the host is shown again.
     */
    override suspend fun saveFinish() {
        this.runOnUiThread {
            // With SINGLE_TOP added to CLEAR_TOP, an existing PrineToActivity on the stack is
            // reused and receives the intent rather than being recreated.
            startActivity(Intent(this, PrineToActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        }
    }

    /**
     * Posted to the UI thread because the presenter calls it from a background coroutine.
     */
    override suspend fun setNameAndPhone(name: String, phone: String) {
        this.runOnUiThread {
            // Fills a field only when it is still empty and the fetched value is not. A prefilled
            // extra or text the user already typed is never overwritten.
            if (mEtHometaxName.text.isEmpty() && name.isNotEmpty()) {
                mEtHometaxName.setText(name)
            }
            if (mEtHometaxPhoneNumber.text.isEmpty() && phone.isNotEmpty()) {
                mEtHometaxPhoneNumber.setText(phone)
            }
        }
    }

    /**
     * Skips the dialog while the activity is finishing, since showing one then would attach to a
     * window that is going away; the confirm button runs the callback.
     */
    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            // A null title leaves the dialog without a title line.
            builder.setTitle(title)
            builder.setMessage(content)
            // The callback is optional; with null the button just closes the dialog.
            builder.setPositiveButton("확인") { dialog: DialogInterface?, which: Int -> callback?.invoke() }
            // Non-cancelable, so the dialog can only be left through the confirm button.
            builder.setCancelable(false)

            builder.create()
            builder.show()
        }
    }
}
