/*
 * Cluster key for a single item. It adds the item to ClusterKey's fields, and equality and hashing
 * include it, so the item must be non-null.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;

import geo.LatLngPoint;

public class ItemClusterKey extends ClusterKey {
    private final Clusterable item;

    ItemClusterKey(long key, Object data, LatLngPoint point, LatLng position, int count, int zoom, Clusterable item) {
        super(key, data, point, position, count, zoom);
        this.item = item;
    }

    @Override
    public LatLng getPosition() {
        return super.getPosition();
    }

    public Clusterable getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The parent class handles the identity, class and shared-field checks; only the item
        // comparison remains here.
        if (!super.equals(o)) return false;

        ItemClusterKey that = (ItemClusterKey) o;

        return item.equals(that.item);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + item.hashCode();
        return result;
    }
}
