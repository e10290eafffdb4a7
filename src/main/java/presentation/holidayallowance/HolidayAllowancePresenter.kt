/*
 * Declares the holiday allowance screen's two operations: saving the weekly pay settings from the
 * form, and loading the current settings so the view can display them.
 */
package presentation.holidayallowance

interface HolidayAllowancePresenter {
    fun editHolidayAllowance(
        monthlyWeeklyPayId: String,
        dailyWeeklyPayId: String,
        hourlyWeeklyPayId: String,
        weeklyPay: String,
        monthlyPayDay: Int,
        dailyPayDay: Int,
        hourlyPayDay: Int,
        detailTimeOption: String,
        detailDayOption: String,
        retireShortageOption: String,
        retirePayMonths: Int,
        retireNextShortageOption: String,
        lastPayOption: String,
        calcTimeOption: String,
        calcDayOption: String
    )

    /**
     * Loads the current settings; the result is delivered to the view, not returned.
     */
    fun getHolidayAllowance()
}
