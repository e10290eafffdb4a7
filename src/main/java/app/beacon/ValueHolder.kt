/*
 * Holds one nullable string that only this class can assign.
 */
package app.beacon

class ValueHolder {
    var value: String? = null
        private set
}
