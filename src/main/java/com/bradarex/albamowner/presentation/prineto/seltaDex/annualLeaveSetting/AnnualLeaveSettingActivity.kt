/*
 * Lets the user view and change three annual leave settings: a leave type, a use type and a
 * starting year. onCreate asks the presenter for the stored settings on an IO coroutine.
 * showAnnualLeaveSetting receives that list, parses the start year and caches the three entries,
 * and applyLeaveSettings checks the matching radio buttons and sets the label on the UI thread.
 * The year dialog rewrites the label, and the confirm button runs the three go methods. Each go
 * method creates its setting through postInitAnnualLeaveSettingData when the cached entry has
 * store_id 0, and otherwise edits it by store_env_var_id.
 */
package com.bradarex.albamowner.presentation.prineto.seltaDex.annualLeaveSetting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RadioButton
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAnnualLeaveSettingData.Data
import java.util.Calendar
import annualleave.AnnualLeaveSettingPresenter
import annualleave.AnnualLeaveSettingService
import annualleave.AnnualLeaveSettingView
import app.base.BaseActivity
import app.databinding.AnnualLeaveSettingBinding

class AnnualLeaveSettingActivity: BaseActivity(), AnnualLeaveSettingView {
    private val calendar = Calendar.getInstance()
    /**
     * Fixed when the activity is built; it is the lowest year the picker offers, with ten years
     * above it.
     */
    private var deviceYear = calendar[Calendar.YEAR]
    /**
     * Stays 0 until the stored settings arrive, so opening the picker before then hands it a value
     * below its range.
     */
    private var year = 0
    override lateinit var mPresenter: AnnualLeaveSettingService
    private lateinit var annualLeaveSettingBinding: AnnualLeaveSettingBinding
    private lateinit var mRadioButtonArray: Array<RadioButton>
    private var pickedYear = 0

    /**
     * These three stay null until showAnnualLeaveSetting runs; while null, each go method takes
     * its edit branch, and the let inside that branch sends nothing.
     */
    private var ANNUAL_LEAVE_TYPE: Data? = null
    private var ANNUAL_LEAVE_USE_TYPE: Data? = null
    private var ANNUAL_LEAVE_START_TIME: Data? = null

    @SuppressLint("SetTextI18n")
    private fun showYearPicker() {
        val yearDialog = Dialog(this)
        yearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        yearDialog.setContentView(R.layout.dialog_annual_leave_year_setting)
        yearDialog.show()
        val btnOk = yearDialog.findViewById<Button>(R.id.btn_ok)
        val btnCancel = yearDialog.findViewById<Button>(R.id.btn_cancel)
        val yearPicker = yearDialog.findViewById<NumberPicker>(R.id.year_picker)
        yearPicker.minValue = deviceYear
        yearPicker.maxValue = deviceYear + 10
        // The range must be set first, otherwise the value is clamped away
        yearPicker.value = year
        yearPicker.descendantFocusability = 393216
        yearPicker.wrapSelectorWheel = false
        // Reset to the picker's current value every time the dialog opens, before any button is
        // pressed.
        pickedYear = yearPicker.value
        btnOk.setOnClickListener {
            pickedYear = yearPicker.value
            // Only the label changes here; goAnnualLeaveStartTime later reads the year back from
            // the first four characters of this text.
            annualLeaveSettingBinding.etDatePicker.text = "${yearPicker.value}년부터"
            yearDialog.dismiss()
        }
        // Cancel leaves the label untouched, so the previously shown year is kept.
        btnCancel.setOnClickListener {
            yearDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        annualLeaveSettingBinding = AnnualLeaveSettingBinding.inflate(layoutInflater)
        setContentView(annualLeaveSettingBinding.root)
        mPresenter = AnnualLeaveSettingPresenter(this, this)

        // The request runs off the main thread; showAnnualLeaveSetting moves its UI work onto the
        // UI thread itself.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.getAnnualLeaveSetting()
        }

        mRadioButtonArray = arrayOf(
            annualLeaveSettingBinding.rbAnnualLeaveFirstFirst,
            annualLeaveSettingBinding.rbAnnualLeaveFirstSecond,
            annualLeaveSettingBinding.rbAnnualLeaveSecondFirst,
            annualLeaveSettingBinding.rbAnnualLeaveSecondSecond,
            annualLeaveSettingBinding.rbAnnualLeaveSecondThird)
        // OR-ing keeps whatever paint flags the view already has and only adds underlining.
        annualLeaveSettingBinding.tvFirstSubTitleUnderline.paintFlags = annualLeaveSettingBinding.tvFirstSubTitleUnderline.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        for (radioButton in mRadioButtonArray) {
            radioButton.setOnClickListener(RadioClickListener())
        }

        annualLeaveSettingBinding.llPicker.setOnClickListener { showYearPicker() }

        // Each of the three calls starts its own coroutine, so the three requests have no fixed
        // order relative to each other.
        annualLeaveSettingBinding.btnNextConfirmed.setOnClickListener {
            goAnnualLeaveType()
            goAnnualLeaveUseType()
            goAnnualLeaveStartTime()
        }
    }

