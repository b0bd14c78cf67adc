/*
 * Turns remote city responses into city models, either a list of cities or one city's details. The
 * public mapCities and mapCityDetails only delegate to private converters: convertCities runs each
 * item through convertCity, and convertCityDetails calls convertCoordinates and convertPickupShops
 * for its nested parts. Many nullable DTO fields are replaced with defaults (empty list, false,
 * empty string, default Coordinates). The class has no fields, so one instance can be shared.
 */
package app.mapper

import cities.City
import cities.Cities
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.data.remote.response.city.CitiesDto
import ru.caldefen.data.remote.response.city.CityDetailsDto
import ru.caldefen.data.remote.response.city.CityDto
import ru.caldefen.data.remote.response.city.CoordinatesDto
import ru.caldefen.data.remote.response.city.PickupShopDto
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.city.Coordinates
import ru.caldefen.domain.model.city.PickupShop

class CityMapper {
    /**
     * The region goes into region, and fullName joins name and region, so "Kazan" in region
     * "Tatarstan" gives "Kazan, Tatarstan". Missing coordinates become 0.0, a real point rather
     * than a sign of absence.
     */
    private fun convertCity(dto: CityDto): City {
        return City(
            id = dto.id,
            region = dto.region,
            name = dto.name,
            fullName = "${dto.name}, ${dto.region}",
            location = LocationData(
                latitude = dto.lat ?: 0.0,
                longitude = dto.lon ?: 0.0,
            ),
        )
    }

    private fun convertCityDetails(dto: CityDetailsDto): CityDetails {
        // fullName is built the same way as in convertCity. A missing coordinates object becomes a
        // default Coordinates() rather than null. A missing pickup list becomes an empty list, so
        // callers cannot tell an absent list from an empty one. Only isNowFastDeliveryAvailable
        // and isMarketplaceAvailable fall back to false; the other flags are copied as given.
        return CityDetails(
            id = dto.id,
            region = dto.region,
            name = dto.name,
            fullName = "${dto.name}, ${dto.region}",
            isDelivery = dto.isDelivery,
            isPickup = dto.isPickup,
            isFastDelivery = dto.isFastDelivery,
            defaultShopId = dto.defaultShopId,
            coordinates = dto.coordinates
                ?.let { convertCoordinates(it) } ?: Coordinates(),
            pickupShops = convertPickupShops(dto.pickupShops).orEmpty(),
            isNowFastDeliveryAvailable = dto.isNowFastDeliveryAvailable ?: false,
            fastDeliveryFrom = dto.fastDeliveryFrom.orEmpty(),
            fastDeliveryTo = dto.fastDeliveryTo.orEmpty(),
            isMarketplaceAvailable = dto.isMarketplaceAvailable ?: false
        )
    }

    private fun convertCoordinates(dto: CoordinatesDto): Coordinates {
        return Coordinates(
            lat = dto.lat,
            lng = dto.lng,
        )
    }

    /**
     * A null id becomes an empty string, while address, hours and coordinates are copied
     * unchanged.
     */
    private fun convertPickupShop(dto: PickupShopDto): PickupShop {
        return PickupShop(
            id = dto.id.orEmpty(),
            address = dto.address,
            hours = dto.hours,
            lat = dto.lat,
            lng = dto.lng
        )
    }

    /**
     * Returns null for null input instead of an empty list, which leaves the default to the
     * caller; convertCityDetails applies orEmpty.
     */
    private fun convertPickupShops(items: List<PickupShopDto>?): List<PickupShop>? {
        return items?.map { convertPickupShop(it) }
    }

    /**
     * A null items list yields Cities with no items, and the order of the items is kept.
     */
    private fun convertCities(dto: CitiesDto): Cities {
        return Cities(
            items = dto.items.orEmpty().map { convertCity(it) }
        )
    }


    fun mapCities(dto: CitiesDto): Cities = convertCities(dto)

    fun mapCityDetails(dto: CityDetailsDto): CityDetails = convertCityDetails(dto)
}
