// Stand-in for React Native's com.facebook.react.bridge.WritableMap: React Native's bridge can't
// run on the JVM.
package com.facebook.react.bridge;

/** A map being built to send to JS. */
public interface WritableMap extends ReadableMap {
    void putString(String key, String value);
}
