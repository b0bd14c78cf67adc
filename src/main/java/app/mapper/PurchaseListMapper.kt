/*
 * Converts purchase-list DTOs into domain models. mapBraroTix turns a container of lists into a
 * list of PurchaseList, and mapPurchaseListDetails builds a PurchaseListDetails with its bought
 * and to-buy products. Product hints are resolved through the injected HintMapper against the
 * hints carried in the details' references, so a product's hint lookup depends on the details
 * object that encloses it. Missing numeric measure values default to 0.0.
 */
package app.mapper

import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.data.remote.response.purchasesLists.PurchaseListDetailsDto
import ru.caldefen.data.remote.response.purchasesLists.PurchaseListDto
import ru.caldefen.data.remote.response.purchasesLists.BraroTixDto
import ru.caldefen.data.remote.response.purchasesLists.PurchaseProductDto
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.braroTix.PurchaseList
import ru.caldefen.domain.model.braroTix.PurchaseListDetails
import ru.caldefen.domain.model.braroTix.PurchaseProduct

/**
 * Маппер для перевода сущностей покуплных и покупаемых списков в модель домена
 */
class PurchaseListMapper(private val hintMapper : HintMapper) {

    private fun MeasureParamsDto.toMeasureParams(): MeasureParams {
        // Each missing value becomes 0.0, so a missing ratio cannot be told apart from a real
        // zero.
        return MeasureParams(basketDefault ?: 0.0, minAvailable ?: 0.0, ratio ?: 0.0)
    }

    private fun PurchaseListDto.toPurchaseList(): PurchaseList {
        return PurchaseList(
            id = id, name = name, products = products
        )
    }
    private fun PurchaseListDetailsDto.toPurchaseListDetails(): PurchaseListDetails {

        // Read once and passed to every product of both lists; when references or hints is
        // missing, null is passed down to findHint.
        val hints = references?.hints

        return PurchaseListDetails(
            id,
            name,
            count,
            sum,
            url,
            productsBought.map { it.toPurchaseProducts(hints) },
            productsBuy.map { it.toPurchaseProducts(hints) }
        )
    }

    private fun PurchaseProductDto.toPurchaseProducts(hints : List<HintDto>?) : PurchaseProduct {

        val price = price
        // This flag is derived here rather than read from the DTO; only a price exactly equal to
        // 0.0 sets it.
        val isProductWithZeroPrice = price == 0.0

        return PurchaseProduct(
            id = productId,
            article = article,
            name = productName,
            price = price,
            oldPrice = oldPrice,
            percent = percent,
            hint = hint?.let { hintMapper.findHint(hints, it) },
            hidePrice = hidePrice ?: false,
            measure = measure,
            isDispPer100 = isDispPer100,
            units = units.mapValues { (_, product) -> product.toMeasureParams() },
            avgWeight = avgWeight,
            isProductWithZeroPrice = isProductWithZeroPrice,
            pic = pic,
            quantity = quantity,
            isFavorite = isFavorite,
            available = isAvailable,
            isBuyInShop = isBuyInShop,
            rating = rating,
            reviews = reviews,
            isInPiece = isInPiece
        )
    }

    /**
     * Null stays null here; the fallback is chosen by the caller.
     */
    private fun List<PurchaseListDto>?.toBraroTix(): List<PurchaseList>? {
        return this?.map { it.toPurchaseList() }
    }
    /**
     * A null items list becomes an empty list, so mapBraroTix never returns null.
     */
    private fun BraroTixDto.toBraroTixOrEmpty(): List<PurchaseList> {
        return this.items.toBraroTix() ?: emptyList()
    }

    fun mapBraroTix(dto: BraroTixDto): List<PurchaseList>  {
        return dto.toBraroTixOrEmpty()
    }

    fun mapPurchaseListDetails(dto: PurchaseListDetailsDto): PurchaseListDetails  {
        return dto.toPurchaseListDetails()
    }
}
