/*
 * Holds the fields sent to register a user. Moshi generates its adapter, and each @Json name sets
 * the JSON key, so smsToken is written as token.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only card has a default, so the other nullable fields must still be passed, even as null.
 */
@JsonClass(generateAdapter = true)
data class RegisterUserRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "token") val smsToken: String,
    @Json(name = "code") val smsCode: String,
    @Json(name = "email") val email: String,
    @Json(name = "name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "gender") val gender: String,
    @Json(name = "birthday") val dateBirth: String,
    @Json(name = "card") val card: String? = null,
    @Json(name = "pass") val password: String?,
    @Json(name = "pass_confirm") val repeatedPassword: String?,
    @Json(name = "promocode") val promocode: String,
    @Json(name = "push_token") val pushToken: String?,
    @Json(name = "device_id") val deviceId: String?,
    @Json(name = "firebase_instance_id") val instanceId: String?
)
