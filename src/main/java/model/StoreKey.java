/*
 * Keys that SettingsStore accepts; its EnumMap iterates them in this declared order.
 */
package model;

public enum StoreKey {
    SIGNING_CONFIG,
    DEFAULT_ALIAS,
    SCALE,
    CHAIN_CONFIG
}
