// Stands in for the map SDK's geometry point (the map SDK is not served).
package com.yandex.mapkit.geometry

/**
 * A geographic point in degrees.
 */
class Point(val latitude: Double, val longitude: Double)
