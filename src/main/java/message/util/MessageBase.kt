/*
 * Exposes the COROUTINE_SUSPENDED enum constant, typed as Any, through a plain function.
 */
package message.util

fun suspendedMarker(): Any = CoroutineState.COROUTINE_SUSPENDED
