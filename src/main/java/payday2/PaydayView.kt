/*
 * Callbacks the payday presenter calls on its screen: showing a template list, moving on with a
 * status code, reporting finished sync, opening the store list and showing dialogs.
 */
package payday2

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseTemplateData

interface PaydayView : BaseView<PaydayPresenter> {
    override var mPresenter: PaydayPresenter

    fun setTemplateList(data: List<ResponseTemplateData.TemplateInfo>)

    fun nextPage(statusCode: Int)

    fun completePaydaySync()

	fun startStoreListActivity()

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
