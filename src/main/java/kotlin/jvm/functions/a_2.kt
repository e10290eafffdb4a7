package kotlin.jvm.functions

/**
 * Zero-argument variant of di.c_2; b takes nothing and returns R.
 */
interface a_2<R> : di.c_2<R> {
    fun b(): R
}
