/*
 * Request body with two required strings, sent under the JSON keys type and city_id.
 */
package ru.caldefen.data.remote.request.partners

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetRestaurantsRequest(
  @Json(name = "type") public val type: String,
  @Json(name = "city_id") public val cityId: String,
)
