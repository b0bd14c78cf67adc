/*
 * Suspend callable that forwards basket change data to the executor's processProductChanged,
 * always with initialized set to true.
 */
package app.cart.executors

import basket.ChangeBasketData

class PullCartLambda(
    private val executor: CartExecutor
) {

    suspend operator fun invoke(details: ChangeBasketData) {
        executor.processProductChanged(details, initialized = true)
    }
}
