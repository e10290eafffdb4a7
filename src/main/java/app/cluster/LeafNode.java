/*
 * Node for a single clustered item. Its projected point is computed once from the given position,
 * its size is always 1, and its key is an ItemClusterKey.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;

import geo.LatLngPoint;

public class LeafNode extends Node {
    private final Clusterable item;
    private final LatLngPoint point;
    private final LatLng position;

    LeafNode(long id, Clusterable item, LatLng position) {
        super(id);
        this.item = item;
        this.point = LatLngPoint.fromLatLng(position);
        this.position = position;
    }

    @Override
    ClusterKey createKey() {
        return toItemKey();
    }

    @Override
    public LatLngPoint getPoint() {
        return point;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public Object getData() {

        return super.getData();

    }

    ItemClusterKey toItemKey() {
        // Copies the current data, count and zoom into a new key, so later setter calls on the
        // node do not change keys already made.
        return new ItemClusterKey(getId(), getData(), getPoint(), getPosition(), getCount(), getZoom(), getItem());
    }

    public Clusterable getItem() {
        return item;
    }

    public LatLng getPosition() {
        return position;
    }
}
