/*
 * Shows how far the payroll policy setup has got for a store and opens the screen for each policy
 * item. On resume it asks the presenter for the payroll store ids, and the presenter reports back
 * through the PayrollPolicyView overrides on this class. Those overrides save the ids and a
 * salary-day setting id to AppPreferences and record whether salary-day editing is allowed. They
 * then fetch overall progress and other-allowance data together behind the host activity's
 * progress bar. Each progress row is drawn as all-or-nothing: full and blue at exactly 100, empty
 * and red otherwise.
 */
package payroll.policy

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.databinding.PayrollPolicyBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponsePrineToProgressData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData
import com.bradarex.albamowner.presentation.prineto.PrineToActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.annualallowance.AnnualAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.holidayallowance.HolidayAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.otherallowance.OtherAllowanceActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.overtimepay.OvertimePayActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.probation.ProbationActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.salaryday.SalaryDayActivity
import com.bradarex.albamowner.presentation.prineto.payrollPolicy.valnevik.ValneVikActivity
import java.util.ArrayList
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PayrollPolicyFragment: Fragment(), PayrollPolicyView {
    /**
     * Created in onCreateView with this fragment as its view, so it must not be touched before
     * onCreateView has run.
     */
    override lateinit var mPresenter: PayrollPolicyPresenter
    private lateinit var mContext: Context
    /**
     * Stays false until payrollStoreIdData sets it, so a salary-day tap before that response
     * arrives takes the no-permission dialog path.
     */
    private var mAuthenticated = false
    private lateinit var payrollPolicyBinding: PayrollPolicyBinding
    /**
     * Runs on the main thread so callbacks can touch views directly; it is tied to this fragment
     * instance and cancelled in onDestroy.
     */
    private val coroutineApi = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        // The presenter is rebuilt every time the view is created, so a presenter from an earlier
        // view is replaced and not reused.
        mPresenter = PayrollPolicyPresenterImpl(mContext, this)
        payrollPolicyBinding = PayrollPolicyBinding.inflate(inflater, container, false)
        return payrollPolicyBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops an unfinished progress fetch, so its later requireActivity and
        // hideProgressBar calls do not run after the fragment is gone.
        coroutineApi.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the ids, the permission flag and the
        // progress rows are refreshed when the user returns from any policy screen.
        mPresenter.getPayrollStoreId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row's listener passes the tapped view on, but none of the handlers below reads it.
        payrollPolicyBinding.run {
            salaryDayItem.setOnClickListener { onSalaryDayClicked(it) }
            valneVikItem.setOnClickListener { openValneVik(it) }
            overtimePayItem.setOnClickListener { openOvertimePay(it) }
            holidayAllowanceItem.setOnClickListener { openHolidayAllowance(it) }
            annualAllowanceItem.setOnClickListener { openAnnualAllowance(it) }
            otherAllowanceItem.setOnClickListener { openOtherAllowance(it) }
            probationItem.setOnClickListener { openProbation(it) }
        }
    }

    /**
     * Without permission, the salary day screen is never opened from here; the dialog sends the
     * user to PrineToActivity instead.
     */
    private fun onSalaryDayClicked(view: View) {
        // Reads the flag as last set by payrollStoreIdData, so a missing or stale response counts
        // as not permitted.
        if (!mAuthenticated) {
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle("권한이 없습니다.")

            // add a button
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                startActivity(Intent(activity, PrineToActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
            // With cancelling turned off, back or an outside tap cannot dismiss the dialog, so OK
            // and its navigation to PrineToActivity is the only way out.
            builder.setCancelable(false)

            // create and show the alert dialog
            builder.create()
            builder.show()
        } else {
            // Only this path and the OK path above slide in from the right; the other items open
            // with the default transition.
            startActivity(Intent(activity, SalaryDayActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * Opens with no permission check, and the same is true of the other five items below.
     */
    private fun openValneVik(view: View) {
        startActivity(Intent(activity, ValneVikActivity::class.java))
    }

    private fun openOvertimePay(view: View) {
        startActivity(Intent(activity, OvertimePayActivity::class.java))
    }

    private fun openHolidayAllowance(view: View) {
        startActivity(Intent(activity, HolidayAllowanceActivity::class.java))
    }

    private fun openAnnualAllowance(view: View) {
        startActivity(Intent(activity, AnnualAllowanceActivity::class.java))
    }

    private fun openOtherAllowance(view: View) {
        startActivity(Intent(activity, OtherAllowanceActivity::class.java))
    }

    private fun openProbation(view: View) {
        startActivity(Intent(activity, ProbationActivity::class.java))
    }

    //set payroll progress data
    override fun prineToProgressData(payrollProgress: ResponsePrineToProgressData.Response) {
        // Every rate is shown as its raw number, but each bar is drawn as all-or-nothing by the
        // comparisons below.
        Logger.log("payrollProgress $payrollProgress")
        payrollPolicyBinding.run {
            //set data to view  from response of api
            salarySettingPercent.text = payrollProgress.salarySetting.toString()
            workPercent.text = payrollProgress.work.toString()
            extraPayPercent.text = payrollProgress.extraPay.toString()
            weeklyPayPercent.text = payrollProgress.weeklyPay.toString()
            annualPayPercent.text = payrollProgress.annualPay.toString()
            probationPercent.text = payrollProgress.probation.toString()

            //set progress value , text color and text label color
            //Salary Setting
            if (payrollProgress.salarySetting != 100) {
                salarySettingProgressBar.progress = 0
                salarySettingPercent.setTextColor(Color.RED)
                salarySettingPercentSign.setTextColor(Color.RED)
                salarySettingFirstLabel.setTextColor(Color.LTGRAY)
                salarySettingSecondLabel.setTextColor(Color.LTGRAY)
                salarySettingThirdLabel.setTextColor(Color.LTGRAY)
            } else {
                salarySettingProgressBar.progress = 100
                salarySettingPercent.setTextColor(Color.BLUE)
                salarySettingPercentSign.setTextColor(Color.BLUE)
                salarySettingFirstLabel.setTextColor(Color.BLACK)
                salarySettingSecondLabel.setTextColor(Color.BLACK)
                salarySettingThirdLabel.setTextColor(Color.BLACK)
            }

            // work
            if (payrollProgress.work != 100) {
                workProgressBar.progress = 0
                workPercent.setTextColor(Color.RED)
                workPercentSign.setTextColor(Color.RED)
                workFirstLabel.setTextColor(Color.LTGRAY)
                workSecondLabel.setTextColor(Color.LTGRAY)
                workThirdLabel.setTextColor(Color.LTGRAY)
                workFourthLabel.setTextColor(Color.LTGRAY)
                workFifthLabel.setTextColor(Color.LTGRAY)
            } else {
                workProgressBar.progress = 100
                workPercent.setTextColor(Color.BLUE)
                workPercentSign.setTextColor(Color.BLUE)
                workFirstLabel.setTextColor(Color.BLACK)
                workSecondLabel.setTextColor(Color.BLACK)
                workThirdLabel.setTextColor(Color.BLACK)
                workFourthLabel.setTextColor(Color.BLACK)
                workFifthLabel.setTextColor(Color.BLACK)
            }

            // extra
            if (payrollProgress.extraPay != 100) {
                extraPayProgressBar.progress = 0
                extraPayPercent.setTextColor(Color.RED)
                extraPayPercentSign.setTextColor(Color.RED)
                extraPayFirstLabel.setTextColor(Color.LTGRAY)
                extraPaySecondLabel.setTextColor(Color.LTGRAY)
                extraPayThirdLabel.setTextColor(Color.LTGRAY)
            } else {
                extraPayProgressBar.progress = 100
                extraPayPercent.setTextColor(Color.BLUE)
                extraPayPercentSign.setTextColor(Color.BLUE)
                extraPayFirstLabel.setTextColor(Color.BLACK)
                extraPaySecondLabel.setTextColor(Color.BLACK)
                extraPayThirdLabel.setTextColor(Color.BLACK)
            }

            //weekly pay
            if (payrollProgress.weeklyPay != 100) {
                weeklyPayProgressBar.progress = 0
                weeklyPayPercent.setTextColor(Color.RED)
                weeklyPayPercentSign.setTextColor(Color.RED)
                weeklyPayFirstLabel.setTextColor(Color.LTGRAY)
                weeklyPaySecondLabel.setTextColor(Color.LTGRAY)
                weeklyPayThirdLabel.setTextColor(Color.LTGRAY)
                weeklyPayFourthLabel.setTextColor(Color.LTGRAY)
                weeklyPayFifthLabel.setTextColor(Color.LTGRAY)

            } else {
                weeklyPayProgressBar.progress = 100
                weeklyPayPercent.setTextColor(Color.BLUE)
                weeklyPayPercentSign.setTextColor(Color.BLUE)
                weeklyPayFirstLabel.setTextColor(Color.BLACK)
                weeklyPaySecondLabel.setTextColor(Color.BLACK)
                weeklyPayThirdLabel.setTextColor(Color.BLACK)
                weeklyPayFourthLabel.setTextColor(Color.BLACK)
                weeklyPayFifthLabel.setTextColor(Color.BLACK)
            }

            //annual pay
            if (payrollProgress.annualPay != 100) {
                annualPayProgressBar.progress = 0
                annualPayPercent.setTextColor(Color.RED)
                annualPayPercentSign.setTextColor(Color.RED)
                annualPayFirstLabel.setTextColor(Color.LTGRAY)
                annualPaySecondLabel.setTextColor(Color.LTGRAY)
                annualPayThirdLabel.setTextColor(Color.LTGRAY)
                annualPayFourthLabel.setTextColor(Color.LTGRAY)
            } else {
                annualPayProgressBar.progress = 100
                annualPayPercent.setTextColor(Color.BLUE)
                annualPayPercentSign.setTextColor(Color.BLUE)
                annualPayFirstLabel.setTextColor(Color.BLACK)
                annualPaySecondLabel.setTextColor(Color.BLACK)
                annualPayThirdLabel.setTextColor(Color.BLACK)
                annualPayFourthLabel.setTextColor(Color.BLACK)
            }

            //probation
            if (payrollProgress.probation != 100) {
                probationProgressBar.progress = 0
                probationPercent.setTextColor(Color.RED)
                probationPercentSign.setTextColor(Color.RED)
                probationFirstLabel.setTextColor(Color.LTGRAY)
                probationSecondLabel.setTextColor(Color.LTGRAY)
            } else {
                probationProgressBar.progress = 100
                probationPercent.setTextColor(Color.BLUE)
                probationPercentSign.setTextColor(Color.BLUE)
                probationFirstLabel.setTextColor(Color.BLACK)
                probationSecondLabel.setTextColor(Color.BLACK)
            }
        }
    }

    override fun prineToProgressError(errorProgress: ResponsePrineToProgressData.Error) {
        Logger.log("errorProgress123 $errorProgress")
        // Only 404 and 500 get a dialog; any other status is only logged and the progress rows
        // keep whatever they showed before.
        when (errorProgress.status) {
            // OK finishes the host activity and then opens PrineToActivity, so the user leaves
            // this screen instead of staying on rows that could not be loaded.
            404 -> {
                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("사업장에 소속된 직원이 존재하지 않습니다. 직원을 등록해주세요.")

                // add a button
                builder.setPositiveButton(R.string.ok) { dialog, which ->
                    requireActivity().finish()
                    // The second error dialog leaves the same way as the first; only the title
                    // differs.
                    mContext.startActivity(Intent(mContext, PrineToActivity::class.java))
                }
                builder.setCancelable(false)

                // create and show the alert dialog
                builder.create()
                builder.show()
            }
            500 -> {
                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("설정 완료율 서버 오류입니다.")

                // add a button
                builder.setPositiveButton(R.string.ok) { dialog, which ->
                    requireActivity().finish()
                    mContext.startActivity(Intent(mContext, PrineToActivity::class.java))
                }
                builder.setCancelable(false)

                // create and show the alert dialog
                builder.create()
                builder.show()
            }
        }
    }

    override fun otherAllowanceProgressData(otherAllowanceData: ArrayList<ResponseGetOtherAllowanceData.Response>) {
        // Completion here depends only on whether the list is empty: no entries shows "0" with an
        // empty red bar, while one entry or three entries both show "100" with a full blue bar.
        if (otherAllowanceData.isEmpty()) {
            payrollPolicyBinding.otherAllowancePercent.text = "0"
            payrollPolicyBinding.otherAllowanceProgressBar.progress = 0
            payrollPolicyBinding.otherAllowancePercent.setTextColor(Color.RED)
            payrollPolicyBinding.otherAllowancePercentSign.setTextColor(Color.RED)

            payrollPolicyBinding.otherAllowanceFirstLabel.setTextColor(Color.LTGRAY)
            payrollPolicyBinding.otherAllowanceSecondLabel.setTextColor(Color.LTGRAY)
            payrollPolicyBinding.otherAllowanceThirdLabel.setTextColor(Color.LTGRAY)
        } else {
            payrollPolicyBinding.otherAllowancePercent.text = "100"
            payrollPolicyBinding.otherAllowanceProgressBar.progress = 100
            payrollPolicyBinding.otherAllowancePercent.setTextColor(Color.BLUE)
            payrollPolicyBinding.otherAllowancePercentSign.setTextColor(Color.BLUE)
            payrollPolicyBinding.otherAllowanceFirstLabel.setTextColor(Color.BLACK)
            payrollPolicyBinding.otherAllowanceSecondLabel.setTextColor(Color.BLACK)
            payrollPolicyBinding.otherAllowanceThirdLabel.setTextColor(Color.BLACK)
        }

    }

    //get userId and StoreId Data
    override fun payrollStoreIdData(payrollStoreId: ResponsePayrollStoreIdData.Response) {
        Logger.log("payrollStoreId $payrollStoreId")
        // Sets the permission flag read by onSalaryDayClicked; it is set again on every response,
        // so permission can also be taken away on a later resume.
        mAuthenticated = payrollStoreId.authenticated

        //setting to preference of user_id and store_id
        payrollStoreId.userId?.let {
            // Each id is passed through toInt before it is saved as a string; a null id skips the
            // save, so whatever value was stored before stays in place.
            AppPreferences.savePayrollUserId(mContext,it.toInt().toString())
        }
        payrollStoreId.storeId?.let {
            AppPreferences.savePayrollStoreId(mContext,it.toInt().toString())
        }
    }

    //get salaryDaySettingId data
    override fun salaryDaySettingIdData(salaryDaySettingId: Int) {
        // Saved before the fetches start so they, and later screens, can read the current
        // salary-day setting id from AppPreferences.
        AppPreferences.setSalaryDaySettingId(mContext, salaryDaySettingId.toString())
        (requireActivity() as BaseActivity).showProgressBar()

        // Requires the host to be a BaseActivity, or the casts here and after the awaits throw
        // ClassCastException.
        coroutineApi.launch {
            val getPrineToProgress = async { mPresenter.getPrineToProgress() }
            val getOtherAllowance = async { mPresenter.getOtherAllowance() }
            // Both requests were started before either await, so they run together; the spinner is
            // hidden only after both have finished, whichever ends first.
            getPrineToProgress.await()
            getOtherAllowance.await()

            (requireActivity() as BaseActivity).hideProgressBar()

        }
    }

    override fun showDialog(s: String?, content : String, callback: (() -> Unit)?) {
        // Skips the dialog while the fragment is being removed, so a late callback does not show
        // it over a screen that is closing.
        if (!isRemoving) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(mContext)
            builder.setTitle(s)
            builder.setMessage(content)

            // add a button
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                callback?.invoke()
            }
            // Not cancellable, so the callback, if one is given, runs only when OK is pressed and
            // never on back or an outside tap.
            builder.setCancelable(false)

            // create and show the alert dialog
            builder.create()
            builder.show()
        }
    }
}
