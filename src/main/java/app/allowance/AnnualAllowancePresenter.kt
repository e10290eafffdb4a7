/*
 * Contract for loading the annual allowance and retirement pay settings and for saving edited
 * values.
 */
package app.allowance

interface AnnualAllowancePresenter {

  fun getAnnualAllowance()
  fun editAnnualAllowance(
    annualPay: String,
    annualPayId: String,
    annualWhenPay: String,
    annualWhenYearMonth: String,
    annualPayType: Int,
    annualWhenType: Int,
    retirePay: String,
    retirePayId: String,
  )
}
