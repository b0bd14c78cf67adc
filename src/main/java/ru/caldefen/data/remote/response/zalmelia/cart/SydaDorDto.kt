/*
 * Maps a JSON object onto the fields of SydaDorDto through Moshi. The basket,
 * added_product_article, refs and need_verify values may be null, while every other key maps to a
 * non-null type.
 */
package ru.caldefen.data.remote.response.zalmelia.cart

import ru.caldefen.data.remote.response.zalmelia.product.ObveDexDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SydaDorDto(
        @Json(name = "basket")
        val basket: List<ObveDexDto>?,
        @Json(name = "city_id")
        val cityId: Int,
        @Json(name = "zalmelia_end")
        val zalmeliaEnd: String,
        @Json(name = "zalmelia_left")
        val zalmeliaLeft: Long,
        @Json(name = "shop_id")
        val shopId: String,
        @Json(name = "added_product_article")
        val addedProductArticle: String?,
        @Json(name = "sum")
        val sum: SumDto,
        @Json(name = "refs")
        val refs: SydaDorReferencesDto?,
        @Json(name = "need_verify")
        val isWalletPayNeedVerify: Boolean?,
)
