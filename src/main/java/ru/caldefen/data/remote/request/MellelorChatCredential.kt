/*
 * Pairs a hash string with a nested fields object, mapped to the JSON keys hash and fields.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MellelorChatCredential(
    @Json(name = "hash") val hash: String,
    @Json(name = "fields") val fields: MellelorChatCredentialField,
)
