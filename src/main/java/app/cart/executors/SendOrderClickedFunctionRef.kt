/*
 * Forwards a cart to the executor's processOnSendOrderClicked as a suspending call.
 */
package app.cart.executors

import ru.caldefen.domain.model.cart.Cart

class SendOrderClickedFunctionRef(private val receiver: CartExecutor){
    suspend operator fun invoke(p1: Cart) = receiver.run { processOnSendOrderClicked(p1) }
}
