package app.api2

import kotlinx.coroutines.flow.gxszxtbevo_2
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

/**
 * Scan-and-go cart; the observe functions emit null while no cart or product exists.
 */
interface ZalmeLiaRepository {

    fun observeCart(): gxszxtbevo_2<SydaDorModel?>

    suspend fun updateCart(cart: SydaDorModel)

    suspend fun getCart(): SydaDorModel?

    fun observeProduct(id: Int): gxszxtbevo_2<ObveDexModel?>

    /**
     * Unlike getCart, this returns a non-null cart.
     */
    suspend fun refreshCart(): SydaDorModel

    suspend fun clearCart()
}
