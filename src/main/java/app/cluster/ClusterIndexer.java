/*
 * Maintains the cluster tree for all items and tracks which of its nodes fall under the map keys
 * currently on screen. Each node carries a zoom range, with count as the lowest zoom and zoom as
 * the highest, and is registered in a GridIndex under that range; top-level nodes hang under a
 * root sentinel. The first update builds the tree in bulk, level by level. Later updates insert
 * items one at a time, joining or splitting clusters, and report changes for watched keys as
 * ClusterKey values (add or refresh) or Long ids (remove). updateViewport swaps the watched keys
 * and pairs appearing nodes with disappearing ones so MarkerManager can animate between parents
 * and children.
 */
package app.cluster;

import android.util.Log;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.collection.LongSparseArray;
import androidx.core.math.MathUtils;
import androidx.core.util.Pair;

class ClusterIndexer<T extends Clusterable> {
  /**
   * Constant true, so the AssertionError checks in this class never run.
   */
  private static final boolean ASSERTIONS_OFF = true;

  private final Map<T, Node> nodesByItem;
  /**
   * For each watched key, the nodes visible there at currentZoom; this decides which changes must
   * reach the markers.
   */
  private final LongSparseArray<List<Node>> nodesByKey;
  /**
   * Keys currently reported as on screen; while this set is empty, no diffs are collected.
   */
  private final Set<Long> watchedKeys;

  private final ClusterEngine<T> owner;
  private final GridIndex index;
  private final RadiusProvider clusterStrategy;
  private final DistanceMeasure distanceMeasure;
  private final CenterCalculator positionCalculator;
  private final DataFactory dataFactory;

  private final int clusterMinZoom;
  private final int clusterMaxZoom;
  private final double radius;
  private final int minZoom;
  private final int maxZoom;

  private final boolean diffEnabled;
  private int nextId;
  /**
   * Starts at -2, so the first updateViewport sees a negative zoom and skips parent-child pairing.
   */
  private int currentZoom;
  private ClusterGroup root;

  ClusterIndexer(ClusterEngine<T> owner, RadiusProvider clusterStrategy, DistanceMeasure distanceMeasure,
       CenterCalculator positionCalculator, DataFactory dataFactory,
       int clusterMinZoom, int clusterMaxZoom, int minZoom, int maxZoom,
       double radius, boolean diffEnabled) {
    this.owner = owner;
    this.clusterStrategy = clusterStrategy;
    this.distanceMeasure = distanceMeasure;
    this.positionCalculator = positionCalculator;
    this.dataFactory = dataFactory;
    this.clusterMinZoom = clusterMinZoom;
    this.clusterMaxZoom = clusterMaxZoom;
    this.radius = radius;
    this.minZoom = minZoom;
    this.maxZoom = maxZoom;
    this.diffEnabled = diffEnabled;
    // Built with bounds minZoom and maxZoom+1, matching the range of the leaves, which reach
    // maxZoom+1.
    this.index = new GridIndex(minZoom, maxZoom + 1);
    this.nodesByItem = new HashMap<>();
    this.nodesByKey = new LongSparseArray<>();
    this.watchedKeys = new HashSet<>();
    this.currentZoom = -2;
    this.initRoot();
  }

  /**
   * The result is looked up in nodesByKey, so a node counts as on screen only when this value,
   * taken at currentZoom, matches a key loaded by updateViewport.
   */
  private long getCacheKey(Node node) {
    return com.naver.maps.map.u_2.e(this.currentZoom, node.getCachedPoint());
  }

  /**
   * Debug log only. Its counts come from nodesByKey, so they cover watched nodes rather than all
   * items.
   */
  private void logUpdateStats(int itemCountBefore, Map<Long, Object> changeSet) {
    int itemCountAfter = this.countNodes();

    int changesCount = 0;
    int removesCount = 0;
    if (changeSet != null) {
      for (Map.Entry<Long, Object> it : changeSet.entrySet()) {
        if (it.getValue() instanceof ClusterKey) {
          ++changesCount;
        } else {
          ++removesCount;
        }
      }

    }

    int estimatedMissCount = itemCountAfter - itemCountBefore + changesCount - removesCount;
    Log.d("Clusterer", "[BG] " + itemCountBefore + "+" + (changesCount - estimatedMissCount) + "-" + removesCount + "=" + itemCountAfter + " (" + estimatedMissCount + " updates)");
  }

