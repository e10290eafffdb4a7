/*
 * Collects an employee's acquisition-report input and forwards it to exactly one follow-up screen.
 * The input is the registration number, qualification date, monthly salary, owner flag and any of
 * four insurance selections, pre-filled from AppPreferences. onCreate binds the views, reads the
 * stored employee values, and attaches two TextWatchers that reformat the registration number and
 * the salary while the user types. It also wires the four insurance rows to a local checkList that
 * the next button reads. The next button validates in a fixed order, packs everything into a
 * Bundle and starts the activity for the first selected insurance in priority order. Leaving
 * through back clears the stored insurance-related preferences before the default back navigation
 * runs.
 */
package com.bradarex.albamowner.presentation.acquisitionreport

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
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
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.databinding.AcquisitionReportBinding
import app.insurance.reason.AppPreferences
import app.insurance.view.AcquisitionPresenter
import app.insurance.view.InsuranceView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.acquisitionreport.acqhealthinsurance.AcqHealthInsuranceActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqindustrialdisasterinsurance.AcqDraneZaActivity
import com.bradarex.albamowner.presentation.acquisitionreport.acqnationalpension.AcqNationalPensionActivity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

/**
 * 취득신고 화면
 *
 * 자격취득일, 급여 정보, 4대보험 가입 여부를 입력하고
 * 선택된 보험 유형에 따라 해당 보험 취득신고 화면으로 이동한다.
 */
class AcquisitionReportActivity : BaseActivity(), InsuranceView {

    override lateinit var mPresenter: AcquisitionPresenter

    private lateinit var mBaseView: LinearLayout

    /**
     * The four insurance rows, in order 국민연금, 건강보험, 고용보험, 산재보험; this order matches checkList
     * indexes 0 to 3 and the boolean keys put into the bundle.
     */
    private lateinit var mInsurance1: LinearLayout
    private lateinit var mInsurance2: LinearLayout
    private lateinit var mInsurance3: LinearLayout
    private lateinit var mInsurance4: LinearLayout

    /**
     * Each row has an uncheck/check icon pair; every click on the row shows one icon of its pair
     * and hides the other, following the row's isSelected flag.
     */
    private lateinit var mUncheck1: ImageView
    private lateinit var mUncheck2: ImageView
    private lateinit var mUncheck3: ImageView
    private lateinit var mUncheck4: ImageView
    private lateinit var mCheck1: ImageView
    private lateinit var mCheck2: ImageView
    private lateinit var mCheck3: ImageView
    private lateinit var mCheck4: ImageView

    /**
     * The owner radio icons are swapped by hand in selectOwnerOption, while the next button reads
     * only mOwnerYes.isChecked to decide the owner flag.
     */
    private lateinit var mOwnerYes: RadioButton
    private lateinit var mOwnerNo: RadioButton

    private lateinit var mRegistrationNumber: EditText   // 주민등록번호
    private lateinit var mDatePicker: EditText            // 자격취득일 선택

    /**
     * Pre-filled with the stored salary in comma form; the text sent in the bundle keeps the
     * commas.
     */
    private lateinit var mMonthSalary: EditText
    private lateinit var mNextButton: Button

    private lateinit var mInviteButton: View
    private lateinit var mTargetUserName: TextView        // 성명
    private lateinit var mTargetUserPhoneNumber: TextView // 휴대전화
    private lateinit var mTargetUserJoinDate: TextView    // 직원 자격취득일
    private lateinit var mTargetUserEndDate: TextView     // 직원 자격상실일
    private lateinit var mTargetUserWorkWeekHour: TextView // 주 소정근로시간

