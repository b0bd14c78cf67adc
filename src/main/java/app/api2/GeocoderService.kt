/*
 * Converts coordinates to an address string or a FullAddress, converts an address to a
 * PointAddress, and searches addresses by text; every result is nullable.
 */
package app.api2

import address.FullAddress
import ru.caldefen.domain.model.geocoder.AddressSearchResult
import ru.caldefen.domain.model.geocoder.PointAddress

/**
 * Geocoder service
 */
interface GeocoderService {
    suspend fun getAddressByCoordinates(lat: Double, lng: Double): String?
    suspend fun getPointAddress(lat: Double, lng: Double): FullAddress?
    suspend fun getPointByAddress(address: String): PointAddress?
    suspend fun searchAddresses(address: String): List<AddressSearchResult>?
}
