package serialization2

import kotlin.reflect.KClass

internal class ContextDescriptor : SerialDescriptor {

    /**
     * kClass, serialName and original must all be set before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kClass: KClass<*>

    override lateinit var serialName: String
    private lateinit var original: SerialDescriptor

    /**
     * Element data and flags all come from the wrapped descriptor.
     */
    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)

    override val isNullable: Boolean
        get() = original.isNullable
    override val kind: SerialKind
        get() = original.kind
    override val elementsCount: Int
        get() = original.elementsCount
    override val isInline: Boolean
        get() = original.isInline
    override val annotations: List<Annotation>
        get() = original.annotations

    override fun equals(other: Any?) =
        other is ContextDescriptor &&
                original == other.original &&
                other.kClass == kClass

    /**
     * Hashing reads kClass and serialName, so both must be set first.
     */
    override fun hashCode() = kClass.hashCode() * 31 + serialName.hashCode()

    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $original)"
}
