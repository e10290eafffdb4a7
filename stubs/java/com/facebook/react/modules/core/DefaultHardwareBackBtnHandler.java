// Stand-in for React Native's com.facebook.react.modules.core.DefaultHardwareBackBtnHandler: React
// Native's engine can't run on the JVM and the JS app is not part of this project.
package com.facebook.react.modules.core;

/** What runs when JS leaves a back press alone. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
