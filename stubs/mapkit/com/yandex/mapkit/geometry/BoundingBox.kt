// Stands in for the map SDK's bounding box (the map SDK is not served).
package com.yandex.mapkit.geometry

/**
 * The area between two corners.
 */
class BoundingBox(val southWest: Point, val northEast: Point)
