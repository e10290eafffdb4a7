// Stand-in for the Naver Map SDK's com.naver.maps.map.NaverMap: the Naver Map SDK (a native map
// renderer) is not served. It keeps the camera position; nothing is drawn, so a camera move,
// animated or not, takes effect at once, and the content area is the camera target alone.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class NaverMap {
    public static final int REASON_DEVELOPER = 0;

    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private CameraPosition cameraPosition;
    private final List<OnCameraChangeListener> changeListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();

    /**
     * The SDK's NaverMap has no public constructor and comes from MapView.getMapAsync.
     */
    public NaverMap(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public LatLngBounds getContentBounds() {
        return new LatLngBounds(cameraPosition.target, cameraPosition.target);
    }

    public void moveCamera(CameraUpdate cameraUpdate) {
        cameraPosition = cameraUpdate.toCameraPosition();
        boolean animated = cameraUpdate.getAnimation() != CameraAnimation.None;
        for (OnCameraChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onCameraChange(REASON_DEVELOPER, animated);
        }
        // Idle listeners run within this call, even for an animated move, whose end the SDK waits
        // for.
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.remove(listener);
    }
}
