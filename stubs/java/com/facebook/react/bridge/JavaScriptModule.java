// Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule: React Native's engine
// can't run on the JVM and the JS app is not part of this project.
package com.facebook.react.bridge;

/** Marks an interface whose methods are calls into JS (see ReactContext.getJSModule). */
public interface JavaScriptModule {
}
