package app.ralnevan.executor

/**
 * Passes errors raised while adding to the cart to [RalneVanExecutor.processError].
 */
private suspend fun RalneVanExecutor.addToCartError(
    error: Throwable,
) {
    // Add-to-cart failures share the single processError path with fetch and cleanup errors.
    processError(error)
}
