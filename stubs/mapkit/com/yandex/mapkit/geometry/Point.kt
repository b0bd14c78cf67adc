// Stand-in for the map SDK's geographic point (the map SDK is not served): a latitude and a
// longitude in degrees.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double)
