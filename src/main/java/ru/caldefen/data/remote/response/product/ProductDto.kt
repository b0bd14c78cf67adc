/*
 * Describes one product as the remote API sends it, which Moshi decodes into an immutable record
 * of identity, pricing, availability, units of measure, nutrition values, photos and optional
 * extras such as video. Some JSON keys differ from the property names: "percent" fills discount,
 * "stickers" fills productPropertyNames and "pic" fills photoUrl.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.MeasureParamsDto

/**
 * Moshi generates this adapter at build time. A property that is non-null and has no default, such
 * as id, units or reviews, must be present in the JSON with a non-null value, or parsing fails. A
 * nullable property becomes null when its key is absent. Moshi skips productProperties, so it
 * needs its default value and is always empty right after parsing.
 */
@JsonClass(generateAdapter = true)
data class ProductDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "article")
    val article: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "price")
    val price: Double?,

    @Json(name = "old_price")
    val oldPrice: Double?,

    @Json(name = "percent")
    val discount: Int?,

    @Json(name = "is_disp_per_100")
    val isDispPer100: Boolean,

    @Json(name = "daily_limit")
    val dailyLimit: Double?,

    @Json(name = "units")
    val units: Map<String, MeasureParamsDto>,

    @Json(name = "avg_weight")
    val avgWeight: Double?,

    @Json(name = "favorite")
    val isFavorite: Boolean,

    @Json(name = "available")
    val isAvailable: Boolean,

    @Json(name = "buy_in_shop")
    val isBuyInShop: Boolean,

    @Json(name = "stickers")
    val productPropertyNames: List<String>,

    @Json(name = "pic")
    val photoUrl: String,

    @Json(name = "pics")
    val photoUrls: List<String>?,

    @Json(name = "energy")
    val energy: Double?,

    @Json(name = "fats")
    val fats: Double?,

    @Json(name = "carbo")
    val carbs: Double?,

    @Json(name = "protein")
    val protein: Double?,

    @Json(name = "params")
    val params: Map<String, String>?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "chemical")
    val chemical: String?,

    @Json(name = "hint")
    val hint: String?,

    @Json(name = "hide_price")
    val hidePrice: Boolean?,

    @Json(name = "rating")
    val rating: Double?,

    @Json(name = "reviews")
    val reviews: Int,

    @Json(name = "is_pm_product")
    val isPmProduct: Boolean?,

    @Json(name = "video")
    val video: VideoProductDto?,

    @Json(ignore = true)
    val productProperties: List<StickerDto> = emptyList()
)
