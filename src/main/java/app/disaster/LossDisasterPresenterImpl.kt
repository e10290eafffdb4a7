/*
 * Presenter for the loss-disaster screen, holding a context and the view it drives.
 */
package app.disaster

import android.content.Context

class LossDisasterPresenterImpl(
    private val mContext: Context,
    private val mLossDraneZaView: LossDisasterView
) : LossDisasterPresenter {
}
