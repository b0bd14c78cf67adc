/*
 * Request body with one optional partner code, which is null when not supplied.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearCartRequest(
  @Json(name = "partner_code") val partnerCode: String? = null
)
