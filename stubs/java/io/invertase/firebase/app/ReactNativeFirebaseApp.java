// Stand-in for React Native Firebase's io.invertase.firebase.app.ReactNativeFirebaseApp: a React
// Native module library, and React Native's engine can't run on the JVM. The real one is handed
// the application context by a content provider at process start; this one asks the process for
// its Application.
package io.invertase.firebase.app;

import android.content.Context;

public class ReactNativeFirebaseApp {
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
