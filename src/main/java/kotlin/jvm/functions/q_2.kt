package kotlin.jvm.functions

/**
 * Three-argument variant of Function; c takes P1, P2 and P3 and returns R.
 */
interface q_2<P1, P2, P3, R> : Function<R> {
    fun c(p1: P1, p2: P2, p3: P3): R
}
