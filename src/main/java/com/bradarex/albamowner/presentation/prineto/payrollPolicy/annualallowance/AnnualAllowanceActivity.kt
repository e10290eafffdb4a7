/*
 * Lets the user view and edit annual allowance and retirement pay settings through three radio
 * pairs and a two-column picker. onCreate asks the presenter for the stored settings, and
 * annualAllowanceData fills the radios, icons, sections and picker from the answer. The picker
 * dialog feeds setAnnualAllowance, and onSaveClick turns the checked radios and the signed month
 * into the arguments of editAnnualAllowance. mAnnualWhenYearMonth links loading, picking and
 * saving: its sign holds the payment option and its magnitude the month. annualAllowanceData reads
 * mRadioButtonArray, so it has to run after onCreate has assigned that array.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.annualallowance

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.allowance.AnnualAllowancePresenter
import app.allowance.AnnualAllowancePresenterImpl
import app.allowance.AnnualAllowanceView
import app.base.BaseActivity
import app.databinding.AnnualAllowanceBinding
import app.dialogs.EnuriTimePicker
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAnnualAllowanceData
import kotlin.math.absoluteValue

class AnnualAllowanceActivity : BaseActivity(), AnnualAllowanceView {

    private lateinit var annualAllowanceBinding: AnnualAllowanceBinding
    override lateinit var mPresenter: AnnualAllowancePresenter
    /**
     * Last nonzero value accepted by setAnnualAllowance, used only there to build the picker
     * title.
     */
    private var mEnuriTime = 0
    private var mAnnualPayId = ""
    private var mRetirePayId = ""
    private var mAnnualPay = ""

    /**
     * Negative means the first entry of the picker's first list, positive the second, and the
     * magnitude is the month 1 to 12, e.g. -3 is the first option in month 3.
     */
    private var mAnnualWhenYearMonth = 0
    private var mAnnualWhenPay = ""
    private var mRetirePay = ""
    /**
     * 1 or 0 flags for the two pension types; onSaveClick recomputes both from the third radio
     * pair before sending.
     */
    private var mDcEnabled = 0
    private var mDbEnabled = 0
    /**
     * Six buttons in pairs: pay yes/no, retire pay yes/no, DC/DB; updateRadioIcons and the replay
     * at the end of annualAllowanceData go over all six.
     */
    private lateinit var mRadioButtonArray : Array<RadioButton>

    /**
     * Built once on first use and reused by every picker dialog, so its selection persists between
     * openings.
     */
    private val mAnnualAllowanceSpinnerPicker : EnuriTimePicker by lazy { createSpinnerPicker() }

    private fun createSpinnerPicker() = EnuriTimePicker(this).also {
        it.setEnuriOptions(
            arrayOf("1년에 한번", "매달 급여와 함께"),
            arrayOf("다음해 1월에 지급", "다음해 2월에 지급",
                "다음해 3월에 지급", "다음해 4월에 지급", "다음해 5월에 지급",
                "다음해 6월에 지급", "다음해 7월에 지급", "다음해 8월에 지급",
                "다음해 9월에 지급", "다음해 10월에 지급", "다음해 11월에 지급",
                "다음해 12월에 지급")
        )
    }

    /**
     * Any negative value gives the first text; zero and positive values give the second.
     */
    private fun getAnnualPayText(pickerContent: Int) =
        if (pickerContent < 0 ) "1년에 한번" else "매달 급여와 함께"

    /**
     * Maps a signed month to (option index, month index): a positive value gives option 1,
     * anything else 0, and months 1 to 12 give month minus 1, anything else 0; e.g. -3 gives (0,
     * 2), 5 gives (1, 4), 0 gives (0, 0) and 15 gives (1, 0).
     */
    private fun toPickerIndices(setEnuriTime: Int): Pair<Int, Int> {
        val firstContentIndex = if (setEnuriTime > 0) 1 else 0
        val secondContentIndex = when(setEnuriTime.absoluteValue) {
            in 1 .. 12 -> setEnuriTime.absoluteValue - 1
            else -> 0
        }
        return firstContentIndex to secondContentIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        annualAllowanceBinding = AnnualAllowanceBinding.inflate(layoutInflater)
        setContentView(annualAllowanceBinding.root)

        mPresenter = AnnualAllowancePresenterImpl(this,this)
        mPresenter.getAnnualAllowance()
        mRadioButtonArray = arrayOf(
            annualAllowanceBinding.rbAnnualAllowanceFirstFirst, // 연차수당_지급여부 예
            annualAllowanceBinding.rbAnnualAllowanceFirstSecond, // 연차수당_지급여부 아니오
            annualAllowanceBinding.rbAnnualAllowanceSecondFirst, // 퇴직금 발생 예
            annualAllowanceBinding.rbAnnualAllowanceSecondSecond, // 퇴직금 발생 아니오
            annualAllowanceBinding.rbAnnualAllowanceThirdFirst, // 퇴직금 중 DC형
            annualAllowanceBinding.rbAnnualAllowanceThirdSecond) // 퇴직금 중 DB형
        mRadioButtonArray.forEach {
            it.setOnClickListener(RadioButtonClickListener())
        }

        annualAllowanceBinding.rlAnnualAllowanceFirstPicker.setOnClickListener(this::onFirstPickerClick)
        // A view holds a single click listener, so for these four buttons the handlers below
        // replace RadioButtonClickListener and only the DC/DB pair keeps the generic icon refresh.
        annualAllowanceBinding.rbAnnualAllowanceFirstFirst.setOnClickListener(this::onAnnualPayYesClick)
        annualAllowanceBinding.rbAnnualAllowanceFirstSecond.setOnClickListener(this::onAnnualPayNoClick)
        annualAllowanceBinding.rbAnnualAllowanceSecondFirst.setOnClickListener(this::onRetirePayYesClick)
        annualAllowanceBinding.rbAnnualAllowanceSecondSecond.setOnClickListener(this::onRetirePayNoClick)
        annualAllowanceBinding.btnConfirmed.setOnClickListener(this::onSaveClick )
    }

    /**
     * Each pair gets its checked button and icon from the server, the two sections are shown or
     * hidden, the signed month is rebuilt and pushed into the picker, and the user's earlier picks
     * are replayed last so they win.
     */
    override fun annualAllowanceData(annualAllowance: ResponseGetAnnualAllowanceData.Data) {
        // Radios the user picked before this answer came keep their pick.
        val userPicks = mRadioButtonArray.filter { it.isChecked }
        mAnnualPayId = annualAllowance.annualPay.annualPayId.toString()
        mRetirePayId = annualAllowance.retirePay.retirePayId.toString()
        if (annualAllowance.annualPay.annualPay) {  //연차수당_지급여부 예
            annualAllowanceBinding.rbAnnualAllowanceFirstFirst.isChecked = true
            annualAllowanceBinding.rbAnnualAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
            annualAllowanceBinding.llAnnualAllowance.visibility = View.VISIBLE
        } else {
            annualAllowanceBinding.rbAnnualAllowanceFirstSecond.isChecked = true
            annualAllowanceBinding.rbAnnualAllowanceFirstSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
            annualAllowanceBinding.llAnnualAllowance.visibility = View.GONE
        }


        mAnnualPay = if (annualAllowance.annualPay.annualPay) "1" else "0"
        // annualWhenPay 1 selects the first option text, any other value the second.
        mAnnualWhenPay = if (annualAllowance.annualPay.annualWhenPay == 1) {
            "1년에 한번"
        } else {
            "매달 급여와 함께"
        }
        // The server month is stored signed by its payment option, as the picker path does.
        mAnnualWhenYearMonth = if (annualAllowance.annualPay.annualWhenPay == 1) {
            -annualAllowance.annualPay.annualWhenYearMonth.absoluteValue
        } else {
            annualAllowance.annualPay.annualWhenYearMonth.absoluteValue
        }
        // E.g. annualWhenPay 1 with month 3 gives -3 and picker indices (0, 2); annualWhenPay 2
        // with month 3 gives 3 and (1, 2).
        val pickerIndices = toPickerIndices(mAnnualWhenYearMonth)
        mAnnualAllowanceSpinnerPicker.setEnuriTime(pickerIndices.first, pickerIndices.second)
        // The title uses the server month as sent, not the absolute value stored above.
        val annualWhenPayText =
            "다음해 ".plus("${annualAllowance.annualPay.annualWhenYearMonth}월에 지급")

        annualAllowanceBinding.rlAnnualAllowanceFirstPicker.setTitle(
            "$mAnnualWhenPay $annualWhenPayText"
        )

        // Retire pay yes hides the pension section and no shows it, as onRetirePayYesClick and
        // onRetirePayNoClick do.
        if (annualAllowance.retirePay.retirePay == 1) {  //퇴직금 발생 예
            annualAllowanceBinding.rbAnnualAllowanceSecondFirst.isChecked = true
            annualAllowanceBinding.rbAnnualAllowanceSecondFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
            annualAllowanceBinding.llRetirementPension.visibility = View.GONE
        } else {
            annualAllowanceBinding.rbAnnualAllowanceSecondSecond.isChecked = true
            annualAllowanceBinding.rbAnnualAllowanceSecondSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
            annualAllowanceBinding.llRetirementPension.visibility = View.VISIBLE
        }

        mRetirePay = annualAllowance.retirePay.retirePay.toString()

        // If both flags are true only DC is checked; if neither is, no button of the third pair is
        // touched.
        if (annualAllowance.retirePay.dcEnabled) { //퇴직금 중 DC형
            annualAllowanceBinding.rbAnnualAllowanceThirdFirst.isChecked = true
            annualAllowanceBinding.rbAnnualAllowanceThirdFirst.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        } else if (annualAllowance.retirePay.dbEnabled) {  //퇴직금 중 DB형
            annualAllowanceBinding.rbAnnualAllowanceThirdSecond.isChecked = true
            annualAllowanceBinding.rbAnnualAllowanceThirdSecond.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checked,
                0,
                0,
                0
            )
        }
        mDcEnabled = if (annualAllowance.retirePay.dcEnabled) 1 else 0
        mDbEnabled = if (annualAllowance.retirePay.dbEnabled) 1 else 0
        // performClick checks each earlier pick again and runs its click listener, so the user's
        // choice, its icon and any section visibility override what was just loaded.
        userPicks.forEach { it.performClick() }

    }

    private fun onFirstPickerClick(oView: View) {
        showAnnualAllowanceFirstPicker()
    }

    /**
     * Marks yes with the checked icon and no with the unchecked one, then shows the payment-timing
     * section; onAnnualPayNoClick mirrors this and hides it.
     */
    private fun onAnnualPayYesClick(oView: View) {
        annualAllowanceBinding.rbAnnualAllowanceFirstFirst.isChecked = true
        annualAllowanceBinding.rbAnnualAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_checked,
            0,
            0,
            0
        )
        annualAllowanceBinding.rbAnnualAllowanceFirstSecond.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_unchecked,
            0,
            0,
            0
        )
        annualAllowanceBinding.llAnnualAllowance.visibility = View.VISIBLE
    }

    private fun onAnnualPayNoClick(oView: View) {
        annualAllowanceBinding.rbAnnualAllowanceFirstSecond.isChecked = true
        annualAllowanceBinding.rbAnnualAllowanceFirstSecond.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_checked,
            0,
            0,
            0
        )
        annualAllowanceBinding.rbAnnualAllowanceFirstFirst.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_unchecked,
            0,
            0,
            0
        )
        annualAllowanceBinding.llAnnualAllowance.visibility = View.GONE
    }

    /**
     * Same pattern as the pay pair, except that yes hides the pension section and no shows it.
     */
    private fun onRetirePayYesClick(oView: View) {
        annualAllowanceBinding.rbAnnualAllowanceSecondFirst.isChecked = true
        annualAllowanceBinding.rbAnnualAllowanceSecondFirst.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_checked,
            0,
            0,
            0
        )
        annualAllowanceBinding.rbAnnualAllowanceSecondSecond.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_unchecked,
            0,
            0,
            0
        )
        annualAllowanceBinding.llRetirementPension.visibility = View.GONE
    }

    private fun onRetirePayNoClick(oView: View) {
        annualAllowanceBinding.rbAnnualAllowanceSecondSecond.isChecked = true
        annualAllowanceBinding.rbAnnualAllowanceSecondFirst.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_unchecked,
            0,
            0,
            0
        )
        annualAllowanceBinding.rbAnnualAllowanceSecondSecond.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_checked,
            0,
            0,
            0
        )
        annualAllowanceBinding.llRetirementPension.visibility = View.VISIBLE
    }

    /**
     * Reads the radios as they are at save time, not the loaded values. The payment option is "1"
     * for a negative month and "2" otherwise, zero included, and the month is sent unsigned, e.g.
     * -3 sends "1" and "3"; retire pay is "1" for yes and "2" otherwise.
     */
    private fun onSaveClick(oView: View) {
        mAnnualPay = if (annualAllowanceBinding.rbAnnualAllowanceFirstFirst.isChecked) "1" else "0"
        mAnnualWhenPay = if (mAnnualWhenYearMonth < 0) {
            "1"
        } else {
            "2"
        }
        mDcEnabled = if (annualAllowanceBinding.rbAnnualAllowanceThirdFirst.isChecked) 1 else 0
        mDbEnabled = if (annualAllowanceBinding.rbAnnualAllowanceThirdSecond.isChecked) 1 else 0
        mRetirePay = if (annualAllowanceBinding.rbAnnualAllowanceSecondFirst.isChecked) "1" else "2"

        mPresenter.editAnnualAllowance(
            mAnnualPay, mAnnualPayId, mAnnualWhenPay, mAnnualWhenYearMonth.absoluteValue.toString(),
            mDbEnabled, mDcEnabled, mRetirePay, mRetirePayId
        )
    }

    /**
     * Zero is ignored, so an incomplete picker choice leaves the previous month, title and picker
     * state in place; any other value syncs the picker, becomes the new signed month and sets the
     * title from its sign and magnitude.
     */
    override fun setAnnualAllowance(setEnuriTime: Int) {
        if(setEnuriTime != 0) {
            val pickerIndices = toPickerIndices(setEnuriTime)
            mAnnualAllowanceSpinnerPicker.setEnuriTime(pickerIndices.first, pickerIndices.second)
            mEnuriTime = setEnuriTime
            val pickerContent = "${getAnnualPayText(mEnuriTime)} 다음해 ${mEnuriTime.absoluteValue}월에 지급"
            mAnnualWhenYearMonth = setEnuriTime
            annualAllowanceBinding.rlAnnualAllowanceFirstPicker.setTitle(pickerContent)
        }
    }

    override fun showAnnualAllowanceFirstPicker() {
        // A view can have only one parent, so the reused picker is detached from the last dialog's
        // container before setView, which would otherwise throw.
        if(mAnnualAllowanceSpinnerPicker.parent != null) {
            (mAnnualAllowanceSpinnerPicker.parent as ViewGroup).removeView(mAnnualAllowanceSpinnerPicker)
        }
        android.app.AlertDialog.Builder(this).apply {
            setView(mAnnualAllowanceSpinnerPicker)
            setPositiveButton("확인") { dialog, which ->
                onPickerConfirmClick(dialog, which)
            }
            setNegativeButton(R.string.cancel) { dialog, which ->
                onDialogCancelClick(dialog, which)
            }
            setCancelable(false)
            create()
        }.show()

    }

    private fun onPickerConfirmClick(dialog: DialogInterface, which: Int) {
        val enuriTime = mAnnualAllowanceSpinnerPicker.enuriTime
        val isEnuriYearMonth = enuriTime.first
        val yearMonthIndex = enuriTime.second
        // The sign carries the payment option, the magnitude the month
        val whenPay = when(isEnuriYearMonth) {
            0 -> -1
            1 -> 1
            else -> 0
        }
        // Month indices 0 to 11 become months 1 to 12, others 0; e.g. option index 0 and month
        // index 2 give -1 * 3 = -3, while an unknown option or month yields 0, which
        // setAnnualAllowance ignores.
        val yearMonth = if(yearMonthIndex in 0..11) yearMonthIndex + 1 else 0
        setAnnualAllowance(whenPay * yearMonth)
    }

    /**
     * Skipped while the activity is finishing so no dialog is attached to a closing window; OK
     * runs the optional callback.
     */
    override fun showDialog(title: String?, content: String, onClick: (() -> Unit)?) {
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(R.string.ok) { dialog, which ->
                    onDialogOkClick(onClick, dialog, which)
                }
                setCancelable(false)
                create()
            }.show()

        }
    }

    /**
     * Cancel writes nothing back, so the stored month and title keep their previous values.
     */
    private fun onDialogCancelClick(dialog: DialogInterface, which: Int) {
    }

    private fun onDialogOkClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        onClick?.invoke()
    }
    /**
     * Sets the icon of each of the six buttons from its current checked state.
     */
    private fun updateRadioIcons(){
        mRadioButtonArray.forEach{ radioButton ->
            if (radioButton.isChecked){
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }

        }
    }

    /**
     * Refreshes icons only when the clicked view is one of the six buttons; after onCreate it
     * stays attached only to the DC/DB pair.
     */
    inner class RadioButtonClickListener : View.OnClickListener{
        override fun onClick(view: View?) {
            when(view){
                in mRadioButtonArray -> updateRadioIcons()
            }
        }

    }

}
