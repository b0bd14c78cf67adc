/*
 * Holds one client address parsed from JSON by Moshi, with each snake_case key mapped to a Kotlin
 * property.
 */
package ru.caldefen.data.remote.response.voiceassistant.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails if address, id, is_private_house or position is missing, because
 * they are non-null with no defaults; the nullable strings may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ClientAddressDto(
    @Json(name = "address") val address: String,

    @Json(name = "entrace") val entrace: String?,

    @Json(name = "flat") val flat: String?,

    @Json(name = "floor") val floor: String?,

    @Json(name = "id") val id: Int,

    @Json(name = "intercom_code") val intercomCode: String?,

    @Json(name = "is_private_house") val isPrivateHouse: Boolean,

    @Json(name = "name") val name: String?,

    @Json(name = "position") val position: Int,
)
