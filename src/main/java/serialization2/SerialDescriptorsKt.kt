/*
 * Recovers a descriptor's Kotlin class, recursing through m_2's i(), to find its contextual
 * descriptor.
 */
package serialization2

import kotlin.reflect.KClass
import lj.m_2
import serialization.c_2

fun SerialDescriptor.getKClass(): KClass<*>? = when (this) {
    is ContextDescriptor -> kClass
    is m_2 -> i().getKClass()
    else -> null
}

fun c_2.getContextualDescriptor(descriptor: SerialDescriptor): SerialDescriptor? {
    // Returns null when no class is recovered or b(klass) gives null.
    return descriptor.getKClass()?.let { klass -> b(klass)?.a() }
}
