/*
 * Contract for reading and updating extra-pay settings. editOvertimePay takes three ids, each with
 * a type code, then ratio-and-type pairs for overtime (salary, daily, hourly) and for night and
 * holiday (salary and hourly only).
 */
package overtimepay

interface OvertimePayPresenter {
    fun editOvertimePay(
        monthlyExtraPayId: String,
        dailyExtraPayId: String,
        hourlyExtraPayId: String,
        monthlyExtraPayType: Int,
        dailyExtraPayType: Int,
        hourlyExtraPayType: Int,
        overtimeSalaryPayRatio: String,
        overtimeDailyPayRatio: String,
        overtimeHourlyPayRatio: String,
        overtimeSalaryPayType: Int,
        overtimeDailyPayType: Int,
        overtimeHourlyPayType: Int,
        nightSalaryPayRatio: String,
        nightHourlyPayRatio: String,
        nightSalaryPayType: Int,
        nightHourlyPayType: Int,
        holidaySalaryPayRatio: String,
        holidayHourlyPayRatio: String,
        holidaySalaryPayType: Int,
        holidayHourlyPayType: Int
    )

    fun getOvertimePay()

}