  /**
   * Walks from startGroup up to root, without including root, rebuilding each group's data after
   * its children changed. A group is reported only when diffs are on, its range contains
   * currentZoom and its key is watched; with currentZoom 7, a group spanning 5..9 qualifies and
   * one spanning 8..9 does not.
   */
  private void updateAncestors(ClusterGroup startGroup, Map<Long, Object> diffNodes) {
    for (ClusterGroup group = startGroup; group != this.root; group = group.getCluster()) {
      if (!ASSERTIONS_OFF && group == null) {
        throw new AssertionError();
      }

      Object groupData = this.dataFactory.createData(group);
      group.setData(groupData);
      if (diffNodes != null && group.getCount() <= this.currentZoom && this.currentZoom <= group.getZoom() && this.nodesByKey.containsKey(this.getCacheKey(group))) {
        diffNodes.put(group.getId(), group.toClusterItem());
      }
    }

  }

  /**
   * Places one new item in the existing tree. The search starts at clusterMaxZoom and moves down
   * until some node lies within radius, so the item lands at the most detailed cluster level that
   * has a neighbor.
   */
  private void insertItem(T item, Object data, Map<Long, Object> diffNodes) {
    // Items already indexed are ignored, so repeated updates never duplicate a leaf.
    if (this.nodesByItem.containsKey(item)) {
      return;
    }

    LatLng itemPosition = item.getPosition();

    LeafNode itemNode = new LeafNode(this.nextId++, item, itemPosition);
    itemNode.setData(data);

    int nearestZoom = this.clusterMaxZoom;
    Node nearestCluster = null;
    while (nearestZoom >= this.clusterMinZoom && (nearestCluster = this.index.nearest(nearestZoom, itemNode, this.radius, this.clusterStrategy, this.distanceMeasure)) == null) {
      --nearestZoom;
    }

    // No neighbor at any cluster zoom: the item hangs directly under root and is visible from
    // minZoom up.
    if (nearestCluster == null) {
      this.root.addChild(itemNode);
      itemNode.setCount(this.minZoom);
    } else if (nearestCluster instanceof ClusterGroup && nearestCluster.getZoom() == nearestZoom) {
      // The neighbor is a group created at exactly this zoom, so the item joins it and shows on
      // its own from the next zoom up.
      ClusterGroup cl = (ClusterGroup) nearestCluster;
      cl.addChild(itemNode);
      this.updateAncestors(cl, diffNodes);
      itemNode.setCount(nearestZoom + 1);
    } else {
      // The nearest node and the new item get a new common parent at this zoom.
      ClusterGroup oldParent = nearestCluster.getCluster();
      if (!ASSERTIONS_OFF && oldParent == null) {
        throw new AssertionError();
      }

      // Removing the node from oldParent keeps it from being listed under two parents once it
      // moves under the new group.
      oldParent.removeChild(nearestCluster);

      // The old lower bound is saved before setCount overwrites it, because the new group inherits
      // it. For example, a leaf visible from 5 that matches at zoom 9 yields a group spanning
      // 5..9, while the leaf and the new item show from 10.
      int nearestClusterCount = nearestCluster.getCount();
      nearestCluster.setCount(nearestZoom + 1);
      this.removeFromIndex(nearestCluster, nearestClusterCount, nearestZoom, diffNodes);
      ClusterGroup nearestClusterParent = new ClusterGroup(this.nextId++, this.positionCalculator);
      nearestClusterParent.setCount(nearestClusterCount);
      nearestClusterParent.setZoom(nearestZoom);
      nearestClusterParent.addChild(nearestCluster);
      nearestClusterParent.addChild(itemNode);
      Object childData = this.dataFactory.createData(nearestClusterParent);
      nearestClusterParent.setData(childData);
      this.addNodeToIndex(nearestClusterParent, diffNodes);
      oldParent.addChild(nearestClusterParent);
      // oldParent gained a different child, so its data and that of every ancestor are rebuilt.
      this.updateAncestors(oldParent, diffNodes);
      itemNode.setCount(nearestZoom + 1);
    }

    // Every leaf inserted here reaches the top level, maxZoom+1.
    itemNode.setZoom(this.maxZoom + 1);
    this.addNodeToIndex(itemNode, diffNodes);
    this.nodesByItem.put(item, itemNode);
  }

