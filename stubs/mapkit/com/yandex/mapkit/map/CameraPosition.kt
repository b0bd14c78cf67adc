// Stands in for the map SDK's camera position (the map SDK is not served).
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * Where the camera looks: target point, zoom level, azimuth and tilt in degrees.
 */
class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)
