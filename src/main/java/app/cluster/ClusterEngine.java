/*
 * Runs clustering on one background thread and marker work on the Android main thread, handing
 * each request to the matching side. ClusterIndexer calls back into this engine to post marker
 * diffs and viewport animations. MarkerManager calls back to queue viewport updates and index
 * clears, so neither touches the other's state directly. Because the worker has a single thread,
 * indexer tasks queued here run one at a time in the order they were submitted.
 */
package app.cluster;

import android.os.Handler;
import android.os.Looper;

import com.naver.maps.map.NaverMap;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.core.math.MathUtils;
import androidx.core.util.Pair;

class ClusterEngine<T extends Clusterable> {
  /**
   * Single-threaded, so every indexer call made from this class runs after the previous one has
   * finished.
   */
  private final Executor worker;
  private final Handler mainHandler;
  private final MarkerManager animator;
  private final ClusterIndexer<T> indexer;

  ClusterEngine(RadiusProvider clusterStrategy, DistanceMeasure distanceMeasure,
       CenterCalculator positionCalculator, DataFactory dataFactory, MarkerPool renderer, ClusterMarkerListener markerHandler, ItemRenderer markerFactory, int clusterMinZoom,
       int clusterMaxZoom, int minZoom, int maxZoom, double radius, int animationDuration,
       boolean removeStep) {
    // Zoom bounds are clamped to 0..21. Then minZoom is lowered to clusterMinZoom and maxZoom
    // raised to clusterMaxZoom where needed, so the display range covers the cluster range; for
    // example minZoom 8 with clusterMinZoom 5 becomes 5.
    clusterMinZoom = MathUtils.clamp(clusterMinZoom, 0, 21);
    clusterMaxZoom = MathUtils.clamp(clusterMaxZoom, 0, 21);
    minZoom = MathUtils.clamp(minZoom, 0, 21);
    minZoom = Math.min(minZoom, clusterMinZoom);
    maxZoom = MathUtils.clamp(maxZoom, 0, 21);
    maxZoom = Math.max(maxZoom, clusterMaxZoom);
    this.worker = Executors.newSingleThreadExecutor();
    this.mainHandler = new Handler(Looper.getMainLooper());
    // Diff tracking in the indexer is switched on only when animations have a positive duration.
    this.indexer = new ClusterIndexer<>(this, clusterStrategy, distanceMeasure, positionCalculator, dataFactory, clusterMinZoom, clusterMaxZoom, minZoom, maxZoom, radius, animationDuration > 0);
    this.animator = new MarkerManager(this, renderer, markerHandler, markerFactory, minZoom, maxZoom, animationDuration, removeStep);
  }

  void clear() {
    this.worker.execute(new Runnable() {
      public void run() {
        ClusterEngine.this.indexer.clear();
      }
    });
  }

  void updateViewport(int zoom, Collection<Long> appeared, Collection<Long> disappeared) {
    this.worker.execute(new Runnable() {
      public void run() {
        ClusterEngine.this.indexer.updateViewport(zoom, appeared, disappeared);
      }
    });
  }

  /**
   * The map reaches the main thread only after every worker task queued before this one has
   * finished, which keeps it in order with earlier index work.
   */
  void setMap(NaverMap map) {
    this.worker.execute(new Runnable() {
      public void run() {
        ClusterEngine.this.mainHandler.post(new Runnable() {
          public void run() {
            ClusterEngine.this.animator.setMap(map);
          }
        });
      }
    });
  }

  void animateChanges(Collection<Pair<ClusterKey, Long>> added, Collection<Pair<Long, Long>> removed, Map<Long, ClusterKey> unmodified) {
    this.mainHandler.post(new Runnable() {
      public void run() {
        ClusterEngine.this.animator.animateChanges(added, removed, unmodified);
      }
    });
  }

  void update(Map<T, ?> changeSet, ClusterCallback callback) {
    this.worker.execute(new Runnable() {
      public void run() {
        // The caller's callback is passed on to the indexer.
        ClusterEngine.this.indexer.update(changeSet, callback);
      }
    });
  }

  /**
   * Called by the indexer from the worker with the marker changes it collected; the work itself
   * runs on the main thread.
   */
  void updateMarkers(Collection<Object> changes, ClusterCallback callback) {
    this.mainHandler.post(new Runnable() {
      public void run() {
        ClusterEngine.this.animator.updateMarkers(changes, callback);
      }
    });
  }
}
