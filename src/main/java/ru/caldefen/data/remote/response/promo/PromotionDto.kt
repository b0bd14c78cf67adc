/*
 * Describes the JSON shape of a promotion response for Moshi, which decodes it into PromotionDto
 * and its four nested classes: expiration_date, items, sponsors and the onboardings entries each
 * map to one nested type. The generated adapters enforce nullability: a non-null property whose
 * key is missing or null makes parsing fail with JsonDataException, while a nullable one is simply
 * left null. Dates, colors and the balance format stay raw strings, so nothing is converted here.
 */
package ru.caldefen.data.remote.response.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionDto(

    @Json(name = "balance")
    val balance: Int?,

    @Json(name = "last_updated_balance")
    val lastUpdatedBalance: String?,

    @Json(name = "balance_status")
    val balanceStatus: String?,

    @Json(name = "code_promo")
    val codePromo: String,

    @Json(name = "balance_format")
    val balanceFormat: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "dashboard_name")
    val dashboardName: String,

    @Json(name = "dashboard_short_description")
    val dashboardShortDescription: String,

    @Json(name = "onboardings")
    val onboardings: List<CyveLorDto>?,

    @Json(name = "promo_name")
    val promoName: String,

    @Json(name = "short_desc")
    val shortDescription: String,

    @Json(name = "full_desc")
    val fullDescription: String,

    @Json(name = "products_text")
    val productsText: String,

    @Json(name = "common_rules_desc")
    val commonRulesDescription: String,

    @Json(name = "promo_sticker")
    val promoSticker: String,

    @Json(name = "promo_stickers")
    val promoStickers: String,

    @Json(name = "image_promo")
    val imagePromo: String,

    @Json(name = "color")
    val color: String,

    @Json(name = "color_not_active")
    val colorNotActive: String?,

    @Json(name = "button_text")
    val buttonText: String?,

    @Json(name = "expiration_date")
    val expirationDate: PromotionDateDto,

    @Json(name = "items")
    val items: List<PromotionItemDto>,

    @Json(name = "show_sponsors")
    val showSponsors: Boolean,

    @Json(name = "sponsors")
    val sponsors: List<SponsorDto>
) {

    // Entry of the optional "onboardings" list. The list itself may be null, but every field
    // inside an entry is required.
    @JsonClass(generateAdapter = true)
    data class CyveLorDto(

        @Json(name = "title")
        val title: String,

        @Json(name = "desc")
        val description: String,

        @Json(name = "image")
        val image: String,

        @Json(name = "order")
        val order: Int
    )

    // Start and end are kept as unparsed strings, so this class does no date parsing or
    // validation.
    @JsonClass(generateAdapter = true)
    data class PromotionDateDto(
        @Json(name = "start")
        val start: String,

        @Json(name = "end")
        val end: String
    )

    // "oldprice" maps to oldPrice and "text_under_button" to rewardText. Only id, image,
    // description and isOpen may be absent or null.
    @JsonClass(generateAdapter = true)
    data class PromotionItemDto(
        @Json(name = "id")
        val id: String?,

        @Json(name = "name")
        val name: String,

        @Json(name = "image")
        val image: String?,

        @Json(name = "price")
        val price: Double,

        @Json(name = "oldprice")
        val oldPrice: Double,

        @Json(name = "unit")
        val unit: String,

        @Json(name = "needs")
        val needs: Int,

        @Json(name = "qrcode")
        val qrCode: String,

        @Json(name = "desc")
        val description: String?,

        @Json(name = "text_under_button")
        val rewardText: String,

        @Json(name = "is_open")
        val isOpen: Boolean?
    )

    // Only pic is optional. The sponsors list and each entry's code and name are required even
    // when show_sponsors is false.
    @JsonClass(generateAdapter = true)
    data class SponsorDto(

        @Json(name = "code")
        val code: String,

        @Json(name = "name")
        val name: String,

        @Json(name = "pic")
        val pic: String?
    )
}
