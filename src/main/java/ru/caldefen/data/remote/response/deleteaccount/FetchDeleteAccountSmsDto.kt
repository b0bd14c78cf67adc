/*
 * Moshi response model mapping date_end and date_now to strings that default to empty when absent.
 */
package ru.caldefen.data.remote.response.deleteaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchDeleteAccountSmsDto(
    @Json(name = "date_end")
    val dateEnd: String = "",
    @Json(name = "date_now")
    val dateNow: String = "",
)
