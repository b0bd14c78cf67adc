/*
 * Converts a purchase list product into its display model as a function object, so it can be
 * passed wherever a (PurchaseProduct) -> PurchaseProductUiModel is expected. It derives the
 * measure type, formats prices through the string helper, maps the hint through hintUiMapper and
 * copies the unit parameters.
 */
package app.purchase

import android.content.Context
import app.deeplink.StringFormatter as PriceTextFormatter
import app.mapper3.HintMapper
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.domain.model.braroTix.PurchaseProduct
import ru.caldefen.presentation.model.MeasureParamsUiModel

/**
 * Maps a product of a purchase list to its row model: the measure type comes from the product's
 * units, the shown prices are formatted, and a missing old price counts as no discount.
 */
class PurchaseProductMapper(
    context: Context,
    private val measureTypeUtils: MeasureFormatter,
    private val hintUiMapper: HintMapper,
    private val stringHelper: PriceTextFormatter,
) : (PurchaseProduct) -> PurchaseProductUiModel {

    override fun invoke(product: PurchaseProduct): PurchaseProductUiModel = with(product) {
        // supportedBothMeasureType is true only when this gives MeasureType.BOTH.
        val measureType = measureTypeUtils.measureTypeFromUnits(units)
        // A missing old price counts as 0.0, so hasDiscount is oldPriceValue > price. An old price
        // of 120.0 against a price of 99.9 gives true, while an equal or null old price gives
        // false. The shown oldPrice text is empty rather than formatted when it is null.
        val oldPriceValue = oldPrice ?: 0.0
        PurchaseProductUiModel(
            id = id,
            name = name,
            article = article,
            price = stringHelper.formatPriceWithOptions(price),
            oldPrice = oldPrice?.let { stringHelper.formatPriceWithOptions(it) }.orEmpty(),
            percent = percent,
            hint = hint?.let { hintUiMapper.invoke(it) },
            isAvailable = available,
            isBuyInShop = isBuyInShop,
            measureType = measureType,
            supportedBothMeasureType = measureType == MeasureType.BOTH,
            oldPriceAmount = oldPriceValue,
            avgWeight = avgWeight,
            priceAmount = price,
            priceWeight = price,
            oldPriceWeight = oldPriceValue,
            isProductWithZeroPrice = isProductWithZeroPrice,
            hasDiscount = oldPriceValue > price,
            isDispPer100 = isDispPer100,
            units = units.mapValues {
                // Each unit keeps its key; only basketDefault, minAvailable and ratio carry over
                // into the UI model.
                MeasureParamsUiModel(
                    basketDefault = it.value.basketDefault,
                    minAvailable = it.value.minAvailable,
                    ratio = it.value.ratio,
                )
            },
            isFavorite = isFavorite,
            photoUrl = pic,
            hidePrice = hidePrice,
            rating = rating,
            reviewsCount = reviews,
            quantity = quantity,
        )
    }
}
