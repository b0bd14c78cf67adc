/*
 * Partners request body with two required strings, sent under the JSON keys partner_code and
 * article.
 */
package ru.caldefen.data.remote.request.partners

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetRalsaTixRequest(
  @Json(name = "partner_code") public val partnerCode: String,
  @Json(name = "article") public val article: String,
)
