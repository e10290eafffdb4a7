// Stand-in for React Native's com.facebook.react.ReactInstanceManager: React Native's engine and
// bridge are native libraries that can't run on the JVM, and the JS app is not part of this
// project. It does the host's native part: builds a ReactApplicationContext, asks every package
// for its native modules and view managers, tracks the resumed activity, and hands a back press
// that no JS code takes to the activity's default handler.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final Context applicationContext;
    private final List<ReactPackage> packages;
    private final String jsMainModuleName;
    private final boolean useDeveloperSupport;

    private ReactApplicationContext currentReactContext;
    private final Map<String, ViewManager<?, ?>> viewManagers = new LinkedHashMap<>();
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler defaultBackButtonImpl;

    /**
     * Public here; React Native builds its manager through ReactInstanceManager.builder() instead.
     */
    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages,
                                String jsMainModuleName, boolean useDeveloperSupport) {
        this.applicationContext = applicationContext;
        this.packages = new ArrayList<>(packages);
        this.jsMainModuleName = jsMainModuleName;
        this.useDeveloperSupport = useDeveloperSupport;
    }

    public List<ReactPackage> getPackages() {
        return Collections.unmodifiableList(packages);
    }

    public String getJSMainModuleName() {
        return jsMainModuleName;
    }

    public boolean getUseDeveloperSupport() {
        return useDeveloperSupport;
    }

    public boolean hasStartedCreatingInitialContext() {
        return currentReactContext != null;
    }

    /**
     * Builds the React context. There is no JS bundle to load, so this runs at once on the calling
     * thread; the context is ready when it returns.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(applicationContext);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.registerNativeModule(module);
            }
            for (ViewManager viewManager : (List<ViewManager>) reactPackage.createViewManagers(reactContext)) {
                viewManagers.put(viewManager.getName(), viewManager);
            }
        }
        for (NativeModule module : reactContext.getNativeModules()) {
            module.initialize();
        }
        currentReactContext = reactContext;
        if (currentActivity != null) {
            reactContext.onHostResume(currentActivity);
        }
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public List<ViewManager<?, ?>> getOrCreateViewManagers(ReactApplicationContext reactContext) {
        if (currentReactContext == null) {
            createReactContextInBackground();
        }
        return new ArrayList<>(viewManagers.values());
    }

    /**
     * Answers only managers the packages already made, and null before the context exists; React
     * Native's version asks the packages that make view managers on demand.
     */
    public ViewManager<?, ?> createViewManager(String viewManagerName) {
        return viewManagers.get(viewManagerName);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        this.currentActivity = activity;
        this.defaultBackButtonImpl = defaultBackButtonImpl;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        if (currentReactContext != null && activity == currentActivity) {
            currentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            if (currentReactContext != null) {
                currentReactContext.onHostDestroy();
            }
            currentActivity = null;
            defaultBackButtonImpl = null;
        }
    }

    /**
     * The press goes to JS as "hardwareBackPress". No JS code is loaded here to take it, so it
     * always falls through to the default handler of the resumed activity.
     */
    public void onBackPressed() {
        if (currentReactContext != null) {
            currentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
        // React Native runs the default only when JS hands the press back; here it runs after
        // every press, even with no context.
        invokeDefaultOnBackPressed();
    }

    private void invokeDefaultOnBackPressed() {
        if (defaultBackButtonImpl != null) {
            defaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    public void destroy() {
        if (currentReactContext != null) {
            currentReactContext.destroy();
            currentReactContext = null;
        }
        viewManagers.clear();
        currentActivity = null;
        defaultBackButtonImpl = null;
    }
}
