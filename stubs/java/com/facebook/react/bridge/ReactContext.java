// Stand-in for React Native's com.facebook.react.bridge.ReactContext: React Native's engine and
// bridge are native libraries that can't run on the JVM, and the JS app is not part of this
// project. The context holds the native modules the host made; calls into JS are kept in order in
// getJSModuleCalls() instead of being run, since there is no JS engine.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {

    /** One call from native code into a JS module. */
    public static final class JSModuleCall {
        public final String module;
        public final String method;
        public final List<Object> args;

        JSModuleCall(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            return module + "." + method + args;
        }
    }

    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<JSModuleCall> jsModuleCalls = Collections.synchronizedList(new ArrayList<>());
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** Used by the host while it builds the context. */
    public void registerNativeModule(NativeModule module) {
        String name = module.getName();
        NativeModule existing = nativeModules.get(name);
        // A second module under a name already in use always throws here, whereas React Native
        // lets a module that declares it can override existing modules replace the earlier one.
        if (existing != null) {
            throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
                    + " tried to override " + existing.getClass().getSimpleName() + " for module name " + name);
        }
        nativeModules.put(name, module);
    }

    public Collection<NativeModule> getNativeModules() {
        return Collections.unmodifiableCollection(nativeModules.values());
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : nativeModules.values()) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        String moduleName = jsInterface.getSimpleName();
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return moduleName;
                        }
                    }
                    jsModuleCalls.add(new JSModuleCall(moduleName, method.getName(), args));
                    return null;
                });
    }

    /** The calls made into JS so far, oldest first. */
    public List<JSModuleCall> getJSModuleCalls() {
        synchronized (jsModuleCalls) {
            return new ArrayList<>(jsModuleCalls);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * Only the activity is stored here; React Native's context also calls every registered
     * lifecycle listener on resume, pause and destroy, and this stub keeps no listeners.
     */
    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostPause() {
    }

    public void onHostDestroy() {
        currentActivity = null;
    }

    public void destroy() {
        for (NativeModule module : nativeModules.values()) {
            module.invalidate();
        }
        nativeModules.clear();
        currentActivity = null;
    }
}
