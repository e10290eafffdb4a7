/*
 * Keeps the map markers on the Android main thread, with one MarkerHolder per node id in markers.
 * updateMarkers applies the indexer's plain change lists at once. animateChanges plays one
 * AnimatorSet that slides new markers out of their old cluster and old markers into their new one.
 * Each new batch first ends or cancels the running set so that its cleanup has run. Viewport keys
 * reported through the clusterIndex callback are sent to the engine along with the current camera
 * zoom.
 */
package app.cluster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.naver.maps.map.NaverMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;
import bc.d_2;
import geo.LatLngPoint;

class MarkerManager {
  private final ClusterEngine<?> clusterer;
  private final MarkerPool renderer;
  private final ClusterMarkerListener markerHandler;
  private final ItemRenderer markerFactory;
  /**
   * Keyed by node id, the same id the indexer uses in its Long removal values.
   */
  private final LongSparseArray<MarkerHolder> markers;
  private final d_2 clusterIndex;
  private final int animationDuration;

  private NaverMap map;
  /**
   * The AnimatorSet now running, or null; only one is kept at a time.
   */
  private Animator animator;

  MarkerManager(ClusterEngine<?> clusterer, MarkerPool renderer, ClusterMarkerListener markerListener, ItemRenderer markerFactory, int minZoom, int maxZoom, int animationDuration, boolean threadAtFront) {
    this.clusterer = clusterer;
    this.renderer = renderer;
    this.markerHandler = markerListener;
    this.markerFactory = markerFactory;
    this.animationDuration = animationDuration;
    this.markers = new LongSparseArray<>();
    this.clusterIndex = new d_2();
    this.clusterIndex.f(minZoom);
    this.clusterIndex.e(maxZoom + 1);
    this.clusterIndex.g(threadAtFront);
    this.clusterIndex.c(new d_2.c_2() {
      @Override
      public void a(List<Long> appeared, List<Long> disappeared) {
        // Reports that arrive before any map is set are dropped.
        if (MarkerManager.this.map == null) {
          return;
        }
        // The camera zoom is truncated to an int, so 12.7 is sent as 12.
        MarkerManager.this.clusterer.updateViewport((int) MarkerManager.this.map.getCameraPosition().zoom, appeared, disappeared);
      }
    });
  }

  MarkerPool getRenderer() {
    return this.renderer;
  }

  /**
   * Replacing the map first hides any markers, then queues a clear of the indexer's watched keys,
   * so the new map starts with no markers and nothing watched.
   */
  void setMap(NaverMap map) {
    if (this.map == map) {
      return;
    }
    this.clear(null);
    this.map = map;
    this.clusterer.clear();
    this.clusterIndex.d(map);
  }

