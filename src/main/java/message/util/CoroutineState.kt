/*
 * Declares three states, and suspendedMarker in this package returns COROUTINE_SUSPENDED from
 * them.
 */
package message.util

internal enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
