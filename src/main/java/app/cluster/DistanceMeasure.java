/*
 * Distance between two nodes at a zoom, which GridIndex compares with the radius provider's value.
 */
package app.cluster;

public interface DistanceMeasure {
    double distance(int zoom, Node a, Node b);
}
