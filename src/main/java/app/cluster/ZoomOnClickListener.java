/*
 * Clicking a cluster marker eases the camera to the key's position at one zoom level deeper. The
 * click is always consumed, even when the overlay has no map.
 */
package app.cluster;

import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Overlay;

public class ZoomOnClickListener implements Overlay.OnClickListener {
    private final ClusterKey key;

    public ZoomOnClickListener(ClusterKey key) {
        this.key = key;
    }

    @Override
    public boolean onClick(Overlay overlay) {
        final NaverMap map = overlay.getMap();
        if(map != null) map.moveCamera(CameraUpdate.scrollAndZoomTo(key.getPosition(), key.getZoom() + 1).animate(CameraAnimation.Easing));
        return true;
    }
}
