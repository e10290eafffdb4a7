/*
 * Sorts six mixed names with NameComparator, expecting Hangul first and then case-blind Latin
 * order. It also checks that names differing only in case and a space compare as equal.
 */
package app.stafflist

import org.junit.Assert.assertEquals
import org.junit.Test

class NameComparatorTest {
    @Test
    fun staffIndexesSortHangulThenLatinThenDigitsThenSymbolsIgnoringCaseAndSpaces() {
        val sorted = listOf("#a", "1b", "b", "A", "나", "가").sortedWith { a, b -> NameComparator.compare(a, b) }
        assertEquals(listOf("가", "나", "A", "b", "1b", "#a"), sorted)
        assertEquals(0, NameComparator.compare("kim a", "KIMA"))
    }
}
