/*
 * Holds a context and the loss report view, declaring no members itself.
 */
package lossreport

import android.content.Context

class LossReportPresenter(private val mContext: Context, private val mLossReportView: LossReportView) : LossReportPresenterContract {

}
