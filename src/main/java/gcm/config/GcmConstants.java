/*
 * A package-private final class that declares no members.
 */
package gcm.config;

final class GcmConstants  {
}
