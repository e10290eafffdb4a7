/*
 * Result of an image pick: the value on success, or an error message on failure.
 */
package imagepicker

sealed class PickResult<out T> {
    data class Success<out T>(val value: T) : PickResult<T>()
    data class Failure(val errorString: String) : PickResult<Nothing>()
}
