/*
 * Request body that marks the address with the given id for deletion, with the flag defaulting to
 * true.
 */
package ru.caldefen.data.remote.request.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAddressRequest(
    @Json(name = "id")
    val id: Int,
    @Json(name = "delete")
    val isDelete: Boolean = true
)
