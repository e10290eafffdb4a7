// Stand-in for the Naver Map SDK's com.naver.maps.map.CameraUpdate: the Naver Map SDK (a native
// map renderer) is not served. A camera move that NaverMap.moveCamera applies.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {
    private final LatLng target;
    private final double zoom;
    private CameraAnimation animation = CameraAnimation.None;

    private CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) {
        return new CameraUpdate(target, zoom);
    }

    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    public CameraAnimation getAnimation() {
        return animation;
    }

    CameraPosition toCameraPosition() {
        return new CameraPosition(target, zoom);
    }
}
