/*
 * Resolves serializers from maps fixed at construction. A contextual lookup goes by exact class to
 * a factory that receives the serializers of the type arguments. A polymorphic lookup goes by base
 * class and then by the value's runtime class. A lookup that finds nothing throws
 * SerializationException naming the classes, instead of returning null.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy

internal class SerializerRegistryImpl(
    private val contextualFactories: Map<KClass<*>, ContextualFactory>,
    private val subclassSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val defaultSerializers: Map<KClass<*>, (Any) -> SerializationStrategy<*>?>,
    private val namedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val defaultDeserializers: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>,
    private val hasInterfaceContextualSerializers: Boolean
) : SerializerRegistry() {

    /**
     * A factory that returns null counts the same as no factory: casting null to a nullable
     * serializer type yields null, so the elvis throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T> =
        contextualFactories[kClass]?.serializerFor(typeArgumentsSerializers) as KSerializer<T>?
            ?: throw SerializationException("No contextual serializer for ${kClass.simpleName}")

    /**
     * Runtime classes must match exactly. With base Shape and value Circle,
     * subclassSerializers[Shape][Circle] is tried, but a subclass of Circle misses it. The default
     * function for Shape then gets the value, and a null from it throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> contextualize(kClass: KClass<in T>, value: T): SerializationStrategy<T> =
        (subclassSerializers[kClass]?.get(value::class) ?: defaultSerializers[kClass]?.invoke(value)) as SerializationStrategy<T>?
            ?: throw SerializationException("No serializer for ${value::class.simpleName} in the scope of ${kClass.simpleName}")
}
