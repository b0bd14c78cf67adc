/*
 * Builds the order UI row for a product offered for replacement. The amount is formatted with its
 * measure, and the total price is split into whole and fractional parts. The deleted, available
 * and replace flags set the icon, the divider, the replace state and the dimming.
 */
package app.mapper3

import androidx.annotation.DrawableRes
import app.di2.TutorialIconRes
import app.order.ui.OrderProductUiModel
import app.garretro.ui.PriceValuesFormatter
import app.garretro.ui.QuantityFormatter
import app.functions.Mapper
import ru.caldefen.domain.model.order.garretro.ProductToReplaceModel

/**
 * Маппер товара на замену в доменной модели в UI товара [OrderProductUiModel].
 *
 * @param amountFormatter [QuantityFormatter] - Помощник для форматирования Amount в строку.
 * @param priceValuesFormatter [PriceValuesFormatter] - Помощник для форматирования цены,
 * от 103,90 в виде "103" и "90"
 */
class ProductToReplaceMapper(
    private val amountFormatter: QuantityFormatter,
    private val priceValuesFormatter: PriceValuesFormatter,
) : Mapper<ProductToReplaceModel, OrderProductUiModel> {

    /**
     * Deleted items get the cancel-cross icon, and all other items get the red trash icon.
     */
    @DrawableRes
    private fun getActionIcon(isRemoved: Boolean) = when (isRemoved) {
        true -> TutorialIconRes.ic_cancel_cross
        false -> TutorialIconRes.ic_trash_red
    }

    override operator fun invoke(item: ProductToReplaceModel): OrderProductUiModel = with(item) {
        val amountString = amountFormatter(amount, measure)

        with(priceValuesFormatter) {
            // totalPrice takes the first part and fractionalTotalPrice the second, so at least two
            // parts are needed; the class doc gives 103,90 as "103" and "90".
            val priceParts = invoke(totalPrice)
            // Replace is active only when the item is unavailable but replaceable; alpha is set
            // when the item is unavailable without replacement, or when it is deleted.
            OrderProductUiModel(
                article = article,
                name = name,
                amount = amountString,
                totalPrice = priceParts.first(),
                fractionalTotalPrice = priceParts[1],
                pictureUrl = pictureUrl,
                available = available,
                replace = replace,
                deleteIconDrawable = getActionIcon(isDeleted),
                showDivider = !isDeleted,
                isReplacesActive = !available && replace,
                alpha = (!available && !replace) || isDeleted,
            )
        }
    }

    private companion object
}
