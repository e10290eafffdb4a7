/*
 * Single-method cleanup contract; as a fun interface, a lambda can implement dispose.
 */
package ui.viewtag

fun interface Disposable {
    fun dispose()
}