  /**
   * Registers a node for zooms höhe..zoom. If diffs are on and that range contains currentZoom,
   * the node is appended to the watched list for its key and reported as added; keys that are not
   * watched are skipped.
   */
  private void addToIndex(Node it, int höhe, int zoom, Map<Long, Object> diffNodes) {
    this.index.insert(höhe, zoom, it);
    if (diffNodes != null && höhe <= this.currentZoom && this.currentZoom <= zoom) {
      List<Node> list = this.nodesByKey.get(this.getCacheKey(it));
      if (list == null) {
        return;
      }

      if (list.add(it)) {
        diffNodes.put(it.getId(), it.createKey());
      }
    }

  }

  private void addNodeToIndex(Node node, Map<Long, Object> diffNodes) {
    this.addToIndex(node, node.getCount(), node.getZoom(), diffNodes);
  }

  /**
   * Root's range of -1..-1 lies below any clamped zoom, so root is never reported; it only serves
   * as the stopping point for ancestor walks and the parent of top-level nodes.
   */
  private void initRoot() {
    this.root = new ClusterGroup(this.nextId++, this.positionCalculator);
    this.root.setCount(-1);
    this.root.setZoom(-1);
  }

  /**
   * Bulk build, used when no items exist yet. Leaves are first registered for
   * clusterMaxZoom+1..maxZoom+1. Then each cluster zoom, from the top down, groups the still
   * parentless nodes of the level above it.
   */
  private void insertAll(Map<T, ?> changes, ClusterCallback callback) {

    for (Map.Entry<T, ?> change : changes.entrySet()) {
      T item = change.getKey();
      // Null items and items already present are skipped.
      if (item != null && !this.nodesByItem.containsKey(item)) {
        LatLng itemPosition = item.getPosition();
        LeafNode node = new LeafNode(this.nextId++, item, itemPosition);
        node.setData(change.getValue());
        node.setCount(this.clusterMaxZoom + 1);
        node.setZoom(this.maxZoom + 1);
        this.nodesByItem.put(item, node);
        this.addNodeToIndex(node, null);
      }
    }

    // Build the clusters level by level, from the highest cluster zoom down.
    for (int clusterZoom = this.clusterMaxZoom; clusterZoom >= this.clusterMinZoom; --clusterZoom) {
      ZoomOffsetRadius radius = new ZoomOffsetRadius(this.clusterStrategy, clusterZoom);
      ExcludingDistance distance = new ExcludingDistance(this.distanceMeasure, clusterZoom);
      int childZoom = clusterZoom + 1;
      LongSparseArray<List<Node>> childLevel = this.index.levelAt(childZoom);
      // The lowest cluster level stretches down to minZoom; with clusterMinZoom 3 and minZoom 0,
      // nodes made there span 0..3.
      int nodeCount = clusterZoom == this.clusterMinZoom ? this.minZoom : clusterZoom;

      for (int i = 0; i < childLevel.size(); ++i) {
        List<Node> levelNodes = childLevel.valueAt(i);

        for (Node levelNode : levelNodes) {
          // Nodes already taken into a group during this pass are skipped, so each node gets at
          // most one parent per level.
          if (levelNode.getCluster() == null) {
            // Neighbors are gathered within twice the radius. A list of at most one entry is
            // treated as the node standing alone.
            List<Node> neighbors = this.index.neighbors(childZoom, levelNode, 2.0 * this.radius, radius, distance);
            if (neighbors.size() <= 1) {
              // A lone node keeps its identity while its lower bound moves down to nodeCount. It
              // is also inserted for nodeCount..clusterZoom, the level the next pass reads as its
              // child level.
              levelNode.setCount(nodeCount);
              this.index.insert(nodeCount, clusterZoom, levelNode);
            } else {
              // Otherwise every neighbor becomes a child of a new group spanning
              // nodeCount..clusterZoom.
              ClusterGroup clusterNode = new ClusterGroup(this.nextId++, this.positionCalculator);
              clusterNode.setCount(nodeCount);
              clusterNode.setZoom(clusterZoom);

              for (Node neighbor : neighbors) {
                clusterNode.addChild(neighbor);
              }

              Object clusterData = this.dataFactory.createData(clusterNode);
              clusterNode.setData(clusterData);
              this.addNodeToIndex(clusterNode, null);
            }
          }
        }
      }
    }

    // Nodes left at the minZoom level form the top of the tree and go under root.
    LongSparseArray<List<Node>> level = this.index.levelAt(this.minZoom);

    for (int i = 0; i < level.size(); ++i) {
      for (Node node : level.valueAt(i)) {
        this.root.addChild(node);
      }
    }

    // When keys are watched, their lists are reloaded from the new index and every node under them
    // is reported as added.
    Map<Long, Object> diffChanges = this.createUpdateMap();
    if (diffChanges != null) {
      for (Long watchedKey : this.watchedKeys) {
        long key = watchedKey;
        List<Node> items = this.index.itemsByKey(key);
        this.nodesByKey.put(key, new ArrayList<>(items));

        for (Node item : items) {
          diffChanges.put(item.getId(), item.createKey());
        }
      }
    }

    // Called even when there are no diffs, so a supplied callback still runs.
    this.notifyListener(diffChanges, callback);
  }

