/*
 * Reads and writes application settings held in a SettingsStore, which is either created empty or
 * supplied by the caller. The signing and chain getters build a default array when their key is
 * absent and write it back to the store, so the next call reads that stored array. The scalar
 * getters supply a fallback value through the store's typed getters. The setters overwrite the
 * entry for their key, and a null configuration passes null to setItem.
 */
package app.settings;

import chain.ChainConfig;
import holder.StoreHolder;
import model.SettingsStore;
import model.StoreKey;
import model.StoreValue;
import model.ValueArray;
import signing.SigningConfig;
import signing.SigningProfile;

public class AppSettings implements StoreHolder {
    public static final String FLAG_S = "S";
    public static final String FLAG_D = "D";

    private final SettingsStore store;

    public AppSettings() {
        this.store = new SettingsStore();
    }

    @Override
    public SettingsStore getStore() {
        return this.store;
    }

    public SigningConfig getSigningConfig() {
        // The cast throws ClassCastException if something other than a ValueArray is stored under
        // this key.
        ValueArray flags = (ValueArray) store.getItem(StoreKey.SIGNING_CONFIG);
        if (flags == null) {
            // The default has three SIGNING_DEFAULT entries, one per flag read by toFloatArray.
            flags = new ValueArray();
            flags.add(StoreValue.SIGNING_DEFAULT);
            flags.add(StoreValue.SIGNING_DEFAULT);
            flags.add(StoreValue.SIGNING_DEFAULT);
            store.setItem(StoreKey.SIGNING_CONFIG, flags);
        }
        return new SigningConfig(flags.toFloatArray(), SigningProfile.DEFAULT);
    }

    public String getDefaultAlias() {
        return store.getString(StoreKey.DEFAULT_ALIAS, FLAG_S);
    }

    public float getScale() {
        return store.getFloat(StoreKey.SCALE, 1.0f);
    }

    public ChainConfig getChainConfig() {
        // The cast throws ClassCastException if something other than a ValueArray is stored under
        // this key.
        ValueArray flags = (ValueArray) store.getItem(StoreKey.CHAIN_CONFIG);
        if (flags == null) {
            flags = new ValueArray();
            flags.add(StoreValue.CHAIN_DEFAULT);
            store.setItem(StoreKey.CHAIN_CONFIG, flags);
        }
        // the stored array is nested inside an outer array
        ValueArray wrapper = new ValueArray();
        wrapper.add(flags);
        // Index 0 selects the stored array, which is the wrapper's only element.
        return new ChainConfig(wrapper, 0);
    }

    public void setSigningConfig(SigningConfig config) {
        ValueArray flags = config == null ? null : config.toArray();
        store.setItem(StoreKey.SIGNING_CONFIG, flags);
    }

    public void setDefaultAlias(String defaultAlias) {
        store.setString(StoreKey.DEFAULT_ALIAS, defaultAlias);
    }

    public void setScale(float scale) {
        store.setFloat(StoreKey.SCALE, scale);
    }

    public void setChainConfig(ValueArray config) {
        ValueArray flags = config == null ? null : config;
        store.setItem(StoreKey.CHAIN_CONFIG, flags);
    }

    public AppSettings(SettingsStore store) {
        this.store = store;
    }
}
