/*
 * Declares cart operations: adding single products or product lists, replacing, refreshing,
 * updating, totalling and clearing a Cart, and checking address or partner warnings. Some calls
 * return a Result wrapper while others return the value directly, so how a caller sees failure
 * differs from method to method.
 */
package app.api2

import basket.AddComboToCartResult
import basket.AddToBasketResult
import basket.BasketOrderModel
import basket.CartParams
import app.result.Result
import ru.caldefen.data.remote.request.basket.AddProductListToCartRequest
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Warning

interface CartRepository {

    /**
     * Every delivery, city, shop and partner argument is nullable, so a product list can be added
     * without any of them.
     */
    suspend fun addProductListToCart(
        products: List<AddProductListToCartRequest.Product>,
        dateReceipt: String?,
        intervalDelivery: String?,
        cityId: String?,
        shopId: String?,
        deliveryType: String?,
        partnerCode: String?,
    ): AddComboToCartResult

    /**
     * fields defaults to an empty list, and the call returns a Cart directly rather than a Result.
     */
    suspend fun setCart(cart: Cart, fields: List<String> = emptyList()): Cart

    /**
     * id and article both default to null, so the caller chooses which identifier to pass;
     * quantity is a Double paired with a measure string.
     */
    suspend fun addToCart(
        id: String? = null,
        article: String? = null,
        quantity: Double,
        measure: String,
        partnerCode: String? = null,
        dateReceipt: String?,
        intervalDelivery: String?,
    ): AddToBasketResult

    suspend fun getCartWithWarnings(cart: Cart): Result<CartParams>

    suspend fun getCartTotals(cart: Cart): BasketOrderModel

    suspend fun refreshCart(cart: Cart): Result<Cart>

    suspend fun updateCart(cart: Cart): Result<Cart>

    suspend fun clearCart(partnerCode: String?)

    suspend fun checkPartnerWarning(addressId: Int, partnerCode: String): Warning

    suspend fun checkAddressWarning(addressId: Int): Warning

    suspend fun updateCartProduct(cart: Cart, productId: String, quantity: Double, measureType: String): Cart
}
