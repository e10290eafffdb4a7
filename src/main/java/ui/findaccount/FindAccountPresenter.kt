/*
 * Contract for checking an email-or-phone input and starting the account lookup for it.
 */
package ui.findaccount

interface FindAccountPresenter {

    fun isPhoneOrEmailFormat(inputVal: String): Boolean

    fun findAccount(emailOrPhone: String)
}
