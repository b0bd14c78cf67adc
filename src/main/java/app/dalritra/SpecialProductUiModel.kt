/*
 * Holds display data for one special product: prices, discount, availability and measure details,
 * plus an inCart flag that markInCart sets by id lookup.
 */
package app.dalritra

import ru.caldefen.domain.model.cartproduct.CartProduct
import app.model.HintUiModel
import app.order.ui.Price
import app.product.state.MeasureType

data class SpecialProductUiModel(
    val id: String,
    val name: String,
    val price: Price,
    val oldPrice: Price? = null,
    val measure: String,
    val photoUrl: String,
    val isFavorite: Boolean,
    val discount: String = "",
    val isProductWithZeroPrice: Boolean = false,
    val isHasDiscount: Boolean = false,
    val hint: HintUiModel? = null,
    val favoriteEnabledState: Boolean = true,
    val isAvailable: Boolean,
    val isPmProduct: Boolean,
    val currentMeasure: String,
    val measureTypeTitle: String,
    val measureType: MeasureType,
    val isDispPer100: Boolean,
    val inCart: Boolean = false
) {
    fun markInCart(cartProducts: List<CartProduct>?): SpecialProductUiModel {
        // Only ids are compared, and a null or empty cart gives false; for example, cart ids [a,
        // b] with id b give true.
        return copy(inCart = cartProducts?.any { it.id == id } ?: false)
    }
}
