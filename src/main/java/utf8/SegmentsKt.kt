/*
 * Binary search over a sorted IntArray, used to find the first entry of H() greater than offset,
 * searching indices below I().size.
 */
package utf8

import hk.y_2

fun IntArray.binarySearchSegment(
    value: Int, fromIndex: Int, toIndex: Int
): Int {
    var low = fromIndex
    var high = toIndex - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high).ushr(1)
        val midVal = this[mid]
        when {
            midVal < value -> low = mid + 1
            midVal > value -> high = mid - 1
            else -> return mid // value found
        }
    }
    return -(low + 1) // value not found and would be inserted at [low]
}

fun y_2.segmentForOffset(offset: Int): Int {
    val index = H().binarySearchSegment(offset + 1, 0, I().size)
    // inv() turns -(p+1) into p: with entries 3,7,10 and offset 4, searching 5 gives -2, then 1.
    return if (index < 0) index.inv() else index
}
