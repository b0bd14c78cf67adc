/*
 * Pairs an address id with an action string, read and written through Moshi's generated adapter.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressModifyDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "action")
    val action: String
)
