/*
 * Pairs a required code string with a required name string, stored under JSON keys of the same
 * names.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressReferenceDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
)
