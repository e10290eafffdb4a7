/*
 * Declares the two suspend operations that the withdrawal-type screen can ask its presenter to
 * run.
 */
package payroll.setting

interface WithdrawalTypeActions {
    suspend fun getPayrollStoreSurvey()
    suspend fun requestChangeCompanyTypeAndSetVirtualAccount()
}
