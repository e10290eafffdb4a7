/*
 * Registers a React Native package that exposes one native module, ReactNativeConfigModule, built
 * on the given application context, and no view managers.
 */
package reactnative.config;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lugg.ReactNativeConfig.ReactNativeConfigModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReactNativeConfigPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates a new module instance, and Arrays.asList returns a fixed-size list.
        return Arrays.<NativeModule>asList(
                new ReactNativeConfigModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
