package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One catalog filter with its values; the values may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class FilterSectionDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "values") val filterValues: List<FilterValueDto>?
)
