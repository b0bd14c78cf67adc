/*
 * Wraps one required boolean serialized under the JSON key agreement_accepted.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAgreementsParams(
    @Json(name = "agreement_accepted") val agreementAccepted: Boolean
)
