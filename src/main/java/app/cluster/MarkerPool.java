/*
 * Lends out and takes back map markers; both calls receive the key being shown.
 */
package app.cluster;

import com.naver.maps.map.overlay.Marker;

public interface MarkerPool {
    void recycle(ClusterKey key, Marker m);

    Marker obtain(ClusterKey key);
}
