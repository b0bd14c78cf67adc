/*
 * Forwards a throwable to the executor's processFetchCartError as a suspending call.
 */
package app.cart.executors

class FetchCartErrorFunctionRef(private val receiver: CartExecutor){
    suspend operator fun invoke(p1: Throwable) = receiver.run { processFetchCartError(p1) }
}
