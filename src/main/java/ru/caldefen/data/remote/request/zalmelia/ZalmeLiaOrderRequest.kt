/*
 * Request body with an optional payment string, which defaults to null when it is omitted.
 */
package ru.caldefen.data.remote.request.zalmelia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalmeLiaOrderRequest(
    @Json(name = "payment")
    val payment: String? = null
)
