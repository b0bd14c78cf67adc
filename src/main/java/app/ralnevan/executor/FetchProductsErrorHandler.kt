/*
 * Same shape as the cart-cleaning handler: invoking it hands the Throwable to the stored
 * executor's processError and suspends until that returns.
 */
package app.ralnevan.executor

/**
 * Forwards errors to [RalneVanExecutor.processError].
 */
private class FetchProductsErrorHandler(
    private val receiver: RalneVanExecutor,
) {
    suspend operator fun invoke(
        error: Throwable
    ) {
        receiver.processError(error)
    }
}
