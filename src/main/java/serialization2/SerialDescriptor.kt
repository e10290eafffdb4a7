/*
 * Describes a serializable type's name, kind and elements. Nullability and inline status default
 * to false, and annotations default to an empty list.
 */
package serialization2

interface SerialDescriptor {
    val serialName: String
    val kind: SerialKind
    val elementsCount: Int

    val isNullable: Boolean
        get() = false

    val isInline: Boolean
        get() = false

    val annotations: List<Annotation>
        get() = emptyList()

    fun getElementName(index: Int): String

    fun getElementDescriptor(index: Int): SerialDescriptor
}