    /**
     * Holds the last picked date and starts at the current time, so the picker opens on today
     * until the user picks a date, even though the field shows the stored join date.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * Writes the picked year, month and day into myCalendar before updateDateLabel formats it;
     * month arrives zero-based from DatePickerDialog, as Calendar.MONTH expects.
     */
    private var myDatePicker: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            updateDateLabel()
        }

    // 소유자 여부 선택 (예/아니오)
    inner class OwnerOptionClickListener : View.OnClickListener {
        /**
         * Both radio buttons get their own instance of this listener; the clicked view's id
         * selects which button receives the checked icon.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                mOwnerNo.id -> {
                    selectOwnerOption(mOwnerNo)
                }

                mOwnerYes.id -> {
                    selectOwnerOption(mOwnerYes)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AcquisitionReportBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // 뒤로가기 시 보험 정보를 초기화한 뒤 기본 뒤로가기 동작 수행
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Clearing runs first; the callback must be disabled before re-dispatching, otherwise
            // onBackPressed would route back into this same callback again.
            override fun handleOnBackPressed() {
                // 나갈 때 전부 초기화
                clearInsuranceCache()

                // 이 콜백을 끄고 기본 뒤로가기 동작을 따라감
                isEnabled = false
                this@AcquisitionReportActivity.onBackPressedDispatcher.onBackPressed()
            }
        })

        // View 세팅
        mNextButton = binding.nextButton

        mInsurance1 = binding.insuranceLayout1
        mUncheck1 = binding.uncheckIcon1
        mCheck1 = binding.checkIcon1

        mInsurance2 = binding.insuranceLayout2
        mUncheck2 = binding.uncheckIcon2
        mCheck2 = binding.checkIcon2

        mInsurance3 = binding.insuranceLayout3
        mUncheck3 = binding.uncheckIcon3
        mCheck3 = binding.checkIcon3

        mInsurance4 = binding.insuranceLayout4
        mUncheck4 = binding.uncheckIcon4
        mCheck4 = binding.checkIcon4

        mOwnerYes = binding.ownerYesRadio
        mOwnerNo = binding.ownerNoRadio

        mInviteButton = binding.inviteAccountantButton

        mBaseView = binding.scrollContentLayout

        mRegistrationNumber = binding.registrationNumberInput
        mDatePicker = binding.dateInput

        mMonthSalary = binding.salaryInput
        mTargetUserName = binding.insuranceName
        mTargetUserPhoneNumber = binding.insurancePhone
        mTargetUserJoinDate = binding.insuranceJoinDate
        mTargetUserEndDate = binding.insuranceEndDate
        mTargetUserWorkWeekHour = binding.workWeekHours

        mDatePicker.setOnClickListener {
            showDatePickerDialog()
        }

        // 빈 화면 클릭 시 키보드 숨김
        mBaseView.setOnClickListener {
            hideKeyboardOnClick(it)
        }

        // 저장된 직원 정보를 읽어와 자동 채움
        val monthSalary = AppPreferences.getMonthSalary(this).toString()
        val name = AppPreferences.getName(this).toString()
        val joinDate = AppPreferences.getJoinDate(this).toString()

        val rawEndDate = AppPreferences.getEndDate(this)
        // An empty, null or exactly "1999-12-31" end date is replaced by "비대상"; that same replaced
        // text is what goes into the bundle later.
        val endDate = if (rawEndDate.isNullOrEmpty() || rawEndDate == "1999-12-31") "비대상" else rawEndDate

        val workWeekRaw = AppPreferences.getWeekWorkHour(this)
        // Weekly hours are rounded up, e.g. 14.5 → ceil gives 15.0 → 15; a null stored value stays
        // null.
        val workWeekRounded: Int? = workWeekRaw?.let { ceil(it.toDouble()).toInt() }

        val phoneNumber = AppPreferences.getPhoneNumber(this).toString()
        // Only a 12-character value is rebuilt: e.g. "821012345678" keeps its last 8 characters,
        // giving firstS "1234" and secondS "5678", so the field shows "010-1234-5678". Any other
        // length is shown unchanged and must later pass isValidPhoneNumber.
        if (phoneNumber.length == 12) {
            // 12자리 번호는 뒤 8자리를 사용해 010-XXXX-XXXX 형식으로 변환
            val firstS = phoneNumber.substring(phoneNumber.length - 8, phoneNumber.length - 4)
            val secondS = phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length)
            mTargetUserPhoneNumber.text = "010-$firstS-$secondS"
        } else {
            mTargetUserPhoneNumber.text = phoneNumber
        }

        // 월 급여 천 단위 구분자 포맷
        val formatter = DecimalFormat("###,###")
        val formattedMonthSalary = formatter.format(monthSalary.toInt())

        mTargetUserName.text = name
        mTargetUserJoinDate.text = joinDate
        mTargetUserEndDate.text = endDate
        mTargetUserWorkWeekHour.text = "${workWeekRounded}시간"
        mMonthSalary.setText(formattedMonthSalary)
        // The date field starts with the stored join date text, while myCalendar is left
        // untouched.
        mDatePicker.setText(joinDate)

        // 주민등록번호 입력 자동 하이픈 처리
        mRegistrationNumber.addTextChangedListener(object : TextWatcher {
            // isSelfChanging blocks re-entry, because the delete and append calls below fire this
            // watcher's callbacks again. The hyphen flags carry what beforeTextChanged saw over to
            // afterTextChanged.
            private var isSelfChanging = false
            private var isHyphenRemoved = false
            private var posIfHyphenRemoved = 0
            private var isBackspaceOnHyphen = false

            override fun afterTextChanged(target: Editable) {
                if (isSelfChanging) return
                isSelfChanging = true

                // When a lone hyphen was just deleted, one digit next to it is also removed, so
                // deleting the hyphen removes a digit instead. E.g. "900101-" with a backspace at
                // the end: the hyphen goes, giving "900101"; then delPos 5 is removed, leaving
                // "90010". A hyphen at index 0 is not handled, because of the > 0 check.
                if (isHyphenRemoved && posIfHyphenRemoved > 0) {
                    if (isBackspaceOnHyphen) {
                        // 백스페이스: 하이픈 앞 숫자 삭제
                        val delPos = posIfHyphenRemoved - 1
                        if (delPos < target.length) target.delete(delPos, delPos + 1)
                    } else {
                        // 딜리트: 하이픈 뒤 숫자 삭제
                        if (posIfHyphenRemoved < target.length) {
                            target.delete(posIfHyphenRemoved, posIfHyphenRemoved + 1)
                        }
                    }
                }

                // 앞 6자리가 입력되면 하이픈 자동 추가
                if (target.length == 6) {
                    target.append('-')
                }

                isSelfChanging = false

                // 전체 14자리 입력 완료 시 키보드 자동 닫기
                if (mRegistrationNumber.length() == 14) {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mRegistrationNumber.windowToken, 0)
                    mRegistrationNumber.clearFocus()
                }
            }

            // Records whether the coming edit is a single-character deletion (count 1, after 0) of
            // a '-' with no selected range; start is the index of the deleted character.
            override fun beforeTextChanged(target: CharSequence, start: Int, count: Int, after: Int) {
                if (isSelfChanging) return

                val selStart = Selection.getSelectionStart(target)
                val selEnd = Selection.getSelectionEnd(target)

                // 하이픈을 직접 삭제하려는 경우 감지
                isHyphenRemoved = target.length > 1 &&
                        count == 1 && after == 0 &&
                        target[start] == '-' && selStart == selEnd
                posIfHyphenRemoved = start
                // A cursor just after the deleted character means backspace, and anything else is
                // treated as forward delete. This flag is only used when isHyphenRemoved is true.
                isBackspaceOnHyphen = selStart == start + 1
            }

            override fun onTextChanged(t: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // 월 급여 입력 시 천 단위 콤마 실시간 포맷
        mMonthSalary.addTextChangedListener(object : TextWatcher {
            // Holds the last formatted text. setText below fires this watcher again, and comparing
            // against current stops that recursion, because the re-fired text equals it.
            private var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() != current) {
                    var newString = s.toString()
                    // Commas are stripped before reparsing, e.g. "2,5000" → "25000" → "25,000";
                    // empty input stays empty.
                    newString = newString.replace(",", "")

                    val tempCode = if (newString.isEmpty()) {
                        newString
                    } else {
                        val format = DecimalFormat("###,###").format(newString.toLong())
                        format
                    }

                    current = tempCode
                    mMonthSalary.setText(current)

                    // 커서를 항상 텍스트 마지막으로 이동
                    Selection.setSelection(mMonthSalary.text, current.length)
                }
            }
        })

        // 4대보험 선택 토글 리스너 — 국민연금, 건강보험, 고용보험, 산재보험 중 선택 가능 (복수 선택)
        val checkList = ArrayList<Boolean>()
        checkList.add(false)
        checkList.add(false)
        checkList.add(false)
        checkList.add(false)

        mInsurance1.setOnClickListener {
            // The row's state before the flip decides the icons: unselected becomes checked, and
            // selected becomes unchecked.
            val clicked0 = mInsurance1.isSelected
            if (!clicked0) {
                mUncheck1.visibility = View.GONE
                mCheck1.visibility = View.VISIBLE
            } else {
                mUncheck1.visibility = View.VISIBLE
                mCheck1.visibility = View.GONE
            }
            mInsurance1.isSelected = !clicked0
            checkList[0] = !checkList[0]
        }
        mInsurance2.setOnClickListener {
            val clicked1 = mInsurance2.isSelected
            if (!clicked1) {
                mUncheck2.visibility = View.GONE
                mCheck2.visibility = View.VISIBLE
            } else {
                mUncheck2.visibility = View.VISIBLE
                mCheck2.visibility = View.GONE
            }
            mInsurance2.isSelected = !clicked1
            checkList[1] = !checkList[1]
        }
        mInsurance3.setOnClickListener {
            val clicked2 = mInsurance3.isSelected
            if (!clicked2) {
                mUncheck3.visibility = View.GONE
                mCheck3.visibility = View.VISIBLE
            } else {
                mUncheck3.visibility = View.VISIBLE
                mCheck3.visibility = View.GONE
            }
            mInsurance3.isSelected = !clicked2
            checkList[2] = !checkList[2]
        }
        mInsurance4.setOnClickListener {
            val clicked3 = mInsurance4.isSelected
            if (!clicked3) {
                mUncheck4.visibility = View.GONE
                mCheck4.visibility = View.VISIBLE
            } else {
                mUncheck4.visibility = View.VISIBLE
                mCheck4.visibility = View.GONE
            }
            mInsurance4.isSelected = !clicked3
            checkList[3] = !checkList[3]
        }

        // Refreshed from mOwnerYes.isChecked on every next click, so no earlier value carries
        // over.
        var isOwner = false

        mOwnerYes.setOnClickListener(OwnerOptionClickListener())
        mOwnerNo.setOnClickListener(OwnerOptionClickListener())

        // 다음 버튼 클릭: 선택된 보험별로 해당 신고 화면으로 이동
        // 우선순위: 국민연금 → 건강보험 → 고용/산재보험 순
        mNextButton.setOnClickListener {
            isOwner = mOwnerYes.isChecked

            // Checks run in order: empty registration number, empty date, empty salary, no
            // insurance chosen, then registration format, then phone format. Only the first
            // failing check shows a dialog, and nothing is launched.
            when {
                mRegistrationNumber.text.isEmpty() -> {
                    showDialog("확인요청", "모든항목을 입력해주세요.")
                }

                mDatePicker.text.isEmpty() -> {
                    showDialog("확인요청", "모든항목을 입력해주세요.")
                }
                mMonthSalary.text.isEmpty() -> {
                    showDialog("확인요청", "모든항목을 입력해주세요.")
                }
                // At least one of the four insurances must be selected.
                !checkList[0] && !checkList[1] && !checkList[2] && !checkList[3] -> {
                    showDialog("확인요청", "모든항목을 입력해주세요.")
                }

                else -> {
                    // 주민등록번호 형식 유효성 검사 (에러로직)
                    if (!isValidRegistrationNumber(mRegistrationNumber.text.toString())) {
                        showDialog("확인요청", "주민등록번호를 확인해주세요.")
                        return@setOnClickListener
                    }

                    // 휴대전화 번호 형식 유효성 검사 (에러로직)
                    if (!isValidPhoneNumber(mTargetUserPhoneNumber.text.toString())) {
                        showDialog("확인요청", "해당직원에게 연락처 확인을 요청해주세요.")
                        return@setOnClickListener
                    }

                    // 다음 화면으로 전달할 번들 데이터 구성
                    val bundle = Bundle()
                    bundle.putString("employeeName", name)
                    bundle.putString("employeePhoneNumber", mTargetUserPhoneNumber.text.toString())
                    bundle.putString("employeeJoinDate", joinDate)
                    bundle.putString("employeeEndDate", endDate)
                    // String template, so a null rounded value becomes the text "null".
                    bundle.putString("weeklyWorkTime", "$workWeekRounded")
                    bundle.putString("registrationNumber", mRegistrationNumber.text.toString()) // 주민등록번호
                    bundle.putString("monthSalary", mMonthSalary.text.toString()) // 월급여
                    bundle.putString("qualificationDate", mDatePicker.text.toString()) // 자격취득일
                    bundle.putBoolean("ownerYn", isOwner) // 사업주 여부
                    bundle.putBoolean("nationalPension", checkList[0]) // 국민연금
                    bundle.putBoolean("healthInsurance", checkList[1]) // 건강보험
                    bundle.putBoolean("employmentInsurance", checkList[2]) // 고용보험
                    bundle.putBoolean("industrialAccidentInsurance", checkList[3]) // 산재보험

                    // 각 보험 코드/명칭은 빈 값으로 초기화
                    bundle.putString("nationalPensionCode", "")                 // 국민연금 코드
                    bundle.putString("nationalPensionName", "")                 // 국민연금 유형명
                    bundle.putString("healthInsuranceCode", "")                 // 건강보험 코드
                    bundle.putString("healthInsuranceName", "")                 // 건강보험 유형명
                    bundle.putString("employmentInsuranceCode", "")             // 고용보험 코드
                    bundle.putString("employmentInsuranceName", "")             // 고용보험 유형명
                    bundle.putString("industrialAccidentInsuranceCode", "")     // 산재보험 코드
                    bundle.putString("industrialAccidentInsuranceName", "")     // 산재보험 유형명

                    // 선택된 보험을 하나의 값으로 정리 (우선순위: 국민연금 → 건강보험 → 나머지)
                    val selectedInsurance: String = when {
                        checkList[0] -> "국민연금"
                        checkList[1] -> "건강보험"
                        checkList[2] -> "고용보험"
                        checkList[3] -> "산재보험"
                        else -> "" // 선택 안됨
                    }

                    // 고용보험 and 산재보험 share one screen. The empty-string case matches no branch, and
                    // the earlier checks require a selection anyway.
                    when (selectedInsurance) {
                        "국민연금" -> {
                            val intent = Intent(this, AcqNationalPensionActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }

                        "건강보험" -> {
                            val intent = Intent(this, AcqHealthInsuranceActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }

                        "고용보험", "산재보험" -> {
                            val intent = Intent(this, AcqDraneZaActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    // 자격취득일 날짜 선택 다이얼로그 표시
    private fun showDatePickerDialog() {
        // The dialog opens on myCalendar's date, and the chosen date is reported to myDatePicker.
        DatePickerDialog(
            this, myDatePicker,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    // 빈 화면 클릭 시 소프트 키보드 숨김
    private fun hideKeyboardOnClick(view: View) {
        hideKeyboard(view)
    }

    /**
     * Uses the window token of the given view, here the scroll content layout, to hide the soft
     * keyboard.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 알림 다이얼로그 표시
    override fun showDialog(title: String?, content: String, action: (() -> Unit)?) {
        // No dialog is shown once the activity is finishing. Being non-cancelable, the dialog
        // closes only through its OK button, which also runs the optional action.
        if (isFinishing.not()) {
            val ad = AlertDialog.Builder(this)
            ad.setTitle(title)
            ad.setMessage(content)
            ad.setPositiveButton(R.string.ok) { dialogInterface, i ->
                runConfirmAction(action, dialogInterface, i)
            }
            ad.setCancelable(false)
            ad.create()
            ad.show()
        }
    }

    private fun runConfirmAction(
        action: (() -> Unit)?,
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        // Only the optional action is used; the positive button dismisses the dialog by the
        // standard AlertDialog behavior.
        action?.invoke()
    }

    private fun updateDateLabel() {
        // Formats myCalendar as a four-digit year, two-digit month and two-digit day joined by
        // hyphens, replacing whatever the field held.
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.KOREA)
        mDatePicker.setText(sdf.format(myCalendar.time))
    }

    // 주민등록번호 유효성 검사 (YYMMDD-NNNNNNN 형식, 14자리)
    private fun isValidRegistrationNumber(value: String): Boolean {
        // The regex accepts two year digits, month 01–12, day 01–31 with no per-month limit (so
        // 0231 passes), a hyphen, a first back digit 1–4 and six more digits, e.g.
        // "900101-1234567".
        if (value.length != 14) return false
        return Regex("^\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|[3][01])-[1-4][0-9]{6}$").matches(value)
    }

    // 휴대전화 번호 유효성 검사 (XXX-XXXX-XXXX 형식)
    private fun isValidPhoneNumber(value: String): Boolean {
        // Requires digit groups of 3-4-4 joined by hyphens: "010-1234-5678" passes, "01012345678"
        // fails.
        return Regex("^\\d{3}-\\d{4}-\\d{4}$").matches(value)
    }

    // 사업주 여부 선택 시 라디오 아이콘 갱신
    private fun selectOwnerOption(option: RadioButton) {
        // Both buttons are reset to the unchecked icon before the chosen one gets the checked
        // icon, so exactly one shows as checked; the icon is drawn on the left.
        mOwnerNo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
        mOwnerYes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
        option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
    }

    // 화면 이탈 시 4대보험 관련 저장 데이터 초기화
    private fun clearInsuranceCache() {
        // Removes seven insurance-related keys. It is called only from the back callback, not on
        // other ways of leaving this screen.
        AppPreferences.remove(this, "insuranceName")
        AppPreferences.remove(this, "insuranceJoinDate")
        AppPreferences.remove(this, "insurancePhoneNumber")
        AppPreferences.remove(this, "insuranceStaffUserId")
        AppPreferences.remove(this, "insuranceWeekWorkHour")
        AppPreferences.remove(this, "insuranceEndDate")
        AppPreferences.remove(this, "insuranceResignDate")
    }

}
