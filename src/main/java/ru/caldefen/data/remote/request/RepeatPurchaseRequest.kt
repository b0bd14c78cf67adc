/*
 * Request body holding one id, serialized under the JSON key id.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepeatPurchaseRequest(
        @Json(name = "id")
        val id: String
)
