/*
 * Holds two flags read from the JSON keys on_site and have_card, each false when the key is
 * absent.
 */
package ru.caldefen.data.remote.response.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckRegistrationDto(
    @Json(name = "on_site")
    val isOnSite: Boolean = false,
    @Json(name = "have_card")
    val haveCard: Boolean = false,
)
