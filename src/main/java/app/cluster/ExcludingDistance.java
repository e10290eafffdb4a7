package app.cluster;

/**
 * Pins the zoom to the one given at construction and ignores the zoom passed in each call.
 */
class ExcludingDistance implements DistanceMeasure {
    private final DistanceMeasure base;
    private final int zoom;

    public ExcludingDistance(DistanceMeasure base, int zoom) {
        this.base = base;
        this.zoom = zoom;
    }

    // Nodes that already belong to a cluster are never in reach
    @Override
    public double distance(int zoom, Node a, Node b) {
        // Only the second node is checked for membership.
        return b.getCluster() == null ? base.distance(this.zoom, a, b) : Double.POSITIVE_INFINITY;
    }
}
