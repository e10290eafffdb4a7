package kotlin.jvm.functions

/**
 * One-argument variant of di.c_2; g maps a P1 to an R.
 */
interface l_2<P1, R> : di.c_2<R> {
    fun g(p1: P1): R
}
