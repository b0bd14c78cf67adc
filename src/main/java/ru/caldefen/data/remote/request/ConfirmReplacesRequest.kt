/*
 * Holds one substitution pair, the original and the chosen article, serialized as article_original
 * and article_selected.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmReplacesRequest(
  @Json(name = "article_original") val originalArticle: String? = null,
  @Json(name = "article_selected") val selectedArticle: String? = null,
)
