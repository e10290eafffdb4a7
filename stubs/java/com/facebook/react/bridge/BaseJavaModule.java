// Stand-in for React Native's com.facebook.react.bridge.BaseJavaModule: React Native's engine can't
// run on the JVM and the JS app is not part of this project.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    /** Values JS reads as this module's constants; none unless a module has some. */
    public Map<String, Object> getConstants() {
        return null;
    }
}
