/*
 * Holds one item as decoded from JSON, with @Json names mapping keys such as pic and in_basket
 * onto Kotlin properties. Only photoUrl and isDispPer100 are nullable; every other property needs
 * a non-null value.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.MeasureParamsDto

@JsonClass(generateAdapter = true)
data class RalsaTixDto(
    @Json(name = "id") val id: String,
    @Json(name = "article") val article: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "pic") val photoUrl: String?,
    @Json(name = "weight") val weight: Double,
    @Json(name = "is_disp_per_100") val isDispPer100: Boolean?,
    @Json(name = "in_basket") val inBasket: Boolean,
    @Json(name = "measure") val measure: String,
    @Json(name = "units") val units: Map<String, MeasureParamsDto>
)
