// Stand-in for the Naver Map SDK's com.naver.maps.geometry.LatLngBounds: the Naver Map SDK (a native
// map renderer) is not served. The area between a south-west and a north-east corner.
package com.naver.maps.geometry;

public final class LatLngBounds {
    private final LatLng southWest;
    private final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() {
        return southWest;
    }

    public LatLng getNorthEast() {
        return northEast;
    }
}
