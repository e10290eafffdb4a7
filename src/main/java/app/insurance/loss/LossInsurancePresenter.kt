/*
 * Holds a context and its view but defines no members.
 */
package app.insurance.loss

import android.content.Context

class LossInsurancePresenter(
    private val mContext: Context,
    private val mLossHealthInsuranceView: LossInsuranceView
) : LossHealthInsurancePresenter {


}
