/*
 * Wraps another serial descriptor and ties it to a Kotlin class. Every structural property and
 * element lookup is forwarded to the wrapped descriptor; only the serial name changes, with the
 * class's simple name added in angle brackets. getKClass in SerialDescriptorsKt reads kClass back
 * to look up a contextual descriptor.
 */
package serialization2

import kotlin.reflect.KClass

/**
 * The wrapped descriptor and its class come with the constructor; the name adds the class to the
 * wrapped one's.
 */
internal class ContextDescriptor(
    private val original: SerialDescriptor,
    val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * For a wrapped name Foo and class Bar this gives Foo<Bar>; a class with no simple name gives
     * Foo<null>.
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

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

    /**
     * Equality compares only the wrapped descriptor and the class.
     */
    override fun equals(other: Any?) =
        other is ContextDescriptor &&
                original == other.original &&
                other.kClass == kClass

    /**
     * Hashing reads kClass and serialName.
     */
    override fun hashCode() = kClass.hashCode() * 31 + serialName.hashCode()

    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $original)"
}
