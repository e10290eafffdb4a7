/*
 * The view contract that receives store data and address lists, reports form validity, shows
 * dialogs, and holds its presenter through the overridden mPresenter property.
 */
package obterel

import address.AddressItem
import address.AddressType
import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreInfoForReportData

interface ObteRelView : BaseView<ObteRelPresenter> {
    override var mPresenter: ObteRelPresenter

    fun isAllFormValid(): Boolean

    fun setStoreInfo(storeData: ResponseGetStoreInfoForReportData.Data?)

    fun setLocationList(regionType: AddressType, list: List<AddressItem>)

    override fun showDialog(
        title: String?,
        message: String,
        callback: (() -> Unit)?
    )
}
