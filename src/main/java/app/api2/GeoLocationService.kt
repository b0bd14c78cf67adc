/*
 * Loads shop location settings and finds the closest shop for a latitude and longitude.
 */
package app.api2

import app.shops3.ClosestShop
import app.shops3.Shops

/**
 * Geo location service
 */
interface GeoLocationService {

    suspend fun getLocationSettings(): Shops

    suspend fun getNearestLocation(lat:Double,lon:Double): ClosestShop

}
