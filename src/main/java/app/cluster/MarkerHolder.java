/*
 * Binds one ClusterKey to at most one pooled marker and keeps that marker in step with a map and
 * an optional position override.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import geo.LatLngPoint;

class MarkerHolder {
    private final MarkerManager manager;
    private final ClusterKey key;

    private Marker marker;
    private LatLngPoint pointOverride;
    private LatLng positionOverride;

    public MarkerHolder(MarkerManager manager, ClusterKey key) {
        this.manager = manager;
        this.key = key;
    }

    ClusterKey getKey() {
        return key;
    }

    void updateMarker(NaverMap map) {
        // A marker on another map, or any marker when map is null, is handed back through the
        // manager and detached, so one holder never shows on two maps.
        if(marker != null && marker.getMap() != map) {
            manager.getRenderer().recycle(key, marker);
            marker.setMap(null);
            marker = null;
        }

        if(marker == null && map != null) {
            marker = manager.getRenderer().obtain(key);
        }
        if(marker != null) {
            if(key instanceof ItemClusterKey) {
                // Items and clusters are styled by different renderers; a key of any other type is
                // only positioned and attached.
                manager.getMarkerFactory().render((ItemClusterKey) key, marker);
            } else if(key instanceof ClusterResult) {
                manager.getMarkerHandler().onClusterUpdated((ClusterResult) key, marker);
            }
            marker.setPosition(getPosition());
            marker.setMap(map);

        }
    }

    void setPoint(LatLngPoint pointOverride) {
        this.pointOverride = pointOverride;
        // The LatLng is converted once here rather than in each getPosition call. Passing null
        // clears both overrides and returns to the key's position.
        this.positionOverride = pointOverride == null ? null : pointOverride.toLatLng();
        if(marker != null) {
            marker.setPosition(getPosition());
        }
    }

    LatLngPoint getPoint() {
        return pointOverride != null ? pointOverride : key.getPoint();
    }

    LatLng getPosition() {
        return positionOverride == null ? key.getPosition() : positionOverride;
    }
}
