/*
 * Presenter contract with one suspending call that sends JSON to request a Hana credential.
 */
package app.payroll

interface HanaRegisterPresenter {
    suspend fun requestHanaCredential(requestUJson: String)
}
