/*
 * Holds one product entry read from JSON, with article, id, measure, name, price and quantity
 * required and a picture and mark codes optional.
 */
package ru.caldefen.data.remote.response.zalmelia.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObveDexDto(
    @Json(name = "article") val article: String,
    @Json(name = "id") val id: Int,
    @Json(name = "measure") val measure: String,
    @Json(name = "name") val name: String,
    @Json(name = "pic") val pic: String?,
    @Json(name = "price") val price: Double,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "mark_code") val markCodes: List<String>?
)
