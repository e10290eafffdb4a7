/*
 * Base Retrofit callback that reports each call's result as a dialog on the view and then hides
 * the progress bar of a BaseActivity. A response is first reduced to a BaseResponse, and a 403
 * offers logout. Calls whose URL is listed in ExceptionUrl show no dialogs.
 */
package app.network.data

import android.content.Context
import app.base.BaseActivity
import app.base.BaseView
import com.bradarex.albamowner.R
import app.exception.NetworkException
import com.google.gson.Gson
import java.net.HttpURLConnection
import net.sydalor.BaseResponse
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.LogoutManager
import java.net.SocketTimeoutException

/**
 * url is checked once, at construction, to decide whether this callback stays silent.
 */
abstract class ApiCallback<T>(
    private val view: BaseView<*>,
    private val context: Context,
    url: String
) : Callback<T> {

    // Errors for these URLs are not shown to the user.
    private val isExceptionUrl = ExceptionUrl.containsUrl(url)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!isExceptionUrl) {
            // A body that does not extend BaseResponse is read through its JSON form, which keeps
            // its return_code and return_message.
            val bodyResponse = if (response.body() != null) {
                response.body() as? BaseResponse
                    ?: Gson().fromJson(Gson().toJson(response.body()), BaseResponse::class.java)
            } else if (response.errorBody() != null) {
                // Retrofit leaves body null for non-2xx responses, so the error payload is parsed
                // into the same BaseResponse shape.
                ServiceProvider().parseErrorBody(response.errorBody()!!)
            } else {
                // With neither a body nor an error body, a synthetic code 400 and the generic
                // data-error text let the checks below still run.
                BaseResponse().also {
                    it.returnCode = 400
                    it.returnMessage = context.getString(R.string.error_data)
                }
            }

            // Either the HTTP status or the payload code can signal 403, so HTTP 200 with return
            // code 403 also takes this branch.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || bodyResponse.returnCode == HttpURLConnection.HTTP_FORBIDDEN) {
                val message = context.getString(R.string.invalid_token)
                view.showDialog(
                    title = null,
                    message = message
                ) {
                    LogoutManager.logout(context)
                }
            } else if (bodyResponse.returnCode != 1302) {
                // Any other return code except 1302 shows the payload's message.
                view.showDialog(
                    title = null,
                    message = bodyResponse.returnMessage ?: "Empty Message"
                )
            }
        }

        // Runs whether or not a dialog was shown, including for silent URLs.
        if (view is BaseActivity) view.hideProgressBar()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (!isExceptionUrl) {
            // Timeouts get a fixed inline message, and any other throwable besides
            // NetworkException gets the generic data-error text.
            val message = when (t) {
                is NetworkException -> context.getString(R.string.error_network)
                is SocketTimeoutException -> "작업시간이 초과되었습니다.\n번거로우시겠지만, 예시회사에 문의 부탁드립니다."
                else -> context.getString(R.string.error_data)
            }
            view.showDialog(title = null, message = message)
        }
        if (view is BaseActivity) view.hideProgressBar()
    }
}
