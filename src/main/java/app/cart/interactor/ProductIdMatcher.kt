/*
 * A predicate that is true for any CartProduct whose id equals the captured product's id.
 */
package app.cart.interactor

import ru.caldefen.domain.model.cartproduct.CartProduct

class ProductIdMatcher(
    private val product : CartProduct
) : (CartProduct) -> Boolean {
    override fun invoke(it: CartProduct): Boolean {
        return it.id == product.id
    }
}
