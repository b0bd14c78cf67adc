package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель DTO со списком групп баннеров.
 */
@JsonClass(generateAdapter = true)
data class BannersDto(
    @Json(name = "items") val bannerGroups: List<BannerGroupDto>? = null
)
