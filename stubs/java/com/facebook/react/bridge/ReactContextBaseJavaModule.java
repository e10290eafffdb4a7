// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule: React Native's
// engine can't run on the JVM and the JS app is not part of this project.
package com.facebook.react.bridge;

import android.app.Activity;

/** A native module bound to the context it was made for. */
public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule() {
        this(null);
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    /** The resumed activity the module's context is attached to, or null. */
    protected final Activity getCurrentActivity() {
        return reactContext == null ? null : reactContext.getCurrentActivity();
    }
}
