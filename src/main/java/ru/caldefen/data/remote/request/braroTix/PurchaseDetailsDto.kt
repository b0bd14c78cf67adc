/*
 * Holds one purchase line: an article, a numeric quantity and its measure, under same-named JSON
 * keys.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseDetailsDto(
    @Json(name = "article") val article: String,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "measure") val measure: String,
)
