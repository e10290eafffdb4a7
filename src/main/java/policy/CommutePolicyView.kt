/*
 * Declares what the commute policy screen offers its CommutePolicyPresenter: setters for the apply
 * date, break time and enuri time settings, and calls that open their guides, pickers and date
 * dialog.
 */
package policy

import app.base.BaseView

interface CommutePolicyView : BaseView<CommutePolicyPresenter> {

    override var mPresenter: CommutePolicyPresenter

    fun setApplyDate(applyDate: Long, applyDateOff: Int)

    fun setBreakTimeSetting(breakTimeOnOff: Int, unitTime: Int, breakTime: Int)

    fun setEnuriTimeSetting(enuriTime: Int, enuriTimeE: Int)

    fun setGuideApplyDateTextView()

    fun showEnuriTimeSettingGuide()

    fun showBreakTimeSettingGuide()

    fun showBreakTimePicker()

    fun showStartEnuriTimePicker()

    fun showEndEnuriTimePicker()

    fun showApplyStartDateDialog()
}
