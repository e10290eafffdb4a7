/*
 * Joins Mapping and Valued over the same V and adds nothing.
 */
package app.types

interface Mappable<T, V> : Mapping<T, V>, Valued<V>
