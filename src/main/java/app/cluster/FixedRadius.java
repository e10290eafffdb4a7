/*
 * Radius provider that returns the constructor's value for every zoom level.
 */
package app.cluster;

public class FixedRadius implements RadiusProvider {
    private final double radius;

    public FixedRadius(double radius) {
        this.radius = radius;
    }

    @Override
    public double radiusForZoom(int zoom) {
        return radius;
    }
}
