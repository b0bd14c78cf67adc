/*
 * Reads the last known location from LocationManager, preferring GPS over network, and converts it
 * into LocationData with latitude and longitude.
 */
package app.location3

import android.location.Location
import android.location.LocationManager
import app.platform.PlatformLocationProvider
import ru.caldefen.common.domain.model.location.LocationData

class LocationProvider(
    private val locationManager: LocationManager
) : PlatformLocationProvider {

    override fun getLocation(): LocationData? {
        val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        // A GPS fix wins even when the network one is newer, since no times are compared. When
        // both are null, the method returns null.
        val location: Location? = gpsLocation ?: networkLocation

        location?.let {
            return LocationData(
                latitude = location.latitude,
                longitude = location.longitude
            )
        }
        return null
    }
}