    override suspend fun showAnnualLeaveSetting(list: List<Data>) {
        // The first four characters of the start date are the year
        year = list.first { it.env_id == "ANNUAL_LEAVE_START_TIME" }.value.substring(0 until 4).toInt()
        runOnUiThread {
            applyLeaveSettings(list, this)
        }

        ANNUAL_LEAVE_TYPE = list.first { it.env_id == "ANNUAL_LEAVE_TYPE" }

        ANNUAL_LEAVE_USE_TYPE = list.first { it.env_id == "ANNUAL_LEAVE_USE_TYPE" }

        ANNUAL_LEAVE_START_TIME = list.first { it.env_id == "ANNUAL_LEAVE_START_TIME" }
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // Skips the dialog once the activity is finishing, so nothing is shown on a screen that is
        // closing.
        if (!isFinishing) {
            AlertDialog.Builder(this).also {
                it.setTitle(title)
                it.setMessage(content)
                it.setPositiveButton(R.string.ok)
                { _, _ ->
                    callback?.invoke()
                }
                // Not cancelable, so the positive button is the user's only way to close it and
                // the callback runs on that path.
                it.setCancelable(false)
                it.create()
                it.show()
            }
        }
    }

    inner class RadioClickListener: View.OnClickListener {

        override fun onClick(v: View) {
            // Redraws all five buttons rather than just v, so any button whose checked state
            // changed with this click also gets its icon updated.
            if (mRadioButtonArray.contains(v)) {
                updateRadioDrawables()
            }
        }
    }

    /**
     * Sets each button's left icon to the checked or unchecked drawable to match its state; runs
     * after a click and after the settings load.
     */
    private fun updateRadioDrawables() {
        mRadioButtonArray.forEach {
            if (it.isChecked) {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            }
        }
    }

    private fun applyLeaveSettings(
        settings: List<Data>,
        activity: AnnualLeaveSettingActivity,
    ) {
        // Value "1" checks the first type button and "2" the second; any other value leaves both
        // unchecked.
        val isFirstYear = settings.first { it.env_id == "ANNUAL_LEAVE_TYPE" }.value == "1"
        if (isFirstYear) {
            activity.annualLeaveSettingBinding.rbAnnualLeaveFirstFirst.isChecked = true
        } else if (settings.first { it.env_id == "ANNUAL_LEAVE_TYPE" }.value == "2") {
            activity.annualLeaveSettingBinding.rbAnnualLeaveFirstSecond.isChecked = true
        }

        when {
            settings.first { it.env_id == "ANNUAL_LEAVE_USE_TYPE" }.value == "1" -> {
                activity.annualLeaveSettingBinding.rbAnnualLeaveSecondFirst.isChecked = true
            }

            settings.first { it.env_id == "ANNUAL_LEAVE_USE_TYPE" }.value == "2" -> {
                activity.annualLeaveSettingBinding.rbAnnualLeaveSecondSecond.isChecked = true
            }

            settings.first { it.env_id == "ANNUAL_LEAVE_USE_TYPE" }.value == "3" -> {
                activity.annualLeaveSettingBinding.rbAnnualLeaveSecondThird.isChecked = true
            }
        }
        activity.annualLeaveSettingBinding.etDatePicker.text = "${activity.year}년부터"
        // The checked states were set directly above, so the icons must be refreshed to match
        // them.
        activity.updateRadioDrawables()
    }

