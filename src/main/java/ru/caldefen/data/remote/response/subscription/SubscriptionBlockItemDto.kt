/*
 * Models one subscription block item read from JSON: text is required, while image, btn_text (as
 * buttonText) and action may be null.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionBlockItemDto(
    @Json(name = "text")
    val text: String,
    @Json(name = "image")
    val image: String?,
    @Json(name = "btn_text")
    val buttonText: String?,
    @Json(name = "action")
    val action: String?
)
