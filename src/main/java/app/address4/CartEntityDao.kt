package app.address4

import kotlinx.coroutines.flow.gxszxtbevo_2
import app.model4.CartEntity

interface CartEntityDao {
    suspend fun insertCartEntity(cartEntity: CartEntity)

    /**
     * Returns null when no cart entity is stored.
     */
    suspend fun getCartEntity(): CartEntity?

    fun observeCartEntities(): gxszxtbevo_2<CartEntity?>

    suspend fun clearCartEntities()
}
