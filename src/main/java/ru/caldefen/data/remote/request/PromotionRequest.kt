/*
 * Request body with a required onboarding flag and an optional item id that defaults to null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionRequest(
    @Json(name = "onboarding") val onboarding: Boolean,
    @Json(name = "item_id") val itemId: String? = null,
)
