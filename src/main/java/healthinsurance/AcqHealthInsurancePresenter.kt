/*
 * Implements AcqHealthInsuranceContract with no members, keeping a Context and view reference.
 */
package healthinsurance

import android.content.Context

class AcqHealthInsurancePresenter(
    private val mContext: Context, private val mAcqHealthInsuranceView: AcqHealthInsuranceView
) : AcqHealthInsuranceContract {


}
