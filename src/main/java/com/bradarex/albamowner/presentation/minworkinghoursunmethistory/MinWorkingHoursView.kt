/*
 * The screen contract the presenter drives: it receives blocking dialogs with an optional OK
 * callback, and the grouped row list to display.
 */
package com.bradarex.albamowner.presentation.minworkinghoursunmethistory

import app.base.BaseView
import app.workinghours.WorkingHoursView

interface MinWorkingHoursView : BaseView<WorkingHoursView> {
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    fun minWorkingHoursGroup(dateGroupList: ArrayList<MinWorkingHoursUnmetHistoryActivity.MinWorkingHoursGroupData>)
}
