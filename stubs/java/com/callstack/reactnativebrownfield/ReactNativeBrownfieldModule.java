// Stand-in for react-native-brownfield's ReactNativeBrownfieldModule: it belongs to React Native,
// whose engine can't run on the JVM, and the JS app is not part of this project. Only the flag
// the app reads is kept.
package com.callstack.reactnativebrownfield;

public class ReactNativeBrownfieldModule {
    /** True while the JS side has asked that back presses return to the native screens. */
    public static boolean shouldPopToNative = false;
}
