/*
 * View contract for the notice screen: it receives loaded postings through data, shows dialogs and
 * holds a NoticePresenter.
 */
package notice

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseNoticeData

internal interface NoticeView : BaseView<NoticePresenter> {
    override var mPresenter: NoticePresenter

    fun data(data: ArrayList<ResponseNoticeData.Postings>)

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
