package payday2

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseTemplateData

/**
 * nextPage receives the status code passed to createOwner's flow.
 */
internal interface PaydayView : BaseView<PaydayPresenter> {
    var mPresenter: Any?

    fun setTemplateList(data: List<ResponseTemplateData.TemplateInfo>)

    fun nextPage(statusCode: Int)

    fun completePaydaySync()

	fun startStoreListActivity()

    override fun showDialog(title: String, message: String, callback: () -> Unit)
}