  void animateChanges(Collection<Pair<ClusterKey, Long>> added, Collection<Pair<Long, Long>> removed, Map<Long, ClusterKey> unmodified) {
    if (this.map == null) {
      return;
    }
    // Stopping the previous set fires its listeners, which finish its removals and create its
    // held-back targets before this batch is laid out.
    this.cancelAnimation(false);
    // With no duration, every change is applied at once.
    AnimatorSet animatorSet = this.animationDuration > 0 ? new AnimatorSet() : null;
    final int before = this.markers.size();

    // Newly shown markers move out from the position of the marker they replace.
    for (Pair<ClusterKey, Long> it : added) {
      // Added pairs are handled before removed ones because the parent marker read here may be
      // deleted in the removal loop.
      final MarkerHolder holder = this.obtainMarker(it.first);
      Long id = it.second;
      if (id != null && animatorSet != null) {
        MarkerHolder value = this.markers.get(id);
        if (value == null) {
          assertUnreachable();
          continue;
        }
        // Moves the new marker from the parent's position to its own; at t = 0.5 it sits halfway
        // between them.
        ValueAnimator animator = ValueAnimator.ofObject(POINT_EVALUATOR, new Object[]{value.getPoint(), holder.getKey().getPoint()});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          public void onAnimationUpdate(ValueAnimator animation) {
            holder.setPoint((LatLngPoint) animation.getAnimatedValue());
          }
        });
        animator.addListener(new AnimatorListenerAdapter() {
          public void onAnimationCancel(Animator animator) {
            holder.setPoint(null);
          }

          public void onAnimationEnd(Animator animator) {
            holder.setPoint(null);
          }
        });
        animatorSet.play(animator);
        // The marker is placed at the parent's point right away, matching the first frame of the
        // animation.
        holder.setPoint(value.getPoint());
      }
    }

    // Hidden markers move into the marker that takes their place, then go away.
    for (Pair<Long, Long> it : removed) {
      // A removal with a target slides the marker onto the target's point, and only then hides it
      // and drops it from markers.
      if (it.second != null && animatorSet != null) {
        final MarkerHolder holder = this.markers.get(it.first.longValue());
        if (holder == null) {
          assertUnreachable();
          continue;
        }
        // The target is read from unmodified because it is not yet in markers; it is created when
        // the set finishes.
        ClusterKey value = unmodified.get(it.second);
        if (value == null) {
          assertUnreachable();
          continue;
        }
        ValueAnimator animator = ValueAnimator.ofObject(POINT_EVALUATOR, new Object[]{holder.getPoint(), value.getPoint()});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          public void onAnimationUpdate(ValueAnimator animation) {
            holder.setPoint((LatLngPoint) animation.getAnimatedValue());
          }
        });
        animator.addListener(new AnimatorListenerAdapter() {
          public void onAnimationCancel(Animator animator) {
            holder.updateMarker(null);
            markers.remove(holder.getKey().getKey());
          }

          public void onAnimationEnd(Animator animator) {
            holder.updateMarker(null);
            markers.remove(holder.getKey().getKey());
          }
        });
        animatorSet.play(animator);
        holder.setPoint(holder.getPoint());
      } else {
        // Removals without a target, or without animation, happen at once.
        this.removeMarker(it.first.longValue());
      }
    }

    // Started only when at least one pair was animated.
    if (animatorSet != null && !animatorSet.getChildAnimations().isEmpty()) {
      animatorSet.setDuration((long) this.animationDuration);
      animatorSet.setInterpolator(new DecelerateInterpolator());
      animatorSet.addListener(new AnimatorListenerAdapter() {
        public void onAnimationCancel(Animator animator) {
          MarkerManager.this.animator = null;

          // Target clusters held back from added are created here, after their children have
          // merged into them.
          for (ClusterKey key : unmodified.values()) {
            MarkerManager.this.obtainMarker(key);
          }

          Log.d("Clusterer", "[UI] before: " + before + " after: " + MarkerManager.this.markers.size());
        }

        public void onAnimationEnd(Animator animator) {
          MarkerManager.this.animator = null;

          for (ClusterKey key : unmodified.values()) {
            MarkerManager.this.obtainMarker(key);
          }

          Log.d("Clusterer", "[UI] before: " + before + " after: " + MarkerManager.this.markers.size());
        }
      });
      animatorSet.start();
      this.animator = animatorSet;
    } else {
      Log.d("Clusterer", "[UI] before: " + before + " after: " + this.markers.size());
    }

  }

  void updateMarkers(Collection<Object> changed, ClusterCallback callback) {
    if (this.map != null && changed != null) {
      // Ending jumps the running set to its final state and runs its end listeners, so the markers
      // they touch are settled before this change list is applied.
      this.cancelAnimation(true);
      int before = this.markers.size();
      Iterator<Object> iterator = changed.iterator();

      while (iterator.hasNext()) {
        Object it = iterator.next();
        // ClusterKey values add or refresh a marker and Long values remove one; any other value is
        // ignored.
        if (it instanceof ClusterKey) {
          this.obtainMarker((ClusterKey) it);
        } else if (it instanceof Long) {
          this.removeMarker((Long) it);
        }
      }

      Log.d("Clusterer", "[UI] before: " + before + " after: " + this.markers.size());
    }

    // The callback runs even with no map or no changes.
    if (callback != null) {
      callback.onComplete();
    }

  }

  void clear(ClusterCallback callback) {
    if (this.map != null) {
      this.cancelAnimation(false);

      for (int i = 0; i < this.markers.size(); ++i) {
        this.markers.valueAt(i).updateMarker(null);
      }

      this.markers.clear();
    }

    if (callback != null) {
      callback.onComplete();
    }

  }

  ClusterMarkerListener getMarkerHandler() {
    return this.markerHandler;
  }

  ItemRenderer getMarkerFactory() {
    return this.markerFactory;
  }

  /**
   * Reuses the marker when the stored key equals the new one; otherwise the old marker is taken
   * off the map and a new one is placed. Because ClusterResult equality includes the item total, a
   * cluster whose size changed gets a new marker.
   */
  private MarkerHolder obtainMarker(ClusterKey clusterKey) {
    MarkerHolder holder = this.markers.get(clusterKey.getKey());
    if (holder != null) {
      if (clusterKey.equals(holder.getKey())) {
        return holder;
      }

      this.markers.remove(clusterKey.getKey());
      holder.updateMarker(null);
    }

    holder = new MarkerHolder(this, clusterKey);
    this.markers.put(clusterKey.getKey(), holder);
    holder.updateMarker(this.map);
    return holder;
  }

  /**
   * Ids with no marker are ignored.
   */
  private void removeMarker(long clusterId) {
    MarkerHolder holder = this.markers.get(clusterId);
    if (holder != null) {
      holder.updateMarker(null);
      this.markers.remove(clusterId);
    }

  }

  /**
   * end() snaps to the final values and cancel() stops in place; both fire the set's listeners.
   */
  private void cancelAnimation(boolean forceEnd) {
    if (this.animator != null) {
      if (forceEnd) {
        this.animator.end();
      } else {
        this.animator.cancel();
      }

      this.animator = null;
    }

  }

  private static void assertUnreachable() {
    throw new AssertionError();
  }

  /**
   * Interpolates x and y linearly; for example start x 0, end x 100 and t 0.25 give x 25.
   */
  private static final TypeEvaluator<LatLngPoint> POINT_EVALUATOR = new TypeEvaluator<LatLngPoint>() {
    @Override
    public LatLngPoint evaluate(float t, LatLngPoint start, LatLngPoint end) {
      return new LatLngPoint(start.x + (end.x - start.x) * (double) t, start.y + (end.y - start.y) * (double) t);
    }
  };
}
