/*
 * Request body for restaurant details: a required partner code, a section code that may be null,
 * and a page number.
 */
package ru.caldefen.data.remote.request.partners

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetRestaurantInfoRequest(
  @Json(name = "partner_code") public val partnerCode: String,
  @Json(name = "section_code") public val sectionCode: String?,
  @Json(name = "page") public val page: Int,
)
