/*
 * Presenter contract for the hometax upload screen: loading the user's profile and submitting
 * simple-authentication details.
 */
package payroll.hometax.upload

interface HometaxUploadPresenter {

    suspend fun getProfile()

    suspend fun setSimpleAuth(
        name: String,
        identityNumber: String,
        phone: String,
        address: String,
        bankCode: String,
        accountNumber: String,
        type: Int,
        password: String
    )

}
