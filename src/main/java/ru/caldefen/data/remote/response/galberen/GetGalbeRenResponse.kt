/*
 * Wraps the list of GalbeRenDto elements found under "items".
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGalbeRenResponse(
    @Json(name = "items") val galbeRenList: List<GalbeRenDto>
)
