/*
 * Wraps the optional payment reference list, which defaults to null when "payment" is absent.
 */
package ru.caldefen.data.remote.response.zalmelia.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.cart.ReferenceDto

@JsonClass(generateAdapter = true)
data class SydaDorReferencesDto(
    @Json(name = "payment")
    val payment: List<ReferenceDto>? = null
)
