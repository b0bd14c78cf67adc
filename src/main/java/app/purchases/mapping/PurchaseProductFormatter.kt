/*
 * Turns order purchase products into display models with text ready to show. invoke maps each item
 * in turn through toPurchaseProductModel, which parses the measure into a MeasureType, formats the
 * sum and unit price with the injected formatters, and picks a quantity string resource by measure
 * type. The formatted sum is split into whole and fractional text so they can be shown separately.
 * The models it builds always have isFavorite false and buyIsAvailable true.
 */
package app.purchases.mapping

import android.content.Context
import app.functions.Mapper
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.domain.model.order.PurchaseProduct
import ru.caldefen.domain.model.purchases.PurchaseProductModel

class PurchaseProductFormatter(
    private val context: Context,
    private val stringHelper: PriceTextFormatter,
    private val measureTypeUtils: MeasureFormatter,
) : Mapper<List<PurchaseProduct>, List<PurchaseProductModel>> {

    /**
     * Keeps the input order and preallocates the list, so an empty input returns an empty list.
     */
    override fun invoke(items: List<PurchaseProduct>): List<PurchaseProductModel> {
        val models = ArrayList<PurchaseProductModel>(items.size)
        for (i in items.indices) {
            models.add(toPurchaseProductModel(items[i]))
        }
        return models
    }

    private fun toPurchaseProductModel(model: PurchaseProduct): PurchaseProductModel {
        with(model) {
            val measureType = measureTypeUtils.parseMeasureType(measure)
            val formattedPrice = stringHelper.priceFormatter.format(sum)
            // Split the formatted sum into its integer and fractional parts at the comma
            val separator = formattedPrice.indexOf(',')
            // For a formatted sum "12,50" the comma is at index 2, so integer becomes "12" and
            // decimal becomes "50"; only the first comma splits.
            val integer = formattedPrice.substring(0, separator)
            val decimal = formattedPrice.substring(separator + 1)

            val formattedQuantity = stringHelper.quantityFormatter.format(quantity)
            // BOTH and WEIGHT share the weight format. Any other type gets the plain undefined
            // string, which drops the quantity.
            val formattedQuantityWithMeasure = when (measureType) {
                MeasureType.BOTH, MeasureType.WEIGHT ->
                    context.getString(ResourceIds.weight_format, formattedQuantity)
                MeasureType.AMOUNT ->
                    context.getString(ResourceIds.measure_amount_format, formattedQuantity)
                else ->
                    context.getString(ResourceIds.undefined)
            }

            return PurchaseProductModel(
                name = name,
                article = article,
                quantity = quantity,
                price = context.getString(
                    ResourceIds.price_format,
                    stringHelper.priceFormatter.format(price)
                ),
                sum = integer,
                sumDecimal = decimal,
                measureType = measureTypeUtils.getMeasureLabel(measureType),
                measure = formattedQuantityWithMeasure,
                photoUrl = pic,
                inBasket = inBasket,
                isFavorite = false,
                buyIsAvailable = true
            )
        }
    }
}
