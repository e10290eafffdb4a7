package app.util

import java.util.LinkedHashMap

/**
 * Nothing here evicts entries; get and put only reorder them, so iteration starts at the least
 * recently used key.
 */
class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
private val map: LinkedHashMap<K, V>

init {
// accessOrder = true keeps entries ordered from least to most recently used
map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)
}

operator fun get(key: K): V? {
return map.get(key)
}

fun put(key: K, value: V): V? {
return map.put(key, value)
}

fun remove(key: K): V? {
return map.remove(key)
}

val isEmpty: Boolean
get() {
return map.isEmpty()
}

val entries: Set<MutableMap.MutableEntry<K, V>>
get() {
// This is the live entry view, so changes made through it reach the cache.
return map.entries
}
}
