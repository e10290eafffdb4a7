/*
 * Base of the clustering tree. It holds a fixed id plus a mutable parent group, data, zoom and
 * count that package code sets, while subclasses supply the point, size and key.
 */
package app.cluster;

import geo.LatLngPoint;

public abstract class Node {
    private final long id;
    private ClusterGroup cluster;
    private Object data;
    private int zoom;
    private int count;
    private LatLngPoint cachedPoint;

    Node(long id) {
        this.id = id;
    }

    void setCount(int count) {
        this.count = count;
    }

    void setData(Object data) {
        this.data = data;
    }

    void setCluster(ClusterGroup cluster) {
        this.cluster = cluster;
    }

    void setZoom(int zoom) {
        this.zoom = zoom;
    }

    long getId() {
        return id;
    }

    ClusterGroup getCluster() {
        return cluster;
    }

    LatLngPoint getCachedPoint() {
        // Filled on first use and never refreshed, so grid cells stay tied to the first point
        // returned.
        if(cachedPoint == null) cachedPoint = getPoint();
        return cachedPoint;
    }



    public int getZoom() {
        return zoom;
    }

    public int getCount() {
        return count;
    }

    public Object getData() {
        return data;
    }

    abstract ClusterKey createKey();
    public abstract int getSize();
    public abstract LatLngPoint getPoint();
}
