/*
 * Immutable sticker promo screen state. Every field has a default, so an instance can be built
 * with no arguments: strings are empty, counts are zero, flags are false, the product list is
 * empty and type is DEFAULT.
 */
package promo.stickers

import promotion.catalog.PromotionCatalogItemUiModel
import ru.caldefen.domain.model.promo.Promotion

data class StickerPromoModel(
    val promoHeaderText: String = "",
    val totalStickers: Int = 0,
    val stickersPlural: String = "",
    val showBalance: Boolean = false,
    val promoStickers: String = "",
    val type: Promotion.PromotionType = Promotion.PromotionType.DEFAULT,
    val products: List<PromotionCatalogItemUiModel> = listOf(),
    val isLoading: Boolean = false,
    val promotionCatalogBalanceCount: String = ""
)
