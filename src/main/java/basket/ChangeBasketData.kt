/*
 * Bundles a cart with an address that may be absent.
 */
package basket

import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart

data class ChangeBasketData(
    val cart: Cart,
    val address: AddressModel?
)
