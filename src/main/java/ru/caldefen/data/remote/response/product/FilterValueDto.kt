package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One value of a catalog filter; every field must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class FilterValueDto(
    @Json(name = "value") val value: String,
    @Json(name = "name") val name: String,
    @Json(name = "checked") val checked: Boolean,
    @Json(name = "disabled") val disabled: Boolean
)
