/*
 * Collects the details for reporting an employee's loss of insurance coverage and passes them to
 * the next form screen. On creation it reads the stored employee name, phone number, join date and
 * resign date from AppPreferences and shows them. It also pre-fills the loss date with the day
 * after the resign date. The user types a resident registration number, which a TextWatcher
 * hyphenates as it is typed, and selects at least one of three insurance rows. The next button
 * then validates the input, packs everything into a Bundle and starts one activity, chosen by the
 * first selected row. Pressing back removes the stored employee keys before leaving.
 */
package com.bradarex.albamowner.presentation.lossreport

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import com.bradarex.albamowner.R
import app.databinding.LossReportBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.presentation.lossreport.losshealthinsurance.LossHealthInsuranceActivity
import com.bradarex.albamowner.presentation.lossreport.lossindustrialdisasterinsurance.LossDraneZaActivity
import com.bradarex.albamowner.presentation.lossreport.zalveren.ZalveRenActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lossreport.LossReportPresenter
import lossreport.LossReportPresenterContract
import lossreport.LossReportView

/**
 * Serves as the view side of LossReportPresenter; all form state lives in this activity's fields
 * and in locals captured by the listeners set up in onCreate.
 */
class LossReportActivity : BaseActivity(), LossReportView {

    override lateinit var mPresenter: LossReportPresenterContract
    private lateinit var mInviteButton: View
    private lateinit var mNextButton: Button
    private lateinit var mDatePicker: EditText

    private lateinit var mBaseView: LinearLayout
    private lateinit var mRegistrationNumber: EditText

    /**
     * Each insurance row has an unchecked and a checked icon. A click swaps their visibility so
     * that only one of the pair shows at a time.
     */
    private lateinit var mInsurance1: LinearLayout
    private lateinit var mUncheck1: ImageView
    private lateinit var mCheck1: ImageView
    private lateinit var mInsurance2: LinearLayout
    private lateinit var mUncheck2: ImageView
    private lateinit var mCheck2: ImageView
    private lateinit var mInsurance3: LinearLayout
    private lateinit var mUncheck3: ImageView
    private lateinit var mCheck3: ImageView

    private lateinit var mTargetUserName: TextView
    private lateinit var mTargetUserPhoneNumber: TextView
    private lateinit var mTargetUserJoinDate: TextView
    private lateinit var mTargetUserResignDate: TextView

