package ru.caldefen.data.remote.response.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.caldefen.data.remote.response.common.PagingDto

/**
 * Represents a data transfer object (DTO) containing review information.
 *
 * This class aggregates various pieces of data related to reviews, such as the user
 * information, the individual review items, the "sum" items, and
 * pagination details.
 *
 * @property user The user information associated with the reviews.
 * @property items A list of individual review items.
 * @property sum A list of review sum items. Can be null.
 * @property paging Information about the pagination of the review list.
 */
@JsonClass(generateAdapter = true)
data class ReviewsDto(
    @Json(name = "user") val user: ReviewUserDto,
    @Json(name = "items") val items: List<ReviewItemDto>,
    @Json(name = "sum") val sum: List<ReviewSumItemDto>?,
    @Json(name = "paging") val paging: PagingDto
)
