// Stand-in for react-native-brownfield's com.callstack.reactnativebrownfield.ReactNativeBrownfield:
// it drives React Native, whose engine can't run on the JVM, and the JS app is not part of this
// project. It keeps the app's ReactNativeHost and starts it.
package com.callstack.reactnativebrownfield;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReactNativeBrownfield {
    /** Set by initialize. */
    public static ReactNativeBrownfield shared;

    private final Application application;
    private final ReactNativeHost reactNativeHost;

    private ReactNativeBrownfield(Application application, ReactNativeHost reactNativeHost) {
        this.application = application;
        this.reactNativeHost = reactNativeHost;
    }

    public static void initialize(Application application, ReactNativeHost reactNativeHost) {
        if (shared == null || shared.application != application) {
            shared = new ReactNativeBrownfield(application, reactNativeHost);
        }
    }

    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /** Builds the React context and then reports whether it is ready. */
    public void startReactNativeKotlin(Function1<? super Boolean, Unit> callback) {
        reactNativeHost.getReactInstanceManager().createReactContextInBackground();
        if (callback != null) {
            // Calls back at once on the calling thread; the library calls back only after its
            // background context creation has finished.
            callback.invoke(reactNativeHost.getReactInstanceManager().getCurrentReactContext() != null);
        }
    }
}
