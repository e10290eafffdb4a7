package app.cluster;

/**
 * Distance measured in pixels at the given zoom.
 */
public class PointDistance implements DistanceMeasure {
    @Override
    public double distance(int zoom, Node a, Node b) {
        return a.getPoint().distanceTo(b.getPoint()) / ZoomConstants.METERS_PER_PIXEL[zoom];
    }
}
