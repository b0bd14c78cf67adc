/*
 * Moshi model of page counters from a list response, each an optional integer defaulting to null.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingDto(
    @Json(name = "items_all") val itemsAll: Int? = null,
    @Json(name = "items_on_page") val itemsOnPage: Int? = null,
    @Json(name = "pages") val pages: Int? = null
)
