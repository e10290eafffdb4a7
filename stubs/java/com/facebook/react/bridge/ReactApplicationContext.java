// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext: React Native's
// engine can't run on the JVM and the JS app is not part of this project.
package com.facebook.react.bridge;

import android.content.Context;

/** The context the host gives to packages, wrapping the application context. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
