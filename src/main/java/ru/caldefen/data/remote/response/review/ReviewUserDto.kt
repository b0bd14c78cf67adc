package ru.caldefen.data.remote.response.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO object for the user information associated with reviews.
 *
 * This data class is used to model and serialize/deserialize information
 * about a user in the context of their reviews.
 *
 * @property name The name of the user. This can be null if the user's name is not provided.
 * @property isCanAdd Indicates whether the user is allowed to add reviews.
 * @property canEdit Indicates whether the user has permission to edit their reviews.
 * @property rating The rating, represented as an integer. This can be null if no rating is assigned.
 * @property active The "active" flag sent by the server.
 * @property comment The comment text. Can be null if not provided.
 * @property answer The answer text. Can be null if not provided.
 */
@JsonClass(generateAdapter = true)
data class ReviewUserDto(
    @Json(name = "name") val name: String?,
    @Json(name = "can_add") val isCanAdd: Boolean,
    @Json(name = "can_edit") val canEdit: Boolean,
    @Json(name = "rating") val rating: Int?,
    @Json(name = "active") val active: Boolean,
    @Json(name = "comment") val comment: String?,
    @Json(name = "answer") val answer: String?
)