    /**
     * Backs the date picker dialog. It holds the moment of creation until the user picks a date,
     * so the dialog first opens on today rather than on the pre-filled next-day date.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    /**
     * Uses the same yyyy-MM-dd pattern as the pre-filled next-day date, so the loss date field has
     * one format whichever way it was set.
     */
    private fun updateDateField() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.KOREA)
        mDatePicker.setText(sdf.format(myCalendar.time))
    }

    private fun isValidRegistrationNumber(registrationNumber: String): Boolean {
        // 주민등록번호가 14자리인지 확인
        if (registrationNumber.length != 14) {
            return false
        }

        // 주민등록번호 형식 검증
        val pattern = "^\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|[3][01])-[1-4][0-9]{6}$"
        return Regex(pattern).matches(registrationNumber)
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Accepts only the 3-4-4 hyphenated form. A stored number that was not 12 characters long
        // is shown unformatted and usually fails here, which stops the next button.
        val pattern = "^\\d{3}-\\d{4}-\\d{4}$"
        return Regex(pattern).matches(phoneNumber)
    }

    /**
     * Called when the user confirms a date in the dialog; it stores the pick in myCalendar so the
     * dialog reopens on it, then rewrites the field.
     */
    private val myDatePicker: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateField()
        }

    private fun clearInsuranceData() {
        // Called only from the back handler; going forward to the next screen leaves these keys
        // stored.
        AppPreferences.remove(this@LossReportActivity, "insuranceName")
        AppPreferences.remove(this@LossReportActivity, "insuranceJoinDate")
        AppPreferences.remove(this@LossReportActivity, "insurancePhoneNumber")
        AppPreferences.remove(this@LossReportActivity, "insuranceStaffUserId")
        AppPreferences.remove(this@LossReportActivity, "insuranceWeekWorkHour")
        AppPreferences.remove(this@LossReportActivity, "insuranceEndDate")
        AppPreferences.remove(this@LossReportActivity, "insuranceResignDate")
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LossReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter receives this activity as both its context and its view.
        mPresenter = LossReportPresenter(this, this)
        mInviteButton = binding.btnInviteAccountant
        mDatePicker = binding.etDatePicker
        mBaseView = binding.llViewInScroll

        mRegistrationNumber = binding.etRegistrationNumber

        mInsurance1 = binding.layoutInsurance1
        mUncheck1 = binding.ivUncheckInsurance1
        mCheck1 = binding.ivCheckInsurance1
        mInsurance2 = binding.layoutInsurance2
        mUncheck2 = binding.ivUncheckInsurance2
        mCheck2 = binding.ivCheckInsurance2
        mInsurance3 = binding.layoutInsurance3
        mUncheck3 = binding.ivUncheckInsurance3
        mCheck3 = binding.ivCheckInsurance3

        mNextButton = binding.btnNext

        mTargetUserName = binding.tvInsuranceName
        mTargetUserPhoneNumber = binding.tvInsurancePhoneNumber
        mTargetUserJoinDate = binding.tvInsuranceJoinDate
        mTargetUserResignDate = binding.tvInsuranceResignDate

        val insuranceName = AppPreferences.insuranceName(this@LossReportActivity).toString()
        val insuranceJoinDate = AppPreferences.insuranceJoinDate(this@LossReportActivity).toString()
        val insuranceResignDate = AppPreferences.insuranceResignDate(this@LossReportActivity).toString()
        val insurancePhoneNumber = AppPreferences.insurancePhoneNumber(this@LossReportActivity).toString()

        // Only 12-character values are reformatted: the last eight characters become two groups of
        // four behind a fixed 010 prefix, and the first four characters are dropped. For example,
        // "abcd12345678" becomes "010-1234-5678".
        if (insurancePhoneNumber.length == 12) {
            val start = insurancePhoneNumber.substring(insurancePhoneNumber.length - 8, insurancePhoneNumber.length - 4)
            val end = insurancePhoneNumber.substring(insurancePhoneNumber.length - 4, insurancePhoneNumber.length)
            val formatPhoneNumber = "010-$start-$end"
            mTargetUserPhoneNumber.text = formatPhoneNumber
        } else {
            mTargetUserPhoneNumber.text = insurancePhoneNumber
        }
        mTargetUserName.text = insuranceName
        mTargetUserJoinDate.text = insuranceJoinDate
        mTargetUserResignDate.text = insuranceResignDate

        // 퇴사일 다음 날을 날짜 입력란에 적용하기
        if (insuranceResignDate.length == 10) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
            val nextDay = Calendar.getInstance().apply { time = sdf.parse(insuranceResignDate)!!; add(Calendar.DAY_OF_MONTH, 1) }
            mDatePicker.setText(sdf.format(nextDay.time))
        } else {
            mDatePicker.setText(insuranceResignDate)
        }

        // datepicker 클릭 -> 달력
        mDatePicker.setOnClickListener {
            DatePickerDialog(this@LossReportActivity,
                myDatePicker,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        // 화면 클릭시 키보드 내려가기
        mBaseView.setOnClickListener { hideKeyboard(it) }

        // Mirrors the three rows' selected flags by index (0, 1, 2). Each click flips both the
        // view's isSelected and this entry, so they stay in step while these listeners are the
        // only writers.
        val isSelected = ArrayList<Boolean>()
        isSelected.add(false)
        isSelected.add(false)
        isSelected.add(false)

        // 4대보험 중 1개 이상 선택해야함!
        mInsurance1.setOnClickListener {
            if (!it.isSelected) {
                mUncheck1.visibility = View.GONE
                mCheck1.visibility = View.VISIBLE
                it.isSelected = true
                isSelected[0] = !isSelected[0]
            } else {
                mUncheck1.visibility = View.VISIBLE
                mCheck1.visibility = View.GONE
                it.isSelected = false
                isSelected[0] = !isSelected[0]
            }
        }

        mInsurance2.setOnClickListener {
            if (!it.isSelected) {
                mUncheck2.visibility = View.GONE
                mCheck2.visibility = View.VISIBLE
                it.isSelected = true
                isSelected[1] = !isSelected[1]
            } else {
                mUncheck2.visibility = View.VISIBLE
                mCheck2.visibility = View.GONE
                it.isSelected = false
                isSelected[1] = !isSelected[1]
            }
        }

        mInsurance3.setOnClickListener {
            if (!it.isSelected) {
                mUncheck3.visibility = View.GONE
                mCheck3.visibility = View.VISIBLE
                it.isSelected = true
                isSelected[2] = !isSelected[2]
            } else {
                mUncheck3.visibility = View.VISIBLE
                mCheck3.visibility = View.GONE
                it.isSelected = false
                isSelected[2] = !isSelected[2]
            }
        }

        mRegistrationNumber.addTextChangedListener(object : TextWatcher {
            // isUpdating blocks re-entry while this watcher edits the text itself. The other three
            // fields carry a single-character deletion from beforeTextChanged to afterTextChanged.
            private var isUpdating = false
            private var isDeleting = false
            private var deletePosition = 0
            private var cursorAtDeletePos = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (isUpdating) {
                    return
                }
                val selectionStart = Selection.getSelectionStart(s)
                val selectionEnd = Selection.getSelectionEnd(s)
                val currentLength = s.length

                // 삭제 작업을 감지하기 위해 beforeTextChanged 사용
                if (currentLength > 1 && count == 1 && after == 0) {
                    if (s[start] == '-' && selectionStart == selectionEnd) {
                        isDeleting = true
                        deletePosition = start
                        // True for backspace, where the cursor sits just after the hyphen; false
                        // for a forward delete, where it sits before it.
                        cursorAtDeletePos = (selectionStart == start + 1)
                    } else {
                        isDeleting = false
                    }
                } else {
                    isDeleting = false
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (isUpdating) {
                    return
                }

                isUpdating = true

                // Deleting the hyphen also deletes one neighbour: for backspace, the digit before
                // it. Example: "123456-" loses '-' to become "123456", then index 5 goes, leaving
                // "12345". Without this, the length check below would see 6 characters and put the
                // hyphen straight back.
                if (isDeleting) {
                    if (deletePosition > 0) {
                        val realPos = if (cursorAtDeletePos) deletePosition - 1 else deletePosition
                        if (realPos < s.length) {
                            s.delete(realPos, realPos + 1)
                        }
                    }
                }

                // Typing the sixth digit appends the hyphen. The append fires this watcher again,
                // but the isUpdating guard makes that nested call return at once.
                if (s.length == 6) {
                    s.append('-')
                }

                isUpdating = false

                // Checked after isUpdating is cleared. Reaching 14 characters (6 digits, hyphen, 7
                // digits) closes the keyboard and drops focus.
                if (mRegistrationNumber.length() == 14) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mRegistrationNumber.windowToken, 0)
                    mRegistrationNumber.clearFocus()
                }
            }
        })

        mNextButton.setOnClickListener {
            // Emptiness of both fields and at least one selected row are checked first. Format
            // checks for the registration number and then the phone number run only after that,
            // each with its own dialog.
            if (mRegistrationNumber.text.isNotEmpty() && mDatePicker.text.isNotEmpty() && (isSelected[0] || isSelected[1] || isSelected[2])) {
                if (!isValidRegistrationNumber(mRegistrationNumber.text.toString())) {
                    showDialog("확인요청","주민등록번호를 확인해주세요.")
                } else if (!isValidPhoneNumber(mTargetUserPhoneNumber.text.toString())) {
                    showDialog("확인요청","해당직원에게 연락처 확인을 요청해주세요.")
                } else {
                    val utilityBundle = Bundle()
                    utilityBundle.putString("employeeName", insuranceName)
                    utilityBundle.putString("employeePhoneNumber", mTargetUserPhoneNumber.text.toString())
                    utilityBundle.putString("employeeJoinDate", insuranceJoinDate)
                    utilityBundle.putString("employeeResignDate", insuranceResignDate)
                    utilityBundle.putString("registrationNumber", mRegistrationNumber.text.toString())
                    utilityBundle.putString("disqualificationDate", mDatePicker.text.toString())
                    // Every selection flag is sent whichever screen is started. The industrial
                    // accident flag takes the same value as the third row's flag.
                    utilityBundle.putBoolean("nationalPension", isSelected[0])
                    utilityBundle.putBoolean("healthInsurance", isSelected[1])
                    utilityBundle.putBoolean("employmentInsurance", isSelected[2])
                    utilityBundle.putBoolean("industrialAccidentInsurance", isSelected[2])

                    // Code, name and remuneration keys are always present, as empty strings, in
                    // the Bundle sent from here.
                    utilityBundle.putString("nationalPensionCode", "")
                    utilityBundle.putString("nationalPensionName", "")
                    utilityBundle.putString("healthInsuranceCode", "")
                    utilityBundle.putString("healthInsuranceName", "")
                    utilityBundle.putString("employmentInsuranceCode", "")
                    utilityBundle.putString("employmentInsuranceName", "")
                    utilityBundle.putString("industrialAccidentInsuranceCode", "")
                    utilityBundle.putString("industrialAccidentInsuranceName", "")
                    utilityBundle.putString("presentTotalAnnualRemuneration", "")
                    utilityBundle.putString("previousTotalAnnualRemuneration", "")

                    // Priority order: the first row wins, then the second, then the third.
                    // Example: with rows two and three both selected, LossHealthInsuranceActivity
                    // starts.
                    if (isSelected[0]) {
                        val intent = Intent(applicationContext, ZalveRenActivity::class.java)
                        intent.putExtras(utilityBundle)
                        startActivity(intent)
                    } else if (isSelected[1]) {
                        val intent = Intent(applicationContext, LossHealthInsuranceActivity::class.java)
                        intent.putExtras(utilityBundle)
                        startActivity(intent)
                    } else if (isSelected[2]) {
                        // EI, IA 합친거에서의 산업재해쪽 클래스 연결
                        val intent = Intent(applicationContext, LossDraneZaActivity::class.java)
                        intent.putExtras(utilityBundle)
                        startActivity(intent)
                    }
                }
            } else {
                showDialog("확인요청","모든항목을 입력해주세요.")
            }
        }

        // The callback disables itself before re-dispatching the back press. If it stayed enabled,
        // the dispatcher would call it again instead of the default handling that leaves the
        // screen.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                clearInsuranceData()
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }


    override fun showDialog(title: String?, content: String, actionCallback: (() -> Unit)?) {
        // Skipped while the activity is finishing. The dialog cannot be cancelled, so it closes
        // only through OK, which runs the optional callback.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(content)
                    setPositiveButton(R.string.ok) { dialog, which ->
                        actionCallback?.invoke()
                    }
                    setCancelable(false)
                    create()
                    show()
                }
        }
    }
}
