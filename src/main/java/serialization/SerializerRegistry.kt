/*
 * Sealed base for looking up a contextual serializer for a class and its type-argument
 * serializers, and for choosing a serialization strategy for a runtime value.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

sealed class SerializerRegistry {
    abstract fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<T>
    abstract fun <T : Any> contextualize(kClass: KClass<in T>, value: T): SerializationStrategy<T>
}
