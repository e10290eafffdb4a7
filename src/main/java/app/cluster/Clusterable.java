/*
 * Items handed to Clusterer2 expose only their map position through this interface.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;

public interface Clusterable {
    LatLng getPosition();
}
