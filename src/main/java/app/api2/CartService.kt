package app.api2

import basket.CartState
import ru.caldefen.domain.model.cart.Cart
import kotlinx.coroutines.flow.Flow

/**
 * Cart service
 */
interface CartService {
    /**
     * Observe current cart state
     */
    fun observeCart(): Flow<CartState?>
    
    /**
     * Apply promotional code
     */
    suspend fun applyPromoCode(promo: String)
    
    /**
     * Get current cart
     */
    suspend fun getCart(): Cart
    
    /**
     * Clear cart
     */
    suspend fun clearCart()
    
    /**
     * Set delivery slot
     */
    suspend fun setDeliverySlot(dateReceipt: String?, intervalDelivery: String?)
    
    /**
     * Update cart
     */
    suspend fun updateCart(cart: Cart)
    
    /**
     * Set delivery type
     */
    suspend fun setDeliveryType(deliveryType: String?)

    /**
     * Takes no arguments and returns nothing; the new state reaches callers through observeCart or
     * getCart.
     */
    suspend fun refreshCart()
}
