/*
 * Turns an edited order from the domain into the order screen model. invoke fills OrderModel
 * positionally with localized strings from the Context, while mapCartProduct turns each remaining
 * basket line into a cart row. Those rows feed both the item list and the item count. Sums go
 * through formatPrice, discounts through the injected formatter, and payment and delivery codes
 * pick resource strings. The promo state comes from whether a promo name was entered and from its
 * status flag.
 */
package app.mapper3

import android.content.Context
import app.cart.model.CartProductUiModel
import app.cart.model.PricePerUnitUiModel
import app.cart4.CartUpdateKind
import app.deeplink.PriceUtils as PriceCalculator
import app.deeplink.StringFormatter as PriceTextFormatter
import app.domain.model.OrderEdit
import app.domain.model.OrderEditProduct
import app.functions.Mapper
import app.orderedit.OrderModel
import app.product.state.AvailabilityStatus
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.delivery.DeliveryCode

/**
 * Implements Mapper, so callers invoke it like a function with an OrderEdit. All dependencies are
 * read-only vals and no state is kept between calls.
 */
class FavoritesController(
    private val context: Context,
    private val stringHelper: PriceTextFormatter,
    private val measureTypeUtils: MeasureFormatter,
    private val priceUtils: PriceCalculator,
    private val hintUiMapper: HintMapper
) : Mapper<OrderEdit, OrderModel> {

    override fun invoke(model: OrderEdit): OrderModel {
        // Lines with quantity exactly 0.0 are dropped, so they neither appear as rows nor add to
        // the count from countItems.
        val items = model.basket.filter { it.quantity != 0.0 }.map { mapCartProduct(it) }
        // Order and promo code discounts are summed before formatting. The text is reused below as
        // the value and, through isNotBlank, as its visibility flag, so visibility follows the
        // formatted text rather than a numeric check.
        val discount = stringHelper.formatDiscount(model.sum.discount + model.promocode.discount)

        // Arguments are positional, so their order must match the OrderModel constructor; moving
        // one shifts every later field of the same type without a compile error.
        return OrderModel(
            context.getString(app.di2.ResourceIds.format_order_number, model.id.toString()),
            model.orderProperties.dateLeft,
            context.getString(
                app.di2.ResourceIds.space_format,
                model.properties.receiverFirstName,
                model.properties.receiverLastName
            ),
            model.properties.receiverPhone,
            model.properties.receiverEmail,
            context.getString(
                when (model.delivery) {
                    // Only PICKUP gets the pickup title; every other delivery code falls to the
                    // delivery title.
                    DeliveryCode.PICKUP -> app.di2.ResourceIds.edit_order_pickup_title
                    else -> app.di2.ResourceIds.edit_order_delivery_title
                }
            ),
            model.properties.address,
            context.getString(
                app.di2.ResourceIds.space_format,
                model.properties.dateReceipt,
                model.properties.intervalDelivery
            ),
            context.getString(model.orderStatus.titleStringRes),
            paymentTitle(model.payment),
            items,
            countItems(items),
            formatPrice(model.sum.basket),
            discount,
            discount.isNotBlank(),
            formatPrice(model.sum.delivery),
            model.sum.delivery != 0.0,
            formatPrice(model.sum.overweight),
            model.sum.overweight != 0.0,
            context.getString(
                app.di2.ResourceIds.approximate_weight_format,
                stringHelper.ratioFormatter.format(model.sum.weight)
            ),
            formatPrice(model.sum.oldTotal),
            formatPrice(model.sum.diffTotal),
            formatPrice(model.sum.total),
            model.promocode.name,
            if (model.promocode.name.isNotEmpty()) {
                // A name with status true gives APPLIED and false gives NOT_APPLIED; an empty name
                // gives NOT_ENTERED whatever the status.
                if (model.promocode.status) OrderModel.PromoUiState.APPLIED
                else OrderModel.PromoUiState.NOT_APPLIED
            } else {
                OrderModel.PromoUiState.NOT_ENTERED
            },
            buildDetailsText(model),
        )
    }

    // Names of the selected references followed by the comment, one per line.
    private fun buildDetailsText(model: OrderEdit): String {
        val components = mutableListOf<String?>()
        // The packer choice is matched by code, taking the first match; an unknown code yields
        // null, which is dropped before joining.
        components.add(model.cartReferences.forStockPacker.find { it.code == model.properties.forStockPacker }?.name)
        // Keeps the order of the selected additional codes, and each code resolves to its first
        // matching reference name or null.
        components.addAll(
            model.properties.additional.map { code ->
                model.cartReferences.additional.find { it.code == code }?.name
            }
        )
        components.add(model.properties.comments)
        // Nulls are removed but empty strings stay, so an empty comment leaves a trailing newline
        // that trim strips: A, B and an empty comment give "A\nB\n" and then "A\nB".
        return components.filterNotNull().joinToString(separator = "\n").trim()
    }

    private fun mapCartProduct(product: OrderEditProduct): CartProductUiModel {
        // productMeasureType, from the units, decides the toggles and the piece-to-weight
        // conversion; measureType, parsed from the current measure label, picks the unit price
        // label and base price.
        val productMeasureType = measureTypeUtils.measureTypeFromUnits(product.units)
        val measureType = measureTypeUtils.parseMeasureType(product.measure)
        val priceLabel = context.getString(
            app.di2.ResourceIds.cart_product_price_format_alternative,
            if (measureType == MeasureType.BOTH) {
                measureTypeUtils.getMeasureLabel(MeasureType.WEIGHT)
            } else {
                product.measure
            }
        )
        val rawMeasuredPrice = measuredPrice(product, measureType)
        val pricePerUnit = priceUtils.splitPrice(rawMeasuredPrice)
        val percent = context.getString(app.di2.ResourceIds.discount_badge, product.percent)
        val isDiscount = product.percent > 0
        // Line total before any conversion, e.g. price 120.0 times quantity 3.0 gives 360.0.
        val price = product.price * product.quantity
        // For BOTH products currently measured in pieces, the total is scaled by average weight,
        // e.g. 360.0 * 0.5 = 180.0. This compares the measure text with the AMOUNT label, not the
        // parsed type.
        val priceFact = if (
            productMeasureType == MeasureType.BOTH &&
            product.measure == measureTypeUtils.getMeasureLabel(MeasureType.AMOUNT)
        ) {
            price * product.avgWeight
        } else {
            price
        }
        // In pieces each unit counts as avgWeight, otherwise quantity is taken as the weight: 4
        // pieces at 0.25 give 1.0, while 1.5 by weight gives 1.5.
        val weight =
            (if (product.measure == measureTypeUtils.getMeasureLabel(MeasureType.AMOUNT)) {
                product.avgWeight
            } else {
                1.0
            }) * product.quantity
        val weightLabel =
            context.getString(
                app.di2.ResourceIds.approximate_weight_format,
                stringHelper.ratioFormatter.format(weight)
            )
        // The measure toggle shows only for BOTH products and the total weight only for WEIGHT
        // products.
        val isFixedMeasure = productMeasureType == MeasureType.BOTH
        val isFixedWeight = productMeasureType == MeasureType.WEIGHT

        // dailyLimit and availableInterval are always null here and changeState is always READY.
        return CartProductUiModel(
            itemId = product.id,
            productName = product.name,
            pictureUrl = product.pic,
            avgWeight = product.avgWeight,
            oldPrice = product.oldPrice,
            isHasDiscount = isDiscount,
            discount = percent,
            totalPrice = priceUtils.splitPrice(priceFact),
            pricePerUnit = PricePerUnitUiModel(
                pricePerUnit.integerPart,
                pricePerUnit.decimalPart,
                priceLabel
            ),
            isTotalWeightVisible = isFixedWeight,
            totalWeight = weightLabel,
            isMeasureTypeToggleVisible = isFixedMeasure,
            measureType = productMeasureType,
            currentMeasure = measureType,
            quantity = product.quantity,
            dailyLimit = null,
            isDispPer100 = product.isDispPer100,
            units = product.units,
            availability = if (product.isAvailable) {
                AvailabilityStatus.AVAILABLE
            } else {
                AvailabilityStatus.UNAVAILABLE
            },
            isFavorite = product.isFavorite,
            hint = product.hint?.let { hintUiMapper(it) },
            changeState = CartUpdateKind.READY,
            availableInterval = null
        )
    }

    /**
     * Every sum goes through the price formatter and is then wrapped in the approximate-price
     * resource string.
     */
    private fun formatPrice(price: Double): String = context.getString(
        app.di2.ResourceIds.approximate_price_format,
        stringHelper.priceFormatter.format(price)
    )

    /**
     * An avgWeight of exactly 0.0 is passed as null, so calcBasePrice gets no average weight
     * rather than a zero one.
     */
    private fun measuredPrice(product: OrderEditProduct, currentMeasure: MeasureType): Double =
        priceUtils.calcBasePrice(
            measureType = currentMeasure,
            price = product.price,
            avgWeight = if (product.avgWeight == 0.0) null else product.avgWeight
        )

    /**
     * As an expression without else, the when must cover every PaymentCode, so adding a code
     * breaks compilation until it is handled here. UNDEFINED gives an empty title.
     */
    private fun paymentTitle(paymentCode: PaymentCode): String = when (paymentCode) {
        PaymentCode.CASH -> context.getString(app.di2.ResourceIds.title_cash)
        PaymentCode.CARD -> context.getString(app.di2.ResourceIds.title_card_upon_receipt)
        PaymentCode.ONLINE -> context.getString(app.di2.ResourceIds.title_card_online)
        PaymentCode.SBP, PaymentCode.SBP_ONLINE -> context.getString(app.di2.ResourceIds.title_pay_qr)
        PaymentCode.UNDEFINED -> ""
    }

    /**
     * Each WEIGHT row counts once and other rows add their quantity truncated to Int, e.g. a 1.7
     * weight row plus 3.0 pieces gives "4", and 2.9 pieces count as 2.
     */
    private fun countItems(list: List<CartProductUiModel>): String =
        list.fold(0) { acc, product ->
            if (product.currentMeasure == MeasureType.WEIGHT) {
                acc + 1
            } else {
                acc + product.quantity.toInt()
            }
        }.toString()

    companion object
}
