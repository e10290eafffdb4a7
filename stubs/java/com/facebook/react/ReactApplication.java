// Stand-in for React Native's com.facebook.react.ReactApplication: React Native's engine can't run
// on the JVM and the JS app is not part of this project.
package com.facebook.react;

/** An Application that owns the React Native host. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
