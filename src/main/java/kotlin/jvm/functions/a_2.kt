package kotlin.jvm.functions

/**
 * Zero-argument variant of Function; b takes nothing and returns R.
 */
interface a_2<R> : Function<R> {
    fun b(): R
}
