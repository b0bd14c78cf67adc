package app.platform

import ru.caldefen.common.domain.model.location.LocationData

/**
 * The platform's own last known location, read without asking for a new fix.
 */
interface PlatformLocationProvider {

    /**
     * Null when the platform has no location yet.
     */
    fun getLocation(): LocationData?
}
