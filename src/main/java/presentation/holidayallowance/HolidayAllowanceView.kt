/*
 * Screen contract for holiday allowance settings; the presenter calls it to deliver the loaded
 * settings list and to show dialogs.
 */
package presentation.holidayallowance

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetHolidayAllowanceData

interface HolidayAllowanceView : BaseView<HolidayAllowancePresenter> {
    override var mPresenter: HolidayAllowancePresenter
    /**
     * Receives the non-null settings list from a successful load.
     */
    fun holidayAllowanceData(data: List<ResponseGetHolidayAllowanceData.Data>)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
