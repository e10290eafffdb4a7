package app.util

// Returns the index of value, or the inverted insertion point when it is absent.
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
var lo: Int = 0
var hi: Int = size - 1
while (lo <= hi) {
// Operator precedence makes this (lo + hi) ushr 1, and the unsigned shift keeps the midpoint
// correct even when lo + hi overflows Int.
var mid: Int = lo + hi ushr 1
var midVal: Int = array.get(mid)
when {
midVal < value -> lo = mid + 1
midVal > value -> hi = mid - 1
else -> return mid
}
}
// Absent values give -(insertionPoint) - 1, always negative, so a caller recovers the slot as
// result.inv(); an empty range (size 0) returns -1.
return lo.inv()
}

val EMPTY_INTS: IntArray = IntArray(0)

// Returns the index of value, or the inverted insertion point when it is absent.
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
var lo: Int = 0
var hi: Int = size - 1
while (lo <= hi) {
// Parsed as (lo + hi) ushr 1; only the first size elements are searched, and they must be sorted
// ascending.
var mid: Int = lo + hi ushr 1
var midVal: Long = array.get(mid)
when {
midVal < value -> lo = mid + 1
midVal > value -> hi = mid - 1
else -> return mid
}
}
return lo.inv()
}

val EMPTY_LONGS: LongArray = LongArray(0)

// Smallest (2^i - 12) for i in 4..31 that holds size bytes, or size itself if none does.
fun roundUpToBucket(size: Int): Int {
for (i in 4..31) {
// Buckets run 4, 20, 52, 116 and so on; size 30 returns 52.
var c: Int = (1 shl i) - 12
if (size <= c) {
return c
}
}
return size
}

fun roundUpToIntBucket(size: Int): Int {
// size * 4 can overflow for very large sizes; size 10 gives 40 bytes, bucket 52, so 13 ints.
return roundUpToBucket(size * 4) / 4
}

fun roundUpToLongBucket(size: Int): Int {
return roundUpToBucket(size * 8) / 8
}

fun areEqual(a: Any?, b: Any?): Boolean {
return a == b
}

val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)
