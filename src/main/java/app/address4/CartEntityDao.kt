/*
 * Storage contract for one cart entity; both the read and the observed flow can yield null.
 */
package app.address4

import kotlinx.coroutines.flow.Flow
import app.model4.CartEntity

interface CartEntityDao {
    suspend fun insertCartEntity(cartEntity: CartEntity)

    suspend fun getCartEntity(): CartEntity?

    fun observeCartEntities(): Flow<CartEntity?>

    suspend fun clearCartEntities()
}
