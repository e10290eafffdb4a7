package app.allowance

import com.bradarex.albamowner.network.payday.data.response.ResponseGetAnnualAllowanceData
import app.base.BaseView

/**
 * The view is handed the settings data only when the response carries a data object.
 */
interface AnnualAllowanceView : BaseView<AnnualAllowancePresenter> {
  var mPresenter: Any?

  fun setAnnualAllowance(annualAllowance: Int)

  /**
   * Opens the first picker for choosing the annual allowance.
   */
  fun showAnnualAllowanceFirstPicker()
  override fun showDialog(title: String, text: String, callBack: () -> Unit)
  /**
   * Receives the loaded settings; it is never called when the data is null.
   */
  fun annualAllowanceData(data: ResponseGetAnnualAllowanceData.Data)
}
