package app.types

import di.c_2

/**
 * Adds no members; it joins Keyed and c_2 under one type.
 */
interface Resultable<R> : Keyed<R>, c_2<R>
