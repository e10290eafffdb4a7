/*
 * Keeps up to a fixed number of spare markers, 200 by default, and hands back the most recently
 * recycled one before creating a new one. The cluster key is ignored both ways.
 */
package app.cluster;

import com.naver.maps.map.overlay.Marker;

import java.util.ArrayDeque;
import java.util.Deque;

public class BoundedMarkerPool implements MarkerPool {
    private final int capacity;
    private final Deque<Marker> pool;

    public BoundedMarkerPool() {
        this(200);
    }

    @Override
    public final void recycle(ClusterKey key, Marker m) {
        // Once the pool is full, a recycled marker is simply not kept.
        if(pool.size() < capacity) {
            pool.push(m);
        }
    }

    @Override
    public final Marker obtain(ClusterKey key) {
        final Marker marker = pool.poll();
        return marker == null ? createMarker() : marker;
    }

    public Marker createMarker() {
        return new Marker();
    }

    public BoundedMarkerPool(int capacity) {
        this.capacity = capacity;
        this.pool = new ArrayDeque<>(capacity);
    }
}
