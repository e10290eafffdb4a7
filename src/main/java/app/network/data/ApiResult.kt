/*
 * The result type of the safe API calls.
 */
package app.network.data

/**
 * Outcome of safeApiCall and safeApiCall2: the response body on success, or the message of the
 * failure.
 */
sealed class ApiResult<out T> {
    class ApiSuccess<out T>(val data: T) : ApiResult<T>()

    /**
     * Extends ApiResult<Nothing>, so thanks to out T it fits any ApiResult<T>.
     */
    class ApiError(val message: String) : ApiResult<Nothing>()
}
