/*
 * Measurement parameters where every field may be absent or null in the JSON.
 */
package ru.caldefen.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeasureParamsDto(
    @Json(name = "basket_default") val basketDefault: Double?,
    @Json(name = "min_available") val minAvailable: Double?,
    @Json(name = "ratio") val ratio: Double?,
)
