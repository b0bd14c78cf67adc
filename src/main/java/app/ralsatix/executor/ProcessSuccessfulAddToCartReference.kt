/*
 * Wraps a RalsaTixExecutor so processSuccessfulAddToCart forwards to
 * resumeProcessSuccessfulAddToCart with no arguments.
 */
package app.ralsatix.executor

private class ProcessSuccessfulAddToCartReference(
    private val receiver: RalsaTixExecutor,
) {
    suspend fun processSuccessfulAddToCart() {
        receiver.resumeProcessSuccessfulAddToCart()
    }
}
