/*
 * Profiles a SigningConfig can carry; DEFAULT is the only one.
 */
package signing;

public enum SigningProfile {
    DEFAULT
}
