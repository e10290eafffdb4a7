/*
 * Gives the clustering radius for a zoom level, which is compared with DistanceMeasure results.
 */
package app.cluster;

public interface RadiusProvider {
    double radiusForZoom(int zoom);
}
