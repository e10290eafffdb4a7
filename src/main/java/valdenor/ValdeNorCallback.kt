/*
 * Declares the single action a ValdeNor view asks its presenter to run.
 */
package valdenor

interface ValdeNorCallback {
    fun valdeNor()
}
