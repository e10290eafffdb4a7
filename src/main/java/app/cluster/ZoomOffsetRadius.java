/*
 * Radius provider pinned to one zoom: it ignores the requested zoom and always asks its base for
 * the stored one.
 */
package app.cluster;

class ZoomOffsetRadius implements RadiusProvider {
    private final RadiusProvider base;
    private final int zoom;

    public ZoomOffsetRadius(RadiusProvider base, int zoom) {
        this.base = base;
        this.zoom = zoom;
    }

    @Override
    public double radiusForZoom(int zoom) {
        return base.radiusForZoom(this.zoom);
    }
}
