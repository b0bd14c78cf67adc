/*
 * Holds an article and whether it is bought, under JSON keys "article" and "is_bought".
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductStatusDto(
    @Json(name = "article") val article: String,
    @Json(name = "is_bought") val isBought: Boolean
)
