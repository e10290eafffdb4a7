/*
 * A Function1 from T to V that also exposes an entry and a nullable get.
 */
package app.types

import kotlin.jvm.functions.Function1

interface Mapping<T, V> : Valued<V>, Function1<T, V> {
    fun getEntry(): MappingEntry<T, V>

    fun get(key: T): V?

    interface MappingEntry<T, V> : Resultable<V>, (T) -> V
}
