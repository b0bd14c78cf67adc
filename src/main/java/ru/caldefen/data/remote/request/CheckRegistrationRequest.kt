/*
 * Request body that pairs a required phone string with a required search_card flag.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckRegistrationRequest(@Json(name = "phone") val phone: String,
                                    @Json(name = "search_card") val searchCard: Boolean)
