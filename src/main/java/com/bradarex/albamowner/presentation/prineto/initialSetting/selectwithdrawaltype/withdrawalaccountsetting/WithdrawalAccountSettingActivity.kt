/*
 * Lets the owner pick a business type and a payroll withdrawal bank account. On creation, the
 * activity loads the stored document through mPresenter and then draws the form from the fields
 * that getDoc filled. For corporate businesses it opens an email chooser and closes itself on
 * return. For individual businesses it collects account details and runs a depositor check, then
 * an ARS phone confirmation. updateBankSelectionView turns the radio buttons into
 * mPresentCheckStatus and mBankCode, which the next button and the later requests read.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.withdrawalaccountsetting

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import app.base.BaseActivity
import app.databinding.WithdrawalAccountSettingBinding
import app.insurance.reason.AppPreferences
import app.payroll.withdrawalaccount.WithdrawalAccountSettingContract
import app.payroll.withdrawalaccount.WithdrawalAccountSettingPresenter
import app.payroll.withdrawalaccount.WithdrawalAccountSettingView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseARS
import com.bradarex.albamowner.network.payday.data.response.ResponseARSCheckData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollStoreDoc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithdrawalAccountSettingActivity : BaseActivity(), WithdrawalAccountSettingView {
    /**
     * The value 1 is treated as a corporate business, and any other value as an individual one.
     */
    private var mCompanyType: Int = 0; //회사 형태 구분
    private var mTellavexStoreId = "" //알밤스토어아이디
    private var mNewployStoreId = "" //급여스토어아이디
    private var mStoreName = "" // 사업장이름

    private var mBankCode: String = "" //은행코드
    private var mBankAccount: String = "" //계좌번호
    private var mBankAccountHolder: String = ""//예금주
    private var mBankAccountHolderBirthDay: String = "" //예금주 생년월일

    //타입별 구분
    private var mPresentCheckStatus = ""

    private lateinit var withdrawalAccountSettingBinding: WithdrawalAccountSettingBinding

    private lateinit var mIndividualBusinessRadioButton: RadioButton
    private lateinit var mIncorporatedBusinessRadioButton: RadioButton
    private lateinit var mShBankRadioButton: RadioButton
    private lateinit var mKbBankRadioButton: RadioButton

    override lateinit var mPresenter: WithdrawalAccountSettingContract
    private lateinit var mAccountNumberEditText: EditText
    private lateinit var mAccountHolderEditText: EditText
    private lateinit var mAccountHolderBirthDayEditText: EditText
    private lateinit var mIndividualBusinessLayout: LinearLayout
    private lateinit var mIncorporatedBusinessLayout: LinearLayout
    private lateinit var mBankInfoLayout: LinearLayout
    private lateinit var mGoNextButton: Button
    private lateinit var mRadioButtonArray: Array<RadioButton>
    private lateinit var dialog: WithdrawalAccountDialog
    /**
     * The transaction number from the first ARS response. It is read through the activity
     * reference when the dialog's save press asks for validation.
     */
    var firstARSRequestDataTrdNo: String = ""
    /**
     * The status code from the first ARS response. showARSValidationResult compares the validation
     * reply's status code against it.
     */
    private var firstARSRequestDataOutStatCd: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = WithdrawalAccountSettingPresenter(this, this)
        //데이터 바인딩
        withdrawalAccountSettingBinding = WithdrawalAccountSettingBinding.inflate(layoutInflater)
        setContentView(withdrawalAccountSettingBinding.root)
        dialog = WithdrawalAccountDialog(this)
        // Clears a pending-result flag left from an earlier visit, so onResume does not finish
        // this screen as soon as it opens.
        AppPreferences.setPendingResult(this, false)

        // 데이터 바인딩으로 초기화
        mIndividualBusinessRadioButton = withdrawalAccountSettingBinding.rbAccountSettingSolo
        mIncorporatedBusinessRadioButton = withdrawalAccountSettingBinding.rbAccountSettingCompany
        mShBankRadioButton = withdrawalAccountSettingBinding.rbAccountSettingSh
        mKbBankRadioButton = withdrawalAccountSettingBinding.rbAccountSettingKb

        mAccountNumberEditText = withdrawalAccountSettingBinding.etAccountNumber
        mAccountHolderEditText = withdrawalAccountSettingBinding.etAccountPersonName
        mAccountHolderBirthDayEditText = withdrawalAccountSettingBinding.etAccountPersonBirth

        mIndividualBusinessLayout = withdrawalAccountSettingBinding.llIndividualBusinessLayout
        mIncorporatedBusinessLayout = withdrawalAccountSettingBinding.llIncorporatedBusinessLayout
        mBankInfoLayout = withdrawalAccountSettingBinding.llBankInfoLayout

        mGoNextButton = withdrawalAccountSettingBinding.btnGoNext

        mRadioButtonArray = arrayOf(
            mIndividualBusinessRadioButton,
            mIncorporatedBusinessRadioButton,
            mShBankRadioButton,
            mKbBankRadioButton
        )
        // All four buttons share one listener, so any change to business type or bank recomputes
        // the derived state.
        mRadioButtonArray.forEach { it.setOnClickListener(RadioButtonClickListener()) }

        initView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only after the email chooser starts. Coming back from the mail app
        // therefore reports RESULT_OK and closes the screen.
        if (AppPreferences.isPendingResult(this)) {
            AppPreferences.setPendingResult(this, false)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Loads the document and wires the next button.
     */
    private fun initView() {
        // requestDoc runs off the main thread. The two view updates run only after it returns, so
        // they see whatever getDoc stored during that call.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                mPresenter.requestDoc()
            }
            withContext(Dispatchers.Main) {
                // The order matters: updateCompanyTypeView checks the radio buttons, and
                // updateBankSelectionView derives the status and bank code from them.
                updateCompanyTypeView() //회사 타입 구분
                updateBankSelectionView() //라디오 버튼 선택
            }
        }

        mGoNextButton.setOnClickListener {
            when {
                // Corporate sends 1, and an individual with a selected bank sends 2. With no bank
                // chosen the status is empty, and only the prompt dialog shows.
                mPresentCheckStatus == "incorporatedBusiness" -> {
                    mPresenter.requestChangeCompanyType(1)
                }
                mPresentCheckStatus == "individualBusinessShKbBank" -> {
                    mPresenter.requestChangeCompanyType(2)
                }
                else -> showDialog("", "은행을 선택하여 주세요.")
            }
        }
    }

    @SuppressLint("IntentReset")
    override fun sendEmail() {
        // The recipient, subject and body identify the store so support can handle the corporate
        // account request.
        val emailStr = arrayOf("help@payroll.example")
        val emailBodyStr =
            "법인사업자 급여출금계좌 문의드립니다.\n\n" +
                    "알밤스토어ID: " + mTellavexStoreId + "\n" +
                    "급여스토어ID: " + mNewployStoreId + "\n" +
                    "사업장이름: " + mStoreName

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "text/plain"
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailStr)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "법인사업자 급여출금계좌 설정문의")
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBodyStr)

        // The chooser starts only when some app can handle the mailto intent. Otherwise the user
        // gets an error dialog, and the pending flag stays false.
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(emailIntent, "메일 전송하기"));
            AppPreferences.setPendingResult(this, true)
        } else {
            showDialog("", "메일을 전송할 수 없습니다.")
        }
    }

    /**
     * Saves the account after ARS succeeds. It uses the bank code derived from the radio buttons
     * and the untrimmed text of the number and holder fields.
     */
    override fun sendStoreSurveyData() {
        CoroutineScope(Dispatchers.IO).launch {
            val bankCode = mBankCode
            val bankAccount = mAccountNumberEditText.text.toString()
            val backAccountHolder = mAccountHolderEditText.text.toString()

            mPresenter.editStoreProfileData(
                1, 0, 1,
                1, 1, bankCode,
                bankAccount, backAccountHolder, 0, 0
            )
        }
    }

    /**
     * The dialog is skipped while the activity is finishing. It cannot be cancelled, so only OK
     * dismisses it, and OK runs the optional action.
     */
    override fun showDialog(title: String?, content: String, action: (() -> Unit)?) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(content)
            builder.setPositiveButton(R.string.ok) { anInterface, i ->
                onDialogConfirmed(
                    action,
                    anInterface,
                    i
                )
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    private fun onDialogConfirmed(callback: (() -> Unit)?, dialogInterface: DialogInterface, which: Int) {
        callback?.invoke()
    }

    /**
     * Restores the loaded profile into the form. Saved account text is shown only when the stored
     * bank code matches one of the two bank buttons.
     */
    internal fun updateCompanyTypeView() { //개인사업자 법인사업자 선택했을 때 이동한 페이지 로드
        if (mCompanyType == 1) //법인
            mIncorporatedBusinessRadioButton.isChecked = true
        else { //개인
            mIndividualBusinessRadioButton.isChecked = true
            if (mBankCode == "088") { //신한
                mShBankRadioButton.isChecked = true

                mAccountNumberEditText.setText(mBankAccount)
                mAccountHolderEditText.setText(mBankAccountHolder)
                mAccountHolderBirthDayEditText.setText(mBankAccountHolderBirthDay)
            } else if (mBankCode == "004") { //국민
                mKbBankRadioButton.isChecked = true

                mAccountNumberEditText.setText(mBankAccount)
                mAccountHolderEditText.setText(mBankAccountHolder)
                mAccountHolderBirthDayEditText.setText(mBankAccountHolderBirthDay)
            } else {
                mShBankRadioButton.isChecked = false
                mKbBankRadioButton.isChecked = false

                mAccountNumberEditText.setText("")
                mAccountHolderEditText.setText("")
                mAccountHolderBirthDayEditText.setText("")
            }
        }
    }

    /**
     * Turns the radio button state into status, bank code, visible sections and button label. For
     * example, individual with Kb checked gives the status "individualBusinessShKbBank" and the
     * code "004". This replaces any bank code that getDoc loaded.
     */
    internal fun updateBankSelectionView() { //라디오버튼 선택
        if (mIncorporatedBusinessRadioButton.isChecked) {//법인
            mPresentCheckStatus = "incorporatedBusiness"
            // Corporate setup goes through customer support, so no bank code is kept.
            mBankCode = ""

            mGoNextButton.text = ("고객센터 연결하기")

            mIndividualBusinessLayout.visibility = View.GONE
            mIncorporatedBusinessLayout.visibility = View.VISIBLE
        } else { //개인
            mIndividualBusinessLayout.visibility = View.VISIBLE
            mIncorporatedBusinessLayout.visibility = View.GONE
            mGoNextButton.text = ("ARS 인증 전화받기 (본인확인)")

            if (mShBankRadioButton.isChecked || mKbBankRadioButton.isChecked) {
                mBankInfoLayout.visibility = View.VISIBLE

                mPresentCheckStatus = "individualBusinessShKbBank"

                mBankCode =
                    if (mShBankRadioButton.isChecked) {
                        "088" //신한
                    } else {
                        "004" //국민
                    }
            } else {
                mBankInfoLayout.visibility = View.GONE //은행박스

                mPresentCheckStatus = ""

                mBankCode = ""
            }
        }
    }

    /**
     * Records the first ARS response for later validation. The dialog is posted to the UI thread
     * because this suspend function may be called from a background coroutine.
     */
    override suspend fun createARSDialog(data: ResponseARS.Data) {
        firstARSRequestDataTrdNo = data.trdNo
        firstARSRequestDataOutStatCd = data.outStatCd

        runOnUiThread {
            showArsDialog(this)
        }
    }

    /**
     * Null bank fields become empty strings. updateCompanyTypeView then falls into its clearing
     * branch for them.
     */
    override fun getDoc(data: ResponseGetPayrollStoreDoc.Data) {
        mTellavexStoreId = data.store_survey.tellavex_store_id.toString()
        mNewployStoreId = data.store_survey.store_id.toString()
        mStoreName = data.store_survey.store_name

        mCompanyType = data.company.company_type

        mBankCode = data.store_survey.bank_code ?: ""
        mBankAccount = data.store_survey.bank_account ?: ""
        mBankAccountHolder = data.store_survey.bank_account_holder ?: ""
        mBankAccountHolderBirthDay = data.store_survey.bank_account_holder_birthday ?: ""
    }

    inner class RadioButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The membership check limits recomputation to the four registered buttons.
            if (v in mRadioButtonArray) updateBankSelectionView()
        }
    }

    /**
     * All three fields must be non-empty before the depositor check runs. The values sent are
     * trimmed of surrounding whitespace.
     */
    override fun goCheckDepositor() {
        if (
            mAccountNumberEditText.text.toString() != "" &&
            mAccountHolderEditText.text.toString() != "" &&
            mAccountHolderBirthDayEditText.text.toString() != ""
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // The bank code is read when the coroutine runs, so it reflects the latest radio
                // selection.
                val bankCode = mBankCode
                val bankAccount =
                    mAccountNumberEditText.text.trim().toString()
                val backAccountHolder =
                    mAccountHolderEditText.text.trim().toString()
                val birthDay =
                    mAccountHolderBirthDayEditText.text.trim()
                        .toString()

                mPresenter.requestCheckDepositor(bankCode, bankAccount, backAccountHolder, birthDay)
            }
        } else {
            showDialog("", "모든 항목을 입력해주세요.")
        }
    }

    override fun showARSValidationResult(data: ResponseARSCheckData.Data) {
        // Matching status codes count as a completed confirmation. Only then is the account saved
        // through sendStoreSurveyData.
        if (firstARSRequestDataOutStatCd == data.outStatCd) {
            sendStoreSurveyData()
        } else {
            showDialog("", "인증이 이루어지지 않았습니다.")
        }
    }


    /**
     * The listener is attached right after the dialog is shown. Only the "pressSave" text triggers
     * validation, and any other text does nothing.
     */
    private fun showArsDialog(activity: WithdrawalAccountSettingActivity) {
        dialog.show()
        dialog.setOnClickedListener(object : WithdrawalAccountDialog.IWithdrawalAccountDialogListener {
            override fun onPressed(selectedText: String) {
                when (selectedText) {
                    "pressSave" -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Validation reuses the transaction number stored by createARSDialog.
                            // It is empty if no ARS response has arrived yet.
                            activity.mPresenter.requestARSValidationCheck(
                                    activity.firstARSRequestDataTrdNo
                            )
                        }
                    }
                }
            }
        })
    }
}
