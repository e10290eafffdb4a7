/*
 * Styles the marker of one item; MarkerHolder calls it for each ItemClusterKey it updates.
 */
package app.cluster;

import com.naver.maps.map.overlay.Marker;

public interface ItemRenderer {
    void render(ItemClusterKey key, Marker marker);
}
