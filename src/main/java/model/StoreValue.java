/*
 * Float defaults, both zero; the private constructor allows no instances.
 */
package model;

public final class StoreValue {
    public static final float SIGNING_DEFAULT = 0f;
    public static final float CHAIN_DEFAULT = 0f;

    private StoreValue() {
    }
}
