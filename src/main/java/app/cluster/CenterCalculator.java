/*
 * Strategy that picks where a cluster group's marker is placed.
 */
package app.cluster;

import geo.LatLngPoint;

public interface CenterCalculator {
    LatLngPoint computeCenter(ClusterGroup cluster);
}
