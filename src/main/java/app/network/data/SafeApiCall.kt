package app.network.data

import android.content.Context
import app.base.BaseActivity
import app.base.BaseView
import app.network.data.ApiResult.ApiError
import app.network.data.ApiResult.ApiSuccess
import app.exception.NetworkException
import com.bradarex.albamowner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.BaseResponse
import retrofit2.Response
import session.LogoutManager
import java.net.HttpURLConnection

/**
 * Runs block, hides the progress bar on an activity view, maps the response to ApiSuccess or
 * ApiError and shows a dialog on the main thread when showDialog is true. Every path returns an
 * ApiResult, because all exceptions are caught.
 */
suspend fun <T> safeApiCall(
    block: suspend () -> Response<T>,
    view: BaseView<*>,
    context: Context,
    showDialog: Boolean = true
): ApiResult<T> {
    var response: Response<T>

    try {
        response = block()

        var dialogMessage = context.getString(R.string.error_data)
        if (view is BaseActivity) withContext(Dispatchers.Main) { view.hideProgressBar() }

        var statusCode = 0
        // The status checked below is the body's returnCode, not the HTTP code. A body that is not
        // a BaseResponse keeps statusCode 0, so even an HTTP 200 reply ends up in the else branch
        // as an error.
        if (response.body() is BaseResponse) {
            statusCode = (response.body() as BaseResponse).returnCode ?: 0
            dialogMessage = (response.body() as BaseResponse).returnMessage ?: "Empty Message"
        }

        if (response.isSuccessful() && response.body() != null) {

            // A returnCode of 403 inside a successful HTTP reply is treated as an invalid token,
            // and logout runs only when the user dismisses the dialog.
            return when (statusCode) {
                HttpURLConnection.HTTP_OK -> {
                    ApiSuccess(response.body()!!) // Return successful response
                }
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    dialogMessage = context.getString(R.string.invalid_token)
                    withContext(Dispatchers.Main) {
                        if (showDialog) {
                            view.showDialog(null, dialogMessage) {
                                LogoutManager.logout(context)
                            }
                        }
                    }
                    ApiError(dialogMessage) // Return FORBIDDEN error
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        if (showDialog) {
                            view.showDialog(null, dialogMessage)
                        }
                        ApiError(dialogMessage) // Return general error for other status codes
                    }
                }
            }

        } else if (response.errorBody() != null) {
            // Here the HTTP code itself is checked, since an error response has no parsed body.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                val errorString = context.getString(R.string.invalid_token)
                withContext(Dispatchers.Main) {
                    if (showDialog) {
                        view.showDialog(null, errorString) {
                            LogoutManager.logout(context) // Handle force logout
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (showDialog) {
                        view.showDialog(null, dialogMessage)
                    }
                }
            }
            // For a non-403 error, dialogMessage is still the generic R.string.error_data, because
            // the body was not a BaseResponse.
            return ApiError(dialogMessage) // Return error with server message
        }

        return ApiError(dialogMessage) // Return generic error
    } catch (e: Throwable) {
        if (view is BaseActivity) withContext(Dispatchers.Main) { view.hideProgressBar() }

        val dialogMessage = when (e) {
            is NetworkException -> context.getString(R.string.error_network)
            else -> context.getString(R.string.error_data)
        }

        withContext(Dispatchers.Main) {
            if (showDialog) {
                view.showDialog(null, dialogMessage)
            }
        }

        // The caller receives the exception text, which may be "null", while the user sees the
        // localized message.
        return ApiError(e.message.toString())
    }
}
