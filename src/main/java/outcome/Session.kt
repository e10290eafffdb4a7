/*
 * Marker interface with no members, so any class can implement it.
 */
package outcome

interface Session
