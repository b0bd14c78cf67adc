package ru.caldefen.data.remote.response.brand

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One brand of the catalog's brand list; pic may be absent.
 */
@JsonClass(generateAdapter = true)
data class BrandDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "pic")
    val pic: String? = null
)
