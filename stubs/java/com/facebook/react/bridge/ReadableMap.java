// Stand-in for React Native's com.facebook.react.bridge.ReadableMap: React Native's bridge can't
// run on the JVM.
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map as it crosses the bridge. */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    HashMap<String, Object> toHashMap();
}
