/*
 * View contract paired with PaydayStoreService, redeclaring its presenter and showDialog, plus
 * suspend callbacks that take the staff, device, survey and simple-auth results.
 */
package app.prineto.presenter

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreDeviceInfo
import com.bradarex.albamowner.network.payday.data.response.ResponseSimpleAuth

interface PaydayStoreView:  BaseView<PaydayStoreService> {
    override var mPresenter: PaydayStoreService
    override fun showDialog(
        title: String?,
        message: String,
        callback: (() -> Unit)?
    )

    /**
     * The list may be null, so implementations must handle a missing staff list as well as an
     * empty one.
     */
    suspend fun staffListData(list: ArrayList<ResponseGetStaffListData.StaffData>?)
    suspend fun checkDeviceSetting(deviceInfo: ResponseGetStoreDeviceInfo)
    /**
     * Completion is a separate flag; status is nullable and may be absent.
     */
    suspend fun showStoreSurveyStatus(isDone: Boolean, status: String?)
    /**
     * auth is nullable, so needAuth alone decides the branch.
     */
    suspend fun showHometaxSimpleAuth(needAuth: Boolean, auth: ResponseSimpleAuth?)
}
