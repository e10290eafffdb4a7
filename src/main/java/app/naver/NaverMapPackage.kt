/*
 * Registers the Naver map views with React Native. The package adds no native modules, only view
 * managers: one for the map itself and one for each overlay type (markers, circles, polygons,
 * polylines, paths, arrowhead paths and ground overlays). React Native asks the package for both
 * lists when it is added to the host. A new overlay manager must therefore be appended in
 * createViewManagers before JavaScript can render it.
 */
package app.naver

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.mjstudio.reactnativenavermap.mapview.RNCNaverMapViewManager
import com.mjstudio.reactnativenavermap.overlay.arrowheadpath.RNCNaverMapArrowheadPathManager
import com.mjstudio.reactnativenavermap.overlay.circle.RNCNaverMapCircleManager
import com.mjstudio.reactnativenavermap.overlay.ground.RNCNaverMapGroundManager
import com.mjstudio.reactnativenavermap.overlay.marker.RNCNaverMapMarkerManager
import com.mjstudio.reactnativenavermap.overlay.path.RNCNaverMapPathManager
import com.mjstudio.reactnativenavermap.overlay.polygon.RNCNaverMapPolygonManager
import com.mjstudio.reactnativenavermap.overlay.polyline.RNCNaverMapPolylineManager

class NaverMapPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // An empty list means JavaScript gets no callable module from this package, and all
        // interaction goes through the views.
        return emptyList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf(
            RNCNaverMapViewManager(),

            RNCNaverMapMarkerManager(),
            RNCNaverMapCircleManager(),
            RNCNaverMapPolygonManager(),
            RNCNaverMapPolylineManager(),
            RNCNaverMapPathManager(),
            RNCNaverMapArrowheadPathManager(),
            RNCNaverMapGroundManager()
        )
    }
}
