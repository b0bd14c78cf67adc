/*
 * Converts each cart product into the row model the cart list shows, producing one output element
 * per input element in the same order. For each product, the measure kinds are read through
 * MeasureFormatter. The unit price comes from PriceUtils and is split into integer and decimal
 * parts. When a product can be sold by piece or by weight but is currently measured in pieces, the
 * line total and daily limit are converted using the average weight. The delivery interval and
 * hint are mapped only when present, and every row starts in the READY update state.
 */
package app.cart.presentation

import android.content.Context
import app.bridge.DateFormatter
import app.cart.model.AvailableIntervalUiModel
import app.cart.model.CartProductUiModel
import app.cart.model.PricePerUnitUiModel
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter
import ru.caldefen.domain.model.cartproduct.AvailableInterval
import ru.caldefen.domain.model.cartproduct.CartProduct
import app.cart4.CartUpdateKind
import app.mapper3.HintMapper
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.R
import java.time.format.DateTimeFormatter

class CartProductMapper(
    private val context: Context,
    private val stringHelper: StringFormatter,
    private val measureTypeUtils : MeasureFormatter,
    private val priceUtils : PriceUtils,
    private val hintUiMapper: HintMapper,
    private val dateUtils : DateFormatter
) : (
    @JvmSuppressWildcards
    List<CartProduct>,
    Boolean) -> List<CartProductUiModel> {
    /**
     * Both interval ends are parsed with this 24-hour hours:minutes pattern, for example "09:30".
     */
    private val intervalFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Returns null unless both ends parse, so a product with one unreadable bound shows no
     * interval at all.
     */
    private fun mapInterval(interval: AvailableInterval): AvailableIntervalUiModel? {
        val start = dateUtils.parseTime(interval.from, intervalFormatter)
        val end = dateUtils.parseTime(interval.to, intervalFormatter)

        return if (start != null && end != null) {
            AvailableIntervalUiModel(fromTime = start, toTime = end)
        } else null
    }

    private fun priceOf(currentMeasure : MeasureType,product : CartProduct) : Double {
        // An average weight of exactly 0.0 is passed as null rather than zero to the base-price
        // calculation.
        return priceUtils.calcBasePrice(currentMeasure,product.price, if (product.avgWeight ==0.0) null else product.avgWeight)
    }
    private fun mapProduct(
        product: CartProduct,
        isVoiceAssistantFlow : Boolean
    ): CartProductUiModel {
        val availableMeasure = measureTypeUtils.measureTypeFromUnits(product.units)
        val currentMeasure = measureTypeUtils.parseMeasureType(product.measure)
        // When the current measure is both kinds, the per-unit label shows the weight label;
        // otherwise it shows the product's own measure string.
        val pricePerUnit = context.getString(
            R.string.cart_product_price_format_alternative,
            if (currentMeasure == MeasureType.BOTH) measureTypeUtils.getMeasureLabel(
                MeasureType.WEIGHT
            ) else product.measure
        )
        val newPrice = priceOf(currentMeasure,product)
        val price = priceUtils.splitPrice(newPrice)
        // The discount text is formatted for any percent, but hasPercent is true only for a
        // percent above zero, so a percent of 0 gives false.
        val percentValue = context.getString(R.string.discount_badge,product.percent)
        val hasPercent = product.percent>0
        var total = product.price * product.quantity
        // The daily limit reaches the UI only in the voice-assistant flow; in every other case it
        // is null.
        var dailyLimit = if (!isVoiceAssistantFlow) null else product.dailyLimit
        // Example: with price 200, quantity 3 and avgWeight 0.5, total goes from 600 to 300. A
        // daily limit of 5.0 becomes 10.0, and a limit of 1.25 becomes 2.5, which toInt truncates
        // to 2.0.
        if (availableMeasure == MeasureType.BOTH && product.measure == measureTypeUtils.getMeasureLabel(MeasureType.AMOUNT)) {
            total = total * product.avgWeight
            dailyLimit = dailyLimit?.div(product.avgWeight)?.toInt()?.toDouble()
        }
        // Pieces are converted to weight with the average weight, so 3 pieces at 0.5 format as
        // 1.5; any other measure formats the quantity itself.
        val approximateWeight = context.getString(
            R.string.approximate_weight_format,
            stringHelper.ratioFormatter.format(
                product.quantity *
                        if (product.measure == measureTypeUtils.getMeasureLabel(MeasureType.AMOUNT)) product.avgWeight else 1.0
            )
        )
        // The total-weight line is visible only for products sold both ways, and the measure
        // toggle flag is set only for weight-only products.
        val openInfoDialog = availableMeasure == MeasureType.BOTH
        val showMinus = availableMeasure == MeasureType.WEIGHT
        return CartProductUiModel(
            itemId = product.id,
            productName = product.name,
            pictureUrl = product.pic,
            avgWeight = product.avgWeight,
            oldPrice = product.oldPrice,
            isHasDiscount = hasPercent,
            discount = percentValue,
            totalPrice = priceUtils.splitPrice(total),
            pricePerUnit = PricePerUnitUiModel(
                price =  price.integerPart,
               priceFractional =   price.decimalPart,
                measure = pricePerUnit),
            totalWeight = approximateWeight,
            isTotalWeightVisible = openInfoDialog,
            measureType = availableMeasure,
            isMeasureTypeToggleVisible =showMinus,
            units = product.units,
            currentMeasure = currentMeasure,
            quantity = product.quantity,
            dailyLimit = dailyLimit,
            isDispPer100 = product.isDispPer100 ?: false,
            availability = product.availability,
            isFavorite = product.isFavorite,
            hint = product.hint?.let{hintUiMapper.invoke(it)},
            changeState = CartUpdateKind.READY,
            availableInterval =   product.availableInterval?.let(::mapInterval)
        )
    }

    /**
     * Forwards to mapProducts with the list first and the voice-assistant flag second.
     */
    override fun invoke(
        p1 : List<CartProduct>,
        p2: Boolean
    ): List<CartProductUiModel> {
        return mapProducts(p1,p2)
    }

    fun mapProducts(
        products: List<CartProduct>,
        isVoiceAssistantFlow: Boolean
    ): List<CartProductUiModel> {
        // Empty input gives an empty list, and the same flag is applied to every product.
        return products.map { mapProduct(it,isVoiceAssistantFlow) }
    }

    companion object {

    }
}
