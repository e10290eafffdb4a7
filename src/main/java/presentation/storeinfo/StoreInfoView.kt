/*
 * Screen contract for the report's store details; the presenter fills it with store info and
 * insurance department data from two separate requests.
 */
package presentation.storeinfo

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInfoForReportData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInsuranceDepartmentData

interface StoreInfoView : BaseView<StoreInfoPresenter> {
    override var mPresenter: StoreInfoPresenter
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    /**
     * The data may be null, so the view has to handle a missing store payload.
     */
    fun setStoreInfo(data: ResponseGetStoreInfoForReportData.Data?)
    /**
     * Also nullable, and it may arrive even when store info never did.
     */
    fun setDepartmentInfo(data: ResponseGetStoreInsuranceDepartmentData.Data?)
}
