/*
 * Base React Native view group that owns one NaverMap overlay of type T, which subclasses attach
 * to and detach from a map.
 */
package map.overlay

import android.content.Context
import com.facebook.react.views.view.ReactViewGroup
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Overlay

abstract class OverlayViewGroup<T : Overlay>(
    context: Context,
) : ReactViewGroup(context) {

    abstract val overlay: T

    abstract fun attachToMap(map: NaverMap)

    abstract fun detachFromMap(map: NaverMap)

}
