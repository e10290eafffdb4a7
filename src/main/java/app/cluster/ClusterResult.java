/*
 * Marker key for a cluster, extended with its total item count; getCount returns that total
 * instead of the count passed to the superclass.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;

import geo.LatLngPoint;

public class ClusterResult extends ClusterKey {
  private final int count2;

  ClusterResult(long id, Object data, LatLngPoint point, LatLng latLng, int count, int zoom, int count2) {
    super(id, data, point, latLng, count, zoom);
    this.count2 = count2;
  }

  @Override
  public LatLng getPosition() {
    return super.getPosition();
  }

  public int getCount() {
    return this.count2;
  }

  /**
   * The item count takes part in equality, so two results for the same group differ once its size
   * changes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      if (!super.equals(o)) {
        return false;
      } else {
        ClusterResult that = (ClusterResult) o;
        return this.count2 == that.count2;
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + this.count2;
    return result;
  }
}
