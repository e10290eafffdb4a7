/*
 * Ties a context and view to the contract without adding members.
 */
package draneza

import android.content.Context

class AcqDraneZaPresenter(
    private val mContext: Context,
    private val mAcqDraneZaView: AcqDraneZaView
) : AcqDraneZaContract {

}
