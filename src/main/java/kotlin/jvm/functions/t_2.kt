package kotlin.jvm.functions

/**
 * Six-argument variant of Function; it declares no method of its own.
 */
interface t_2<P1, P2, P3, P4, P5, P6, R> : Function<R>
