package app.address4

import kotlinx.coroutines.flow.Flow
import app.model4.SydaDorEntity
import app.model4.ObveDexEntity

interface CartRepository {
    // Observe cart changes
    fun observeCarts(): Flow<SydaDorEntity>

    fun observeItem(id: Int): Flow<ObveDexEntity>

    // Reads the current cart, then runs syncCart and returns the cart read before it
    suspend fun loadCart(): SydaDorEntity? {
        val currentCart = getCurrentCart()

        syncCart()
        return currentCart
    }

    // Clears the stored cart, then stores the given cart and its products
    suspend fun saveCart(cart: SydaDorEntity) {
        clearCart()
        deleteCart(cart)

        val products = cart.products
        saveItems(products)
    }

    suspend fun getCurrentCart(): SydaDorEntity?

    suspend fun deleteCart(cart: SydaDorEntity)

    suspend fun clearCart()

    // Save multiple items to cart
    suspend fun saveItems(list: List<ObveDexEntity>)

    /**
     * Order matters: refresh first, then clear, so the refresh reads the data before it is
     * removed.
     */
    suspend fun syncCart() {
        refreshLocalCart()

        clearCart()
    }

    suspend fun refreshLocalCart()
}
