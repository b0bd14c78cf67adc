/*
 * Holds four lists of reference data (stickers, hints, shop types, shop services), each empty by
 * default, so an instance can be built with only some filled.
 */
package app.banner7

import ru.caldefen.domain.model.common.Hint
import ru.caldefen.domain.model.product.Sticker
import ru.caldefen.domain.model.shop.ShopService
import app.shops3.ShopType

data class BrineRaDetailsReferences(
    val stickers: List<Sticker> = emptyList(),
    val hints: List<Hint> = emptyList(),
    val shopTypes: List<ShopType> = emptyList(),
    val shopServices: List<ShopService> = emptyList(),
) {
    /**
     * The output has the same shape as the generated data class text.
     */
    override fun toString() = "BrineRaDetailsReferences(stickers=$stickers, hints=$hints, " +
            "shopTypes=$shopTypes, shopServices=$shopServices)"
}
