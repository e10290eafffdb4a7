/*
 * Immutable snapshot of a node's id, data, projected point, map position, count and zoom, used as
 * a value key. Two keys are equal only when they are the same class and all six fields match.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;

import geo.LatLngPoint;

public abstract class ClusterKey {
    private final long key;
    private final Object data;
    private final LatLngPoint point;
    private final LatLng position;
    private final int count;
    private final int zoom;

    ClusterKey(long key, Object data, LatLngPoint point, LatLng position, int count, int zoom) {
        this.key = key;
        this.data = data;
        this.point = point;
        this.position = position;
        this.count = count;
        this.zoom = zoom;
    }

    long getKey() {
        return key;
    }

    LatLngPoint getPoint() {
        return point;
    }

    public int getZoom() {
        return zoom;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check makes keys of different subclasses unequal even when their shared fields
        // match, which keeps equals symmetric with ItemClusterKey.
        if (o == null || getClass() != o.getClass()) return false;

        ClusterKey clusterKey = (ClusterKey) o;

        if (key != clusterKey.key) return false;
        if (count != clusterKey.count) return false;
        if (zoom != clusterKey.zoom) return false;
        if (data != null ? !data.equals(clusterKey.data) : clusterKey.data != null) return false;
        // point and position are compared and hashed without null checks, so both must be
        // non-null.
        if (!point.equals(clusterKey.point)) return false;
        return position.equals(clusterKey.position);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit key into an int by XOR-ing its halves. For example, key 0x100000002
        // gives 1 ^ 2 = 3.
        int result = (int) (key ^ (key >>> 32));
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + point.hashCode();
        result = 31 * result + position.hashCode();
        result = 31 * result + count;
        result = 31 * result + zoom;
        return result;
    }
}
