package geo;

import com.naver.maps.geometry.LatLng;

/**
 * A position projected to Web Mercator metres: x grows east, y grows north, both 0 at latitude and
 * longitude 0.
 */
public class LatLngPoint {
    private static final double EARTH_RADIUS = 6378137.0;

    public final double x;
    public final double y;

    public LatLngPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static LatLngPoint fromLatLng(LatLng latLng) {
        double x = EARTH_RADIUS * Math.toRadians(latLng.longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
        return new LatLngPoint(x, y);
    }

    public LatLng toLatLng() {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, Math.toDegrees(x / EARTH_RADIUS));
    }

    public double distanceTo(LatLngPoint other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngPoint)) return false;
        LatLngPoint other = (LatLngPoint) o;
        return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        long bx = Double.doubleToLongBits(x);
        long by = Double.doubleToLongBits(y);
        return 31 * (int) (bx ^ (bx >>> 32)) + (int) (by ^ (by >>> 32));
    }
}