  /**
   * Mirror of addToIndex: unregisters the node and, if it was in a watched list, reports its id as
   * a Long, which MarkerManager reads as a removal.
   */
  private void removeFromIndex(Node it, int höhe, int zoom, Map<Long, Object> diffNodes) {
    this.index.remove(höhe, zoom, it);
    if (diffNodes != null && höhe <= this.currentZoom && this.currentZoom <= zoom) {
      List<Node> list = this.nodesByKey.get(this.getCacheKey(it));
      if (list == null) {
        return;
      }

      if (list.remove(it)) {
        diffNodes.put(it.getId(), it.getId());
      }
    }

  }

  /**
   * A null map switches diff collection off in every helper that takes diffNodes.
   */
  private Map<Long, Object> createUpdateMap() {
    return this.watchedKeys.isEmpty() ? null : new HashMap<>();
  }

  private void updateItems(Map<T, ?> changes, ClusterCallback callback) {
    int itemCountBefore = this.countNodes();
    Map<Long, Object> diffChanges = this.createUpdateMap();

    for (Map.Entry<T, ?> it : changes.entrySet()) {
      this.insertItem(it.getKey(), it.getValue(), diffChanges);
    }

    this.notifyListener(diffChanges, callback);
    this.logUpdateStats(itemCountBefore, diffChanges);
  }

  /**
   * Counts entries in the watched lists, not items.
   */
  private int countNodes() {
    int count = 0;

    for (int i = 0; i < this.nodesByKey.size(); ++i) {
      count += this.nodesByKey.valueAt(i).size();
    }

    return count;
  }

  /**
   * The main thread is skipped only when there is neither a change nor a callback. With a callback
   * but no changes, null is passed, and MarkerManager then only runs the callback.
   */
  private void notifyListener(Map<Long, Object> changeSet, ClusterCallback callback) {
    Collection<Object> changes;
    if (changeSet == null) {
      if (callback == null) {
        return;
      }

      changes = null;
    } else {
      changes = changeSet.values();
    }

    this.owner.updateMarkers(changes, callback);
  }

  /**
   * Forgets every watched key and list but keeps the tree and the items, so the next
   * updateViewport starts from an empty screen.
   */
  void clear() {
    this.nodesByKey.clear();
    this.watchedKeys.clear();
  }

