package payroll.policy

/**
 * Contract of three payroll-policy requests; none of them returns a value.
 */
interface PayrollPolicyPresenter {

    fun getPayrollStoreId()

    fun getPrineToProgress()

    fun getOtherAllowance()

}
