// Stand-in for React Native's com.facebook.react.uimanager.ViewManager: React Native's engine and
// UI manager can't run on the JVM and the JS app is not part of this project.
package com.facebook.react.uimanager;

import android.view.View;

/** Makes the native views of one type that JS names (getName). C is the layout node type. */
public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
