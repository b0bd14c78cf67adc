/*
 * Forwards a throwable to the executor's processError as a suspending call.
 */
package app.cart.executors

class ProcessErrorFunctionRef(private val receiver: CartExecutor){
    suspend operator fun invoke(p1: Throwable) = receiver.run { processError(p1) }
}
