// Stand-in for React Native's com.facebook.react.bridge.Arguments: React Native's bridge can't run
// on the JVM, so maps for JS are plain Java maps.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
