// Stands in for the map SDK's map, its objects and their styles (the map SDK is not served): it keeps
// the camera and the objects placed on it, and draws nothing.
package com.yandex.mapkit.map

import android.graphics.PointF
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

class Map {
    var isNightModeEnabled: Boolean = false

    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 10f, 0f, 0f)
        private set

    val mapObjects: MapObjectCollection = MapObjectCollection()

    private val inputListeners = mutableListOf<InputListener>()

    private val cameraListeners = mutableListOf<CameraListener>()

    fun addCameraListener(listener: CameraListener) {
        cameraListeners += listener
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners -= listener
    }

    /**
     * The camera that shows the whole box: centred on it, zoomed so its larger side fits a
     * 256-pixel map tile.
     */
    fun cameraPosition(box: com.yandex.mapkit.geometry.BoundingBox): CameraPosition {
        val center = Point(
            (box.southWest.latitude + box.northEast.latitude) / 2,
            (box.southWest.longitude + box.northEast.longitude) / 2,
        )
        val span = maxOf(
            box.northEast.latitude - box.southWest.latitude,
            box.northEast.longitude - box.southWest.longitude,
        ).coerceAtLeast(1e-6)
        val zoom = (kotlin.math.ln(360.0 / span) / kotlin.math.ln(2.0)).toFloat().coerceIn(0f, 21f)
        return CameraPosition(center, zoom, 0f, 0f)
    }

    fun addInputListener(listener: InputListener) {
        inputListeners += listener
    }

    /** Moves the camera at once; the animation is not played, the callback hears it finished. */
    fun move(position: CameraPosition, animation: Animation, callback: CameraCallback?) {
        cameraPosition = position
        cameraListeners.toList().forEach {
            it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true)
        }
        callback?.onMoveFinished(true)
    }


    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    var isZoomGesturesEnabled: Boolean = true
    var isScrollGesturesEnabled: Boolean = true
    var isTiltGesturesEnabled: Boolean = true
    var isRotateGesturesEnabled: Boolean = true

    /** The closest zoom level the map shows. */
    val maxZoom: Float = 21f

    /** Moves the camera at once. */
    fun move(position: CameraPosition) {
        cameraPosition = position
    }
}

open class MapObject {
    var userData: Any? = null
    var zIndex: Float = 0f
}

class PlacemarkMapObject(val geometry: Point, val icon: ImageProvider) : MapObject() {
    var iconStyle: IconStyle = IconStyle()
        private set

    fun setIconStyle(style: IconStyle) {
        iconStyle = style
    }
}

interface InputListener {
    fun onMapTap(map: Map, point: Point)
    fun onMapLongTap(map: Map, point: Point)
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

class MapObjectCollection {
    private val objects = mutableListOf<MapObject>()
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addPlacemark(point: Point, icon: ImageProvider): PlacemarkMapObject =
        PlacemarkMapObject(point, icon).also { objects += it }

    fun clear() = objects.clear()

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners += listener
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners -= listener
    }
}

class IconStyle {
    var anchor: PointF? = null
        private set
    var scale: Float = 1f
        private set

    fun setAnchor(anchor: PointF): IconStyle = apply { this.anchor = anchor }

    fun setScale(scale: Float): IconStyle = apply { this.scale = scale }
}

/** Why the camera moved: the user's gesture or the application's call. */
enum class CameraUpdateReason { GESTURES, APPLICATION }

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}
