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

    fun addInputListener(listener: InputListener) {
        inputListeners += listener
    }

    fun removeInputListener(listener: InputListener) {
        inputListeners -= listener
    }

    /** Hands a tap at a point to the input listeners. */
    fun tap(point: Point) = inputListeners.toList().forEach { it.onMapTap(this, point) }

    /** Moves the camera at once; the animation is not played, the callback hears it finished. */
    fun move(position: CameraPosition, animation: Animation, callback: CameraCallback?) {
        cameraPosition = position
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

    val placemarks: List<MapObject> get() = objects.toList()

    fun addPlacemark(point: Point, icon: ImageProvider): PlacemarkMapObject =
        PlacemarkMapObject(point, icon).also { objects += it }

    fun clear() = objects.clear()

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners += listener
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners -= listener
    }

    /** Hands a tap on an object to the listeners until one of them takes it. */
    fun tap(mapObject: MapObject, point: Point): Boolean = tapListeners.any { it.onMapObjectTap(mapObject, point) }
}

class IconStyle {
    var anchor: PointF? = null
        private set
    var scale: Float = 1f
        private set

    fun setAnchor(anchor: PointF): IconStyle = apply { this.anchor = anchor }

    fun setScale(scale: Float): IconStyle = apply { this.scale = scale }
}
