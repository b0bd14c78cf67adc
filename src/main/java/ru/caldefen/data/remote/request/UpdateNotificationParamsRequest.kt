/*
 * Body of a notification settings update, sent as three required boolean flags under snake_case
 * JSON keys.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNotificationParamsRequest(
    @Json(name = "block_email")
    val blockEmail: Boolean,
    @Json(name = "block_sms")
    val blockSms: Boolean,
    @Json(name = "block_push")
    val blockPush: Boolean,
)
