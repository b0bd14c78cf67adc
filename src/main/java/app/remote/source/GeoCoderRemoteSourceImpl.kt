/*
 * Turns coordinates into a city name or full address, and address text into a point or a list of
 * matches. Each method formats a geocoder URL from AppConfig, fetches it through
 * GeoDecoderApiService and hands the response to GeoCoderMapper. Each method throws
 * InvalidResponseGeoCoderException when the mapper yields no usable value. The class keeps no
 * state beyond its two injected collaborators.
 */
package app.remote.source

import address.FullAddress
import app.api.GeoDecoderApiService
import app.api2.GeocoderService
import app.config2.AppConfig
import app.mapper.GeoCoderMapper
import ru.caldefen.domain.exception.InvalidResponseGeoCoderException
import ru.caldefen.domain.model.geocoder.AddressSearchResult
import ru.caldefen.domain.model.geocoder.PointAddress
import java.net.URLEncoder

class GeoCoderRemoteSourceImpl(
    private val geoDecoderApiService: GeoDecoderApiService,
    private val geoCoderMapper: GeoCoderMapper
) : GeocoderService {

    override suspend fun getAddressByCoordinates(
        lat: Double,
        lng: Double,
    ): String {
        // Arguments go in as key, longitude, latitude, so the format string's placeholders must
        // expect that order.
        val formattedUrl = AppConfig.cityGeocodeUrlFormat.format(AppConfig.yandexGeocodeKey, lng, lat)
        val geocoderResponse = geoDecoderApiService.getGeocode(url = formattedUrl)
        // A null or empty city name counts as a failed lookup and is thrown rather than returned.
        return geoCoderMapper.getCityName(geocoderResponse).takeIf { !it.isNullOrEmpty() }
            ?: throw InvalidResponseGeoCoderException()
    }

    override suspend fun getPointAddress(
        lat: Double,
        lng: Double,
    ): FullAddress {
        val formattedUrl = AppConfig.addressGeocodeUrlFormat.format(AppConfig.yandexGeocodeKey, lng, lat)
        val geocoderResponse = geoDecoderApiService.getGeocode(url = formattedUrl)
        return geoCoderMapper.toAddressDetails(geocoderResponse).takeIf { it != null }
            ?: throw InvalidResponseGeoCoderException()
    }

    override suspend fun getPointByAddress(address: String): PointAddress {
        // The address text is URL-encoded and inserted into the format after the key.
        val formattedUrl = AppConfig.pointGeocodeUrlFormat.format(AppConfig.yandexGeocodeKey, URLEncoder.encode(address, "UTF-8"))
        val geocoderResponse = geoDecoderApiService.getGeocode(url = formattedUrl)
        return geoCoderMapper.toPointAddress(geocoderResponse).takeIf { it != null }
            ?: throw InvalidResponseGeoCoderException()
    }

    override suspend fun searchAddresses(address: String): List<AddressSearchResult> {
        val formattedUrl = AppConfig.pointsGeocodeUrlFormat.format(AppConfig.yandexGeocodeKey, URLEncoder.encode(address, "UTF-8"))
        val geocoderResponse = geoDecoderApiService.getGeocode(url = formattedUrl)
        // An empty list is non-null, so it is returned as is; only a null result throws.
        return geoCoderMapper.toSearchResults(geocoderResponse).takeIf { it != null }
            ?: throw InvalidResponseGeoCoderException()
    }

}
