/*
 * A navigable block of special products with a button label, action and reference;
 * withCartProducts returns a copy whose products are marked against the cart.
 */
package productlist.uimodel

import app.navigation.api.NavigationTarget
import app.dalritra.SpecialProductUiModel
import ru.caldefen.domain.model.cartproduct.CartProduct

data class ProductListUiModel(
    override val itemId: String,
    val buttonText: String,
    val action: String,
    val reference: String,
    val products: List<SpecialProductUiModel>,
) : NavigationTarget {

    /**
     * Leaves this instance unchanged; markInCart receives the full cart list for each product.
     */
    fun withCartProducts(cartsProduct: List<CartProduct>): ProductListUiModel = copy(
        products = products.map { it.markInCart(cartsProduct) },
    )
}
