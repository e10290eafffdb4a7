/*
 * Inner node of the cluster tree that holds child nodes. It lazily computes and caches its total
 * item count, center point and LatLng. Whenever a child is added or removed, these caches are
 * dropped for the group and for every ancestor above it.
 */
package app.cluster;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import geo.LatLngPoint;

public class ClusterGroup extends Node {
  private final List<Node> children;
  private final CenterCalculator positionCalculator;
  private int itemCount;
  private LatLngPoint position;
  private LatLng latLng;

  ClusterGroup(long id, CenterCalculator positionCalculator) {
    super(id);
    this.positionCalculator = positionCalculator;
    this.children = new ArrayList<>();
  }

  /**
   * Setting itemCount to -1 marks the size as stale. Walking up through the parents keeps every
   * ancestor's cached size and center in step with this change.
   */
  private void invalidate() {
    this.itemCount = -1;
    this.position = null;
    this.latLng = null;
    if (this.getCluster() != null) {
      this.getCluster().invalidate();
    }

  }

  @Override
  ClusterKey createKey() {
    return this.toClusterItem();
  }

  @Override
  public LatLngPoint getPoint() {
    if (this.position == null) {
      this.position = this.positionCalculator.computeCenter(this);
    }

    return this.position;
  }

  /**
   * Sums each child's size, recursing through nested groups, and keeps the total until the next
   * invalidate.
   */
  @Override
  public int getSize() {
    if (this.itemCount < 0) {
      this.itemCount = 0;
      for (Node child : this.children) {
        this.itemCount += child.getSize();
      }
    }

    return this.itemCount;
  }

  @Override
  public Object getData() {
    return super.getData();
  }

  /**
   * Takes a snapshot of this group for use as its marker key, forcing the lazy center, LatLng and
   * size to be computed.
   */
  ClusterResult toClusterItem() {
    return new ClusterResult(this.getId(), this.getData(), this.getPoint(), this.getLatLng(), this.getCount(), this.getZoom(), this.getSize());
  }

  /**
   * A node already parented to this group is ignored, so repeated adds never list it twice;
   * otherwise the node's parent pointer is set to this group.
   */
  void addChild(Node node) {
    if (node.getCluster() == this) {
      return;
    }

    this.children.add(node);
    node.setCluster(this);
    this.invalidate();
  }

  /**
   * Only detaches a node whose parent is this group; any other node is left untouched.
   */
  void removeChild(Node node) {
    if (node.getCluster() != this) {
      return;
    }

    node.setCluster(null);
    this.children.remove(node);
    this.invalidate();
  }

  public List<Node> getChildren() {
    return this.children;
  }

  public LatLng getLatLng() {
    if (this.latLng == null) {
      this.latLng = this.getPoint().toLatLng();
    }

    return this.latLng;
  }
}
