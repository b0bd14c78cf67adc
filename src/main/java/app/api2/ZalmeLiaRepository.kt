package app.api2

import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

/**
 * Scan-and-go cart; the observe functions emit null while no cart or product exists.
 */
interface ZalmeLiaRepository {

    fun observeCart(): Flow<SydaDorModel?>

    suspend fun updateCart(cart: SydaDorModel)

    suspend fun getCart(): SydaDorModel?

    fun observeProduct(id: Int): Flow<ObveDexModel?>

    /**
     * Unlike getCart, this returns a non-null cart.
     */
    suspend fun refreshCart(): SydaDorModel

    suspend fun clearCart()
}
