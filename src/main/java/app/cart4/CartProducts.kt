/*
 * Extensions that build new UI lists from cart data and leave the input lists unchanged.
 * withMeasureTypes matches each product item to its cart entry by id and copies that entry's
 * measure type and quantity onto it. withItemState sets the change state of the row whose id
 * matches.
 */
package app.cart4

import app.cart.model.CartProductUiModel
import app.order.ui.ProductListItem
import app.order.ui.SpecificProductState
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.domain.model.cartproduct.CartProduct

internal fun List<ProductListItem>.withMeasureTypes(
	measureTypeUtils: MeasureFormatter,
	cartProducts: List<CartProduct>?
): List<ProductListItem> = map { item ->
	if (item is SpecificProductState) {
		// The first cart entry with a matching id is used, and a null cart list counts as no
		// match.
		val product = cartProducts?.firstOrNull { product ->
			product.id == item.productId
		}
		if (product != null) {
			val measureType = measureTypeUtils.parseMeasureType(product.measure)
			item.copy(measureType = measureType, amountInCart = product.quantity)
		} else {
			// Products that are not in the cart lose any earlier measure type and amount.
			item.copy(measureType = MeasureType.UNDEFINED, amountInCart = null)
		}
	} else {
		item
	}
}

internal fun List<CartProductUiModel>.withItemState(
	productId: String,
	state: CartUpdateKind
): List<CartProductUiModel> = map { product ->
	if (product.itemId == productId) {
		product.copy(changeState = state)
	} else product
}
