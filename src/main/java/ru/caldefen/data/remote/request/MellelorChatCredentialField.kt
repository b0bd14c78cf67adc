/*
 * Holds three required strings mapped to the JSON keys display_name, email and id.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MellelorChatCredentialField(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "email") val email: String,
    @Json(name = "id") val id: String,
)
