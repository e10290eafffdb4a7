// Stand-in for react-native-config's com.lugg.ReactNativeConfig.ReactNativeConfigModule: a React
// Native module, and React Native's engine can't run on the JVM. It hands JS the app's BuildConfig
// values as constants.
package com.lugg.ReactNativeConfig;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ReactNativeConfigModule extends ReactContextBaseJavaModule {
    public ReactNativeConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCConfigModule";
    }

    /** The static fields of the app's BuildConfig class, by name; empty when it has none. */
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        try {
            // Only the app's package is tried here; react-native-config first checks a
            // build_config_package string resource that can name another package.
            Class<?> buildConfig = Class.forName(getReactApplicationContext().getPackageName() + ".BuildConfig");
            for (Field field : buildConfig.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())) {
                    constants.put(field.getName(), field.get(null));
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // no BuildConfig: no constants
        }
        return constants;
    }
}
