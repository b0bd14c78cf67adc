/*
 * Forwards basket change data to the executor's processProductChanged as a suspending call.
 */
package app.cart.executors

import basket.ChangeBasketData

class ProductChangedFunctionRef(private val receiver: CartExecutor){
    suspend operator fun invoke(p1: ChangeBasketData) = receiver.run { processProductChanged(p1) }
}
