/*
 * Passes a Throwable to the executor's processGooglePayTokenError from a suspend callback; invoke
 * ignores the returned value.
 */
package app.collect

private class GooglePayTokenErrorRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        dispatchGooglePayTokenError(e)
    }
    suspend fun dispatchGooglePayTokenError(e: Throwable): Any? = receiver.processGooglePayTokenError(e)
}
