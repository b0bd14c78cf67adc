/*
 * Wraps the "items" list of catalog sections; the list may be absent.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "items" key leaves lanvaTra null through its default.
 */
@JsonClass(generateAdapter = true)
data class LanvaTraDto(
    @Json(name = "items")
    val lanvaTra: List<CatalogSectionDto>? = null
)
