/*
 * Builds the checkout screen model from the store state. It produces the total price text, a
 * product-count line with the correct plural word, one UI model per cart product, and flags.
 * invoke reads cartModel, availablePaymentMethods and isLoading from the state. Each helper
 * formats numbers through the injected price text formatter's priceFormatter, countFormatter or
 * twoDecimalFormatter, then fills a resource string with the result. Per-product amount text also
 * takes the unit title from MeasureFormatter. The pay button is enabled only when the cart holds
 * at least one product.
 */
package app.galdelin.mapper

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.payment.events.Model as CheckoutModel
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.functions.Mapper
import okhttp3.internal.toImmutableList
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

class GaldeLinMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: PriceTextFormatter,
) : Mapper<GaldeLinStore.State, CheckoutModel> {
    override fun invoke(state: GaldeLinStore.State): CheckoutModel =
        state.run {
            // The formatted total cost is split at the decimal comma into two parts
            val costParts = stringHelper.priceFormatter.format(cartModel.totalCost).split(',')
            CheckoutModel(
                totalPriceInt = costParts[0],
                totalPriceFractional = costParts[1],
                productsQuantityDescription = productsCountText(cartModel.products.size),
                totalCost = formatTotalCost(cartModel.totalCost),
                products = mapProducts(cartModel.products),
                payButtonIsEnabled = cartModel.products.isNotEmpty(),
                availablePaymentMethods = availablePaymentMethods,
                isLoading = isLoading
            )
        }

    private fun formatTotalCost(totalCost: Double) = stringHelper.run {
        formatString(ResourceIds.total_price, priceFormatter.format(totalCost))
    }

    private fun mapProducts(products: List<ObveDexModel>): List<ObveDexUiModel> =
        products.map(::mapProduct).toImmutableList()

    /**
     * Both prices use the approximate-price resource. pricePerUnit formats the raw unit price,
     * while totalPrice multiplies first: 2.5 units at 100.0 gives 250.0 before formatting.
     */
    private fun mapProduct(product: ObveDexModel): ObveDexUiModel = ObveDexUiModel(
        id = product.id,
        article = product.article,
        name = product.name,
        pictureUrl = product.pictureUrl,
        pricePerUnit = formatApproximatePrice(totalPrice = product.price),
        amount = formatItemAmount(product.quantity, product.measure),
        quantity = product.quantity,
        totalPrice = formatApproximatePrice(product.quantity * product.price),
        measureType = product.measure,
        markCodes = product.markCodes
    )

    private fun formatApproximatePrice(totalPrice: Double) = stringHelper.run {
        formatString(ResourceIds.approximate_price_format, priceFormatter.format(totalPrice))
    }

    /**
     * Fills products_item_amount with the quantity and the unit title. The quantity is formatted
     * according to its measure type, and getMeasureTitle is called with false.
     */
    private fun formatItemAmount(quantity: Double, measure: MeasureType) = stringHelper.run {
        formatWithArgs(
            ResourceIds.products_item_amount,
            formatterFor(measure).format(quantity),
            measureTypeUtils.getMeasureTitle(measure, false)
        )
    }

    /**
     * Only AMOUNT uses the count formatter; every other measure type gets two decimals.
     */
    private fun formatterFor(measureType: MeasureType) = when (measureType) {
        MeasureType.AMOUNT -> stringHelper.countFormatter
        else -> stringHelper.twoDecimalFormatter
    }

    /**
     * The count is passed both as the number and as the word chosen for it, so the text reads like
     * "N products" in the matching form.
     */
    private fun productsCountText(productsCount: Int) =
        stringHelper.formatWithArgs(
            ResourceIds.scan_and_go_ordering_products_format,
            productsCount,
            productsWord(productsCount)
        )

    // Chooses the plural form of the word for the given product count
    private fun productsWord(value: Int): String {
        val ten = value % 10
        val stringHelper = stringHelper
        // The 10..19 check must come first; otherwise 11 or 112 would match ten == 1. For example,
        // 21 gives products_one, 12 and 113 give products_zero, 24 gives products_some, and 0 or
        // 30 fall through to products_zero.
        val n = when {
            value % 100 in 10..19 -> stringHelper.getResourceString(ResourceIds.products_zero)
            ten in 5..9 -> stringHelper.getResourceString(ResourceIds.products_zero)
            ten == 1 -> stringHelper.getResourceString(ResourceIds.products_one)
            ten == 2 || ten == 3 || ten == 4 -> stringHelper.getResourceString(ResourceIds.products_some)
            else -> stringHelper.getResourceString(ResourceIds.products_zero)
        }
        return n
    }

    private companion object
}
