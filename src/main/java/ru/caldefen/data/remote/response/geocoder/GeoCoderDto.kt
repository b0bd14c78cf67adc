/*
 * Maps a geocoder's nested JSON reply for Moshi, from the top-level response through a list of
 * feature members to each geo object's name, description, point and address metadata. @Json
 * supplies the JSON key names. Every property is nullable and defaults to null, so a missing key
 * gives null instead of a decoding error, and callers must null-check each level.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter has Moshi codegen build the adapter at compile time rather than through
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class GeoCoderDto(

    @Json(name = "response")
    val detailsResponse: DetailsResponse? = null
) {

    @JsonClass(generateAdapter = true)
    data class DetailsResponse(
        @Json(name = "GeoObjectCollection")
        val geoObjectCollection: GeoObjectCollection? = null
    )

    /**
     * featureMember is null, not empty, when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class GeoObjectCollection(
        @Json(name = "featureMember")
        val featureMember: List<FeatureMember>? = null
    ) {

        @JsonClass(generateAdapter = true)
        data class FeatureMember(
            @Json(name = "GeoObject")
            val geoObject: GeoObject? = null
        )

        @JsonClass(generateAdapter = true)
        data class GeoObject(
            @Json(name = "metaDataProperty")
            val metaDataProperty: GeoObjectMetaDataProperty? = null,

            @Json(name = "name")
            val name: String? = null,

            @Json(name = "description")
            val description: String? = null,

            @Json(name = "Point")
            val point: GeoCodePointDto? = null
        ) {

            @JsonClass(generateAdapter = true)
            data class GeoObjectMetaDataProperty(
                @Json(name = "GeocoderMetaData")
                val geocoderMetaData: GeocoderMetaData? = null
            )
        }
    }

    /**
     * Declared at the outer level but reached through GeoObject.metaDataProperty.geocoderMetaData.
     */
    @JsonClass(generateAdapter = true)
    data class GeocoderMetaData(
        @Json(name = "kind") val kind: String? = null,
        @Json(name = "text") val text: String? = null,
        @Json(name = "Address") val address: Address? = null
    ) {

        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "formatted")
            val formatted: String? = null,

            @Json(name = "Components")
            val components: List<Component>? = null
        )

        @JsonClass(generateAdapter = true)
        data class Component(
            @Json(name = "kind") val kind: String? = null,
            @Json(name = "name") val name: String? = null
        )
    }

    /**
     * An empty companion allows extension members to be declared on GeoCoderDto.Companion.
     */
    companion object
}
