/*
 * Marker interface that carries type parameter R and declares no members.
 */
package app.types

interface Keyed<R>
