/*
 * Gives read access to the current location, which may be null.
 */
package location

import ru.caldefen.common.domain.model.location.LocationData

interface LocationProvider {

    val location: LocationData?
}
