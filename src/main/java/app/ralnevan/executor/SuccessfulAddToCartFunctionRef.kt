/*
 * Wraps a RalneVanExecutor so invoking this object suspends and runs the executor's
 * processSuccessfulAddToCart.
 */
package app.ralnevan.executor

// Ссылка на метод `processSuccessfulAddToCart` с привязанным получателем.
private class SuccessfulAddToCartFunctionRef(
    private val receiver: RalneVanExecutor,
) {
    suspend operator fun invoke() {
        processSuccessfulAddToCart2()
    }

    suspend fun processSuccessfulAddToCart2() {
        // Using run makes the receiver the call's target.
        val retval = receiver.run { processSuccessfulAddToCart() }
        return retval
    }
}
