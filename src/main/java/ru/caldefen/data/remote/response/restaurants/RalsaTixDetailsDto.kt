/*
 * Holds one item's details as parsed from JSON by Moshi, with each property bound to its key by
 * the @Json name, such as pic to photoUrl; units maps string keys to MeasureParamsDto values.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.MeasureParamsDto

/**
 * The generated adapter fails on a missing or null value for any non-nullable property, while
 * nullable ones such as energy or isDispPer100 may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RalsaTixDetailsDto(

    @Json(name = "id") val id: String,
    @Json(name = "article") val article: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "pic") val photoUrl: String?,
    @Json(name = "weight") val weight: Double,
    @Json(name = "in_basket") val inBasket: Boolean,
    @Json(name = "is_disp_per_100") val isDispPer100: Boolean?,

    @Json(name = "measure") val measure: String,
    @Json(name = "units") val units: Map<String, MeasureParamsDto>,

    @Json(name = "energy") val energy: String?,
    @Json(name = "fats") val fats: String?,
    @Json(name = "carbo") val carbo: String?,
    @Json(name = "protein") val protein: String?,

    @Json(name = "description") val description: String
)
