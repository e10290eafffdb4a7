/*
 * Shows twelve toggle buttons, each standing for one fixed tax-free allowance label, and keeps
 * them in step with the payroll policy through the presenter. onCreate builds the presenter, asks
 * it for the current allowances and wires every button. getOtherAllowance then checks each button
 * whose label comes back with type TAX_FREE and stores that label in the button's name field. A
 * click flips a button's selected state and, by that new state, either adds the allowance with
 * fixed type, option, default value and flags, or deletes it by the label held in its field; the
 * check icon is swapped at once. The next button opens OtherAllowance2Activity, and an OK result
 * from it closes this screen as well.
 */
package com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.databinding.OtherAllowanceBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import logging.Logger
import payroll.allowance.OtherAllowancePresenter
import payroll.allowance.OtherAllowancePresenterImpl
import payroll.allowance.OtherAllowanceView

/**
 * Implements OtherAllowanceView; the overrides getOtherAllowance, showDialog and
 * deleteOtherAllowanceError are its entry points for results handed to the view.
 */
class OtherAllowanceActivity : BaseActivity(), OtherAllowanceView {

    /**
     * Set in onCreate before any button is wired, so the click handlers can use it without a
     * check; reading it before onCreate would throw UninitializedPropertyAccessException.
     */
    override lateinit var mPresenter: OtherAllowancePresenter
    private lateinit var otherAllowanceBinding: OtherAllowanceBinding

    /**
     * Each of these twelve fields holds the label for one button. It stays empty until that button
     * is turned on or getOtherAllowance finds the label. The stored value is then reused unchanged
     * as the name in deleteTaxFreeAllowance when the button is turned off.
     */
    private var mMeals = ""
    private var mDrivingSubsidy = ""
    private var mChildCareAllowance = ""
    private var mProductionWorkers = ""
    private var mResearchSubsidy = ""
    private var mDaycareTeacher = ""
    private var mTeacherLaborCost = ""
    private var mForeignEarnedIncome = ""
    private var mStudentLoans = ""
    private var mParentalLeaveBenefits = ""
    private var mWorkScholarship = ""
    private var mReportingAllowance = ""

    /**
     * These five values are passed with every add, and none of them is reassigned in this class.
     * mType is also the type sent with each delete. It matches the type filter in
     * getOtherAllowance, so changing it also changes which loaded entries check a button.
     */
    private var mType = "TAX_FREE"
    private var mOptionType = "ETC"
    private var mDefaultValue = "0"
    private var mEnabled = true
    private var mWageIncluded = false

    /**
     * Collects the names of TAX_FREE entries from each getOtherAllowance call; it is only appended
     * to and is never cleared.
     */
    private var mTaxFreeAllowanceName: ArrayList<String> = arrayListOf()

    /**
     * Holds the twelve allowance buttons in order one to twelve and is assigned in onCreate.
     * Because it is lateinit, refreshAllPlainBtnCheckIcon and PlainButtonClickListener must not
     * run before then.
     */
    private lateinit var mPlainButtonArray: Array<Button>


