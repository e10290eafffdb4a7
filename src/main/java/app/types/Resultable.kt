package app.types

/**
 * Adds no members; it joins Keyed and Function under one type.
 */
interface Resultable<R> : Keyed<R>, Function<R>
