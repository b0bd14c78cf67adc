/*
 * A cart list entry holding a title; its type is declared in the body, so equals and toString
 * leave it out.
 */
package app.cart.model

data class CartUnavailableProductsTitle(val title: String): CartItem{
    private val type: CartItemType = CartItemType.TITLE
}
