package cartstate

import ru.caldefen.domain.feature.sydador.SydaDorStore
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

/**
 * Builds the scan-and-go cart screen's state from a cart. The store's executor and its reducer share
 * one instance, so a state rebuilt without a cart (hideLoading) shows the cart last mapped.
 */
interface ScanGoCartStateFactory {

    /** The cart's price, list content, fill state and checkout button. */
    fun mapToState(cart: SydaDorModel): SydaDorStore.State

    /** The state of [cart] with the given start message, loader hidden. */
    fun updateCart(cart: SydaDorModel, startText: String): SydaDorStore.State

    /** The state of the cart last mapped with the given start message, loader hidden. */
    fun hideLoading(startText: String): SydaDorStore.State
}
