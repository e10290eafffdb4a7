/*
 * The withdrawal account screen's requests, declared for its presenter to implement.
 */
package app.payroll.withdrawalaccount

/**
 * Requests of the withdrawal account screen: the store document, the company type, the depositor
 * check, ARS authentication and the saved account.
 */
interface WithdrawalAccountSettingContract {
    suspend fun requestDoc()

    /**
     * The only request that does not suspend, so it can be called outside a coroutine.
     */
    fun requestChangeCompanyType(companyType: Int)

    /**
     * Every argument is text, including the bank code, which editStoreProfileData takes as an Int.
     */
    suspend fun requestCheckDepositor(
        depositorName: String,
        birthDate: String,
        bankCode: String,
        accountNumber: String,
    )

    suspend fun requestARS()

    /**
     * Takes the authentication number for the request made by requestARS.
     */
    suspend fun requestARSValidationCheck(arsAuthNo: String)

    /**
     * minAmount and maxAmount are the only nullable parameters; the bank, type and account values
     * are required.
     */
    suspend fun editStoreProfileData(
        companyType: Int,
        payType: Int,
        bankCode: Int,
        accountType: Int,
        withdrawType: Int,
        accountNumber: String,
        bankName: String,
        depositor: String,
        minAmount: Int?,
        maxAmount: Int?,
    )
}
