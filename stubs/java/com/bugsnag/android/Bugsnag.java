// Stand-in for Bugsnag's com.bugsnag.android.Bugsnag: the real SDK refuses to start without the
// maker's API key in the manifest, which this project does not have. Started, it logs uncaught
// exceptions on the device log before the previous handler runs; nothing is sent anywhere.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

public final class Bugsnag {
    private static final String TAG = "Bugsnag";
    private static boolean started;

    private Bugsnag() {
    }

    /**
     * Returns nothing here, unlike the real SDK, whose start returns its Client.
     */
    public static synchronized void start(Context androidContext) {
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "Uncaught exception in " + thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
