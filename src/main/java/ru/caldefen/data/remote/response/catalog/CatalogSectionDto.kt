/*
 * Holds one catalog section as it comes from the JSON catalog response, mapping snake_case and
 * digit-leading keys onto Kotlin property names.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so every key except parent_id must appear in the JSON, and only
 * parentId may be null.
 */
@JsonClass(generateAdapter = true)
data class CatalogSectionDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "parent_id")
    val parentId: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "pic")
    val pic: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "icon_png")
    val iconPng: String,
    @Json(name = "18_years_old")
    val ageCheckedNeeded: Boolean,
    @Json(name = "show_on_main")
    val showOnMain: Boolean,
    @Json(name = "sort_main")
    val sortMain: Int,
)
