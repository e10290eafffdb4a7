package bc;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.u_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import geo.LatLngPoint;

/**
 * Watches which map cells (u_2 keys) the map's content area covers at the camera zoom, kept within
 * f..e, and reports the cells that came into and went out of view.
 */
public class d_2 {
    public interface c_2 {
        void a(List<Long> appeared, List<Long> disappeared);
    }

    private final NaverMap.OnCameraChangeListener changeListener = (reason, animated) -> update();
    private final NaverMap.OnCameraIdleListener idleListener = this::update;
    private final Set<Long> keys = new HashSet<>();
    private int minZoom;
    private int maxZoom;
    private boolean whileMoving;
    private c_2 listener;
    private NaverMap map;

    public void f(int minZoom) {
        this.minZoom = minZoom;
    }

    public void e(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * True reports every camera change; false only the camera coming to rest.
     */
    public void g(boolean whileMoving) {
        this.whileMoving = whileMoving;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /**
     * A new map starts with no cell in view, so all the cells it shows are reported as appeared.
     */
    public void d(NaverMap map) {
        if (this.map != null) {
            this.map.removeOnCameraChangeListener(changeListener);
            this.map.removeOnCameraIdleListener(idleListener);
        }
        this.map = map;
        keys.clear();
        if (map == null) {
            return;
        }
        if (whileMoving) {
            map.addOnCameraChangeListener(changeListener);
        } else {
            map.addOnCameraIdleListener(idleListener);
        }
        update();
    }

    private void update() {
        int zoom = Math.max(minZoom, Math.min(maxZoom, (int) map.getCameraPosition().zoom));
        LatLngBounds bounds = map.getContentBounds();
        long southWest = u_2.e(zoom, LatLngPoint.fromLatLng(bounds.getSouthWest()));
        long northEast = u_2.e(zoom, LatLngPoint.fromLatLng(bounds.getNorthEast()));
        Set<Long> visible = new HashSet<>();
        for (int x = u_2.h(southWest); x <= u_2.h(northEast); x++) {
            for (int y = u_2.i(northEast); y <= u_2.i(southWest); y++) {
                visible.add(u_2.key(zoom, x, y));
            }
        }
        List<Long> appeared = new ArrayList<>(visible);
        appeared.removeAll(keys);
        List<Long> disappeared = new ArrayList<>(keys);
        disappeared.removeAll(visible);
        keys.clear();
        keys.addAll(visible);
        if (listener != null && (!appeared.isEmpty() || !disappeared.isEmpty())) {
            listener.a(appeared, disappeared);
        }
    }
}
