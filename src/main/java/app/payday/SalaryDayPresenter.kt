/*
 * Actions the salary-day screen asks of its presenter: saving the pay schedule and loading the
 * stored one.
 */
package app.payday

interface SalaryDayPresenter {

    fun editSalaryDay(
        payMethod: String,
        payMonthDay: String,
        payWeekDay: String,
        payHolidayMethod: String,
        calcMonthStartMonth: String,
        calcMonthStartDay: String,
        calcMonthEndMonth: String,
        calcMonthEndDay: String
    )

    fun getSalaryDay()

}