    /**
     * Redraws the left-hand icon of every button in mPlainButtonArray from its isSelected flag:
     * checked when selected, unchecked otherwise. The zero ids leave the top, right and bottom
     * drawables empty.
     */
    private fun refreshAllPlainBtnCheckIcon() {
        mPlainButtonArray.forEach { button ->
            if (button.isSelected)
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            else
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
        }
    }


    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. Only RESULT_OK from the
     * launched screen finishes this one. A cancel or a back press returns here with the buttons as
     * they were.
     */
    private val requestCodeModifyPayrollPolicyActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK){
                    finish()
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The binding must be inflated and set as content before anything touches
        // otherAllowanceBinding, since every button lookup below goes through it.
        otherAllowanceBinding = OtherAllowanceBinding.inflate(layoutInflater)
        setContentView(otherAllowanceBinding.root)

        // This activity is passed for both constructor parameters. The fetch is requested before
        // the buttons get their listeners. Marking a button in getOtherAllowance only sets
        // isSelected and its icon, which fires no click listener, so loaded entries never send an
        // add or delete request.
        mPresenter = OtherAllowancePresenterImpl(this, this)
        mPresenter.getOtherAllowance()


        // Groups the twelve buttons so that icon refresh and the membership test in
        // PlainButtonClickListener can treat them as one set.
        mPlainButtonArray = arrayOf(
            otherAllowanceBinding.btnOtherAllowanceOne,
            otherAllowanceBinding.btnOtherAllowanceTwo,
            otherAllowanceBinding.btnOtherAllowanceThree,
            otherAllowanceBinding.btnOtherAllowanceFour,
            otherAllowanceBinding.btnOtherAllowanceFive,
            otherAllowanceBinding.btnOtherAllowanceSix,
            otherAllowanceBinding.btnOtherAllowanceSeven,
            otherAllowanceBinding.btnOtherAllowanceEight,
            otherAllowanceBinding.btnOtherAllowanceNine,
            otherAllowanceBinding.btnOtherAllowanceTen,
            otherAllowanceBinding.btnOtherAllowanceEleven,
            otherAllowanceBinding.btnOtherAllowanceTwelve,
        )

        mPlainButtonArray.forEach {
            it.setOnClickListener(PlainButtonClickListener())
        }

        // All twelve handlers below follow one pattern, in which the new selected state decides
        // the request. Turning a button on first stores the label in its field, then sends add
        // with that label and the fixed fields. Turning it off sends delete with whatever label
        // the field holds. That is the label stored when the button was turned on or found by
        // getOtherAllowance. The icon is switched right after the call, without looking at any
        // result.
        otherAllowanceBinding.btnOtherAllowanceOne.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected

            // Example: a first tap on a button not loaded as selected makes isSelected true, so
            // add is sent with the label, TAX_FREE, ETC, "0", true and false. A second tap makes
            // it false and sends delete with the same label and TAX_FREE.
            if(otherAllowanceBinding.btnOtherAllowanceOne.isSelected){
                mMeals = "[비과세] 식대"
                otherAllowanceBinding.btnOtherAllowanceOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mMeals,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                Logger.debug("mMeals11 ${mMeals}")
                Logger.debug("mType222 ${mType}")
                mPresenter.deleteTaxFreeAllowance(mMeals,mType)
                otherAllowanceBinding.btnOtherAllowanceOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceTwo.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceTwo.isSelected){
                // The label assigned here must equal the string tested in getOtherAllowance
                // exactly, or a reloaded entry would not re-check this button; the same holds for
                // every button.
                mDrivingSubsidy = "[비과세] 자기차량 운전보조금"
                otherAllowanceBinding.btnOtherAllowanceTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mDrivingSubsidy,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mDrivingSubsidy,mType)
                otherAllowanceBinding.btnOtherAllowanceTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceThree.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceThree.isSelected){
                mChildCareAllowance = "[비과세] 자녀보육 수당"
                otherAllowanceBinding.btnOtherAllowanceThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mChildCareAllowance,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mChildCareAllowance,mType)
                otherAllowanceBinding.btnOtherAllowanceThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceFour.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceFour.isSelected){
                mProductionWorkers = "[비과세] 생산직 등 연장/야간/휴일 근로수당"
                otherAllowanceBinding.btnOtherAllowanceFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mProductionWorkers,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                // The delete uses the stored field rather than a literal, so the name sent is
                // exactly the one stored when this entry was selected or loaded.
                mPresenter.deleteTaxFreeAllowance(mProductionWorkers,mType)
                otherAllowanceBinding.btnOtherAllowanceFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceFive.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceFive.isSelected){
                mResearchSubsidy = "[비과세] 연구보조비 또는 연구활동비"
                otherAllowanceBinding.btnOtherAllowanceFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mResearchSubsidy,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mResearchSubsidy,mType)
                otherAllowanceBinding.btnOtherAllowanceFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceSix.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceSix.isSelected){
                mDaycareTeacher = "[비과세] 보육교사 근무환경개선비"
                otherAllowanceBinding.btnOtherAllowanceSix.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mDaycareTeacher,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mDaycareTeacher,mType)
                otherAllowanceBinding.btnOtherAllowanceSix.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceSeven.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceSeven.isSelected){
                mTeacherLaborCost = "[비과세] 사립유치원 교사 인건비"
                otherAllowanceBinding.btnOtherAllowanceSeven.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mTeacherLaborCost,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                Logger.debug("mTeacherLaborCost111 ${mTeacherLaborCost}")
                Logger.debug("mType222 ${mType}")
                mPresenter.deleteTaxFreeAllowance(mTeacherLaborCost,mType)
                otherAllowanceBinding.btnOtherAllowanceSeven.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceEight.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceEight.isSelected){
                mForeignEarnedIncome = "[비과세] 국외 근로소득"
                otherAllowanceBinding.btnOtherAllowanceEight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mForeignEarnedIncome,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mForeignEarnedIncome,mType)
                otherAllowanceBinding.btnOtherAllowanceEight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceNine.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceNine.isSelected){
                mStudentLoans = "[비과세] 근로자 본인의 학자금"
                otherAllowanceBinding.btnOtherAllowanceNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mStudentLoans,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mStudentLoans,mType)
                otherAllowanceBinding.btnOtherAllowanceNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceTen.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceTen.isSelected){
                mParentalLeaveBenefits = "[비과세] 육아휴직 급여"
                otherAllowanceBinding.btnOtherAllowanceTen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mParentalLeaveBenefits,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mParentalLeaveBenefits,mType)
                otherAllowanceBinding.btnOtherAllowanceTen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceEleven.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceEleven.isSelected){
                // This debug log runs only on the turn-on branch, before the label is stored.
                Logger.debug("여기탔니???")
                mWorkScholarship = "[비과세] 근로장학금"
                otherAllowanceBinding.btnOtherAllowanceEleven.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mWorkScholarship,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                mPresenter.deleteTaxFreeAllowance(mWorkScholarship,mType)
                otherAllowanceBinding.btnOtherAllowanceEleven.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }

        otherAllowanceBinding.btnOtherAllowanceTwelve.setOnClickListener {
            // 버튼이 눌렸다. on / off
            it.isSelected = !it.isSelected
            if(otherAllowanceBinding.btnOtherAllowanceTwelve.isSelected){
                mReportingAllowance = "[비과세] 기자의 취재수당"
                otherAllowanceBinding.btnOtherAllowanceTwelve.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mPresenter.addTaxFreeAllowance(mType,mOptionType,mReportingAllowance,mDefaultValue,mEnabled,mWageIncluded)
            }else{
                // The icon update comes after the delete call, so it happens even if the delete
                // later fails; deleteOtherAllowanceError does not change the button back.
                mPresenter.deleteTaxFreeAllowance(mReportingAllowance,mType)
                otherAllowanceBinding.btnOtherAllowanceTwelve.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0,0,0)
            }
        }


        // Uses the launcher registered above, so an OK result from OtherAllowance2Activity
        // finishes this activity as well; any other result leaves it open.
        otherAllowanceBinding.btnNextConfirmed.setOnClickListener {
            val intent = Intent(this, OtherAllowance2Activity::class.java)
            requestCodeModifyPayrollPolicyActivity.launch(intent)
        }
    }

    /**
     * Reads only entries with type TAX_FREE and skips all others. Each kept name is compared with
     * the twelve labels by exact string equality. A match selects that button, shows the check
     * icon and stores the label in its field for a later delete. Buttons with no matching name are
     * left as they are, not cleared, and unknown names are ignored. Example: entries (TAX_FREE,
     * button one's label) and (another type, button two's label) check only button one.
     */
    override fun getOtherAllowance(otherAllowanceData: ArrayList<ResponseGetOtherAllowanceData.Response>) {

        Logger.debug("otherAllowanceData ${otherAllowanceData}")

        // map is used here only for its side effect of filling mTaxFreeAllowanceName; the list it
        // returns is discarded.
        otherAllowanceData.map {
            if(it.type == "TAX_FREE"){
                mTaxFreeAllowanceName.add(it.name)
            }
        }

        Logger.debug("mTaxFreeAllowanceName123 ${mTaxFreeAllowanceName}")

        // Walks the whole accumulated list, so names from earlier calls are applied again. A
        // repeated name just selects the same button again, which changes nothing after the first
        // time.
        mTaxFreeAllowanceName.map {
            if(it == "[비과세] 식대"){
                otherAllowanceBinding.btnOtherAllowanceOne.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mMeals = it
            }

            if(it == "[비과세] 자기차량 운전보조금"){
                otherAllowanceBinding.btnOtherAllowanceTwo.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mDrivingSubsidy = it
            }

            if(it == "[비과세] 자녀보육 수당"){
                otherAllowanceBinding.btnOtherAllowanceThree.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mChildCareAllowance = it
            }

            if(it == "[비과세] 생산직 등 연장/야간/휴일 근로수당"){
                otherAllowanceBinding.btnOtherAllowanceFour.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mProductionWorkers = it
            }

            if(it == "[비과세] 연구보조비 또는 연구활동비"){
                otherAllowanceBinding.btnOtherAllowanceFive.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mResearchSubsidy = it
            }

            if(it == "[비과세] 보육교사 근무환경개선비"){
                otherAllowanceBinding.btnOtherAllowanceSix.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceSix.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mDaycareTeacher = it
            }

            if(it == "[비과세] 사립유치원 교사 인건비"){
                otherAllowanceBinding.btnOtherAllowanceSeven.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceSeven.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mTeacherLaborCost = it
            }

            if(it == "[비과세] 국외 근로소득"){
                otherAllowanceBinding.btnOtherAllowanceEight.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceEight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mForeignEarnedIncome = it
            }

            if(it == "[비과세] 근로자 본인의 학자금"){
                otherAllowanceBinding.btnOtherAllowanceNine.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mStudentLoans = it
            }

            if(it == "[비과세] 육아휴직 급여"){
                otherAllowanceBinding.btnOtherAllowanceTen.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceTen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mParentalLeaveBenefits = it
            }

            if(it == "[비과세] 근로장학금"){
                otherAllowanceBinding.btnOtherAllowanceEleven.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceEleven.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mWorkScholarship = it
            }

            if(it == "[비과세] 기자의 취재수당"){
                otherAllowanceBinding.btnOtherAllowanceTwelve.isSelected = true
                otherAllowanceBinding.btnOtherAllowanceTwelve.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0,0,0)
                mReportingAllowance = it
            }
        }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a window that is being
     * torn down. The dialog cannot be dismissed by back or an outside tap. Only OK closes it, and
     * OK then runs okCallback if one was given.
     */
    override fun showDialog(titleText: String?, content: String, okCallback: (() -> Unit)?) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
                    .setTitle(titleText)
                    .setMessage(content)
                    .setPositiveButton(R.string.ok) { _, _ -> okCallback?.invoke() }
                    .setCancelable(false)
            builder.create()
            builder.show()
        }
    }

  /**
   * Handles a failed delete by status. A 400 shows a dialog whose OK only closes it. A 500 shows a
   * dialog whose OK also finishes the activity. Any other status shows nothing. No branch restores
   * the button, which keeps the unchecked state its click handler set.
   */
  override  fun deleteOtherAllowanceError(errorOtherAllowance: ResponseOtherAllowanceData.Error){
        when(errorOtherAllowance.status){
            400 -> {
                val builder = AlertDialog.Builder(this)
                        .setTitle("요청하신 기타 수당 / 공제가 존재하지 않습니다.")
                        .setPositiveButton(R.string.ok) { _, _ -> }
                        .setCancelable(false)
                builder.create()
                builder.show()
            }

            500 -> {
                val builder = AlertDialog.Builder(this)
                        .setTitle("기타수당 서버 오류입니다.")
                        .setPositiveButton(R.string.ok) { _, _ ->
                            Logger.debug("왜 안돼??")
                            finish()
                        }
                        .setCancelable(false)
                builder.create()
                builder.show()
            }
        }
    }

    /**
     * Flips the selection of the clicked view only when that view is one of mPlainButtonArray,
     * then redraws every button's icon from its state rather than just the one clicked. It sends
     * no add or delete request and does not touch the label fields.
     */
    inner class PlainButtonClickListener: View.OnClickListener {

        override fun onClick(v: View?) {

            // 다른 무엇인가에 의해서 해당 버튼이 선택의 대상이 될 때 동작이 일어날까 말까??
            // Array 구조로 되어 있는 수많은 플레인들 중 어디에 있기라도 할까??
            if (v in mPlainButtonArray){
                // v is nullable in the interface, but null fails the membership test above because
                // the array holds non-null buttons, so this line only runs with a real button.
                v?.isSelected = !(v?.isSelected ?: false)

                refreshAllPlainBtnCheckIcon()
            }
        }
    }

}
