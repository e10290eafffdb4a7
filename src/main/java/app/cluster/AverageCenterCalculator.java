/*
 * Places a cluster at the plain mean of its children's projected x and y. Each child counts once,
 * whatever its own size, and an empty child list gives NaN coordinates.
 */
package app.cluster;

import geo.LatLngPoint;

public class AverageCenterCalculator implements CenterCalculator {
    @Override
    public LatLngPoint computeCenter(ClusterGroup cluster) {
        double x = 0, y = 0;
        for(Node node : cluster.getChildren()) {
            final LatLngPoint latLng = node.getPoint();
            x += latLng.x;
            y += latLng.y;
        }

        final int size = cluster.getChildren().size();
        return new LatLngPoint(x / size, y / size);
    }
}
