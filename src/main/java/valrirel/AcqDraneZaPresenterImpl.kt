/*
 * Implements AcqDraneZaPresenter with a stored Context and view, adding no members.
 */
package valrirel

import android.content.Context

class AcqDraneZaPresenterImpl(private val mContext: Context, private val mAcqDraneZaSubView: AcqDraneZaView):AcqDraneZaPresenter
