/*
 * Shows the deduction entries of a payroll policy, using the same add and remove flow as the
 * taxable screen but with type DEDUCT and the presenter's deduction calls. The list comes back
 * through getOtherAllowance, is kept in mOtherAllowanceData and goes to OtherAllowanceAdapter. The
 * add row opens OtherAllowanceDialog's name input, whose confirm calls addDeduction, and an item
 * click calls deleteDeduction. The confirm button ends the screen with RESULT_OK, which
 * OtherAllowance2Activity, when it is the launcher, turns into its own OK finish.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import app.databinding.OtherAllowance3Binding
import logging.Logger
import payroll.allowance.OtherAllowancePresenter
import payroll.allowance.OtherAllowancePresenterImpl
import payroll.allowance.OtherAllowanceView
import app.base.BaseActivity

class OtherAllowance3Activity : BaseActivity(), OtherAllowanceView{

    /**
     * These fixed values are sent with each add, and mType also goes with each delete.
     */
    private var mType : String = "DEDUCT"
    private var mOptionType : String = "ETC"
    private var mDefaultValue : String = "0"
    private var mEnabled : Boolean = true
    /**
     * Holds the latest list from getOtherAllowance. In the code here it is read only for logging.
     */
    private var mOtherAllowanceData = arrayListOf<ResponseGetOtherAllowanceData.Response>()
    private lateinit var otherAllowance3binding : OtherAllowance3Binding
    private lateinit var otherAllowanceDialog : OtherAllowanceDialog
    private lateinit var mOtherAllowance3Adapter : OtherAllowanceAdapter

    override lateinit var mPresenter: OtherAllowancePresenter

    private val mOnItemClickEventListener = object : OtherAllowanceDialog.OnAllowanceConfirmListener {
        override fun onConfirm(allowanceName: String, checkBtnOne: Boolean) {
            Logger.debug("itemCheck ${allowanceName}")
            Logger.debug("itemCheck123 ${checkBtnOne}")
            mPresenter.addDeduction(mType,mOptionType,allowanceName,mDefaultValue,mEnabled,checkBtnOne)
            Logger.debug("mOtherAllowanceData123 ${mOtherAllowanceData}")
        }
    }

    /**
     * Despite its name, this listener handles onItemClick from OtherAllowanceAdapter. Each such
     * click deletes that deduction by name and mType, and the position is ignored.
     */
    private val mOnDeleteClickEventListener = object : OtherAllowanceAdapter.OnAllowanceClickListener {
        override fun onItemClick(item: ResponseGetOtherAllowanceData.Response,position: Int) {
            Logger.debug("itemCheck ${item}")
            mPresenter.deleteDeduction(item.name,mType)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        otherAllowance3binding = OtherAllowance3Binding.inflate(layoutInflater)
        setContentView(otherAllowance3binding.root)
        // mPresenter is lateinit, so it is set before the load request on the next line reads it.
        mPresenter = OtherAllowancePresenterImpl(this, this)
        mPresenter.getOtherAllowance()
        otherAllowanceDialog = OtherAllowanceDialog(this, mOnItemClickEventListener)
        mOtherAllowance3Adapter = OtherAllowanceAdapter(mOnDeleteClickEventListener)

        otherAllowance3binding.rvOtherAllowance.apply {
            adapter = mOtherAllowance3Adapter
            layoutManager = LinearLayoutManager(this@OtherAllowance3Activity, LinearLayoutManager.VERTICAL, false)

        }

        otherAllowance3binding.tvAddIcon.text = String(Character.toChars(0xF100))
        otherAllowance3binding.tvAddIcon.setTextColor(Color.parseColor("#d9e0e8"))

        otherAllowance3binding.llItemAddButton.setOnClickListener {
            showDeductionDialog()
        }

        otherAllowance3binding.btnConfirmed.setOnClickListener{
            finishWithResult()
        }
    }

    private fun showDeductionDialog() {
        otherAllowanceDialog.showNameInputDialog()
    }

    /**
     * Ends with RESULT_OK so the launching screen closes too. Leaving by back gives
     * RESULT_CANCELED instead, and the launcher stays open.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showDialog(title: String?, message: String, finishCallback: (() -> Unit)?) {
        // Nothing is shown once the activity is finishing. The dialog cannot be cancelled, so
        // finishCallback runs only from OK.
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

    override fun getOtherAllowance(arrayList: ArrayList<ResponseGetOtherAllowanceData.Response>) {
        Logger.debug("itemCheck222 ${arrayList}")
        // The field takes the same list object that was passed in, and that object is what the
        // adapter receives.
        mOtherAllowanceData = arrayList
        mOtherAllowance3Adapter.setDeductItems(mOtherAllowanceData)
        Logger.debug("mOtherAllowanceData1111 ${mOtherAllowanceData}")
        otherAllowance3binding.rvOtherAllowance.visibility = View.VISIBLE
    }

    override fun deleteOtherAllowanceError(errorOtherAllowance: ResponseOtherAllowanceData.Error) {
        // Other statuses show nothing. The 400 dialog only closes itself. After a 500, OK finishes
        // the screen without a result, so the launcher sees RESULT_CANCELED and stays open.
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
                    Logger.debug("왜 안돼??")
                    finish()
                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
        }
    }
}
