/*
 * Holds one combo for display and, at construction, sums the shown pair's prices and computes the
 * percent saved against the combo price.
 */
package ui.galberen

import he.PercentRounding
import ru.caldefen.domain.model.galberen.GalbeRenProduct

data class GalbeRenUiModel(
    val id: String,
    val name: String,
    val price: Double,
    val productsOnDisplay: ProductsOnDisplayGalbeRenUiModel,
    val productsFirstList: List<GalbeRenProduct>,
    val productsSecondList: List<GalbeRenProduct>
) {
    val total = productsOnDisplay.first.price + productsOnDisplay.second.price
    /**
     * Example: pair 300 and 200, price 400, gives (500 - 400) * 100 / 500 = 20 before rounding.
     */
    val discountPercent = PercentRounding.round(((total - price) * 100) / total)

    private companion object
}