    private fun goAnnualLeaveType() {
        // Any state other than the first button being checked, including neither being checked, is
        // sent as "2".
        val annualLeaveTypeStatus = if (annualLeaveSettingBinding.rbAnnualLeaveFirstFirst.isChecked) "1" else "2"

        when {
            // With store_id 0 the setting is created from its key, label, value type and value;
            // otherwise the existing record is edited through its store_env_var_id.
            ANNUAL_LEAVE_TYPE?.store_id == 0 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    mPresenter.postInitAnnualLeaveSettingData(
                        "ANNUAL_LEAVE_TYPE",
                        "연차 제도",
                        "INT",
                        annualLeaveTypeStatus)
                }
            }

            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    ANNUAL_LEAVE_TYPE?.let {
                        mPresenter.editAnnualLeaveSettingData(
                            annualLeaveTypeStatus,
                            it.store_env_var_id,
                            "ANNUAL_LEAVE_TYPE",
                            "연차 제도",
                            "INT")
                    }
                }
            }
        }
    }

    private fun goAnnualLeaveUseType() {
        // Falls through to "3" when neither of the first two is checked, even if the third is
        // unchecked as well.
        val annualLeaveUseTypeStatus = if (annualLeaveSettingBinding.rbAnnualLeaveSecondFirst.isChecked) "1" else if (annualLeaveSettingBinding.rbAnnualLeaveSecondSecond.isChecked) "2" else "3"

        when {
            ANNUAL_LEAVE_USE_TYPE?.store_id == 0 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    mPresenter.postInitAnnualLeaveSettingData(
                        "ANNUAL_LEAVE_USE_TYPE",
                        "연차 사용 방식",
                        "INT",
                        annualLeaveUseTypeStatus)
                }
            }

            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    ANNUAL_LEAVE_USE_TYPE?.let {
                        mPresenter.editAnnualLeaveSettingData(
                            annualLeaveUseTypeStatus,
                            it.store_env_var_id,
                            "ANNUAL_LEAVE_USE_TYPE",
                            "연차 사용 방식",
                            "INT")
                    }
                }
            }
        }
    }

    private fun goAnnualLeaveStartTime() {
        // Relies on the label starting with the four-digit year, as both applyLeaveSettings and
        // the picker write it; a label starting with year Y is sent as "Y-01-01", and a text
        // shorter than four characters throws.
        val annualLeaveStartYear = annualLeaveSettingBinding.etDatePicker.text.substring(0 until 4)

        when {
            ANNUAL_LEAVE_START_TIME?.store_id == 0 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    mPresenter.postInitAnnualLeaveSettingData(
                        "ANNUAL_LEAVE_START_TIME",
                        "연차 제도 적용 시작일",
                        "STRING",
                        "$annualLeaveStartYear-01-01")
                }
            }

            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    ANNUAL_LEAVE_START_TIME?.let {
                        mPresenter.editAnnualLeaveSettingData(
                            "$annualLeaveStartYear-01-01",
                            it.store_env_var_id,
                            "ANNUAL_LEAVE_START_TIME",
                            "연차 제도 적용 시작일",
                            "STRING")
                    }
                }
            }
        }
    }
}
