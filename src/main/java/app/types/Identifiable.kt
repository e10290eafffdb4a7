/*
 * Element subtype exposing a string id, a value-matching test and hashCode.
 */
package app.types

interface Identifiable<T> : Element {
    fun getId(): String
    fun matches(value: Any?): Boolean
    override fun hashCode(): Int
}
