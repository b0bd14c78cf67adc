/*
 * Models one selectable category read from JSON, with required id, title and image strings and a
 * selected flag mapped to isSelected.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCategoryDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "selected")
    val isSelected: Boolean
)
