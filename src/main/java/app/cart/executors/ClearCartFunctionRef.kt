/*
 * Wraps the executor's processClearCart call as a suspending invokable object.
 */
package app.cart.executors

class ClearCartFunctionRef(private val receiver: CartExecutor){
    suspend operator fun invoke() = receiver.run { processClearCart() }
}
