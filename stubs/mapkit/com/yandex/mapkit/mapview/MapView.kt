// Stands in for the map SDK's map view (the map SDK is not served): a plain view that draws no map.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.map.Map

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The map shown in this view: it keeps its camera and objects. */
    val map: Map = Map()

    /** The part of the view the camera centres on; null means the whole view. */
    var focusRect: ScreenRect? = null
        private set

    fun setFocusRect(rect: ScreenRect) {
        focusRect = rect
    }

    fun width(): Int = width

    /**
     * The map area the view shows around the camera: at zoom z one 256-pixel tile spans 360/2^z
     * degrees, so the view's size in pixels gives the span on each side of the target.
     */
    val focusRegion: com.yandex.mapkit.map.VisibleRegion
        get() {
            val camera = map.cameraPosition
            val degreesPerPixel = 360.0 / (256.0 * Math.pow(2.0, camera.zoom.toDouble()))
            val halfWidth = maxOf(width, 1) * degreesPerPixel / 2
            val halfHeight = maxOf(height, 1) * degreesPerPixel / 2
            val target = camera.target
            return com.yandex.mapkit.map.VisibleRegion(
                com.yandex.mapkit.geometry.Point(target.latitude + halfHeight, target.longitude - halfWidth),
                com.yandex.mapkit.geometry.Point(target.latitude + halfHeight, target.longitude + halfWidth),
                com.yandex.mapkit.geometry.Point(target.latitude - halfHeight, target.longitude - halfWidth),
                com.yandex.mapkit.geometry.Point(target.latitude - halfHeight, target.longitude + halfWidth),
            )
        }

    fun height(): Int = height

    fun onStart() = Unit

    fun onStop() = Unit
}
