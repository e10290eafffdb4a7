/*
 * Presents an enum array as a serializable list whose lookups use each constant's ordinal instead
 * of scanning the array.
 */
package enums

import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size
    /**
     * Looks in the slot at the element's ordinal and checks identity there, so an ordinal out of
     * range or a different constant in that slot gives false.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element
    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }
    override fun indexOf(element: T): Int = element.ordinal.let { i -> if (entries.getOrNull(i) === element) i else -1 }
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
