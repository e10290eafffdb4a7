/*
 * Each helper throws its exception with the given message and never returns normally.
 */
package app.util

fun throwIllegalArgument(message: String) {
throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
throw IllegalStateException(message)
}
