package com.naver.maps.map;

import geo.LatLngPoint;

/**
 * Keys of the square map cells a zoom level splits the Web Mercator world into: the zoom in the top
 * byte, then the cell's x and y index (y counted from the north edge), 28 bits each.
 */
public final class u_2 {
    private static final double HALF_WORLD = 2.0037508342789244E07;

    private u_2() {
    }

    public static long key(int zoom, int x, int y) {
        return ((long) zoom << 56) | ((long) x << 28) | y;
    }

    public static long e(int zoom, LatLngPoint point) {
        double cell = 2 * HALF_WORLD / (1 << zoom);
        return key(zoom, (int) ((point.x + HALF_WORLD) / cell), (int) ((HALF_WORLD - point.y) / cell));
    }

    public static int h(long key) {
        return (int) ((key >>> 28) & 0xFFFFFFF);
    }

    public static int i(long key) {
        return (int) (key & 0xFFFFFFF);
    }

    public static int j(long key) {
        return (int) (key >>> 56);
    }
}
