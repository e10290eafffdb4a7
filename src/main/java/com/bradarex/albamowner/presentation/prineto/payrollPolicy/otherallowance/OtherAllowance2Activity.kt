/*
 * Shows the taxable allowances of a payroll policy, lets the user add or remove them, then moves
 * on to the deduction screen. On creation it builds the presenter and asks it for the list, which
 * arrives through getOtherAllowance and goes to TaxableAllowanceAdapter. Adding runs from the add
 * row through OtherAllowanceDialog to addAllowance, and removing runs from the adapter's delete
 * callback to deleteAllowance. The next button starts OtherAllowance3Activity for a result, and an
 * OK result there closes this screen with OK as well.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import app.databinding.OtherAllowance2Binding
import logging.Logger
import payroll.allowance.OtherAllowancePresenter
import payroll.allowance.OtherAllowancePresenterImpl
import payroll.allowance.OtherAllowanceView
import app.base.BaseActivity

class OtherAllowance2Activity : BaseActivity(), OtherAllowanceView {

    /**
     * These fixed values are sent with each add. mType also goes with each delete, and it is the
     * only type TaxableAllowanceAdapter shows.
     */
    private var mType : String = "TAXABLE"
    private var mOptionType : String = "ETC"
    private var mDefaultValue : String = "0"
    private var mEnabled : Boolean = true
    private lateinit var mOtherAllowance2Adapter : TaxableAllowanceAdapter
    private lateinit var otherAllowanceDialog : OtherAllowanceDialog
    private lateinit var otherAllowance2Binding : OtherAllowance2Binding

    override lateinit var mPresenter: OtherAllowancePresenter

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Registering later, in a click handler, would throw.
     */
    private val requestCodeModifyPayrollPolicyActivity2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onModifyResult(this, activityResult)
        }

    private val mOnItemClickEventListener = object : OtherAllowanceDialog.OnAllowanceConfirmListener {
        override fun onConfirm(allowanceName: String, checkBtnOne: Boolean) {
            Logger.debug("itemCheck ${allowanceName}")
            Logger.debug("itemCheck123 ${checkBtnOne}")
            // The typed name and checkBtnOne come from the dialog, and the other arguments come
            // from the fields above.
            mPresenter.addAllowance(mType,mOptionType,allowanceName,mDefaultValue,mEnabled,checkBtnOne)
        }
    }

    private val mOnDeleteClickEventListener = object : TaxableAllowanceAdapter.AllowanceDeleteListener {
        override fun onDeleteClick(item: ResponseGetOtherAllowanceData.Response,position: Int) {
            Logger.debug("itemCheck ${item}")
            // Deletes by name together with mType. The position is not used.
            mPresenter.deleteAllowance(item.name,mType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        otherAllowance2Binding = OtherAllowance2Binding.inflate(layoutInflater)
        setContentView(otherAllowance2Binding.root)
        // mPresenter is lateinit, so it must be set before the load request on the next line reads
        // it.
        mPresenter = OtherAllowancePresenterImpl(this, this)
       mPresenter.getOtherAllowance()
        otherAllowanceDialog = OtherAllowanceDialog(this, mOnItemClickEventListener)
        mOtherAllowance2Adapter = TaxableAllowanceAdapter(mOnDeleteClickEventListener)

        otherAllowance2Binding.rvOtherAllowance.apply {
            adapter = mOtherAllowance2Adapter
            layoutManager = LinearLayoutManager(this@OtherAllowance2Activity, LinearLayoutManager.VERTICAL, false)
        }

        // Character.toChars turns the single code point into a char array, so the add icon is
        // drawn as text.
        otherAllowance2Binding.tvAddIcon.text = String(Character.toChars(0xF100))
        otherAllowance2Binding.tvAddIcon.setTextColor(Color.parseColor("#d9e0e8"))

        otherAllowance2Binding.llItemAddButton.setOnClickListener {
            showAllowanceDialog()
        }

        otherAllowance2Binding.btnNextConfirmed.setOnClickListener {
            openDeductionScreen()
        }
    }

    private fun showAllowanceDialog() {
        otherAllowanceDialog.showNormalWageDialog()
    }

    private fun openDeductionScreen() {
        val intent = Intent(this, OtherAllowance3Activity::class.java)
        requestCodeModifyPayrollPolicyActivity2.launch(intent)
    }

    /**
     * Only RESULT_OK is forwarded. Any other result, such as a return by back, leaves this screen
     * open.
     */
    private fun onModifyResult(activity: OtherAllowance2Activity, activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }

    override fun showDialog(title: String?, message: String, finishCallback: (() -> Unit)?) {
        // Skips the dialog while the activity is finishing. The dialog cannot be cancelled, so
        // finishCallback runs only through the OK button.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                finishCallback?.invoke()
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    /**
     * The full list is handed over. The adapter itself keeps only the TAXABLE entries and replaces
     * its previous contents.
     */
    override fun getOtherAllowance(arrayList: ArrayList<ResponseGetOtherAllowanceData.Response>) {
        Logger.debug("itemCheck123 ${arrayList}")

        mOtherAllowance2Adapter.submitTaxableAllowances(arrayList)
        otherAllowance2Binding.rvOtherAllowance.visibility = View.VISIBLE
    }

    override fun deleteOtherAllowanceError(errorOtherAllowance: ResponseOtherAllowanceData.Error) {
        // Only 400 and 500 show a dialog, and any other status is ignored. After a 500, OK closes
        // the screen without setting a result, so the caller receives RESULT_CANCELED.
        when(errorOtherAllowance.status) {
            400-> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("요청하신 기타 수당 / 공제가 존재하지 않습니다.")
                builder.setPositiveButton(R.string.ok) { _, _ ->
                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
            500 -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("기타수당 서버 오류입니다.")
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    finish()
                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
        }
    }
}
