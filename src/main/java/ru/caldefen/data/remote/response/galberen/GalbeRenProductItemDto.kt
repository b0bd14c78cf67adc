/*
 * Holds one product item read from JSON; the "pic" key maps to imageUrl, which defaults to null
 * when absent, while the other five are required.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalbeRenProductItemDto(
    @Json(name = "id") val id: String,
    @Json(name = "article") val article: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "measure") val measure: String,
    @Json(name = "pic") val imageUrl: String? = null
)
