package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель DTO группы баннеров.
 */
@JsonClass(generateAdapter = true)
data class BannerGroupDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "banners") val banners: List<BannerDto>
)
