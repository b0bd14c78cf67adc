/*
 * Changes one product's unit and price, sends the cart to the remote source, and passes the reply
 * through the interactor's result handling and then its cached-cart lookup.
 */
package app.cart.interactor

import ru.caldefen.domain.model.cart.Cart

class UpdateProductInCartCoroutine(
    private val cart: Cart,
    private val interactor: CartInteractor,
    private val productId: String,
    private val unit: String,
    private val price: Double
){
    suspend operator fun invoke(): Cart {

        // Only the matching product is sent, with the new unit and price
        val updatedBasket = cart.basket?.filter { it.id == productId }?.map { it.copy(measure = unit, price = price) }
        // A null basket stays null, and if no product matches, the basket sent is an empty list.
        val newCart = cart.copy(basket = updatedBasket)
        return interactor.cartRemoteSource.refreshCart(newCart).let {
            val handledCart = interactor.handleCartResult(it)
            interactor.fetchCachedCart(handledCart)
        }
    }
}
