package pension

import android.content.Context

/**
 * Holds the context and view of the national pension acquisition screen.
 */
class AcqNationalPensionPresenterImpl(
    private val mContext: Context,
    private val mAcqNationalPensionView: AcqNationalPensionView
) : AcqNationalPensionPresenter
