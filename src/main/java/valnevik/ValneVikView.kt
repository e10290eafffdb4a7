/*
 * Contract a working-conditions screen fulfils: it receives loaded data through valneVikData and
 * exposes its presenter and dialogs.
 */
package valnevik

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData

interface ValneVikView : BaseView<ValneVikPresenter>{
    override var mPresenter: ValneVikPresenter
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    fun valneVikData(data: ResponseGetValneVikData.Data)
}
