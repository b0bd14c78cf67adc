/*
 * Moshi model for a paged-response hint whose five JSON fields are all optional strings, null when
 * the key is absent.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "desc") val description: String? = null
)
