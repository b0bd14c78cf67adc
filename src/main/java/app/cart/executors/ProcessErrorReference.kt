/*
 * Suspend callable that hands each error straight to the executor's processError.
 */
package app.cart.executors

class ProcessErrorReference(
    private val executor: CartExecutor
) {

    suspend operator fun invoke(error: Throwable) {
        executor.processError(error)
    }
}
