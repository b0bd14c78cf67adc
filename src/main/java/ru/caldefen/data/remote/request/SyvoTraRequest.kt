/*
 * Request body carrying one nullable page number, serialized under the key page.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyvoTraRequest(
    @Json(name = "page") val page: Int?,
)
