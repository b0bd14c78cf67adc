/*
 * Password recovery body: phone, code, and the new password twice, under JSON keys pass and
 * pass_confirm.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordRecoveryRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "code") val code: String,
    @Json(name = "pass") val password: String,
    @Json(name = "pass_confirm") val repeatedPassword: String
)
