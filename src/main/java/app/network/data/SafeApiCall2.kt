/*
 * Runs a suspending Retrofit call and turns its outcome into an ApiResult, showing error dialogs
 * through the BaseView on the main thread. The progress bar is hidden first, but only when the
 * view is a BaseActivity. A body that is an ErrorResponse or ErrorListResponse supplies the
 * success flag, message and status; any other body type leaves success false and so becomes an
 * error. A 403, given either as the HTTP code or as a status inside the body, shows the
 * invalid-token text and passes a callback that calls LogoutManager.logout. Thrown exceptions
 * become an ApiError after a network or data error dialog.
 */
package app.network.data

import android.content.Context
import app.base.BaseActivity
import app.base.BaseView
import com.bradarex.albamowner.R
import app.exception.NetworkException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ErrorListResponse
import net.sydalor.ErrorResponse
import retrofit2.Response
import session.LogoutManager

suspend fun <T> safeApiCall2(
    apiCall: suspend () -> Response<T>,
    baseView: BaseView<*>,
    context: Context
): ApiResult<T> {
    var response: Response<T>
    try {
        response = apiCall.invoke()

        if (baseView is BaseActivity) {
            withContext(Dispatchers.Main) { baseView.hideProgressBar() }
        }

        // These defaults stand unless a body branch below overwrites them, so a non-2xx response
        // keeps the generic data-error text.
        var message = context.getString(R.string.error_data)
        var success = false
        var status: Int? = null
        val data = response.body()
        when (data) {
            is ErrorResponse -> {
                // A non-null returnCode takes precedence: status stays null, so a failure here
                // ends in the plain dialog branch.
                if (data.returnCode != null) {
                    success = data.success
                    message = data.returnMessage ?: "Empty Message"
                } else {
                    success = data.success
                    // The message prefers error.message, then errorMessage, then the default.
                    data.error?.let { error ->
                        message = error.message ?: error.errorMessage ?: message
                        status = error.status
                    }
                }
            }

            is ErrorListResponse -> {
                if (data.returnCode != null) {
                    success = data.success
                    message = data.returnMessage ?: "Empty Message"
                } else {
                    success = data.success
                    data.errors?.let { errors ->
                        if (errors.isNotEmpty()) {
                            val first = errors[0]
                            status = first.status
                            message = context.getString(R.string.required_input)
                        } else {
                            status = 500
                        }
                    }
                }
            }
        }

        // Retrofit's body() is null for non-2xx responses, so this else branch also gets a 2xx
        // response with an empty body.
        if (response.isSuccessful && data != null) {
            return if (success) {
                ApiResult.ApiSuccess(data)
            } else {
                // For example, status 403 shows the invalid-token dialog with logout, 10403 shows
                // nothing, and 500 or null shows message.
                when (status) {
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        message = context.getString(R.string.invalid_token)
                        withContext(Dispatchers.Main) {
                            baseView.showDialog(null, message) { LogoutManager.logout(context) }
                        }
                    }
                    10403 -> {
                        // returned as an error without showing anything
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            baseView.showDialog(null, message)
                        }
                    }
                }
                ApiResult.ApiError(message)
            }
        } else {
            // A 2xx response with an empty body has no error body, so it returns here without any
            // dialog.
            if (response.errorBody() == null) {
                return ApiResult.ApiError(message)
            }

            // This checks the HTTP code itself, because no body was parsed on this path.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                val invalidTokenMessage = context.getString(R.string.invalid_token)
                withContext(Dispatchers.Main) {
                    baseView.showDialog(null, invalidTokenMessage) { LogoutManager.logout(context) }
                }
            } else {
                withContext(Dispatchers.Main) {
                    baseView.showDialog(null, message)
                }
            }

            return ApiResult.ApiError(message)
        }
    } catch (e: Throwable) {
        if (baseView is BaseActivity) {
            withContext(Dispatchers.Main) { baseView.hideProgressBar() }
        }

        val errMsg = if (e is NetworkException) {
            context.getString(R.string.error_network)
        } else {
            context.getString(R.string.error_data)
        }

        withContext(Dispatchers.Main) {
            baseView.showDialog(null, errMsg)
        }

        // The dialog shows localized text, but the returned error carries the exception's own
        // message.
        return ApiResult.ApiError(e.message.toString())
    }
}
