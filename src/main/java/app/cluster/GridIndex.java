/*
 * Buckets nodes into cells of a Web Mercator grid, with one sparse cell map per zoom from minZoom
 * to maxZoom, so lookups scan only the cells near a point. insert and remove place a node at its
 * cached point over a range of zooms. neighbors and nearest scan a box of cells, then filter with
 * the caller's distance measure and radius.
 */
package app.cluster;

import geo.LatLngPoint;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GridIndex {
    // 2.0037508342789244E07 is half the width of the Web Mercator world in metres
    private static int xIndex(int zoom, double x) {
        // Columns count eastward from the west edge. If SCALES[zoom] were 1000, x = 2500 -
        // 2.0037508342789244E07 would fall in column 2. The cast truncates, which matches flooring
        // for any x inside the world.
        return (int)((x + 2.0037508342789244E07) / ZoomConstants.SCALES[zoom]);
    }


    private static int yIndex(int zoom, double y) {
        // Rows count southward from the north edge, which is why y is subtracted.
        return (int) ((2.0037508342789244E07 - y) / ZoomConstants.SCALES[zoom]);
    }



    private static long packKey(int x, int y) {
        // x fills the high 32 bits and y the low ones; for example, packKey(3, 5) is 12884901893.
        // A negative y would sign-extend over x, so y must be non-negative.
        return ((long)x << 32) | y;
    }

    private static long cellKey(int zoom, LatLngPoint point) {
        return packKey(xIndex(zoom, point.x), yIndex(zoom, point.y));
    }

    private final List<LongSparseArray<List<Node>>> cells;
    private final int minZoom;

    GridIndex(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        // The level for a zoom sits at index zoom - minZoom. A zoom outside the built range makes
        // ArrayList.get throw.
        cells = new ArrayList<>(maxZoom - minZoom + 1);
        for(int i = 0, n = maxZoom - minZoom + 1; i < n; i++) {
            cells.add(new LongSparseArray<List<Node>>());
        }
    }

    private List<Node> itemsAtKey(int zoom, long key) {
        List<Node> nodes = cells.get(zoom - minZoom).get(key);
        // The empty list is immutable, while a found list is the live cell itself, so callers must
        // not modify either one.
        return nodes == null ? Collections.<Node>emptyList() : nodes;
    }

    public List<Node> itemsAt(int zoom, int x, int y) {
        return itemsAtKey(zoom, packKey(x, y));
    }

    /**
     * The search box spans zoomOffset pixels around the key. Nodes in that box are then
     * filtered by the provider's radius, and the key node itself may be included.
     */
    public List<Node> neighbors(int zoom, Node key, double zoomOffset, RadiusProvider radiusProvider, DistanceMeasure distanceProvider) {
        List<Node> list = new ArrayList<>();
        final LatLngPoint mercator = key.getPoint();
        // zoomOffset is in pixels; converting it to metres gives the half-width of the box of
        // cells to scan.
        double radius = zoomOffset * ZoomConstants.METERS_PER_PIXEL[zoom];
        int minX = xIndex(zoom, mercator.x - radius);
        int minY = yIndex(zoom, mercator.y + radius);
        int maxX = xIndex(zoom, mercator.x + radius);
        int maxY = yIndex(zoom, mercator.y - radius);
        final LongSparseArray<List<Node>> grid = levelAt(zoom);
        // From here on, radius is the provider's value, compared with the distance measure's
        // result rather than with metres.
        radius = radiusProvider.radiusForZoom(zoom);
        for(int x = minX; x <= maxX; x++) {
            for(int y = minY; y <= maxY; y++) {
                List<Node> nodes = grid.get(packKey(x, y));
                if (nodes != null) {
                    for(Node node : nodes) {
                        if (distanceProvider.distance(zoom, key, node) <= radius) {
                            list.add(node);
                        }
                    }
                }
            }
        }
        return list;
    }

    public List<Node> itemsByKey(long key) {
        return itemsAt(com.naver.maps.map.u_2.j(key), com.naver.maps.map.u_2.h(key), com.naver.maps.map.u_2.i(key));
    }

    public LongSparseArray<List<Node>> levelAt(int zoom) {
        return cells.get(zoom - minZoom);
    }

    public void insert(int zoomStart, int zoomEnd, Node node) {
        // The cached point fixes which cells are used, so a later remove finds the same cells even
        // if getPoint changes.
        final LatLngPoint point = node.getCachedPoint();

        for(int i = zoomStart; i <= zoomEnd; i++) {
            final long key = cellKey(i, point);
            final LongSparseArray<List<Node>> grid = cells.get(i - minZoom);
            List<Node> nodes = grid.get(key);
            if(nodes == null) {
                nodes = new ArrayList<>();
                grid.put(key, nodes);
            }
            nodes.add(node);
        }
    }

    public Node nearest(int zoom, Node key, double zoomOffset, RadiusProvider radiusProvider, DistanceMeasure distanceProvider) {
        Node nearest = null;
        final LatLngPoint mercator = key.getPoint();
        double radius = zoomOffset * ZoomConstants.METERS_PER_PIXEL[zoom];
        int minX = xIndex(zoom, mercator.x - radius);
        int minY = yIndex(zoom, mercator.y + radius);
        int maxX = xIndex(zoom, mercator.x + radius);
        int maxY = yIndex(zoom, mercator.y - radius);
        final LongSparseArray<List<Node>> grid = levelAt(zoom);
        radius = radiusProvider.radiusForZoom(zoom);
        for(int x = minX; x <= maxX; x++) {
            for(int y = minY; y <= maxY; y++) {
                List<Node> nodes = grid.get(packKey(x, y));
                if (nodes != null) {
                    for(Node node : nodes) {
                        final double distance = distanceProvider.distance(zoom, key, node);
                        if (distance <= radius) {
                            nearest = node;
                            // Each hit at or within the best distance so far replaces the current
                            // choice and shrinks the radius, so ties go to the node scanned last.
                            // With radius 70 and distances 50, 30, 30, the third node wins.
                            // Returns null when no node is within reach.
                            radius = distance;
                        }
                    }
                }
            }
        }
        return nearest;
    }
    public void remove(int zoomStart, int zoomEnd, Node node) {
        final LatLngPoint point = node.getCachedPoint();
        for(int i = zoomStart; i <= zoomEnd; i++) {
            final long key = cellKey(i, point);
            final LongSparseArray<List<Node>> grid = cells.get(i - minZoom);
            List<Node> nodes = grid.get(key);
            if(nodes == null) continue;

            for(Node n : nodes) {
                if(node.equals(n)) {
                    // List.remove drops the first equal element. An emptied cell is removed so
                    // that no level keeps empty lists. The break ends the for-each before its
                    // iterator sees the change.
                    nodes.remove(node);
                    if(nodes.isEmpty()) {
                        grid.remove(key);
                    }
                    break;

                }
            }
        }
    }
}
