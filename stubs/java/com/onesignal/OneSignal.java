// Stand-in for OneSignal's com.onesignal.OneSignal (4.x): the real SDK refuses to start without the
// maker's app configuration (manifest meta-data and app id), which this project does not have.
// It keeps the app context, the app id it is given and the in-app message triggers; nothing is
// sent anywhere.
package com.onesignal;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OneSignal {
    /** Told when an outcome has been sent. */
    public interface OutcomeCallback {
        void onSuccess(OSOutcomeEvent outcomeEvent);
    }

    private static Context appContext;
    private static String appId;
    private static final Map<String, Object> triggers = new ConcurrentHashMap<>();

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void addTrigger(String key, Object value) {
        triggers.put(key, value);
    }

    public static void removeTriggerForKey(String key) {
        triggers.remove(key);
    }

    public static Object getTriggerValueForKey(String key) {
        return triggers.get(key);
    }
}
