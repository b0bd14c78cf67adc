/*
 * Holds a reply made of a type string and a product read from the JSON key "item", as a SparReply.
 */
package ru.caldefen.data.remote.response.voiceassistant.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class ProductReplyDto(
    @Json(name = "type")val type: String,
    @Json(name = "item")val product: ProductItemDto,
): SparReply
