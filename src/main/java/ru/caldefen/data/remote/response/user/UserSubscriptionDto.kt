/*
 * Holds one subscription entry of the user payload; all five properties are required, and @Json
 * ties each one to its snake_case key.
 */
package ru.caldefen.data.remote.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscriptionDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "expiry") val expiry: String,
    @Json(name = "auto_renewal") val autoRenewal: Boolean,
    @Json(name = "auto_renewal_available") val isAutoRenewalEnabled: Boolean,
)
