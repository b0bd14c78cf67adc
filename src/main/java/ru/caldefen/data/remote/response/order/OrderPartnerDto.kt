/*
 * Holds a partner's code, title and name from JSON, and each defaults to null when its key is
 * absent.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPartnerDto(
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "name")
        val name: String? = null
)
