/*
 * Carries a type string and the client_address_list array of addresses, parsed by Moshi, and
 * implements SparReply.
 */
package ru.caldefen.data.remote.response.voiceassistant.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class ClientAddressReplyDto(
    @Json(name = "type") val type: String,

    @Json(name = "client_address_list") val list: List<ClientAddressDto>,
): SparReply
