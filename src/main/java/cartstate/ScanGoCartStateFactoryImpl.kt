/*
 * Turns a scan-and-go cart into the screen's state. The price is split into whole and kopeck
 * parts, and checkout is enabled only for a non-empty cart. The list holds a count header plus
 * product rows, or one tutorial row when the cart is empty. mapToState records the cart it maps,
 * and updateCart and hideLoading both go through it, so the remembered cart is always the last one
 * mapped.
 */
package cartstate

import android.content.Context
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.shop.utils.MeasureFormatter
import cart.header.CartHeaderUiModel
import kotlin.math.roundToLong
import ru.caldefen.domain.feature.sydador.SydaDorStore
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import selrero.model.SelreRoProductUiModel

class ScanGoCartStateFactoryImpl(
    private val context: Context,
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: StringFormatter,
) : ScanGoCartStateFactory {

    /**
     * Until the first mapToState, hideLoading maps this default-constructed cart.
     */
    private var lastCart = SydaDorModel()

    override fun mapToState(cart: SydaDorModel): SydaDorStore.State {
        lastCart = cart
        // The price is shown as its whole part and two kopeck digits: 109.8 -> "109" and "80".
        val kopecks = (cart.totalCost * 100).roundToLong()
        val isEmpty = cart.products.isEmpty()
        // Example: totalCost 12.05 rounds to 1205 kopecks, giving "12", and padStart turns the
        // remainder "5" into "05". The header goes first, above the product rows.
        return SydaDorStore.State(
            totalPriceInt = (kopecks / 100).toString(),
            totalPriceFractional = (kopecks % 100).toString().padStart(2, '0'),
            isCheckoutBtnEnabled = !isEmpty,
            // An empty cart shows one sample product, so the tutorial has a row to point at.
            content = if (isEmpty) listOf(tutorialProduct()) else listOf(header(cart)) + cart.products.map(::mapProduct),
            cartState = if (isEmpty) SydaDorStore.State.CartFillState.EMPTY else SydaDorStore.State.CartFillState.FILL,
            isTutorialCart = isEmpty,
        )
    }

    /**
     * Remaps the cart in full, then overrides only startText on the copy.
     */
    override fun updateCart(cart: SydaDorModel, startText: String): SydaDorStore.State =
        mapToState(cart).copy(startText = startText)

    override fun hideLoading(startText: String): SydaDorStore.State =
        updateCart(lastCart, startText)

    private fun header(cart: SydaDorModel) = CartHeaderUiModel(
        stringHelper.formatWithArgs(ResourceIds.scan_go_cart_products_count, cart.products.size)
    )

    /**
     * pricePerUnit joins the formatted price and the measure label with a slash, and totalPrice
     * formats price times quantity.
     */
    private fun mapProduct(product: ObveDexModel) = ObveDexUiModel(
        id = product.id,
        article = product.article,
        name = product.name,
        pictureUrl = product.pictureUrl,
        amount = stringHelper.formatQuantity(product.quantity, product.measure),
        quantity = product.quantity,
        pricePerUnit = stringHelper.formatPriceWithOptions(product.price, appendSpace = true) +
            "/" + measureTypeUtils.getMeasureLabel(product.measure),
        totalPrice = stringHelper.formatPriceWithOptions(product.price * product.quantity, appendSpace = true),
        measureType = product.measure,
        markCodes = product.markCodes,
    )

    private fun tutorialProduct() = SelreRoProductUiModel(
        name = context.getString(ResourceIds.scan_go_cart_tutorial_product),
        pictureRes = TutorialIconRes.ic_scan_go_tutorial_change_product_quantity,
    )
}
