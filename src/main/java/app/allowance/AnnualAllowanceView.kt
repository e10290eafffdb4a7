/*
 * Screen contract for annual allowance settings: the presenter pushes fetched settings into
 * annualAllowanceData, and the screen sets a value and opens a picker.
 */
package app.allowance

import com.bradarex.albamowner.network.payday.data.response.ResponseGetAnnualAllowanceData
import app.base.BaseView

interface AnnualAllowanceView : BaseView<AnnualAllowancePresenter> {
  override var mPresenter: AnnualAllowancePresenter

  fun setAnnualAllowance(annualAllowance: Int)

  fun showAnnualAllowanceFirstPicker()
  override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
  fun annualAllowanceData(data: ResponseGetAnnualAllowanceData.Data)
}