  /**
   * The incoming zoom is clamped to minZoom..maxZoom+1 before use.
   */
  void updateViewport(int prevZoom, Collection<Long> appeared, Collection<Long> disappeared) {
    int zoom = MathUtils.clamp(prevZoom, this.minZoom, this.maxZoom + 1);

    Set<Node> disappearedItems = new HashSet<>();
    Set<Node> appearedItems = new HashSet<>();
    Set<Node> unmodifiedItems = new HashSet<>();

    int countBefore = this.countNodes();

    // Each appearing key becomes watched, and its list is reloaded from the index.
    for (Long appearedKey : appeared) {
      long key = appearedKey;
      this.watchedKeys.add(key);
      List<Node> items = this.index.itemsByKey(key);
      appearedItems.addAll(items);
      this.nodesByKey.put(key, new ArrayList<>(items));
    }

    // Disappearing keys are unwatched after the appearing ones are added, so a key named in both
    // ends up unwatched.
    for (Long disappearedKey : disappeared) {
      long key = disappearedKey;
      this.watchedKeys.remove(key);
      List<Node> items = this.nodesByKey.get(key);
      if (items != null) {
        disappearedItems.addAll(items);
      }
      this.nodesByKey.remove(key);
    }

    int countAfter = this.countNodes();
    Log.d("Clusterer", "[BG] " + countBefore + "+" + appearedItems.size() + "-" + disappearedItems.size() + "=" + countAfter);

    // Nodes present on both sides stay on screen, so they are dropped from both sets and left
    // untouched.
    Set<Node> commonItems = new HashSet<>(appearedItems);
    commonItems.retainAll(disappearedItems);
    appearedItems.removeAll(commonItems);
    disappearedItems.removeAll(commonItems);
    List<Pair<ClusterKey, Long>> added = new ArrayList<>();
    List<Pair<Long, Long>> removed = new ArrayList<>();
    // Changes are applied as plain adds and removes, with no parent pairing, when animation is
    // off, on the first viewport, or when the zoom did not change.
    if (!this.diffEnabled || this.currentZoom < 0 || zoom == this.currentZoom) {
      for (Node item : appearedItems) {
        added.add(new Pair<>(item.createKey(), null));
      }

      for (Node item : disappearedItems) {
        removed.add(new Pair<>(item.getId(), null));
      }
    } else if (zoom > this.currentZoom) {
      // Zooming in: new nodes start from the disappearing cluster that contained them.
      for (Node item : appearedItems) {
        Long parentKey = null;
        // The walk stops at the first match, so the nearest disappearing ancestor is chosen.
        for (ClusterGroup parent = item.getCluster(); parent != null; parent = parent.getCluster()) {
          if (disappearedItems.contains(parent)) {
            parentKey = parent.getId();
            break;
          }
        }

        added.add(new Pair<>(item.createKey(), parentKey));
      }

      for (Node item : disappearedItems) {
        removed.add(new Pair<>(item.getId(), null));
      }
    } else {
      // Zooming out: old nodes move into the appearing cluster that contains them.
      for (Node item : disappearedItems) {
        Long parentKey = null;
        for (ClusterGroup parent = item.getCluster(); parent != null; parent = parent.getCluster()) {
          if (appearedItems.contains(parent)) {
            parentKey = parent.getId();
            // The target cluster is held back from added and passed on through unmodified, so
            // MarkerManager shows it only after the merge animation.
            unmodifiedItems.add(parent);
            break;
          }
        }

        removed.add(new Pair<>(item.getId(), parentKey));
      }

      for (Node item : appearedItems) {
        if (!unmodifiedItems.contains(item)) {
          added.add(new Pair<>(item.createKey(), null));
        }
      }
    }

    Map<Long, ClusterKey> unmodified = new HashMap<>();
    for (Node item : unmodifiedItems) {
      unmodified.put(item.getId(), item.createKey());
    }

    // currentZoom is updated before posting, so later inserts test visibility against the new
    // zoom.
    this.currentZoom = zoom;
    this.owner.animateChanges(added, removed, unmodified);
  }

  void update(Map<T, ?> changes, ClusterCallback callback) {
    if (this.nodesByItem.isEmpty()) {
      this.insertAll(changes, callback);
    } else {
      this.updateItems(changes, callback);
    }
  }
}
