/*
 * Models a response envelope with a success flag, a payload of type T, an error and warnings, each
 * nullable and null when absent.
 */
package ru.caldefen.data.remote.response.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.WarningDto

@JsonClass(generateAdapter = true)
data class BasicResponse<T> (
    @Json(name = "result") val result: Boolean? = null,
    @Json(name = "data") val data: T? = null,
    @Json(name = "error") val error: ErrorResponse? = null,
    @Json(name = "warnings") val warnings: List<WarningDto>? = null
)
