/*
 * Holds one platform's update entry from a banner payload; every field stays null when its key is
 * absent.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateDataDto(
    @Json(name = "platform")
    val platform: String?,
    @Json(name = "version")
    val version: String?,
    @Json(name = "store_link")
    val storeLink: String?
)
