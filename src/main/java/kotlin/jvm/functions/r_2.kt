package kotlin.jvm.functions

/**
 * Four-argument variant of Function; it declares no method of its own.
 */
interface r_2<P1, P2, P3, P4, R> : Function<R>
