package kotlin.jvm.functions

/**
 * One-argument variant of Function; g maps a P1 to an R.
 */
interface l_2<P1, R> : Function<R> {
    fun g(p1: P1): R
}
