/*
 * Handles the staff-role reply. When the HTTP call succeeds and the body's returnCode is 200, the
 * body's data is stored as the authority preference in its toString form. Otherwise the view shows
 * a dialog. This override never calls ApiCallback's onResponse.
 */
package valterio

import android.content.Context
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAuthorityData
import retrofit2.Call
import retrofit2.Response

class AuthorityResponseHandler(
    url: String,
    private val presenter: ValteRioPresenter,
    view: ValteRioView,
    context: Context
) : ApiCallback<ResponseGetAuthorityData>(view, context, url) {

    override fun onResponse(call: Call<ResponseGetAuthorityData>, response: Response<ResponseGetAuthorityData>) {
        var authorityFlag = false
        val body = response.body()

        if (response.isSuccessful && response.body() != null) {

            if (body != null
                && body.returnCode != null && body.returnCode == 200
            ) {
                authorityFlag= true
            }
        }

        if (authorityFlag) {
            AppPreferences.setAuthority(presenter.mContext, response.body()!!.data.toString())
        } else {
            // A null body or a null returnMessage falls back to the fixed message.
            presenter.mExportView.showDialog("", body?.returnMessage ?: "권한 저장 중 오류발생하였습니다.")
        }
    }
}
