/*
 * Holds one city's identifiers, region, names and location data together.
 */
package cities

import ru.caldefen.common.domain.model.location.LocationData

data class City(
    val id: String,
    val region: String,
    val name: String,
    val fullName: String,
    val location: LocationData,
)
