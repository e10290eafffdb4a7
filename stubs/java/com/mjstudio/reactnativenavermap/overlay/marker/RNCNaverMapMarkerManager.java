// Stand-in for @mj-studio/react-native-naver-map's RNCNaverMapMarkerManager: a React Native view manager over the Naver
// Map SDK, neither of which can run here (React Native's engine can't run on the JVM, the Naver
// SDK is not served). It makes the plain view that stands for the marker overlay.
package com.mjstudio.reactnativenavermap.overlay.marker;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * Declares no props, so JS props do nothing, unlike the library's manager.
 */
public class RNCNaverMapMarkerManager extends ViewManager<ReactViewGroup, Void> {
    @Override
    public String getName() {
        return "RNCNaverMapMarker";
    }

    @Override
    protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }
}
