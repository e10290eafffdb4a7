/*
 * Actions a payday screen asks of its presenter: loading templates and profile, creating an owner,
 * checking a name, posting link-up details and checking sync.
 */
package payday2

interface PaydayPresenter {

    fun getTemplateList()

    fun getProfile()

    fun createOwner(
        businessId: Long,
        workerId: Long,
        bankCode: String,
        accountNum: String,
        statusCode: Int
    )

    fun repetitionConfirm(name: String)

    fun postLinkUp(user: String?, userInfo: String?, naverId: String?, naverPw: String?)

    fun checkPaydaySync()
}
