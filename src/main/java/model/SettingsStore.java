/*
 * Keeps settings in memory in an EnumMap keyed by StoreKey. The typed getters return the default
 * only when a key is absent or maps to null; otherwise they cast, so a value of another type put
 * through setItem throws ClassCastException. A null key throws NullPointerException.
 */
package model;

import java.util.EnumMap;
import java.util.Map;

public class SettingsStore {
    private final Map<StoreKey, Object> items = new EnumMap<>(StoreKey.class);

    public Object getItem(StoreKey key) {
        return items.get(key);
    }

    public void setItem(StoreKey key, Object value) {
        items.put(key, value);
    }

    public String getString(StoreKey key, String defaultValue) {
        Object value = items.get(key);
        return value == null ? defaultValue : (String) value;
    }

    public void setString(StoreKey key, String value) {
        items.put(key, value);
    }

    public float getFloat(StoreKey key, float defaultValue) {
        Object value = items.get(key);
        return value == null ? defaultValue : (Float) value;
    }

    public void setFloat(StoreKey key, float value) {
        items.put(key, value);
    }
}
