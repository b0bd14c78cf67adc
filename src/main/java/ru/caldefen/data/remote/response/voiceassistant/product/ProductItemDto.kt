/*
 * Represents one product entry in a voice-assistant response, as Moshi reads it from JSON, with
 * each @Json name giving the wire key for its property. The units and refs values are parsed
 * through their own nested types, MeasureParamsDto and ProductRefsDto.
 */
package ru.caldefen.data.remote.response.voiceassistant.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.data.remote.response.voiceassistant.common.ProductRefsDto

/**
 * Moshi's code generator builds this adapter. A non-null property with no default makes parsing
 * fail when its key is missing or null, while nullable properties accept both, and refs becomes
 * null when absent. Some keys differ from their property names: percent is read into discount, and
 * 18_years_old, which cannot start a Kotlin name, is read into is18YearsOld.
 */
@JsonClass(generateAdapter = true)
data class ProductItemDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "18_years_old") val is18YearsOld: Boolean?,
    @Json(name = "alcohol") val alcohol: Boolean?,
    @Json(name = "article") val article: String,
    @Json(name = "avg_weight") val avgWeight: Double?,
    @Json(name = "carbo") val carbo: Double?,
    @Json(name = "cart") val cart: Boolean,
    @Json(name = "chemical") val chemical: String,
    @Json(name = "club_in") val clubIn: Boolean,
    @Json(name = "daily_limit") val dailyLimit: Double?,
    @Json(name = "description") val description: String,
    @Json(name = "energy") val energy: Double?,
    @Json(name = "fats") val fats: Double?,
    @Json(name = "favorite") val isFavorite: Boolean,
    @Json(name = "hint") val hint: String?,
    @Json(name = "is_disp_per_100") val isDispPer100: Boolean,
    @Json(name = "kick_in") val isKickIn: Boolean,
    @Json(name = "old_price") val oldPrice: Double?,
    @Json(name = "params") val params: Map<String, String>?,
    @Json(name = "percent") val discount: Int?,
    @Json(name = "pic") val pic: String,
    @Json(name = "price") val price: Double?,
    @Json(name = "protein") val protein: Double?,
    @Json(name = "refs") val refs: ProductRefsDto? = null,
    @Json(name = "stickers") val stickers: List<String>?,
    @Json(name = "units") val units: Map<String, MeasureParamsDto>,
    @Json(name = "buy_in_shop") val isBuyInShop: Boolean,
    @Json(name = "hide_price") val isHidePrice: Boolean,
    @Json(name = "available") val isAvailable: Boolean,
    @Json(name = "rating") val rating: Double?,
    @Json(name = "review") val review: Int?,
    @Json(name = "isPmProduct") val isPmProduct: Boolean,
)
