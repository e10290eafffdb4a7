// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule: React
// Native's engine can't run on the JVM and the JS app is not part of this project. Only the JS
// event emitter interface is used here.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    /** JS's device event emitter: native code sends named events to JS listeners through it. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
