/*
 * Collects a business number, a hometax ID and a representative name, then hands them on to
 * HometaxUploadActivity. onCreate prefills the three fields from the launching intent's extras and
 * attaches a text watcher that dash-formats the business number as it is typed. onNextClick
 * validates the number and the ID, showing a blocking dialog on failure. On success it copies the
 * authentication extras it received, plus the three field values, into a new intent for the upload
 * screen.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.init

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import app.base.BaseActivity
import app.databinding.HometaxSettingBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.upload.HometaxUploadActivity
import java.util.regex.Pattern

class HometaxInitSetting : BaseActivity() {

    /**
     * These lateinit view references are assigned in onCreate right after setContentView, and
     * every other method reads them only after that point.
     */
    private lateinit var businessNumberInput: EditText
    private lateinit var hometaxIdInput: EditText
    private lateinit var representativeNameInput: EditText
    private lateinit var nextButtonLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: HometaxSettingBinding = HometaxSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        businessNumberInput = binding.businessNumberInput
        hometaxIdInput = binding.hometaxIdInput
        representativeNameInput = binding.representativeNameInput
        nextButtonLayout = binding.nextButtonLayout

        // Any of these extras may be missing and come back null. The checks below prefill a field
        // only for non-empty values.
        val businessNumber = intent.getStringExtra("storeRegNum")
        val hometaxId = intent.getStringExtra("simpleAuthHometaxId")
        val representativeName = intent.getStringExtra("simpleAuthOwnerName")

        // 인텐트에서 받은 정보를 각 입력부분에 미리 채워서 입력 대기
        if (!businessNumber.isNullOrEmpty()) {
            businessNumberInput.setText(businessNumber)
        }
        if (!hometaxId.isNullOrEmpty()) {
            hometaxIdInput.setText(hometaxId)
        }
        if (!representativeName.isNullOrEmpty()) {
            representativeNameInput.setText(representativeName)
        }

        // The watcher is attached after the prefill above, so a prefilled business number is shown
        // as given and is not reformatted.
        businessNumberInput.addTextChangedListener(object : TextWatcher {
            // These flags carry what beforeTextChanged saw into afterTextChanged. isUpdating
            // blocks re-entry while this watcher edits the text itself.
            private var isUpdating = false
            private var isDeleting = false
            private var deletePosition = 0
            private var isBackspace = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (isUpdating) return

                // Equal start and end means a plain cursor rather than a selected range, which is
                // what the dash-deletion check requires.
                val selectionStart = Selection.getSelectionStart(s)
                val selectionEnd = Selection.getSelectionEnd(s)

                // '-' 한 글자만 지우는 경우 처리
                if (s.length > 1 && count == 1 && after == 0 && s[start] == '-' && selectionStart == selectionEnd) {
                    // This records where a single '-' is being removed, so that afterTextChanged
                    // can also delete the digit beside it.
                    isDeleting = true
                    deletePosition = start
                    isBackspace = selectionStart == start + 1 // 커서가 '-' 위치 바로 뒤에 있으면 '백스페이스'
                } else {
                    isDeleting = false
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (isUpdating) return
                isUpdating = true

                // An example of a backspace over a dash: with "123-" and the cursor at 4, the dash
                // at 3 is removed, leaving "123". This step then deletes index 2, giving "12".
                // Without it, the length-3 rule below would re-append the dash at once. A dash at
                // index 0 is skipped.
                if (isDeleting && deletePosition > 0) {
                    if (isBackspace) {
                        // 백스페이스: '-' 앞의 숫자 삭제
                        if (deletePosition - 1 < s.length) s.delete(deletePosition - 1, deletePosition)
                    } else {
                        // Delete 키: '-' 뒤의 숫자 삭제
                        if (deletePosition < s.length) s.delete(deletePosition, deletePosition + 1)
                    }
                }

                // Typing ten digits produces "123-45-67890": a dash is appended when the text
                // reaches length 3 and again at length 6. The append re-enters the watcher, which
                // returns early because isUpdating is true.
                if (s.length == 3 || s.length == 6) s.append('-')

                isUpdating = false

                // Twelve characters is the full formatted length, so the keyboard is hidden and
                // focus leaves the field.
                if (businessNumberInput.length() == 12) {
                    val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(businessNumberInput.windowToken, 0)
                    businessNumberInput.clearFocus()
                }
            }
        })

        // '다음'버튼 클릭 이벤트 등록
        nextButtonLayout.setOnClickListener { onNextClick() }
    }

    // '다음'버튼 누른 후의 동작
    private fun onNextClick() {
        // Only emptiness is checked for the business number, so partial input such as "12"
        // proceeds to the ID check.
        val businessNumber = businessNumberInput.text.toString()

        // 사업자 등록번호가 입력되지 않은 경우
        if (businessNumber.isEmpty()) {
            val businessNumDialog =
                AlertDialog.Builder(this)
            // The dialog cannot be dismissed by back or outside touch; pressing OK calls the empty
            // handler and the user stays on this screen.
            businessNumDialog
                .setMessage("사업자 등록번호를 입력해주세요")
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                    onNameEmptyConfirm(
                        dialog,
                        which
                    )
                }
                .setCancelable(false)
                .create()
                .show()
            return
        }
        // The pattern allows letters, digits and '_' only, 6 to 20 characters long. For example,
        // "abc_12" passes, while "ab12" (too short) or "ab-123" (hyphen) fails.
        val hometaxId: String = hometaxIdInput.text.toString()
        // 아이디 형식 검사: 영문, 숫자, '_' 6~20자
        val regex = "^[a-z_A-Z0-9]{6,20}$"

        // 홈택스 아이디가 입력되지 않았거나 형식이 맞지 않는 경우
        if (hometaxId.isEmpty() ||
            !Pattern.matches(regex, hometaxId)
        ) {
            val hTaxIdDialog =
                AlertDialog.Builder(this)
            hTaxIdDialog
                .setMessage("홈텍스 아이디 검토해주세요")
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                    onHometaxIdInvalidConfirm(
                        dialog,
                        which
                    )
                }
                .setCancelable(false)
                .create()
                .show()
            return
        }

        // 입력한 정보와 인증 정보를 홈택스 업로드 화면으로 전달
        val hometaxInitSettingIntent = Intent(this, HometaxUploadActivity::class.java)
        hometaxInitSettingIntent.putExtra(
            "simpleAuthRegisterNumber",
            intent.getStringExtra("simpleAuthRegisterNumber")
        ) // 주민등록번호
        hometaxInitSettingIntent.putExtra("simpleAuthName", intent.getStringExtra("simpleAuthName")) // 이름
        hometaxInitSettingIntent.putExtra(
            "simpleAuthPhone",
            intent.getStringExtra("simpleAuthPhone")
        ) // 전화번호
        hometaxInitSettingIntent.putExtra(
            "simpleAuthBirth",
            intent.getStringExtra("simpleAuthBirth")
        ) // 생년월일
        hometaxInitSettingIntent.putExtra(
            "simpleAuthTelecomType",
            intent.getStringExtra("simpleAuthTelecomType")
        ) // 통신사
        hometaxInitSettingIntent.putExtra(
            "simpleAuthType",
            intent.getStringExtra("simpleAuthType")
        ) // 인증 타입
        // The field values are read at click time, so the representative name is forwarded even
        // when it is blank.
        hometaxInitSettingIntent.putExtra("inputHometaxId", hometaxIdInput.getText().toString())
        hometaxInitSettingIntent.putExtra(
            "inputBusinessNumber",
            businessNumberInput.getText().toString()
        )
        hometaxInitSettingIntent.putExtra(
            "inputRepresentativeName",
            representativeNameInput.getText().toString()
        )
        // This activity is not finished here, so going back from the upload screen returns to the
        // filled-in form.
        startActivity(hometaxInitSettingIntent)
    }

    // 사업자 등록번호가 입력되지 않은 경우
    private fun onNameEmptyConfirm(dialog: DialogInterface, which: Int) {
    }

    // 홈택스 아이디가 입력되지 않았거나 잘못 입력된 경우
    private fun onHometaxIdInvalidConfirm(dialog: DialogInterface, which: Int) {
    }
}
