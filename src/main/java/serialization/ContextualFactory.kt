/*
 * Abstract factory that builds a serializer from type-argument serializers; its private
 * constructor allows subclasses only inside its own body.
 */
package serialization

import kotlinx.serialization.KSerializer

abstract class ContextualFactory private constructor() {
    abstract fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}
