// Stand-in for React Native's com.facebook.react.bridge.UiThreadUtil: React Native's libraries are
// not on the class path (its engine can't run on the JVM).
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
    /** Posts the runnable to the main thread, also when called from it. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
