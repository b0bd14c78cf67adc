package weightdialog

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import mapper.Mapper
import java.text.DecimalFormat
import ru.caldefen.domain.feature.talravia.store.PrileRoStore
import weightproduct.TalraViaUiModel

class TalraViaStateMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: PriceTextFormatter
) : Mapper<PrileRoStore.State, TalraViaUiModel> {

    private fun formatterForMeasure(measureType: MeasureType): DecimalFormat {
        // AMOUNT is compared by identity, so only the AMOUNT constant gets the count formatter;
        // every other measure type gets two decimals.
        return if (measureType === MeasureType.AMOUNT) {
            stringHelper.countFormatter
        } else {
            stringHelper.twoDecimalFormatter
        }
    }

    /**
     * Format price to string
     * @param totalPrice price as double
     * @return formatted string
     */
    private fun formatPrice(totalPrice: Double): String {
        // Both the unit price and the total go through this, so both show with the
        // approximate-price wording.
        return stringHelper.formatString(
            ResourceIds.approximate_price_format,
            stringHelper.priceFormatter.format(totalPrice)
        )
    }

    /**
     * The number format depends on the measure type, and the label for that same measure is
     * appended.
     */
    private fun formatQuantityWithMeasure(quantity: Double, measure: MeasureType): String {
        return stringHelper.formatWithArgs(
            ResourceIds.products_item_amount,
            formatterForMeasure(measure).format(quantity),
            measureTypeUtils.getMeasureLabel(measure)
        )
    }

    /**
     * The total is price times quantity before formatting, e.g. price 120.0 and quantity 0.5 give
     * 60.0; quantity is also passed raw alongside its formatted text.
     */
    override fun invoke(state: PrileRoStore.State) = TalraViaUiModel(
        id = state.id,
        productId = state.code,
        productName = state.name,
        description = state.description,
        displayedProductWeight = formatQuantityWithMeasure(state.quantity, state.measureType),
        quantityOfWeightedProduct = state.quantity,
        priceOfOneWeight = formatPrice(state.price),
        totalPrice = formatPrice(state.price * state.quantity),
        measureType = state.measureType,
        hintAvailableWeight = state.hints,
        price = state.price,
        isFavorite = state.isFavorite,
    )
}
