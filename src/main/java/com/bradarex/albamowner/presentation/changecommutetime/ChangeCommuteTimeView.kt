/*
 * Contract between presenter and screen: the presenter delivers grouped rows through
 * changeCommuteTimeListGroup and can request a dialog with an optional OK callback.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import app.base.BaseView
import app.commute.ChangeCommuteTimePresenterContract
import java.util.ArrayList

interface ChangeCommuteTimeView : BaseView<ChangeCommuteTimePresenterContract> {

    override var mPresenter:ChangeCommuteTimePresenterContract
    fun changeCommuteTimeListGroup(dateGroupList: ArrayList<ChangeCommuteTimeActivity.ChangeCommuteTimeGroup>)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
