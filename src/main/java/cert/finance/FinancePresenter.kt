/*
 * Finance actions a view can start; both suspend, so callers need a coroutine.
 */
package cert.finance

interface FinancePresenter {
    suspend fun postFinanceRegister(account: String, bankName: String)

    suspend fun postSetupFinance(
        bankCodeId: Int,
        payDateType: Int,
        payDate: String,
        payFrequency: String,
        payType: String
    )
}
