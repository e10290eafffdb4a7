/*
 * Receives a cluster's result together with the marker that displays it.
 */
package app.cluster;

import com.naver.maps.map.overlay.Marker;

public interface ClusterMarkerListener {
  void onClusterUpdated(ClusterResult clusterItem, Marker marker);
}
