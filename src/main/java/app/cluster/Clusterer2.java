/*
 * Public front end that tracks which items are already known and forwards new ones, with their
 * values, to a ClusterEngine built once from a Config. The constructor is private, so callers go
 * through Builder or Config. They then attach a map with setMap and feed items with addItems; both
 * calls pass straight to the engine. The item set here only serves duplicate detection, so items
 * are hashed and need consistent equals and hashCode.
 */
package app.cluster;

import com.naver.maps.map.NaverMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Clusterer2<T extends Clusterable> {
    /**
     * Holds every item ever added; nothing in this class removes from it.
     */
    private final Set<T> items = new HashSet<>();
    private final ClusterEngine<T> engine;
    private NaverMap map;

    public void addItems(Map<T, ?> items) {
        // Same as addItemsWithCallback, with the engine receiving a null callback.
        addItemsWithCallback(items, null);
    }

    /**
     * The input map is copied first, so the caller's map is never modified. Only the keys are
     * kept here; the values go on to the engine with the new items.
     */
    public void addItemsWithCallback(Map<T, ?> items, final ClusterCallback callback) {
        Map<T, ?> added = new HashMap<>(items);
        // Skip null keys and items that are already known
        for(Iterator<? extends Map.Entry<T, ?>> iter = added.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<T, ?> entry = iter.next();
            // A HashMap can hold one null key, so it is dropped here. An item already in the set
            // is dropped too, so repeated calls forward the same item only once.
            if(entry.getKey() == null || contains(entry.getKey())) {
                iter.remove();
            }
        }

        this.items.addAll(added.keySet());

        // The engine receives the filtered new items with their values. It is updated even when
        // nothing new was added.
        engine.update(added, callback);
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public void setMap(NaverMap map) {
        // Setting the same map again does nothing and does not reach the engine; null is passed on
        // like any other map.
        if(this.map == map) return;
        this.map = map;
        engine.setMap(map);
    }

    private Clusterer2(
            RadiusProvider radiusProvider,
            DistanceMeasure distanceProvider,
            CenterCalculator centerCalculator,
            DataFactory dataFactory,
            MarkerPool markerPool,
            ClusterMarkerListener markerHandler,
            ItemRenderer markerFactory,

            int minZoom,
            int maxZoom,
            int minClusterZoom,
            int maxClusterZoom,
            double gridDistance,
            int gridSize,
            boolean animated
    ) {
        // Only the engine receives the configuration; the zoom range and grid values are not kept
        // in this class.
        engine = new ClusterEngine<>(
                radiusProvider,
                distanceProvider,
                centerCalculator,
                dataFactory,
                markerPool,
                markerHandler,
                markerFactory,
                minZoom,
                maxZoom,
                minClusterZoom,
                maxClusterZoom,
                gridDistance,
                gridSize,
                animated
        );
    }

    public static class Builder<T extends Clusterable> {
        private final Config<T> config = new Config<>();
        public Builder<T> setAnimated(boolean animated) {
            // The flag becomes a grid size: 300 when true and 0 when false.
            config.setGridSize(animated ? 300 : 0);
            return this;
        }
        public Clusterer2<T> build() {
            return config.build();
        }
        public Builder<T> setItemRenderer(ItemRenderer itemRenderer) {
            config.setItemRenderer(itemRenderer);
            return this;
        }
        public Builder<T> setMaxZoom(int maxZoom) {
            config.setMaxZoom(maxZoom);
            return this;
        }
        public Builder<T> setMinZoom(int minZoom) {
            config.setMinZoom(minZoom);
            return this;
        }
        public Builder<T> setRadius(double radius) {
            // One value drives both the fixed radius and the grid distance, so setRadius(50) sets
            // both to 50.
            config.setRadiusProvider(new FixedRadius(radius));
            config.setGridDistance(radius);
            return this;
        }

    }
    public static class Config<T extends Clusterable> {
        /**
         * Defaults are a radius and grid distance of 70, zoom levels 0 to 20 for both display and
         * clustering, and a grid size of 300.
         */
        private RadiusProvider radiusProvider = new FixedRadius(70);
        private DistanceMeasure distanceMeasure = new PointDistance();
        private CenterCalculator centerCalculator = new AverageCenterCalculator();
        private DataFactory dataFactory = new NullDataFactory();
        private MarkerPool markerPool = new BoundedMarkerPool();
        private ClusterMarkerListener clusterRenderer = new DefaultClusterRenderer();
        private ItemRenderer itemRenderer = new SingleItemRenderer();
        private int minZoom = 0;
        private int maxZoom = 20;
        private int minClusterZoom = 0;
        private int maxClusterZoom = 20;
        private double gridDistance = 70;
        private int gridSize = 300;
        private boolean animated = false;

        public Config<T> setGridSize(int gridSize) {
            this.gridSize = gridSize;
            return this;
        }
        /**
         * Passes the same strategy and pool instances on each call, so two clusterers built from
         * one Config share them.
         */
        public Clusterer2<T> build() {
            return new Clusterer2<>(
                    radiusProvider,
                    distanceMeasure,
                    centerCalculator,
                    dataFactory,
                    markerPool,
                    clusterRenderer,
                    itemRenderer,
                    minZoom,
                    maxZoom,
                    minClusterZoom,
                    maxClusterZoom,
                    gridDistance,
                    gridSize,
                    animated
            );
        }

        public Config<T> setItemRenderer(ItemRenderer itemRenderer) {
            this.itemRenderer = itemRenderer;
            return this;
        }

        public Config<T> setMaxZoom(int maxZoom) {
            this.maxZoom = maxZoom;
            return this;
        }

        public Config<T> setGridDistance(double gridDistance) {
            this.gridDistance = gridDistance;
            return this;
        }

        public Config<T> setMinZoom(int minZoom) {
            this.minZoom = minZoom;
            return this;
        }

        public Config<T> setRadiusProvider(RadiusProvider radiusProvider) {
            this.radiusProvider = radiusProvider;
            return this;
        }
    }
}
