/*
 * Declares the card-registration call that PaymentCardPresenter implements. It takes the card
 * number as four string parts, expiry, password and birth fields, a flag, four integers and an
 * optional Bundle.
 */
package app.payment

import android.os.Bundle

/** Presenter interface **/
interface CardRegistrationView {
    fun registerCard(cnum1: String,
                     cnum2: String,
                     cnum3: String,
                     cnum4: String,
                     expiry_month: String,
                     expiry_year: String,
                     cpass: String,
                     cbirth: String,
                     flag: Boolean,
                     value1: Int,
                     value2: Int,
                     value3: Int,
                     value4: Int,
                     profile: Bundle?)
}
