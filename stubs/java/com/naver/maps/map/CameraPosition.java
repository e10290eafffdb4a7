// Stand-in for the Naver Map SDK's com.naver.maps.map.CameraPosition: the Naver Map SDK (a native
// map renderer) is not served. Where the camera looks and at which zoom level.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

/**
 * The SDK's position also holds tilt and bearing, which this stub lacks.
 */
public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
