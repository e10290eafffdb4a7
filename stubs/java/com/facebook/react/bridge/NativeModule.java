// Stand-in for React Native's com.facebook.react.bridge.NativeModule: React Native's engine and
// bridge are native Android libraries that can't run on the JVM, and the JS app is not part of
// this project.
package com.facebook.react.bridge;

/** A native object that JS reaches by its name. */
public interface NativeModule {
    String getName();

    /** Called by the host once every module of the context exists. */
    default void initialize() {
    }

    /** Called by the host when its context is torn down. */
    default void invalidate() {
    }
}
