/*
 * Handles the member-leave reply. A successful HTTP response whose body carries returnCode 200
 * opens ValdeNorLogoActivity; every other outcome goes to ApiCallback's shared onResponse
 * handling.
 */
package valdenor

import android.content.Context
import android.content.Intent
import app.network.data.ApiCallback
import com.bradarex.albamowner.presentation.accountsetting.resignuserlogo.ValdeNorLogoActivity
import net.sydalor.BaseResponse
import retrofit2.Call
import retrofit2.Response
import logging.Logger

class ValdeNorResponseHandler(url: String,
                                  private val presenter: ValdeNorPresenter,
                                  view: ValdeNorView,
                                  context: Context
    ) : ApiCallback<BaseResponse>(view, context, url) {


    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

        // Both checks must pass. A 2xx reply with a null body, a null returnCode or another code
        // such as 400 falls to the else branch.
        if (response.isSuccessful && response.body() != null
            && response.body()!!.returnCode != null && response.body()!!.returnCode == 200
        ) {
            Logger.d("valdeNor 회원탈퇴 성공")

            presenter.mContext.startActivity(Intent(presenter.mContext, ValdeNorLogoActivity::class.java))
        } else {
            super.onResponse(call, response)
        }
    }
}
