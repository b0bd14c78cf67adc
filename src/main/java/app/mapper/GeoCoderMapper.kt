/*
 * Turns Retrofit geocoder responses into domain values: address search results, a point with its
 * address, a city name, or full address details. Each public method first checks HTTP success and
 * then walks body, detailsResponse and geoObjectCollection with null checks. The single-result
 * methods read only the first feature member. Search results keep only entries whose country
 * component equals the Russia constant and whose kind is in the accepted set. Coordinates come
 * from a space-separated pos string in which the first token is longitude and the second is
 * latitude.
 */
package app.mapper

import address.FullAddress
import retrofit2.Response as ApiResponse
import ru.caldefen.data.remote.response.geocoder.GeoCodePointDto
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeoObjectCollection
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData.Address
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData.Component
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.geocoder.AddressSearchResult
import ru.caldefen.domain.model.geocoder.PointAddress

class GeoCoderMapper() {

    companion object {
        /**
         * Kind strings are compared against the kind values in the geocoder metadata and address
         * components.
         */
        private const val COUNTRY_KIND = "country"
        private const val CITY_KIND1 = "locality"
        private const val CITY_KIND2 = "district"
        private const val STREET_KIND = "street"
        private const val HOUSE_KIND = "house"
        private const val AREA_KIND = "area"
        private const val PROVINCE_KIND = "province"
        private const val POINT_KIND = "entrance"
        private const val METRO_KIND = "metro"
        private const val RUSSIA_COUNTRY = "Россия"
    }

    fun toSearchResults(response: ApiResponse<GeoCoderDto>): List<AddressSearchResult>? {
        // The outcomes differ by case: a failed call returns an empty list, a null body also gives
        // an empty list, and a body without detailsResponse or geoObjectCollection gives null.
        if (!response.isSuccessful) return emptyList()

        val dto = response.body()
        if (dto != null) {
            val response = dto.detailsResponse
            if (response != null) {
                val geoObjectCollection = response.geoObjectCollection
                if (geoObjectCollection != null) {
                    return toAddressSearchResults(geoObjectCollection)
                }
            }
            return null
        }
        return emptyList()
    }

    fun toPointAddress(response: ApiResponse<GeoCoderDto>): PointAddress? {
        var address: String
        var point: Point
        var kind: String

        if (!response.isSuccessful) return null
        val geoObjectCollection = response.body()?.detailsResponse?.geoObjectCollection
        // The plain let runs even when featureMember is null; isNullOrEmpty then treats null and
        // empty the same, and both fall through to null.
        geoObjectCollection?.featureMember.let { featureMembersDto ->
            if (!featureMembersDto.isNullOrEmpty()) {
                val firstFeatureMember = featureMembersDto[0].geoObject
                val pos = firstFeatureMember?.point

                // Missing metadata gives an empty address and kind string rather than null.
                address = featureMembersDto[0].geoObject
                    ?.metaDataProperty?.geocoderMetaData?.address?.formatted.orEmpty()
                kind = featureMembersDto[0].geoObject?.metaDataProperty?.geocoderMetaData?.kind.orEmpty()
                // If the geo object has no point, toPoint yields 0.0 for both coordinates.
                point = toPoint(pos)
                return PointAddress(point, address, kind)
            }
        }
        return null
    }

    fun getCityName(response: ApiResponse<GeoCoderDto>): String? {
        if (!response.isSuccessful) return null
        val geoObjectCollection = response.body()?.detailsResponse?.geoObjectCollection
        geoObjectCollection?.featureMember.let { featureMembersDto ->
            if (!featureMembersDto.isNullOrEmpty()) {
                val firstFeatureMember = featureMembersDto[0].geoObject
                // Only an address component of kind locality counts as the city, so the result is
                // null when there is none.
                val pos = firstFeatureMember
                    ?.metaDataProperty?.geocoderMetaData?.address
                    ?.let { findCityComponent(it) }?.name
                return pos
            }
        }
        return null
    }

    fun toAddressDetails(response: ApiResponse<GeoCoderDto>): FullAddress? {
        var address: String
        var point: String
        var kind: String

        if (!response.isSuccessful) return null
        val geoObjectCollection = response.body()?.detailsResponse?.geoObjectCollection
        geoObjectCollection?.featureMember.let { featureMembersDto ->
            if (!featureMembersDto.isNullOrEmpty()) {
                // Here point holds the geo object's name text, not coordinates.
                point = featureMembersDto[0].geoObject
                    ?.name.orEmpty()

                address = featureMembersDto[0].geoObject
                    ?.metaDataProperty?.geocoderMetaData?.address?.formatted.orEmpty()

                kind = featureMembersDto[0].geoObject?.metaDataProperty?.geocoderMetaData?.kind.orEmpty()
                return FullAddress(point, address, kind)
            }
        }
        return null
    }

    // Вспомогательные методы
    private fun toAddressSearchResults(
        geoObjectCollection: GeoObjectCollection
    ): List<AddressSearchResult>? {
        // mapNotNull drops entries that fail the country or kind test, and a null featureMember
        // list makes the whole result null.
        return geoObjectCollection.featureMember?.mapNotNull { featureMember ->
            val geoObject = featureMember.geoObject
            val metaData = geoObject?.metaDataProperty?.geocoderMetaData
            val address = metaData?.address
            val country = address?.let { findCountryComponent(it)?.name }
            val kind = metaData?.kind

            // The country must equal the constant exactly, while the kind test ignores case.
            if (country == RUSSIA_COUNTRY && isSignificantKind(kind)) {
                AddressSearchResult(
                    formattedAddress = address?.formatted,
                    shortAddress = geoObject?.name,
                    description = geoObject?.description,
                    country = country,
                    locality = address?.let { findCityComponent(it)?.name },
                    kind = kind,
                    point = toPoint(geoObject?.point)
                )
            } else null
        }
    }

    private fun toPoint(pos: GeoCodePointDto?): Point {
        // A missing point or pos becomes an empty string, which parseCoordinate turns into 0.0.
        val posString = pos?.pos ?: ""
        return Point(
            latitude = parseCoordinate(posString, 1),
            longitude = parseCoordinate(posString, 0)
        )
    }

    private fun parseCoordinate(pos: String, index: Int): Double {
        return if (pos.isNotEmpty()) {
            // For example, "37.6 55.7" split on a single space gives longitude 37.6 at index 0 and
            // latitude 55.7 at index 1.
            pos.split(" ")[index].toDouble()
        } else 0.0
    }

    private fun isSignificantKind(kind: String?): Boolean {
        // A null kind produces a null value, which is not in the list, so the method returns
        // false.
        return kind?.lowercase() in listOf(
            COUNTRY_KIND, CITY_KIND1, CITY_KIND2, STREET_KIND,
            HOUSE_KIND, AREA_KIND, PROVINCE_KIND, POINT_KIND, METRO_KIND,
        )
    }

    private fun findCountryComponent(address: Address): Component? {
        // Unlike isSignificantKind, this match is case-sensitive.
        return address.components?.find { it.kind == COUNTRY_KIND }
    }

    private fun findCityComponent(address: Address): Component? {
        return address.components?.find { it.kind == CITY_KIND1 }
    }
}
