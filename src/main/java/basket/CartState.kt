/*
 * Cart state that is either empty or filled with a cart.
 */
package basket

import ru.caldefen.domain.model.cart.Cart

sealed interface CartState {
    object Empty : CartState
    data class Filled(val cart: Cart) : CartState
}
