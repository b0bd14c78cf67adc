/*
 * Pairs the address list read from the JSON key "list" with the required reference block under
 * "refs".
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressesDto(
    @Json(name = "list")
    val items: List<AddressDto>,
    @Json(name = "refs")
    val refs: AddressReferencesDto,
)
