/*
 * Base Retrofit callback that ends every call in a dialog. onResponse turns the success body, the
 * error body or an empty response into a ResponseBasicPayday. It then shows either a token dialog
 * whose confirmation logs out or a message picked by return code. onFailure picks a message by
 * exception type, and both paths hide the progress bar of a BaseActivity view.
 */
package app.network.callback

import android.content.Context
import app.base.BaseActivity
import app.base.BaseView
import com.bradarex.albamowner.R
import com.google.gson.Gson
import com.bradarex.albamowner.network.payday.data.response.ResponseBasicPayday
import app.exception.NetworkException
import java.net.HttpURLConnection
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.LogoutManager
import java.net.SocketTimeoutException

/**
 * retrofit 통신 콜백
 * */
abstract class ApiCallback<T>(private val view: BaseView<*>, private val mContext: Context) : Callback<T> {

    /**
     * Every response, success or not, ends in a dialog; a body that does not extend
     * ResponseBasicPayday is read through its JSON form.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val responseData = if (response.body() != null) {
            // A body of another type is sent through Gson to JSON and back so its returnCode,
            // returnMessage and data can be read.
            response.body() as? ResponseBasicPayday
                ?: Gson().fromJson(Gson().toJson(response.body()), ResponseBasicPayday::class.java)

        } else if (response.errorBody() != null) {
            ApiServiceFactory().parseErrorBody(response.errorBody()!!)

        } else {
            // With neither body, a made-up 400 response carrying the data-error text keeps the
            // checks below uniform.
            ResponseBasicPayday().apply {
                returnCode = 400
                returnMessage = mContext.getString(R.string.error_data)
                data = mContext.getString(R.string.error_data)
            }
        }

        // A 403 HTTP status or a 403 returnCode in the body both lead to the invalid-token dialog
        // and logout.
        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || responseData.returnCode == HttpURLConnection.HTTP_FORBIDDEN) {

            val message = mContext.getString(R.string.invalid_token)
            view.showDialog(null, message) {
                LogoutManager.logout(mContext)
            }
        } else {
            // Codes 1830 to 1834 get fixed texts; otherwise a String data wins over returnMessage,
            // so data "OK" shows "OK".
            when(responseData.returnCode) {
                1830 -> "인사/급여 사업장 연결 프로세스 진행중 에러가 발생했습니다. 고객센터로 연락주세요"
                1831 -> "인사 사업자 생성 프로세스 진행중 에러가 발생했습니다. 고객센터로 연락주세요"
                1832 -> "인사 스토어 생성 프로세스 진행중 에러가 발생했습니다. 고객센터로 연락주세요"
                1833 -> "급여 사업자 생성 프로세스 진행중 에러가 발생했습니다. 고객센터로 연락주세요"
                1834 -> "급여 사업장 생성 프로세스 진행중 에러가 발생했습니다. 고객센터로 연락주세요"
                else -> (responseData.data as? String) ?: responseData.returnMessage ?: "Empty Message"
            }.also {
                view.showDialog(null, it)
            }
        }

        if (view is BaseActivity) {
            view.hideProgressBar()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {

        // Exceptions other than these two show the generic data-error text.
        val message = when(t) {
            is NetworkException -> mContext.getString(R.string.error_network)
            is SocketTimeoutException -> "작업시간이 초과되었습니다.\n번거로우시겠지만, 예시소프트에 문의 부탁드립니다."
            else -> mContext.getString(R.string.error_data)
        }

        view.showDialog(null, message)

        if (view is BaseActivity) {
            view.hideProgressBar()
        }
    }
}
