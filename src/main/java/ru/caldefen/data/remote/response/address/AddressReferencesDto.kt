/*
 * Wraps a single required reference object stored under the JSON key "add_params_delivery".
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressReferencesDto(
    @Json(name = "add_params_delivery")
    val addParamsDelivery: AddressReferenceDto,
)
