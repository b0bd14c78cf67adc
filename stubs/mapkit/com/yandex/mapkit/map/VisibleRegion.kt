// Stands in for the map SDK's visible region (the map SDK is not served).
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * The four corners of the map area on screen.
 */
class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)
