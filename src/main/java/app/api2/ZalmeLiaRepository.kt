package app.api2

import app.model.cart.SydaDorResponse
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

    /**
     * Keeps the cart of a server answer (when it carries one) as the local cart and hands the answer on.
     */
    suspend fun saveCartLocal(response: SydaDorResponse): SydaDorResponse {
        response.cartModel?.let { updateCart(it) }
        return response
    }
}
