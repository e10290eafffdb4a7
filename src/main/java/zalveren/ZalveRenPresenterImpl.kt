/*
 * Keeps a context and a ZalveRenView; it declares no members.
 */
package zalveren

import android.content.Context

class ZalveRenPresenterImpl(private val mContext : Context, private val mZalveRenView: ZalveRenView) : ZalveRenPresenter {
}
