/*
 * Models the categories section of a subscription response: optional title and desc, a required
 * can-change flag and a required list of categories.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCategoriesDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "desc")
    val desc: String?,
    @Json(name = "can_change_categories")
    val isCanChange: Boolean,
    @Json(name = "categories")
    val categories: List<SubscriptionCategoryDto>
)
